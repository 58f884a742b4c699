/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy OverlayCache
 * uses: an offline overlay the cache keeps one task for, named by its key.
 */
package unnamed;

public interface OverlayItem {
    String getKey();
}
