/*
 * Immutable holder for the fields of a granted token, built only through create. The constructor
 * is private and nothing is validated, so nulls and any expiresIn value pass through.
 */
package unnamed;

/**
 * The token of a successful authorization, with the raw token info it was read from.
 */
public class AuthToken {
    /**
     * The payload URI, or the decrypted JSON when the token came encrypted.
     */
    public final String tokenInfo;
    public final String accessToken;
    /**
     * Lifetime of the access token in seconds.
     */
    public final int expiresIn;
    public final String refreshToken;
    public final String tokenType;

    private AuthToken(String tokenInfo, String accessToken, int expiresIn, String refreshToken,
                      String tokenType) {
        this.tokenInfo = tokenInfo;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
    }

    public static AuthToken create(String tokenInfo, String accessToken, int expiresIn,
                                   String refreshToken, String tokenType) {
        return new AuthToken(tokenInfo, accessToken, expiresIn, refreshToken, tokenType);
    }

    /**
     * Leaves the token values out, so results can be logged.
     */
    @Override
    public String toString() {
        return "AuthToken{expiresIn=" + expiresIn + ", tokenType=" + tokenType + "}";
    }
}
