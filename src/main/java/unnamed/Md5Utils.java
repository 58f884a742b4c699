/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, two per
 * byte, high nibble first.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static int bufferSize = 1024;
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String origin_str) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            algorithm.update(origin_str.getBytes());
            byte[] digest = algorithm.digest();

            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable; a null input instead throws from getBytes.
        return null;
    }

    private static String toHex(byte[] bytes) {
        return toHexRange(bytes, 0, bytes.length);
    }

    private static String toHexRange(byte[] bytes, int start, int length) {
        StringBuffer hexString = new StringBuffer(length * 2);
        int end = start + length;
        for (int i = start; i < end; i++) {
            appendHexByte(bytes[i], hexString);
        }
        return hexString.toString();
    }

    private static void appendHexByte(byte value, StringBuffer buffer) {
        char[] digits = hexDigits;
        // Masking before the shift avoids sign extension: byte -1 (0xFF) gives indexes 15 and 15,
        // producing 'ff'.
        buffer.append(digits[((value & 0xF0) >> 4)]);
        buffer.append(digits[(value & 0xF)]);
    }
}
