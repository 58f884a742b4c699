/*
 * Looks up drawable and string resources by name in the context's own package through
 * getIdentifier.
 */
package unnamed;

import android.content.Context;

public class ResourceUtils {
    public static int getDrawableId(Context context, String str) {
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    public static String getStringByName(Context context, String str) {
        // An unknown name yields id 0, and getString then throws Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(str, "string", context.getPackageName()));
    }


}
