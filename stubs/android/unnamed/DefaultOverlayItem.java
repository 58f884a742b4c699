/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy OverlayCache
 * uses: an offline overlay that is downloaded as one file, keyed by its key.
 */
package unnamed;

public class DefaultOverlayItem extends DownloadItem implements OverlayItem {
    private final String key;

    public DefaultOverlayItem(String key, String url, String fileName, long size) {
        super(url, fileName, size);
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
