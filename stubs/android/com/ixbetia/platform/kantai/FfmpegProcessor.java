/*
 * Stand-in for the video processor of the maker's native ffmpeg library, which can't be had. The
 * plain processor that createFfmpegProcessor returns works on the files in plain Java: with no
 * codec on the JVM it can't draw the watermarks into the pictures, so addWatermarks checks that
 * the input and every watermark image are readable files and writes the input's bytes unchanged
 * to the output (false, and no output, when a file is missing or the copy fails).
 */
package com.ixbetia.platform.kantai;

import java.io.File;
import java.util.ArrayList;

public abstract class FfmpegProcessor {
    /** Writes input with the watermarks laid over it to output; true when output was written. */
    public abstract boolean addWatermarks(String input, ArrayList<FfmpegWatermark> watermarks, String output);

    public static FfmpegProcessor createFfmpegProcessor() {
        return new PlainProcessor();
    }

    static final class PlainProcessor extends FfmpegProcessor {
        @Override
        public boolean addWatermarks(String input, ArrayList<FfmpegWatermark> watermarks, String output) {
            if (watermarks != null) {
                for (FfmpegWatermark watermark : watermarks) {
                    if (watermark == null || watermark.getPath() == null || !new File(watermark.getPath()).isFile()) {
                        return false;
                    }
                }
            }
            return ClipJoiner.copy(input, output);
        }
    }
}
