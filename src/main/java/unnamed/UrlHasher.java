/*
 * Derives a stable file name from a url. hash joins the 32-character hex MD5 of the url with the
 * extension that getExtension finds, and uses the hash alone when there is no extension.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the cache file of a video url: the MD5 of the url in hex, plus the url's file extension.
 */
public class UrlHasher {

    private static final int MAX_EXTENSION_LENGTH = 4;

    public String hash(String url) {
        String extension = getExtension(url);
        String name = md5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private static String getExtension(String url) {
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        // The dot must come after the last slash, and the extension may be at most
        // MAX_EXTENSION_LENGTH characters. For "a.com/v/clip.mp4" this gives "mp4"; "a.com/v/clip"
        // gives "" because its only dot is before a slash.
        if (dot != -1 && dot > slash && dot + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            return url.substring(dot + 1);
        }
        return "";
    }

    private static String md5(String text) {
        try {
            // getBytes encodes the url with the platform's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, negative bytes
                // included.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
