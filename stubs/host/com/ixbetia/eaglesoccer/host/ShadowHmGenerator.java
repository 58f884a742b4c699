/*
 * Stand-in, as a Robolectric shadow, for the native factory of
 * com.ixbetia.platform.heatmap.HmGenerator (in the app maker's native heat-map library
 * zplheatmap-native, which can't be had). createHeatmapGenerator returns a plain-Java generator,
 * DensityGenerator, that writes an image of the density of the points it is given:
 *
 * - Placing the points: generateHeatmap fits the points' bounding box (x to the right, y up) into
 *   the image, keeping its aspect ratio; generateLocationHeatmap does the same with x = longitude
 *   and y = latitude, the longitudes scaled by the cosine of the mean latitude so that the field is
 *   not stretched; generateLocationHeatmapWithRegion maps the region's four corners onto the
 *   image's corners (left-top, right-top, left-bottom, right-bottom; a point is placed by
 *   inverting the bilinear map of that quadrilateral) and draws points outside it off the image.
 * - Density: each point adds its weight times a Gaussian (radius r = max(4, min(width, height) /
 *   12) pixels, sigma r / 2) around its pixel; the sums are divided by the largest.
 * - Colour: density 0 is transparent; above it the colour runs through the gradient the app uses
 *   for its map heat layers (#220DFF at 0.2, #22FFC5 0.4, #37FF22 0.7, #EFFF22 0.9, #FF5722 1.0),
 *   the alpha rising to 0.8 up to density 0.2 and staying there.
 * - Output: width * height * 4 bytes, row by row from the top, each pixel R, G, B, A (what
 *   HeatMapView.toArgbBitmap reads), handed to the listener's onHeatmapDone on the calling thread
 *   before the call returns true. A width or height of 0 or less, or a missing region, gives
 *   onHeatmapDone(0, 0, empty, false) and false. No points give a transparent image.
 *   threadsForPixel is not used (one thread).
 *
 * Registered in src/test/resources/robolectric.properties (shadows=), with HmGenerator
 * instrumented (instrumentedPackages=).
 */
package com.ixbetia.eaglesoccer.host;

import com.ixbetia.platform.heatmap.HmGenerator;
import com.ixbetia.platform.heatmap.HmGeneratorListener;
import com.ixbetia.platform.heatmap.HmPoint;
import com.ixbetia.platform.heatmap.HmRegion;
import com.ixbetia.platform.heatmap.HmResolution;
import com.ixbetia.platform.heatmap.HmWeightPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(HmGenerator.class)
public class ShadowHmGenerator {

    @Implementation
    public static HmGenerator createHeatmapGenerator(HmGeneratorListener listener) {
        return new DensityGenerator(listener);
    }

    /** The plain-Java generator createHeatmapGenerator hands out. */
    public static final class DensityGenerator extends HmGenerator {
        private static final int[] GRADIENT_COLORS = {0x220DFF, 0x22FFC5, 0x37FF22, 0xEFFF22, 0xFF5722};
        private static final float[] GRADIENT_STOPS = {0.2f, 0.4f, 0.7f, 0.9f, 1.0f};
        private static final float MAX_ALPHA = 0.8f;

        private final HmGeneratorListener listener;

        DensityGenerator(HmGeneratorListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean generateHeatmap(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution,
                int threadsForPixel) {
            return fitted(weightPoints, resolution, false);
        }

        @Override
        public boolean generateLocationHeatmap(ArrayList<HmWeightPoint> weightPoints,
                HmResolution resolution, int threadsForPixel) {
            return fitted(weightPoints, resolution, true);
        }

        @Override
        public boolean generateLocationHeatmapWithRegion(HmRegion region,
                ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel) {
            if (!valid(resolution) || region == null || region.getLeftTop() == null
                    || region.getRightTop() == null || region.getLeftBottom() == null
                    || region.getRightBottom() == null) {
                return fail();
            }
            int width = resolution.getWidth();
            int height = resolution.getHeight();
            float[] density = new float[width * height];
            int radius = radius(width, height);
            for (HmWeightPoint wp : points(weightPoints)) {
                double[] uv = inverseBilinear(region, wp.getPoint().getX(), wp.getPoint().getY());
                if (uv == null) {
                    continue;
                }
                splat(density, width, height, uv[0] * (width - 1), uv[1] * (height - 1),
                        wp.getWeight(), radius);
            }
            return done(width, height, density);
        }

        private boolean fitted(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution,
                boolean location) {
            if (!valid(resolution)) {
                return fail();
            }
            int width = resolution.getWidth();
            int height = resolution.getHeight();
            float[] density = new float[width * height];
            int radius = radius(width, height);
            ArrayList<HmWeightPoint> points = points(weightPoints);
            if (!points.isEmpty()) {
                double xScale = 1.0;
                if (location) {
                    double latSum = 0;
                    for (HmWeightPoint wp : points) {
                        latSum += wp.getPoint().getY();
                    }
                    xScale = Math.cos(Math.toRadians(latSum / points.size()));
                }
                double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
                double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
                for (HmWeightPoint wp : points) {
                    double x = wp.getPoint().getX() * xScale;
                    double y = wp.getPoint().getY();
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
                // The points keep a margin of one kernel radius from the edges.
                double innerW = Math.max(1, width - 1 - 2 * radius);
                double innerH = Math.max(1, height - 1 - 2 * radius);
                double spanX = maxX - minX;
                double spanY = maxY - minY;
                double scale;
                if (spanX <= 0 && spanY <= 0) {
                    scale = 0;
                } else if (spanX <= 0) {
                    scale = innerH / spanY;
                } else if (spanY <= 0) {
                    scale = innerW / spanX;
                } else {
                    scale = Math.min(innerW / spanX, innerH / spanY);
                }
                double offsetX = (width - 1 - spanX * scale) / 2.0;
                double offsetY = (height - 1 - spanY * scale) / 2.0;
                for (HmWeightPoint wp : points) {
                    double px = offsetX + (wp.getPoint().getX() * xScale - minX) * scale;
                    double py = offsetY + (maxY - wp.getPoint().getY()) * scale;
                    splat(density, width, height, px, py, wp.getWeight(), radius);
                }
            }
            return done(width, height, density);
        }

        private static boolean valid(HmResolution resolution) {
            return resolution != null && resolution.getWidth() > 0 && resolution.getHeight() > 0;
        }

        private static ArrayList<HmWeightPoint> points(ArrayList<HmWeightPoint> weightPoints) {
            ArrayList<HmWeightPoint> points = new ArrayList<>();
            if (weightPoints != null) {
                for (HmWeightPoint wp : weightPoints) {
                    if (wp != null && wp.getPoint() != null
                            && !Double.isNaN(wp.getPoint().getX()) && !Double.isNaN(wp.getPoint().getY())
                            && wp.getWeight() > 0) {
                        points.add(wp);
                    }
                }
            }
            return points;
        }

        private static int radius(int width, int height) {
            return Math.max(4, Math.min(width, height) / 12);
        }

        private static void splat(float[] density, int width, int height, double cx, double cy,
                float weight, int radius) {
            double sigma = radius / 2.0;
            double twoSigma2 = 2 * sigma * sigma;
            int x0 = (int) Math.floor(cx - radius);
            int x1 = (int) Math.ceil(cx + radius);
            int y0 = (int) Math.floor(cy - radius);
            int y1 = (int) Math.ceil(cy + radius);
            if (x1 < 0 || y1 < 0 || x0 >= width || y0 >= height) {
                return;
            }
            for (int y = Math.max(0, y0); y <= Math.min(height - 1, y1); y++) {
                for (int x = Math.max(0, x0); x <= Math.min(width - 1, x1); x++) {
                    double dx = x - cx;
                    double dy = y - cy;
                    double d2 = dx * dx + dy * dy;
                    if (d2 <= (double) radius * radius) {
                        density[y * width + x] += (float) (weight * Math.exp(-d2 / twoSigma2));
                    }
                }
            }
        }

        /**
         * (u, v) in the region with p = (1-u)(1-v) LT + u(1-v) RT + (1-u)v LB + uv RB, by Newton's
         * method from the centre; null when it does not converge (a degenerate region).
         */
        private static double[] inverseBilinear(HmRegion region, double px, double py) {
            HmPoint lt = region.getLeftTop();
            HmPoint rt = region.getRightTop();
            HmPoint lb = region.getLeftBottom();
            HmPoint rb = region.getRightBottom();
            double u = 0.5;
            double v = 0.5;
            for (int i = 0; i < 30; i++) {
                double fx = (1 - u) * (1 - v) * lt.getX() + u * (1 - v) * rt.getX()
                        + (1 - u) * v * lb.getX() + u * v * rb.getX() - px;
                double fy = (1 - u) * (1 - v) * lt.getY() + u * (1 - v) * rt.getY()
                        + (1 - u) * v * lb.getY() + u * v * rb.getY() - py;
                double dxdu = (1 - v) * (rt.getX() - lt.getX()) + v * (rb.getX() - lb.getX());
                double dydu = (1 - v) * (rt.getY() - lt.getY()) + v * (rb.getY() - lb.getY());
                double dxdv = (1 - u) * (lb.getX() - lt.getX()) + u * (rb.getX() - rt.getX());
                double dydv = (1 - u) * (lb.getY() - lt.getY()) + u * (rb.getY() - rt.getY());
                double det = dxdu * dydv - dxdv * dydu;
                if (det == 0 || Double.isNaN(det)) {
                    return null;
                }
                double du = (fx * dydv - fy * dxdv) / det;
                double dv = (dxdu * fy - dydu * fx) / det;
                u -= du;
                v -= dv;
                if (Math.abs(du) < 1e-12 && Math.abs(dv) < 1e-12) {
                    return new double[] {u, v};
                }
            }
            return Double.isNaN(u) || Double.isNaN(v) ? null : new double[] {u, v};
        }

        private boolean done(int width, int height, float[] density) {
            float max = 0f;
            for (float d : density) {
                max = Math.max(max, d);
            }
            byte[] rgba = new byte[width * height * 4];
            if (max > 0f) {
                for (int i = 0; i < density.length; i++) {
                    float value = density[i] / max;
                    if (value <= 0f) {
                        continue;
                    }
                    int color = colorAt(value);
                    int alpha = Math.round(255 * MAX_ALPHA * Math.min(1f, value / GRADIENT_STOPS[0]));
                    rgba[i * 4] = (byte) (color >> 16);
                    rgba[i * 4 + 1] = (byte) (color >> 8);
                    rgba[i * 4 + 2] = (byte) color;
                    rgba[i * 4 + 3] = (byte) alpha;
                }
            }
            if (listener != null) {
                listener.onHeatmapDone(width, height, rgba, true);
            }
            return true;
        }

        private boolean fail() {
            if (listener != null) {
                listener.onHeatmapDone(0, 0, new byte[0], false);
            }
            return false;
        }

        private static int colorAt(float value) {
            if (value <= GRADIENT_STOPS[0]) {
                return GRADIENT_COLORS[0];
            }
            for (int i = 1; i < GRADIENT_STOPS.length; i++) {
                if (value <= GRADIENT_STOPS[i]) {
                    float t = (value - GRADIENT_STOPS[i - 1]) / (GRADIENT_STOPS[i] - GRADIENT_STOPS[i - 1]);
                    return mix(GRADIENT_COLORS[i - 1], GRADIENT_COLORS[i], t);
                }
            }
            return GRADIENT_COLORS[GRADIENT_COLORS.length - 1];
        }

        private static int mix(int a, int b, float t) {
            int r = Math.round(((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
            int g = Math.round(((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
            int bl = Math.round((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
            return r << 16 | g << 8 | bl;
        }
    }
}
