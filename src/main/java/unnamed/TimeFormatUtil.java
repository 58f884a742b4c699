/*
 * Formats and parses timestamps for display: date patterns under the default locale, clock times
 * that follow the device 24-hour setting, minute:second durations, relative "ago" text, and game
 * states derived from a game's start, kickoff and end times. Several helpers compose others, such
 * as the clock-range methods, which join formatClockTime and formatDate output. Parse failures and
 * some formatting failures are reported through a null or 0 result instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utility tools for time
 */
public class TimeFormatUtil {

  public static final String CLASS_NAME = TimeFormatUtil.class.getCanonicalName();

  public static String SLASH_DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

  public static String FILE_TIMESTAMP_FORMAT = "yyyyMMdd-HH_mm_ss";

  /**
   * formatDate swaps this pattern and SHORT_DATE_FORMAT for their _ZH forms when the default
   * language is Chinese.
   */
  public static String MEDIUM_DATE_FORMAT = "MMM d, yyyy";

  public static String MEDIUM_DATE_FORMAT_ZH = "M月d日, yyyy";

  public static String SHORT_DATE_FORMAT = "MMM d";

  public static String SHORT_DATE_FORMAT_ZH = "M月d日";

  public static String DAY_MONTH_FORMAT_ZH = "MM月dd日";

  public static String MONTH_DAY_FORMAT = "MMM dd";

  public static String HOUR_MINUTE_DATE_FORMAT = "yyyy/MM/dd HH:mm";

  /**
   * Format date with format and current default locale
   *
   * @param format target format
   * @param timestamp millisecond of date
   */
  public static String formatDate(String format, long timestamp) {
    // Returns null if the pattern is rejected or formatting throws. The language check ignores
    // case and patterns are compared by value, so only the two listed patterns are swapped; e.g.
    // "MMM d, yyyy" becomes "M月d日, yyyy" under a zh locale.
    String dateString = null;

    try {
      String lang = Locale.getDefault().getLanguage();
      if ("ZH".equals(lang.toUpperCase())) {
        if (MEDIUM_DATE_FORMAT.equals(format)) {
          format = MEDIUM_DATE_FORMAT_ZH;
        } else if (SHORT_DATE_FORMAT.equals(format)) {
          format = SHORT_DATE_FORMAT_ZH;
        }
      }

      SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
      Date date = new Date(timestamp);
      dateString = formatter.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateString;
  }

  /**
   * Returns null when the text can't be parsed; the default time zone and locale apply.
   */
  public static Date parseDate(String dateString, String format) {
    Date date = null;
    SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
    try {
      date = formatter.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * Convert timestamp to string format of "yyyy-MM-dd'T'HH:mm:ss'Z'"
   */
  public static String formatIsoTimestamp(long timestamp) {
    // The 'Z' is a quoted literal. The time itself is rendered in UTC to match it.
    SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return dateFormat.format(new Date(timestamp));
  }

  /**
   * Format timestamp to compact format of date as yyyyMMdd
   */
  public static String formatCompactDate(long timestamp) {
    // Uses the default time zone, unlike formatIsoTimestamp, so near midnight this date can differ
    // from the UTC date.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    return dateFormat.format(new Date(timestamp));
  }

  /**
   * Get string of hour:minute from timestamp
   */
  public static String formatClockTime(long timestamp) {
    // Check 24 hours format
    boolean is24Format = DateFormat.is24HourFormat(ZeppApplication.getAppContext());

    // The pattern follows the device's 24-hour setting, e.g. "14:05" versus "02:05" plus an AM/PM
    // marker whose text depends on the default locale.
    SimpleDateFormat dateFormat;
    if (is24Format) {
      dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    } else {
      dateFormat = new SimpleDateFormat("hh:mm aaa", Locale.getDefault());
    }
    return dateFormat.format(new Date(timestamp));
  }

  /**
   * Obtain minute:second from millisecond
   */
  public static String formatMinutesSeconds(final long milli) {
    // The sub-second remainder is dropped and minutes are not capped at 60: 125,000 ms gives
    // "02:05" and 3,725,000 ms gives "62:05".
    long timeStamp = milli / 1000;

    long second = timeStamp % 60;
    long minute = timeStamp / 60;

    StringBuffer stringBuffer = new StringBuffer();
    if (minute < 10) {
      stringBuffer.append("0");
    }
    stringBuffer.append(minute);

    stringBuffer.append(":");

    if (second < 10) {
      stringBuffer.append("0");
    }
    stringBuffer.append(second);

    return stringBuffer.toString();
  }

  /**
   * Format date with given time format
   *
   * @param format: time format
   * @param timestamp: milliseconds
   */
  public static String formatWithPattern(final String format, final long timestamp) {
    // Unlike formatDate, there is no zh pattern swap and an invalid pattern throws to the caller.
    SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());

    return formatter.format(new Date(timestamp));
  }

  /**
   * Get minute part of timestamp
   */
  public static String getMinuteOfHour(final long milli) {
    return String.valueOf((int) (milli % 3600 / 60));
  }

  public static long toMinutes(final long milli) {
    return milli / 60;
  }

  public static String toMinutesString(final long milli) {
    return String.valueOf(milli / 60);
  }

  public static long parseTimestamp(String dateString, String format) {
    // Returns 0 when parsing fails, which can't be told apart from a time at the epoch.
    long timestamp = 0l;
    SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
    try {
      Date date = formatter.parse(dateString);
      timestamp = date.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return timestamp;
  }

  /**
   * Get duration string from timestamp
   *
   * @return String of "## : ##"
   */
  public static String formatDuration(long milliseconds) {
    // All the minutes and the seconds within the minute: 3,725,000 ms gives "62:05".
    String duration = String.format(Locale.getDefault(), "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(milliseconds),
        TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
    );
    return duration;
  }

  public static int getGameState(Game game) {
    if (game == null) {
      return 0;
    }
    // Branch order matters: a set end time returns 3 before kickoff is checked. With no kickoff, a
    // start time already passed gives 2 and a start at or after now gives 1; a kicked-off game
    // that has not ended, like a null game, gives 0.
    long localTimestamp = System.currentTimeMillis();
    long gameStartTime = game.getStartTime();
    long gameEndTime = game.getEndTime();
    long gameKickOffTime = game.getKickoffTime();
    //Game over
    if (gameEndTime != 0) {
      return 3;
    }
    //Not kicked off
    if (gameKickOffTime == 0) {
      if ((localTimestamp - gameStartTime) > 0) {
        return 2;
      } else {
        return 1;
      }
    }
    return 0;
  }

  /**
   * Same rules and results as the Game overload, applied to a RecommendGame.
   */
  public static int getGameState(RecommendGame game) {
    if (game == null) {
      return 0;
    }
    long localTimestamp = System.currentTimeMillis();
    long gameStartTime = game.getStartTime();
    long gameEndTime = game.getEndTime();
    long gameKickOffTime = game.getKickoffTime();

    //Game over
    if (gameEndTime != 0) {
      return 3;
    }
    //Not kicked off
    if (gameKickOffTime == 0) {
      if ((localTimestamp - gameStartTime) > 0) {
        return 2;
      } else {
        return 1;
      }
    }
    return 0;
  }

  public static ArrayList<String> splitMinutesSeconds(final long milli) {
    ArrayList<String> array = new ArrayList<>();

    // Same arithmetic as formatMinutesSeconds, returned as a two-element list of minutes then
    // seconds, e.g. 65,000 ms gives "01" and "05".
    long timeStamp = milli / 1000;

    long minute = timeStamp / 60;
    long second = timeStamp % 60;

    String minString = minute < 10 ? "0" + minute : "" + minute;
    String secString = second < 10 ? "0" + second : "" + second;

    array.add(minString);
    array.add(secString);

    return array;
  }

  public static String formatClockWithDate(long timeStart, long timestamp, String format) {
    // Joins the clock time of timeStart and the date of timestamp with " | "; if formatDate fails,
    // its null result is appended as the text "null".
    StringBuilder content = new StringBuilder();
    String startTime = TimeFormatUtil.formatClockTime(timeStart);
    String endTime = TimeFormatUtil.formatDate(format, timestamp);

    content.append(startTime)
        .append(" | ")
        .append(endTime);

    return content.toString();
  }

  /**
   * "startTime" - "endTime" "date"
   */
  public static String formatClockRange(long timeStart, long timestamp, String format) {
    // Both clock times follow the device 24-hour setting, and only timestamp supplies the date
    // after the space.
    StringBuilder content = new StringBuilder();
    String startTime = TimeFormatUtil.formatClockTime(timeStart);
    String endTime = TimeFormatUtil.formatClockTime(timestamp);
    String date = TimeFormatUtil.formatDate(format, timestamp);

    content.append(startTime)
        .append("-")
        .append(endTime)
        .append(" ")
        .append(date);

    return content.toString();
  }

  /**
   * "startTime" - "endTime" | "date"
   */
  public static String formatClockRangeWithDate(long timeStart, long timestamp, String format) {
    // Same as formatClockRange, but " | " separates the times from the date.
    StringBuilder content = new StringBuilder();
    String startTime = TimeFormatUtil.formatClockTime(timeStart);
    String endTime = TimeFormatUtil.formatClockTime(timestamp);
    String date = TimeFormatUtil.formatDate(format, timestamp);

    content.append(startTime)
        .append("-")
        .append(endTime)
        .append(" | ")
        .append(date);

    return content.toString();
  }

  /**
   * Format the interval between now and the given timestamp as "xxx ago"
   *
   * @param context context
   * @param timestamp destination timestamp
   */
  public static String formatTimeAgo(Context context, long timestamp) {
    // Returns null for a null context or a non-positive timestamp, and the error string for a
    // timestamp in the future.
    if (context == null || timestamp <= 0) {
      return null;
    }
    long currentStamp = System.currentTimeMillis();

    long time = currentStamp - timestamp;
    if (time < 0) {
      // error description
      return context.getString(R.string.str_time_descri_exception);
    }
    // Each step uses integer division and keeps the largest unit that reaches 1: under a minute
    // gives the just-now text, 90 minutes gives 1 hour, 45 days gives 1 month and 400 days gives
    // 13 months, so 1 year. Months count as 30 days and years as 12 of those months.
    long hourTime = time / (1000 * 60 * 60);
    if (hourTime == 0) {
      // 0-59 minutes
      long minute = time / (1000 * 60);
      if (minute > 0) {
        return context.getResources().getString(R.string.s_minutes, minute) + " " + context
            .getString(R.string.s_time_ago);
      } else {
        return context.getString(R.string.s_just_now);
      }
    } else if (hourTime < 24) {
      // 1-23 hours
      return context.getResources().getString(R.string.s_hours, hourTime) + " " + context
          .getString(R.string.s_time_ago);
    } else {

      long dayTime = hourTime / 24;
      if (dayTime < 30) {
        // 1-29 days
        return context.getResources().getString(R.string.s_days, dayTime) + " " + context
            .getString(R.string.s_time_ago);
      } else {
        long monthTime = dayTime / 30;
        if (monthTime < 12) {
          // 1-11 months
          return context.getResources().getString(R.string.s_months, monthTime) + " " + context
              .getString(R.string.s_time_ago);
        } else {
          long year = monthTime / 12;
          return context.getResources().getString(R.string.s_years, year) + " " + context
              .getString(R.string.s_time_ago);
        }
      }
    }
  }

  /**
   * Get millisecond part from timestamp
   *
   * @param milli millisecond timestamp
   */
  public static int getMillisPart(long milli) {
    // Example: 12,345 ms gives 345 here and 12 from getSecondsPart; a negative input gives a
    // negative remainder.
    int millisPart = (int) (milli % 1000);
    return millisPart;
  }

  /**
   * Get whole seconds from timestamp
   *
   * @param milli millisecond timestamp
   */
  public static int getSecondsPart(long milli) {
    int secondPart = (int) (milli / 1000);
    return secondPart;
  }

  /**
   * format  time to  date
   */
  public static String formatMonthDay(Long startTimeInMillis) {
    // Calendar.MONTH is zero-based, which matches the index into getMonths(); month names come
    // from the default locale and the day is not zero-padded.
    if (startTimeInMillis == null) return "";
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(startTimeInMillis);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DATE);
    DateFormatSymbols symbols = new DateFormatSymbols();
    String[] monthNames = symbols.getMonths();
    return monthNames[month] + " " + day;
  }

  /**
   * format  time to  time
   */
  public static String formatTimeOfDay(Long startTimeInMillis) {
    // Locale.US keeps the AM/PM marker in English whatever the device language; the Long is
    // accepted by format(Object) as a number of milliseconds.
    if (startTimeInMillis == null) return "";
    // Check 24 hours format
    boolean is24Format = DateFormat.is24HourFormat(ZeppApplication.getAppContext());

    SimpleDateFormat formatDateTime;
    if (is24Format) {
      formatDateTime = new SimpleDateFormat("HH:mm", java.util.Locale.US);
    } else {
      formatDateTime = new SimpleDateFormat("hh:mm a", java.util.Locale.US);
    }
    return formatDateTime.format(startTimeInMillis);
  }

  public static String formatRelativeDay(long dateMillis) {
    // Returns the today string when the current month and day of month equal those of dateMillis,
    // and otherwise the full month name and day, as formatMonthDay does.
    Calendar calendarMonth = Calendar.getInstance();
    calendarMonth.setTime(new Date());
    int currentMonth = calendarMonth.get(Calendar.MONTH);
    int currentDate = calendarMonth.get(Calendar.DATE);

    Calendar calendarMonth2 = Calendar.getInstance();
    calendarMonth2.setTimeInMillis(dateMillis);
    int month = calendarMonth2.get(Calendar.MONTH);
    int day = calendarMonth2.get(Calendar.DATE);

    if (currentMonth == month && currentDate == day) {
      return ZeppApplication.getAppContext().getString(R.string.s_today);
    } else {
      DateFormatSymbols symbols = new DateFormatSymbols();
      String[] monthNames = symbols.getMonths();
      return monthNames[month] + " " + day;
    }
  }
}
