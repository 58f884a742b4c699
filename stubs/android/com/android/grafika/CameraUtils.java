/* Stand-in for grafika's CameraUtils (Google's sample code, not served): picks the camera's preview
 * size and frame-rate range from what its parameters say it supports, and sets them on the
 * parameters (the caller then applies them to the camera). */
package com.android.grafika;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class CameraUtils {

    private static final String TAG = "CameraUtils";

    private CameraUtils() {
    }

    /**
     * Sets the preview size: width x height when supported, otherwise the supported size nearest in
     * shape (width over height) and, among equally shaped ones, nearest in area; with no list of
     * supported sizes, the size the camera prefers for video.
     */
    public static void choosePreviewSize(Camera.Parameters parms, int width, int height) {
        List<Camera.Size> sizes = parms.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size preferred = parms.getPreferredPreviewSizeForVideo();
            if (preferred != null) parms.setPreviewSize(preferred.width, preferred.height);
            return;
        }
        double wantedAspect = (double) width / height;
        long wantedArea = (long) width * height;
        Camera.Size best = null;
        double bestAspectDiff = Double.MAX_VALUE;
        long bestAreaDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width == width && size.height == height) {
                parms.setPreviewSize(width, height);
                return;
            }
            double aspectDiff = Math.abs((double) size.width / size.height - wantedAspect);
            long areaDiff = Math.abs((long) size.width * size.height - wantedArea);
            boolean sameShape = Math.abs(aspectDiff - bestAspectDiff) < 0.01;
            if (best == null || (sameShape ? areaDiff < bestAreaDiff : aspectDiff < bestAspectDiff)) {
                best = size;
                bestAspectDiff = aspectDiff;
                bestAreaDiff = areaDiff;
            }
        }
        Log.w(TAG, "no " + width + "x" + height + " preview; using " + best.width + "x" + best.height);
        parms.setPreviewSize(best.width, best.height);
    }

    /**
     * Sets the preview frame-rate range, in frames per second times 1000: the fixed range at
     * desiredThousandFps when supported, otherwise the narrowest supported range that holds it,
     * otherwise the current range is kept. Returns the frame rate the preview will run at most, in
     * the same unit.
     */
    public static int chooseFixedPreviewFps(Camera.Parameters parms, int desiredThousandFps) {
        List<int[]> ranges = parms.getSupportedPreviewFpsRange();
        int[] best = null;
        if (ranges != null) {
            for (int[] range : ranges) {
                int min = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                int max = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
                if (min == desiredThousandFps && max == desiredThousandFps) {
                    parms.setPreviewFpsRange(min, max);
                    return desiredThousandFps;
                }
                if (min <= desiredThousandFps && desiredThousandFps <= max
                        && (best == null || max - min < best[1] - best[0])) {
                    best = new int[] {min, max};
                }
            }
        }
        if (best != null) {
            parms.setPreviewFpsRange(best[0], best[1]);
            return best[1];
        }
        int[] current = new int[2];
        parms.getPreviewFpsRange(current);
        Log.w(TAG, "no preview frame rate holds " + desiredThousandFps + "; keeping "
                + current[0] + "-" + current[1]);
        return current[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
    }
}
