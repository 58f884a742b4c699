/*
 * Replays sensor, raw and report rows exported as JSON through the Android processing path, and
 * returns text comparing the exported report with the team report Android computes. replay reads
 * three JSON arrays from content URIs and builds a test team Game. It keeps the raw rows inside a
 * fixed timestamp window, sorts them by timestamp, and feeds each one to a LiveGameProcessor for
 * its sensor ID, then flushes and saves every processor. All state is static, so one replay at a
 * time shares it with the public countStep, countKick, addSportData, getSensorPair, getResideFlag
 * and getSportDataList methods.
 */
package unnamed;

import android.net.Uri;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;

import io.realm.RealmList;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IosDataReplayer {

    private static String tag = IosDataReplayer.class.getSimpleName();

    private static Uri sensorUri;
    private static Uri rawUri;
    private static Uri reportUri;

    public static int stepCount;
    public static int kickCount;

    private static Game game;
    private static TeamReport teamReport;
    private static String gameId = "android_report_test_using_ios_data";

    private static JSONArray sensorJson;
    private static JSONArray rawJson;
    private static JSONArray reportJson;

    public static boolean running = false;

    /**
     * Window bounds in the units of the exported ZTIMESTAMP values. parseRawData skips raw rows
     * outside the bounds, and the bounds themselves are included.
     */
    private static double startTime;
    private static double endTime;

    /**
     * Keyed by the Z_PK of each sensor row. getSensorPair and getResideFlag read it.
     */
    private static Map<String, SensorInfo2> sensorInfos = new HashMap<>();

    /**
     * One processor for each distinct ZSENSOR value among the raw rows, created on that sensor's
     * first record.
     */
    private static Map<String, BaseSensorProcessor> sensorSessions = new HashMap<>();

    public static Map<String, Integer> stepCounts = new HashMap<>();
    public static Map<String, Integer> kickCounts = new HashMap<>();
    public static Map<String, Integer> rawCounts = new HashMap<>();
    public static Set<String> sensorIds = new HashSet<>();

    /**
     * Collects every SportData list passed to addSportData, across all sensors.
     */
    private static RealmList<SportData> sportDataList = new RealmList<>();
    private static List<RawRecord> rawRecords = new ArrayList<>();

    public static Game getGame() {
        return game;
    }

    public static void setupGame() {
        // The static window bounds are set here. The Date locals declared below shadow them within
        // this method.
        startTime = 491653367.472;
        endTime = 491655300.336;

        game = new Game();
        game.setId(gameId);

        Date startTime =
                TimeFormatUtil.parseDate("2016/07/31 18:22:47",
                        TimeFormatUtil.SLASH_DATE_TIME_FORMAT);
        Date endTime =
                TimeFormatUtil.parseDate("2016/07/31 18:55:00",
                        TimeFormatUtil.SLASH_DATE_TIME_FORMAT);
        // The parsed game start and end are stored in milliseconds. The game start is also the
        // start time given to each processor.
        long start = startTime.getTime();
        long end = endTime.getTime();
        AppLogger.logDebugIfVerbose(tag, start + " = start time, end time = " + end);
        game.setStartTime(start);
        game.setEndTime(end);
        game.setDataSynced(false);
        // A team game with no listed players: GameReportBuilder builds the team report (which
        // buildReport reads) for type 1 only, and goes through the game's player list.
        game.setGameType(1);
        game.setPlayers(new RealmList<Player>());
    }

    /**
     * The three files are read independently. A failure is printed, and that array stays null
     * after resetState, so the parse step that uses it later throws a NullPointerException. Bytes
     * are decoded with the platform default charset.
     */
    public static void loadJsonFiles() {
        try {
            InputStream in =
                    ZeppApplication.getAppContext().getContentResolver().openInputStream(rawUri);
            byte[] buffer = AppUtil.readStream(new BufferedInputStream(in));
            in.close();

            String result = new String(buffer);
            rawJson = new JSONArray(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            InputStream in =
                    ZeppApplication.getAppContext().getContentResolver().openInputStream(sensorUri);
            byte[] buffer = AppUtil.readStream(new BufferedInputStream(in));
            in.close();

            String result = new String(buffer);
            sensorJson = new JSONArray(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            InputStream in =
                    ZeppApplication.getAppContext().getContentResolver().openInputStream(reportUri);
            byte[] buffer = AppUtil.readStream(new BufferedInputStream(in));
            in.close();

            String result = new String(buffer);
            reportJson = new JSONArray(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row must have Z_PK, ZSENSORPAIR and ZRESIDE, or getString throws JSONException. A
     * repeated Z_PK replaces the earlier entry.
     */
    public static void parseSensorInfo() throws JSONException {
        for (int i = 0; i < sensorJson.length(); i++) {
            JSONObject obj = (JSONObject) sensorJson.get(i);
            String zPk = obj.getString("Z_PK");
            String zSensorPair = obj.getString("ZSENSORPAIR");
            String zReside = obj.getString("ZRESIDE");

            SensorInfo2 info = new SensorInfo2();
            info.sensorId = zPk;
            info.resideFlag = zReside;
            info.sensorPair = zSensorPair;
            sensorInfos.put(zPk, info);

            sensorIds.add(zPk);
        }
    }

    public static void parseRawData() throws Exception {
        List<String> pkList = new ArrayList<>();
        int step = 0;
        int kick = 0;

        int valid = 0;

        for (int i = 0; i < rawJson.length(); i++) {
            JSONObject obj = (JSONObject) rawJson.get(i);
            String zSensor = obj.getString("ZSENSOR");
            String zActivateTime = obj.getString("ZACTIVATETIME");
            String zmScounter = obj.getString("ZMSCOUNTER");
            String zData = obj.getString("ZDATA");
            // Angle brackets and spaces are removed so the text decodes as plain hex, for example
            // "<01 02>" becomes "0102".
            zData = zData.replace("<", "").replace(">", "").replace(" ", "");
            String zType = obj.getString("ZTYPE");
            String zPk = obj.getString("Z_PK");

            double zTimestamp = Double.valueOf(obj.getString("ZTIMESTAMP"));

            if (zTimestamp < startTime || zTimestamp > endTime) {
                continue;
            }

            valid++;

            pkList.add(zPk);

            // These step and kick tallies feed only the log line below. A ZTYPE that is not a
            // decimal byte throws NumberFormatException.
            if (Byte.valueOf(zType) == BleConstants.STATE_SCANNING) {
                step++;
            } else if (Byte.valueOf(zType) == BleConstants.STATE_IDLE) {
                kick++;
            }

            byte[] rawData = BleAdvUtils.hexToBytes(zData);

            RawRecord record = new RawRecord();
            record.stepCounter = Long.valueOf(zmScounter);
            record.activateTime = Long.valueOf(zActivateTime);
            record.data = rawData;
            record.type = Byte.valueOf(zType);
            record.sensorId = zSensor;
            record.timestamp = zTimestamp;

            rawRecords.add(record);
        }

        AppLogger.logDebugIfVerbose(tag, "valid raw data size = " + valid + ", kick = " + kick
                + ", step = " + step);
        for (int i = 0; i < pkList.size(); i++) {
            // Logs about the first ten and the last nine kept keys. The two ranges overlap when
            // fewer than twenty rows are kept.
            if (i < 10 || i > pkList.size() - 10) {
                AppLogger.logDebugIfVerbose(tag, "pk list = " + pkList.get(i));
            }
        }

        // Sorting by timestamp gives each processor its records in time order. Collections.sort is
        // stable, so rows with equal timestamps keep their file order.
        Collections.sort(rawRecords);
        for (RawRecord record : rawRecords) {
            if (!sensorSessions.containsKey(record.sensorId)) {
                sensorSessions.put(record.sensorId,
                        new LiveGameProcessor(game.getId(), record.sensorId, game.getStartTime()));
            }

            BaseSensorProcessor session = sensorSessions.get(record.sensorId);
            if (!rawCounts.containsKey(record.sensorId)) {
                rawCounts.put(record.sensorId, 1);
            } else {
                rawCounts.put(record.sensorId, rawCounts.get(record.sensorId) + 1);
            }
            // The record time is activateTime times 1000, plus stepCounter times 2.5. For example,
            // 100 and 4 give 100000 + 10 = 100010. The same data array is passed as both trailing
            // arguments.
            session.processRawData(record.activateTime * 1000
                    + (long) (record.stepCounter * 2.5f), record.type, record.data, record.data);
        }
    }

    private static void finishSessions() {
        for (String sensorId : sensorSessions.keySet()) {
            // Each processor is flushed before it is saved, so buffered data is included in what
            // it saves.
            sensorSessions.get(sensorId).flushProcessor();
            sensorSessions.get(sensorId).saveData();
        }
    }

    /**
     * Chooses the report row with the largest ZTOTALDISTANCE. The search starts from 0, so rows at
     * 0 or below are never chosen, and with no row chosen only the header line is returned. Each
     * line shows the exported value, then a label, then the matching value from teamReport, which
     * logSummary must set first.
     */
    private static String buildReport() throws JSONException {
        StringBuffer buffer = new StringBuffer();

        buffer.append("    IOS   ");
        buffer.append("     VS   ");
        buffer.append("  Android ");
        buffer.append("\n");

        double maxDistace = 0;
        JSONObject mostJson = null;
        // find most
        for (int i = 0; i < reportJson.length(); i++) {
            JSONObject obj = (JSONObject) reportJson.get(i);
            double distance = Double.valueOf(obj.getString("ZTOTALDISTANCE"));
            if (distance > maxDistace) {
                mostJson = obj;
                maxDistace = distance;
            }
        }
        if (mostJson != null) {
            buffer.append(mostJson.getString("ZTOTALDISTANCE"));
            buffer.append(" Total Distance ");
            buffer.append(teamReport.getTotalDistance());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZTOTALWALKDISTANCE"));
            buffer.append(" Total Walk Distance ");
            buffer.append(teamReport.getWalkDistance());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZTOTALRUNDISTANCE"));
            buffer.append(" Total Run Distance ");
            buffer.append(teamReport.getRunDistance());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZTOTALSPRINTDISTANCE"));
            buffer.append(" Total Sprint Distance ");
            buffer.append(teamReport.getSprintDistance());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZTOTALSPRINTTIMES"));
            buffer.append(" Total Sprint Times ");
            buffer.append(teamReport.getSprints());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZMAXSPRINTSPEED"));
            buffer.append(" Max Sprint Speed ");
            buffer.append(teamReport.getMaxSpeed());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZTOTALKICKTIMES"));
            buffer.append(" Total Kick Times ");
            buffer.append(teamReport.getKicks());
            buffer.append("\n");

            buffer.append(mostJson.getString("ZMAXKICKSPEED"));
            buffer.append(" Max Kick Speed ");
            buffer.append(teamReport.getMaxKickSpeed());
            buffer.append("\n");
        }

        return buffer.toString();
    }

    /**
     * The steps must run in this order. Cleanup runs only when every step succeeds. If a step
     * throws, running stays true and the collected data is kept until the next replay clears it.
     */
    public static String replay(Uri sensor, Uri raw, Uri report) throws Exception {
        running = true;
        // Clearing state first drops anything left by an earlier replay that threw before its own
        // cleanup.
        resetState();
        sensorUri = sensor;
        rawUri = raw;
        reportUri = report;
        // The game must exist before parseRawData, because each processor is built from its ID and
        // start time.
        setupGame();
        loadJsonFiles();
        parseSensorInfo();
        parseRawData();
        finishSessions();
        // logSummary computes teamReport, which buildReport reads.
        logSummary();
        String result = buildReport();
        running = false;
        // The report text is already built, so clearing state here does not affect the returned
        // string. The game and teamReport are kept.
        resetState();
        return result;
    }

    /**
     * Resets the collections, counters and JSON arrays. game, teamReport and the URIs are left as
     * they are.
     */
    private static void resetState() {
        sensorInfos.clear();
        sportDataList.clear();
        sensorSessions.clear();
        kickCount = 0;
        stepCount = 0;
        kickCounts.clear();
        stepCounts.clear();
        sensorIds.clear();
        rawCounts.clear();
        rawRecords.clear();
        sensorJson = null;
        rawJson = null;
        reportJson = null;
    }

    public static String getSensorPair(String sensorId) {
        // An unknown sensor ID has no map entry, which makes this line throw NullPointerException.
        return sensorInfos.get(sensorId).sensorPair;
    }

    public static int getResideFlag(String sensorId) {
        // A reside flag of "0" gives 0, and any other string gives 1.
        return sensorInfos.get(sensorId).resideFlag.equals("0") ? 0 : 1;
    }

    public static void addSportData(String address, List<SportData> percussionPlayers) {
        // Appends to the shared list. The address is used only for logging.
        sportDataList.addAll(percussionPlayers);
        AppLogger
                .logDebugIfVerbose(tag, "sportdatasize address = " + address + ", " + percussionPlayers
                        .size() + ", " + sportDataList.size());
    }

    public static void countStep(String sensorId) {
        // Updates the overall total and the per-sensor count. A sensor's first call stores 1.
        stepCount++;
        if (!stepCounts.containsKey(sensorId)) {
            stepCounts.put(sensorId, 1);
        } else {
            stepCounts.put(sensorId, stepCounts.get(sensorId) + 1);
        }
    }

    public static void countKick(String sensorId) {
        kickCount++;
        if (!kickCounts.containsKey(sensorId)) {
            kickCounts.put(sensorId, 1);
        } else {
            kickCounts.put(sensorId, kickCounts.get(sensorId) + 1);
        }
    }

    /**
     * Sensors that never received a count show null in the per-sensor line. The team report is
     * built from the stored data for gameId and kept for buildReport.
     */
    public static void logSummary() {
        for (String address : sensorIds) {
            AppLogger.logDebugIfVerbose(tag, address + " = sensor ID, raw = " + rawCounts.get
                    (address)
                    + ", kick = " + kickCounts.get(address) + ", step = " + stepCounts.get(address));
        }

        AppLogger.logDebugIfVerbose(tag, "sportdatasize total = " + sportDataList.size());
        AppLogger.logDebugIfVerbose(tag, "sprtdatasize step = " + stepCount + ", kick = " + kickCount);

        teamReport = GameReportBuilder.getInstance().generateGameReport2(gameId).getTeamReport();
        AppLogger.logDebugIfVerbose(tag, "team report = " + teamReport.toString());
    }

    public static RealmList<SportData> getSportDataList() {
        return sportDataList;
    }

    public static class SensorInfo2 {
        public String sensorId;
        public String sensorPair;
        public String resideFlag;
    }

    /**
     * Records are ordered by timestamp, and equal timestamps compare as 0. compareTo casts its
     * argument, so comparing against anything other than a RawRecord throws ClassCastException.
     */
    public static class RawRecord implements Comparable {
        public long stepCounter;
        public long activateTime;
        public byte[] data;
        public byte type;
        public double timestamp;
        public String sensorId;

        @Override
        public int compareTo(Object another) {
            return compareByTimestamp((RawRecord) another);
        }

        public int compareByTimestamp(RawRecord another) {
            return timestamp < another.timestamp ? -1 : (timestamp > another.timestamp ? 1 : 0);
        }
    }
}
