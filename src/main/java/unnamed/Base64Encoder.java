/*
 * Thin wrapper over android.util.Base64 using the standard alphabet and only the NO_WRAP flag.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 text of a byte array, on one line with padding.
 */
public class Base64Encoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
