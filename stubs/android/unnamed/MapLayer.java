/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * MultiPointOverlayManager uses: the map engine's overlay layer. Nothing is drawn on the JVM, so
 * it holds nothing.
 */
package unnamed;

public class MapLayer {
}
