/*
 * Generic one-method callback; T is whatever result type the authorization flow delivers.
 */
package unnamed;

/**
 * Receives the outcome of an authorization request: a token or an error.
 */
public interface AuthCallback<T> {
    void onResult(T result);
}
