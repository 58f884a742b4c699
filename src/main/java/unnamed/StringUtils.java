/*
 * Stateless string helpers: lenient integer parsing, word capitalisation, URL path and query
 * extraction, an email pattern check and a first-letter helper. Bad integer input yields 0, a
 * missing query parameter yields null and a null URL in lastPathSegment yields ''.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static String TAG = StringUtils.class.getSimpleName();

    public static int parseIntOrZero(String val) {
        int ret;
        try {
            // Any failure, including null, non-digits or int overflow, gives 0, e.g. '12a' gives
            // 0.
            ret = Integer.valueOf(val);
        } catch (Exception e) {
            ret = 0;
        }
        return ret;
    }

    public static String formatLabel(Context context, int resultId, int categoryId) {
        return context.getResources().getString(resultId) + ": " + context.getResources().getString(categoryId);
    }

    public static String capitalizeWords(final String words) {
        StringBuffer result = new StringBuffer();
        try {
            // Splits on single spaces, so consecutive spaces produce empty words that contribute
            // only a separator.
            String[] words2 = words.split(" ");

            if (words2 != null) {
                for (int i = 0; i < words2.length; ++i) {
                    char[] cs = words2[i].toCharArray();

                    if (cs != null) {
                        for (int i1 = 0; i1 < cs.length; ++i1) {
                            // The first letter is upper-cased and the rest lower-cased, e.g.
                            // 'hELLO' gives 'Hello'.
                            if (i1 == 0) {
                                result.append(Character.toUpperCase(cs[0]));
                            } else {
                                result.append(Character.toLowerCase(cs[i1]));
                            }
                        }
                    }

                    // Whenever there is more than one word, a space follows every word including
                    // the last, so 'a b' gives 'A B ' while a single word gets no space.
                    if (words2.length > 1) {
                        result.append(" ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public static String lastPathSegment(String url) {

        String result = "";
        if (url == null) {
            return result;
        }

        String[] slices = url.split("/");
        // String.split drops trailing empty strings, so 'a/b/' yields 'b', and a URL without '/'
        // is returned whole.
        result = slices[slices.length - 1];

        return result;
    }

    public static String getQueryParam(String url, String paramName) {

        if (url == null || paramName == null) {
            return null;
        }

        //fix the last param no &
        url = url + "&";

        // The group is greedy and an '&' is appended, so for 'x?a=1&b=2' and name 'a' it captures
        // '1&b=2', which the next step cuts at the first '&'.
        String regex = paramName + "\\=(.+)\\&";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);

        if (matcher.find() && matcher.groupCount() == 1) {
            String value = matcher.group(1);
            if (value.contains("&")) {
                value = value.split("&")[0];
            }
            // The value is URL-decoded, so '+' becomes a space and %XX escapes become characters.
            value = URLDecoder.decode(value);
            return value;
        }

        return null;
    }

    public static boolean isValidEmail(String target) {
        if (target == null)
            return false;

        String eReg = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        return target.matches(eReg);
    }

    public static String firstLetterUpper(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Returns only the first character, upper-cased, not the whole string: 'abc' gives 'A'.
        return s.substring(0, 1).toUpperCase();
    }
}
