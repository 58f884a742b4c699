/*
 * Turns Base64 text of AES cipher text back into plain bytes, using a key given as a string. The
 * single static call decodes the text, builds the key from the string's bytes and decrypts, in
 * that order, and any failure propagates to the caller.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the token info that the authorizing app encrypted with the one-time key sent to it
 * in the authorization request.
 */
public class AesCipher {
    /**
     * The request hands over a key and nothing else (no IV), so the cipher needs none.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * data is the Base64 text of the cipher text; secret is the key itself, whose UTF-8 bytes must
     * be 16, 24 or 32 long. Any failure throws, and the caller turns it into an error result.
     */
    public static byte[] decrypt(byte[] data, String secret) throws Exception {
        // Base64 text is plain ASCII, so the bytes are read that way before the alphabet is
        // chosen.
        String text = new String(data, StandardCharsets.US_ASCII);
        // The URL-safe alphabet ('-', '_') is read as well as the standard one.
        int flags = text.indexOf('-') >= 0 || text.indexOf('_') >= 0
                ? Base64.URL_SAFE : Base64.DEFAULT;
        byte[] cipherText = Base64.decode(text, flags);
        SecretKeySpec key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal removes the PKCS5 padding; a wrong key or damaged data makes it throw, usually
        // as a BadPaddingException.
        return cipher.doFinal(cipherText);
    }
}
