/*
 * Stand-in, as a Robolectric shadow, for the native factory of
 * com.ixbetia.platform.kantai.HeatmapGenerator (in the app maker's native library
 * zplkantai-native, which can't be had). createHeatmapGenerator returns a plain-Java generator,
 * DensityImageGenerator, that writes a PNG image of the density of the points it is given:
 *
 * - The image has the Resolution given to the factory (nothing is written when its width or
 *   height is 0 or less); the points are in its pixels (x to the right, y down).
 * - Density: each point adds a Gaussian of radius extendSize pixels (at least 1; sigma half of
 *   it) around itself; the sums are divided by the largest.
 * - Colour: density 0 is transparent; above it the colour runs blue, cyan, green, yellow, red
 *   (at 0.2, 0.4, 0.7, 0.9, 1.0), the alpha rising to 0.8 up to density 0.2 and staying there.
 *   No points give a transparent image. lineColor (a record without members here) is not drawn.
 * - The file is written with javax.imageio at resultPath (PNG whatever its extension), its folder
 *   made if needed. The listener is not called (its callbacks are unknown).
 * Nothing in the app calls this generator yet.
 *
 * To be registered in src/test/resources/robolectric.properties (shadows=), with
 * com.ixbetia.platform.kantai instrumented (instrumentedPackages=).
 */
package com.ixbetia.eaglesoccer.host;

import com.ixbetia.platform.kantai.Color;
import com.ixbetia.platform.kantai.HeatmapGenerator;
import com.ixbetia.platform.kantai.HeatmapGeneratorListener;
import com.ixbetia.platform.kantai.HeatmapPoint;
import com.ixbetia.platform.kantai.Resolution;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@Implements(HeatmapGenerator.class)
public class ShadowKantaiHeatmapGenerator {

    @Implementation
    public static HeatmapGenerator createHeatmapGenerator(Resolution resolution, HeatmapGeneratorListener listener) {
        return new DensityImageGenerator(resolution);
    }

    /** The plain-Java generator createHeatmapGenerator hands out. */
    public static final class DensityImageGenerator extends HeatmapGenerator {
        private static final int[] COLORS = {0x0000FF, 0x00FFFF, 0x00FF00, 0xFFFF00, 0xFF0000};
        private static final float[] STOPS = {0.2f, 0.4f, 0.7f, 0.9f, 1.0f};
        private static final float MAX_ALPHA = 0.8f;

        private final Resolution resolution;

        DensityImageGenerator(Resolution resolution) {
            this.resolution = resolution;
        }

        @Override
        public void generateHeatmap(ArrayList<HeatmapPoint> points, float extendSize, Color lineColor, String resultPath) {
            if (resolution == null || resolution.getWidth() <= 0 || resolution.getHeight() <= 0 || resultPath == null) {
                return;
            }
            int width = resolution.getWidth();
            int height = resolution.getHeight();
            float[] density = new float[width * height];
            float radius = Math.max(1f, extendSize);
            float sigma = radius / 2f;
            int r = (int) Math.ceil(radius);
            float max = 0;
            if (points != null) {
                for (HeatmapPoint point : points) {
                    if (point == null) {
                        continue;
                    }
                    int cx = Math.round(point.getX());
                    int cy = Math.round(point.getY());
                    for (int y = Math.max(0, cy - r); y <= Math.min(height - 1, cy + r); y++) {
                        for (int x = Math.max(0, cx - r); x <= Math.min(width - 1, cx + r); x++) {
                            float dx = x - point.getX();
                            float dy = y - point.getY();
                            float d2 = dx * dx + dy * dy;
                            if (d2 > radius * radius) {
                                continue;
                            }
                            float v = density[y * width + x] + (float) Math.exp(-d2 / (2 * sigma * sigma));
                            density[y * width + x] = v;
                            max = Math.max(max, v);
                        }
                    }
                }
            }
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < density.length; i++) {
                image.setRGB(i % width, i / width, max > 0 ? argb(density[i] / max) : 0);
            }
            File file = new File(resultPath);
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try {
                ImageIO.write(image, "png", file);
            } catch (IOException e) {
                file.delete();
            }
        }

        /** The colour of a density in [0, 1]. */
        static int argb(float value) {
            if (value <= 0) {
                return 0;
            }
            int alpha = Math.round(255 * MAX_ALPHA * Math.min(1f, value / STOPS[0]));
            int rgb = COLORS[COLORS.length - 1];
            if (value <= STOPS[0]) {
                rgb = COLORS[0];
            } else {
                for (int i = 1; i < STOPS.length; i++) {
                    if (value <= STOPS[i]) {
                        float t = (value - STOPS[i - 1]) / (STOPS[i] - STOPS[i - 1]);
                        rgb = mix(COLORS[i - 1], COLORS[i], t);
                        break;
                    }
                }
            }
            return (alpha << 24) | rgb;
        }

        private static int mix(int a, int b, float t) {
            int red = Math.round(((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
            int green = Math.round(((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
            int blue = Math.round((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
            return (red << 16) | (green << 8) | blue;
        }
    }
}
