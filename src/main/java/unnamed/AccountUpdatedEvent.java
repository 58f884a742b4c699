package unnamed;

/**
 * Posted on the greenrobot bus after the account's email or phone number changed.
 */
public class AccountUpdatedEvent {
}
