package unnamed;

/**
 * Posted on the greenrobot bus to close every open activity and fragment at once.
 */
public class FinishEvent {
}
