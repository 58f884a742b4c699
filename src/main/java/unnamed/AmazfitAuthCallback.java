package unnamed;

/**
 * The AuthCallback the login screen gives to its Amazfit authorization request.
 */
public interface AmazfitAuthCallback<T> extends AuthCallback<T> {
}
