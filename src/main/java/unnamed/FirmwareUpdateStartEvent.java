package unnamed;

/**
 * Posted on the greenrobot bus when a sensor firmware update starts.
 */
public class FirmwareUpdateStartEvent {
}
