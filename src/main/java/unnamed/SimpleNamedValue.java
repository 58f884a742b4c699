package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The game-end ack (0x75), posted by SensorPacketProcessor; CheckWorkflow and ConnectTask finish
 * the address, TimingWorkflow reads the offline-data count, GameTask sends the pre-start.
 */
public class SimpleNamedValue extends NamedValue {
    public SimpleNamedValue(String key) {
        super(key);
    }
}
