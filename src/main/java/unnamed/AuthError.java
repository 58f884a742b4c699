/*
 * Immutable pair of an error code and a message. create is a plain factory that adds no checks,
 * and toString prints both fields.
 */
package unnamed;

/**
 * The error of a failed authorization: the code reported by the SDK or the authorizing app, and
 * its message.
 */
public class AuthError {
    public final int code;
    public final String message;

    public AuthError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AuthError create(int code, String message) {
        return new AuthError(code, message);
    }

    @Override
    public String toString() {
        return "AuthError{code=" + code + ", message=" + message + "}";
    }
}
