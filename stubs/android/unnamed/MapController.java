/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * MultiPointOverlayManager uses: the map engine's controller. It keeps its overlay layer and the
 * low-frame-rate switch as set.
 */
package unnamed;

public class MapController {
    private final MapLayer mapLayer = new MapLayer();
    private boolean runLowFrame = true;

    public MapLayer getMapLayer() {
        return mapLayer;
    }

    public void setRunLowFrame(boolean runLowFrame) {
        this.runLowFrame = runLowFrame;
    }

    public boolean isRunLowFrame() {
        return runLowFrame;
    }
}
