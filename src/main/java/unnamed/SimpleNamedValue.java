package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The game-end ack (0x75), posted by SensorPacketProcessor; CheckWorkflow finishes the address,
 * TimingWorkflow reads the offline-data count.
 */
public class SimpleNamedValue extends NamedValue {
    public SimpleNamedValue(String key) {
        super(key);
    }
}
