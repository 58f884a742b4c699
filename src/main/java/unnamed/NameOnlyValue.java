package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The error-log-received event (ack 0x1B), posted by SensorPacketProcessor once the log is sent;
 * BaseWorkflow goes on with onAddressAdded.
 */
public class NameOnlyValue extends NamedValue {
    public NameOnlyValue(String key) {
        super(key);
    }
}
