/*
 * Turns a PEM or bare Base64 public key into an RSA key and encrypts bytes with it using PKCS#1
 * v1.5 padding. encode then turns the ciphertext into Base64 for transport, so callers chain
 * encrypt and then encode.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a short secret with the authorizing side's RSA public key, so only that side can read
 * it.
 */
public class RsaEncryptor {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * publicKeyPem is the Base64 body of a PEM public key (X.509 SubjectPublicKeyInfo), with or
     * without its armor lines and line breaks.
     */
    public static byte[] encrypt(byte[] data, String publicKeyPem) throws Exception {
        // The armor lines and all whitespace are stripped so that only the Base64 body is decoded.
        String body = publicKeyPem
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replaceAll("\\s", "");
        byte[] keyBytes = Base64.decode(body, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        // With PKCS#1 v1.5 padding, the data can be at most the key size in bytes minus 11: a
        // 2048-bit key takes up to 245 bytes, and longer data makes doFinal throw.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The padding is random, so the same data gives different ciphertext on each call.
        return cipher.doFinal(data);
    }

    /**
     * Base64 text on one line, with padding.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
