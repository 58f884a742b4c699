/*
 * Reads a local video's duration with MediaMetadataRetriever to choose the frame time for its
 * upload thumbnail.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Facts about a video file for its upload.
 */
public class VideoUtils {

    private static final String TAG = VideoUtils.class.getSimpleName();

    /**
     * Where in the video, in milliseconds, its thumbnail is taken: the middle of the video, or 0
     * when the file cannot be read.
     */
    public static long getThumbnailOffset(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A duration of 8000 ms gives 4000. A missing duration gives 0. A duration that isn't
            // a number throws NumberFormatException, which is caught below as a RuntimeException.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration) / 2;
        } catch (RuntimeException e) {
            AppLogger.logDebug(TAG, "cannot read " + videoPath + ": " + e);
            return 0;
        } finally {
            try {
                // The retriever is released on every path; an error while releasing is swallowed
                // so that it can't replace the result.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }
}
