/*
 * Part of the plain stand-in for the maker's native collection library ("kantai"), which can't be
 * had. The native library decodes the clips and encodes one video; there is no codec on the JVM,
 * so this joins the clip files' bytes one after another into the output file, in the order given,
 * as the stand-in of org.m4m.MediaComposer does. The output is written beside the result as
 * "<result>.part" and renamed when complete, so a failed or cancelled join leaves no result file.
 */
package com.ixbetia.platform.kantai;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

final class ClipJoiner {
    /** Told the progress in percent; 100 only once the result file is complete. */
    interface Progress {
        void update(int percent);
    }

    private ClipJoiner() {
    }

    /**
     * Joins the inputs into output. Returns false, writing nothing, when there is no input, an
     * input is not a readable file, output is empty, or the copy fails or is cancelled.
     */
    static boolean join(List<String> inputs, String output, Progress progress, AtomicBoolean cancelled) {
        if (inputs == null || inputs.isEmpty() || output == null || output.length() == 0) {
            return false;
        }
        long total = 0;
        for (String input : inputs) {
            if (input == null || !new File(input).isFile() || !new File(input).canRead()) {
                return false;
            }
            total += new File(input).length();
        }
        File target = new File(output);
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        File part = new File(output + ".part");
        boolean complete = false;
        try {
            report(progress, 0);
            int lastPercent = 0;
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            OutputStream out = new FileOutputStream(part);
            try {
                for (String input : inputs) {
                    InputStream in = new FileInputStream(input);
                    try {
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            if (cancelled != null && cancelled.get()) {
                                return false;
                            }
                            out.write(buffer, 0, read);
                            done += read;
                            // 99 at most until the file is in place.
                            int percent = (int) Math.min(99, done * 100 / Math.max(1, total));
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                report(progress, percent);
                            }
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                out.close();
            }
            if (cancelled != null && cancelled.get()) {
                return false;
            }
            if (target.exists() && !target.delete()) {
                return false;
            }
            if (!part.renameTo(target)) {
                return false;
            }
            complete = true;
            report(progress, 100);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (!complete) {
                part.delete();
            }
        }
    }

    /** Copies one file to another (through join), for operations that can't change the pictures. */
    static boolean copy(String input, String output) {
        return join(java.util.Collections.singletonList(input), output, null, null);
    }

    private static void report(Progress progress, int percent) {
        if (progress != null) {
            progress.update(percent);
        }
    }
}
