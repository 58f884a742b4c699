package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The firmware-change-load ack (0x33), posted by SensorPacketProcessor; DfuTask finishes the
 * address.
 */
public class PlainNamedValue extends NamedValue {
    public PlainNamedValue(String key) {
        super(key);
    }
}
