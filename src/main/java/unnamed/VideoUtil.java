/*
 * Reads video durations and frames with MediaMetadataRetriever, classifies a video by its file
 * name or length, and formats measured values with unit labels from UnitUtil. The formatting
 * helpers only join converted numbers with labels and separators. getCollectionType relies on
 * getVideoDuration for files whose name matches none of the known collection suffixes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

import java.io.File;

public class VideoUtil {

  public static String DEFAULT_FONT_FILE = "NotoSansHans-Regular.otf";
  public static String ZH_FONT_FILE = "NotoSansHans-Regular.otf";
  // 片头背景文件名
  public static String START_BG_FILE = "video_collection_start_bg.png";

  // 片尾LOGO
  public static String END_LOGO_FILE = "video_collection_end_logo_zh.png";
  public static String END_LOGO_FILE_ZH = "video_collection_end_logo_zh.png";

  /**
   * Get duration of given video file as millisecond;
   *
   * @return more than 0 if succeed, otherwise 0;
   */
  public static int getVideoDuration(final String videoPath) {
    // Returns 0 for an empty path, a missing file or any failure while reading, including missing
    // duration metadata, which makes parseInt throw.
    if (TextUtils.isEmpty(videoPath)) return 0;

    File videoFile = new File(videoPath);
    if (!videoFile.exists()) return 0;

    int duration = 0;
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      retriever.setDataSource(videoPath);
      String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      duration = Integer.parseInt(time);
    } catch (Exception e) {
      duration = 0;
    }

    return duration;
  }

  /**
   * Duration of the given video file in whole seconds (getVideoDuration / 1000), 0 when it can't be
   * read.
   */
  public static long getDurationSeconds(final String videoPath) {
    return getVideoDuration(videoPath) / 1000L;
  }

  /**
   * Get bitmap from specific position of the video file
   *
   * @param videoPath: destination video file
   * @param micros: bitmap position of the video file, in microseconds
   * @return bitmap
   */
  public static Bitmap getFrameAt(final String videoPath, final long micros) {
    Bitmap bitmap = null;

    // Only IllegalArgumentException is caught; the result is null when the retriever fails that
    // way or returns no frame. micros goes straight to getFrameAtTime, so 2 seconds must be passed
    // as 2,000,000.
    try {
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      mediaMetadataRetriever.setDataSource(videoPath);
      bitmap = mediaMetadataRetriever.getFrameAtTime(micros);
    } catch (IllegalArgumentException ex) {
      ex.printStackTrace();
    }

    return bitmap;
  }

  public static int getCollectionType(final String videoPath) {
    // Name suffixes are tested in order and take precedence over duration; all three practice
    // collection suffixes map to 0.
    if (videoPath.contains("_game_team_collection_android.mp4")) {
      return 11;
    } else if (videoPath.contains("_game_player_collection_android.mp4")) {
      return 5;
    } else if (videoPath.contains("_game_manu_collection_android.mp4")) {
      return 3;
    } else if (videoPath.contains("_practice_team_collection_android.mp4")) {
      return 0;
    } else if (videoPath.contains("_practice_player_collection_android.mp4")) {
      return 0;
    } else if (videoPath.contains("_practice_manu_collection_android.mp4")) {
      return 0;
    }

    // Other videos are typed by their duration
    int videoDuration = VideoUtil.getVideoDuration(videoPath);
    // Files that can't be read count as duration 0 and return 0; 1,500 to 2,999 ms returns 1 and
    // 3,000 ms or more returns 2, so a 2,000 ms clip gives 1.
    if (videoDuration < 1500) {
      return 0;
    }
    int videoType;
    if (videoDuration < 3000) {
      videoType = 1;
    } else {
      videoType = 2;
    }

    return videoType;
  }

  public static String formatDistance(float distance) {
    String distStr = UnitUtil.convertSpeed(distance) + " " + UnitUtil.getSpeedUnitLabel();

    return distStr;
  }

  public static String formatValueOrDash(int val) {
    // -1 is shown as "--"; every other value goes through the height conversion and gets its unit
    // label.
    if (val == -1) {
      return "--";
    } else {
      String str1 = UnitUtil.formatHeight(val) + " " + UnitUtil.getHeightUnitLabel();
      return str1;
    }
  }

  public static String formatCountUnit(int count) {
    String countRet = UnitUtil.convertWeight(count) + " " + UnitUtil.getWeightUnitLabel();
    return countRet;
  }

  public static String formatMetricValue(float val) {
    String str1 =
        UnitUtil.convertDistance(val) + " " + UnitUtil.getDistanceUnitLabel();

    return str1;
  }

  /**
   * The three converted values are joined by "/" and share one distance unit label at the end.
   */
  public static String formatTripleValues(float highSpeFarRuns, float highSpeNearRuns, float totalRuns) {
    String str1 = UnitUtil.convertDistance(highSpeFarRuns) + "/" +
        UnitUtil.convertDistance(highSpeNearRuns) + "/" +
        UnitUtil.convertDistance(totalRuns) + " " + UnitUtil.getDistanceUnitLabel();
    return str1;
  }

  public static String formatRatioPercent(long count, long other) {
    float recoveryPercent;
    long total = other + count;
    // A zero total gives 0% instead of dividing by zero. Example: count 3 and other 1 give total 4
    // and ratio 0.75, so the text is "4(3), " followed by formatOneDecimal(75) and "%".
    if (total == 0) {
      recoveryPercent = 0f;
    } else {
      recoveryPercent = count * 1.0f / total;
    }

    StringBuilder sb = new StringBuilder();
    sb.append(total)
        .append("(")
        .append(count)
        .append(")")
        .append(", ")
        .append(NumberFormatUtils.formatOneDecimal(recoveryPercent * 100))
        .append("%");

    return sb.toString();
  }

  public static String formatMinutes(long timeToSecRet) {
    // The number is written as given, followed by the localized minutes label.
    String str1 = timeToSecRet + " " + ZeppApplication.getAppContext().getString(R.string.s_mins);
    return str1;
  }
}
