/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsc is m4m's Uri of a media file, here a
 * file path (a "file://" prefix is dropped).
 */
package unnamed;

public class bsc {
    final String path;

    public bsc(String uri) {
        this.path = uri != null && uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
    }

    @Override
    public String toString() {
        return path;
    }
}
