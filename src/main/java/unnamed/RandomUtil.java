/*
 * Builds strings by drawing each character independently and uniformly from a 62-symbol alphabet
 * with one shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random strings of letters and digits from a SecureRandom, for one-time keys.
 */
public class RandomUtil {
    private static final String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * For example 32 gives a 32-character key, which is also 32 bytes in UTF-8.
     */
    public static String generateRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives 0 to 61, so every index is valid. A length of 0 gives "", and a
            // negative length makes the StringBuilder constructor throw.
            builder.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return builder.toString();
    }
}
