package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The erase-flash ack (0x1C), posted by SensorPacketProcessor; TimingWorkflow finishes the
 * address.
 */
public class MarkerValue extends NamedValue {
    public MarkerValue(String key) {
        super(key);
    }
}
