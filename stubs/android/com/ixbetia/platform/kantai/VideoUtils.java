/*
 * Stand-in for an interface of the maker's native collection library ("kantai"), whose Java side
 * is absent: the video operations that the app implements for the makers
 * (com.ixbetia.platform.media.VideoUtilsImpl). Each writes output from input and returns whether
 * it succeeded. Times are in seconds where the parameters are floats, in milliseconds in
 * WatermarkInfo.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public abstract class VideoUtils {
    public abstract boolean addWatermarkAtPosition(Point point, VerticalConstraint verticalConstraint,
            HorizontalConstraint horizontalConstraint, String input, String watermark, String output);

    public abstract boolean addWatermark(String input, String watermark, String output);

    public abstract boolean blurVideo(String input, String output);

    public abstract boolean trimVideo(String input, float startSec, float endSec, String output);

    public abstract boolean trimVideoWithWatermark(String input, String watermark, float startSec, float endSec,
            String output);

    public abstract boolean addWatermarks(String input, ArrayList<WatermarkInfo> watermarkInfos, String output);

    public abstract boolean scaleVideo(String inputPath, Resolution resolution, String output);

    public abstract boolean timeScale(String input, float speed, String output);

    public abstract boolean concatVideos(ArrayList<String> inputPaths, String transitionPath, String output);
}
