/*
 * Looks up an Android string resource by name at run time and returns its text, keeping the name
 * itself when there is no context or no such resource.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

/**
 * Turns a key name into a store key: the app string of that name if any, else the name.
 */
public class KeyResolver {

    public static String resolve(String name) {
        if (TextUtils.isEmpty(name)) return name;
        Context context = ZeppApplication.getAppContext();
        if (context != null) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            // getIdentifier returns 0 when the app package has no string of that name.
            if (id != 0) {
                return context.getString(id);
            }
        }
        return name;
    }
}
