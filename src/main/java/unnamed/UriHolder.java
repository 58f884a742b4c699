/*
 * Holds one Uri in a public, reassignable field.
 */
package unnamed;

import android.net.Uri;

public class UriHolder {
    public Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
