package unnamed;

/**
 * Posted on the greenrobot bus when the signed-in user's profile changed, so it is shown again.
 */
public class UserInfoEvent {
}
