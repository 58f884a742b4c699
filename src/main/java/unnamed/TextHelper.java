/*
 * Turns a missing context or a missing channel into an empty string, so getEmptyText never returns
 * null.
 */
package unnamed;

import android.content.Context;

/**
 * Text for optional values: the empty string stands for a value that is absent.
 */
public class TextHelper {

    /**
     * The app's distribution channel, or "" when it has none.
     */
    public static String getEmptyText(Context context) {
        if (context == null) return "";
        String channel = AppUtils.getAppChannel(context);
        return channel == null ? "" : channel;
    }
}
