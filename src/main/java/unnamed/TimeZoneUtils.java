/*
 * Reads the default time zone's whole-hour raw UTC offset and its id; isChinaTimeZone accepts an
 * offset of exactly 8 or an id containing 'beijing' or 'shanghai' in any case.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneUtils {

    public static boolean isChinaTimeZone() {
        boolean isChinaTZ;

        int offsetHour = getUtcOffsetHours();
        String TZId = getTimeZoneId();

        isChinaTZ = offsetHour == 8 || TZId != null && (TZId.toLowerCase().contains("beijing") || TZId.toLowerCase().contains("shanghai"));

        return isChinaTZ;
    }

    public static int getUtcOffsetHours() {
        // The raw offset excludes daylight saving and integer division truncates, so +5:30 gives 5
        // and -3:30 gives -3.
        return TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60;
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
