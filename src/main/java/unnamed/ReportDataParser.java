/*
 * Static parsers for report strings made of semicolon-separated segments. The two time-bucket
 * methods keep a running total of each segment's first number as a timestamp and group the
 * segments by minute or by five-minute window. The GPS methods rebuild points from running sums of
 * integer deltas scaled by 1e-8, taking the whole string, the part up to an index, or the part
 * from an index onward. The last of these reuses the prefix method for its starting point.
 * findIndexAtTime maps a time to a segment index with the same running-sum approach.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.GPSPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来解析后台返回的数据
 */

public class ReportDataParser {
    /**
     * @param data :data = 段落1;段落2;段落3.......
     *             例如:[startTime1,duration1];[startTime2,duration2];[startTime3,duration3]，
     *             startTime[i]：与前一段的开始时间的差值，duration[i]：段落的时长,默认为1
     * @return List<Long> 按每分钟计算的平均数值
     */

    public static List<Long> parseAverageByMinute(String data) {
        List<Long> averageValues = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            String[] values = data.split(";");
            List<Pair<Integer, Integer>> integerList = new ArrayList<>();
            int totTime = 0;
            int totValue = 0;
            for (int i = 0; i < values.length; i++) {
                String[] peroid = values[i].split(",", -1);
                // Both numbers are running totals, and an empty field counts as 1. Each segment
                // needs a comma; split with -1 keeps an empty trailing field.
                totTime += TextUtils.isEmpty(peroid[0]) ? 1 : Integer.parseInt(peroid[0]);
                totValue += TextUtils.isEmpty(peroid[1]) ? 1 : Integer.parseInt(peroid[1]);
                integerList.add(new Pair<>(totTime, totValue));
            }

            // Rounds up: 70 seconds of total time gives 2 minute buckets, and 0 gives none.
            int minutes = totTime / 60;
            if (totTime % 60 != 0) {
                minutes++;
            }

            for (int i = 0; i < minutes; i++) {
                float sum = 0;
                int duration = 0;
                for (int j = 0; j < integerList.size(); j++) {
                    int stamp = integerList.get(j).first;
                    int value = integerList.get(j).second;
                    // A stamp of exactly 60 falls into the second bucket, not the first.
                    if (stamp >= i * 60 && stamp < (i + 1) * 60) {
                        sum += value;
                        duration++;
                    }
                }
                // A bucket with no stamps divides 0 by 0, and the NaN converts to 0L. Example:
                // "30,2;40,3" stores (30,2) and (70,5), giving [2, 5].
                averageValues.add((long) (sum / duration));
            }
        }

        return averageValues;
    }

    /**
     * 根据目前的数据规则，暂不支持跨5分钟汇总求值。
     *
     * @param data :data = 段落1;段落2;段落3.......
     *             例如:[startTime1,duration1];[startTime2,duration2];[startTime3,duration3]，
     *             startTime[i]：与前一段的开始时间的差值，duration[i]：段落的时长,默认为1
     * @return List<Float> 按每5分钟的总和
     */
    public static List<Float> parseSumByFiveMinutes(String data) {
        List<Float> sumValues = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            String[] values = data.split(";");
            List<Pair<Integer, Float>> integerList = new ArrayList<>();
            int totTime = 0;
            for (int i = 0; i < values.length; i++) {
                String[] peroid = values[i].split(",", -1);
                totTime += TextUtils.isEmpty(peroid[0]) ? 1 : Integer.parseInt(peroid[0]);
                // Unlike in the minute parser, the second number is not accumulated; an empty
                // value counts as 1.0.
                float speed = TextUtils.isEmpty(peroid[1]) ? (float) 1.0 : Float.parseFloat(peroid[1]);
                integerList.add(new Pair<Integer, Float>(totTime, speed));
            }
            // Five-minute windows, rounded up: 350 seconds gives 2 windows.
            int fiveMins = totTime / 300;
            if (totTime % 300 != 0) {
                fiveMins++;
            }

            for (int i = 0; i < fiveMins; i++) {
                float sum = 0;
                for (int j = 0; j < integerList.size(); j++) {
                    int stamp = integerList.get(j).first;
                    float value = integerList.get(j).second;
                    if (stamp >= i * 300 && stamp < (i + 1) * 300) {
                        sum += value;
                    }
                }
                // Empty windows add 0. Example: "100,1.5;250,2" stamps 100 and 350, giving [1.5,
                // 2.0].
                sumValues.add(sum);
            }
        }
        return sumValues;
    }

    public static List<GPSPoint> parseGpsPoints(String data) {
        List<GPSPoint> gpsPoints = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            String[] values = data.split(";");

            long longVLast = 0;
            long latVLast = 0;
            for (int i = 0; i < values.length; i++) {
                // Empty segments are skipped without producing a point.
                if (!TextUtils.isEmpty(values[i])) {
                    String[] geogram = values[i].split(",");
                    longVLast += Long.parseLong(geogram[0]);
                    latVLast += Long.parseLong(geogram[1]);
                    // Example: "100000000,50000000;10,20" gives (1.0, 0.5), then (1.0000001,
                    // 0.5000002).
                    gpsPoints.add(new GPSPoint(longVLast * 1.0 * 0.00000001, latVLast * 1.0 * 0.00000001));
                }
            }
        }
        return gpsPoints;
    }

    public static List<GPSPoint> parseGpsPointsUpTo(int index, String data) {
        List<GPSPoint> gpsPoints = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] values = data.split(";");
            // The index must be below the last segment index: with 5 segments, index 3 yields up
            // to 4 points, and index 4 or more yields none.
            if (index < values.length - 1) {
                long longVLast = 0;
                long latVLast = 0;
                for (int i = 0; i < index + 1; i++) {
                    if (!TextUtils.isEmpty(values[i])) {
                        String[] geogram = values[i].split(",");
                        longVLast += Long.parseLong(geogram[0]);
                        latVLast += Long.parseLong(geogram[1]);
                        gpsPoints.add(new GPSPoint(longVLast * 1.0 * 0.00000001, latVLast * 1.0 * 0.00000001));
                    }
                }
            }
        }
        return gpsPoints;
    }

    public static List<GPSPoint> parseGpsPointsFrom(int index, String data) {
        List<GPSPoint> gpsPoints = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] values = data.split(";");
            // An empty list from parseGpsPointsUpTo gives an empty result. This happens when index
            // >= values.length - 1.
            List<GPSPoint> pointList = parseGpsPointsUpTo(index, data);
            if (pointList.isEmpty()) {
                return gpsPoints;
            }
            GPSPoint lastPoint = pointList.get(pointList.size() - 1);
            // The running sums restart from the last prefix point, scaled back up by 1e8 and
            // truncated to long.
            long longVLast = (long) (lastPoint.getLatitude() * 100000000);
            long latVLast = (long) (lastPoint.getLongitude() * 100000000);
            // The prefix's last point is repeated as the first entry, and points from segment
            // index + 1 onward follow it.
            gpsPoints.add(lastPoint);
            for (int i = index + 1; i < values.length; i++) {
                if (!TextUtils.isEmpty(values[i])) {
                    String[] geogram = values[i].split(",");
                    longVLast += Long.parseLong(geogram[0]);
                    latVLast += Long.parseLong(geogram[1]);
                    gpsPoints.add(new GPSPoint(longVLast * 1.0 * 0.00000001, latVLast * 1.0 * 0.00000001));
                }
            }
        }
        return gpsPoints;
    }

    public static int findIndexAtTime(long timeMS, String data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }

        String[] times = data.split(";");

        int sec = 0;
        for (int i = 0; i < times.length; i++) {
            sec += Integer.parseInt(times[i]);
            // The running sum is compared with timeMS as is. Example: "10;20;30" with 25 reaches
            // 30 at index 1.
            if (sec >= timeMS) {
                return i;
            }
        }

        // A time beyond the total falls back to the last index.
        return times.length - 1;
    }
}
