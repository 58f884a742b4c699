/*
 * Returns one fixed address for the public key file; nothing here fetches or checks it.
 */
package unnamed;

/**
 * Where the authorizing side's RSA public key (a PEM file) is downloaded from, for the encrypted
 * key of a forced authorization.
 */
public class PemUrlProvider {
    /**
     * On the open-platform host that the app's other open-API calls use.
     */
    private static final String PEM_URL = "https://api-open.vendor.example/openapi/public_key.pem";

    public static String getUrl() {
        return PEM_URL;
    }
}
