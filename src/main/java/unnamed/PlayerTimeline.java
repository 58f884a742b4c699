/*
 * Builds, for one game, a timeline of who was on the field: each key is a millisecond timestamp,
 * and each value lists the player ids on the field from that moment until the next key. The
 * constructor fills the map once. Practice and type-1 games take it from stored timeline events;
 * type-2 games take it from the kickoff, half and end times. getPlayersAt and isValidAt pick the
 * latest key strictly before a given time, while getPlayerActivityTime walks the entries in
 * insertion order and sums the spans a player was on.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerTimeline {

    private String logTag = PlayerTimeline.class.getSimpleName();

    // use timestamp to match sensor data to player
    private Map<Long, List<String>> timelineMap = new LinkedHashMap<>();
    /**
     * Per-player count of tagged 808 events; a player leaves the field on the second such event
     * and on each later one.
     */
    private Map<String, Integer> cardCounts = new LinkedHashMap<>();

    /**
     * Gates all handling of type-4 events in buildTimeline; while false, those events add nothing.
     */
    private boolean trackFouls = false;

    public PlayerTimeline(String gameId) {
        Realm realm = RealmManager.getInstance().getRealm();
        // During a replay the game is IosDataReplayer's, as in GameReportBuilder.
        Game game = IosDataReplayer.running ? IosDataReplayer.getGame() : RealmManager.getInstance().getGame(gameId, realm);
        int gameType = game.getGameType();

        // Practice is tested before the game type, so a practice game always takes its timeline
        // from the stored events, whatever its type. Any type other than 1 or 2 leaves the map
        // empty: getPlayersAt then returns null, isValidAt false and activity time 0.
        if (game.isPractice()) {
            List<TimeLineEvent> events = RealmManager.getInstance().getGameTimeLine(gameId);
            buildTimeline(game, events);
        } else if (gameType == 1) {
            List<TimeLineEvent> timelineEvents = RealmManager.getInstance().getGameTimeLine(gameId);
            AppLogger.logDebugIfVerbose(logTag, "game ID = " + game.getId());

            buildTimeline(game, timelineEvents);
        } else if (gameType == 2) {
            //quick game
            List<String> uuids = new ArrayList<>();
            // A quick game tracks only the signed-in user, who counts as on the field whenever the
            // game is in play.
            uuids.add(UserSession.getInstance().getUserId());

            if (game != null) {
                long start = game.getKickoffTime();
                long halfEnd = game.getFirstHalfEndTime();
                long halfStart = game.getSecondHalfStartTime();
                long end = game.getEndTime();
                AppLogger.logDebugIfVerbose(logTag, game.getId() + " = game id, start = " + start + ", halfEnd = " + halfEnd + ", halfStart = "
                        + halfStart + ", end = " + end);

                //kickoffTime
                timelineMap.put(start, uuids);
                //first half ending
                if (halfEnd != 0) {
                    // Empty list: from the end of the first half until the next key, nobody counts
                    // as on the field.
                    timelineMap.put(halfEnd, new ArrayList<String>());
                }
                //second half starting
                if (halfStart != 0) {
                    // The same list instance as at kickoff is stored again, so both keys hold the
                    // same ids.
                    timelineMap.put(halfStart, uuids);
                }

                long endTime = end;
                // A game still running is closed at the time this timeline is built, so its
                // activity stops at construction time. Example: kickoff 1,000,000, no half times,
                // end 0, built at 1,600,000 gives the user 600 seconds.
                if (end == 0) {
                    endTime = System.currentTimeMillis();
                }
                timelineMap.put(endTime, new ArrayList<String>());

            } else {
                //should not here, invalid quick game
                AppLogger.logDebugIfVerbose(logTag, game.getId() + ", quick game time line is exception!!! ");

                timelineMap.put(0L, uuids);
                timelineMap.put(System.currentTimeMillis(), new ArrayList<String>());
            }
        }

        setup();

        realm.close();
    }

    /**
     * @param userId User ID.
     * @return The activity time in seconds.
     */
    public long getPlayerActivityTime(String userId) {
        // Each step adds timestamp minus last whenever the player was on at the previous entry,
        // whether or not they are still on; last only moves while the player is on. Example: keys
        // 0 {A}, 2,700,000 {}, 3,000,000 {A}, 5,700,000 {} give A 2,700,000 + 2,700,000 ms,
        // returned as 5400 seconds. Entries are read in insertion order, so the result assumes
        // keys were put in ascending time.
        long activityTime = 0;
        long last = 0;
        boolean lastStatus = false;

        for (Map.Entry<Long, List<String>> entry : timelineMap.entrySet()) {
            long timestamp = entry.getKey();
            List<String> players = entry.getValue();
            boolean isOnGround = players.contains(userId);

            if (isOnGround) {
                if (lastStatus) {
                    activityTime += timestamp - last;

                    AppLogger.logDebugIfVerbose(logTag, userId + " = player id, always on ground, time " + activityTime);
                } else {
                    activityTime += 0;
                    AppLogger.logDebugIfVerbose(logTag, userId + " = player id, be put on ground");
                }
                last = timestamp;
            } else {
                if (lastStatus) {
                    activityTime += timestamp - last;
                    AppLogger.logDebugIfVerbose(logTag, userId + " = player id, be put off ground");
                } else {
                    activityTime += 0;
                    AppLogger.logDebugIfVerbose(logTag, userId + " = player id, be on rest chair");
                }
            }

            lastStatus = isOnGround;
        }
        AppLogger.logDebugIfVerbose(logTag, userId + " = player id, total activityTime = " + activityTime);

        // Integer division drops leftover milliseconds, e.g. 5,400,999 ms returns 5400.
        return activityTime / 1000;
    }

    /**
     * find players at this timestamp.
     *
     * @param timestamp Timestamp.
     * @return Players' ID.
     */
    public List<String> getPlayersAt(long timestamp) {
        // Zero means now, so the lineup at the latest key before the current time is returned.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }

        Iterator<Map.Entry<Long, List<String>>> iterator = timelineMap.entrySet().iterator();
        AppLogger.logDebugIfVerbose(logTag, "playersChanged size " + timelineMap.entrySet().size());

        Long ts = null;
        long diff = Long.MAX_VALUE;
        while (iterator.hasNext()) {
            Map.Entry<Long, List<String>> e = iterator.next();

            // Only keys strictly earlier than timestamp count, and the smallest positive
            // difference picks the most recent one. Example: keys 1000 and 5000 with timestamp
            // 4000 give differences 3000 and -1000, so the list at 1000 is returned; a timestamp
            // equal to a key skips that key.
            long duration = timestamp - e.getKey();
            if (duration > 0) {
                if (duration < diff) {
                    diff = duration;
                    ts = e.getKey();
                }
            }
        }

        if (ts != null) {
            return timelineMap.get(ts);
        }

        // No key lies before timestamp, for example a time before kickoff or an empty map.
        return null;
    }

    /**
     * Check whether data is valid or not.
     *
     * @param timeStampValue Time
     * @param userId         Player
     * @return is valid.
     */
    public boolean isValidAt(long timeStampValue, String userId) {
        AppLogger.logDebugIfVerbose(logTag + "Sync_Sensor_Data", timeStampValue + " = happenedTime, AutoTag userId = " + userId);
        // Same lookup as getPlayersAt, except that a timestamp of zero is not turned into the
        // current time.
        Long ts = null;
        long diff = Long.MAX_VALUE;
        Set<Map.Entry<Long, List<String>>> entrySet = timelineMap.entrySet();

        for (Map.Entry e : entrySet) {

            long duration = timeStampValue - (Long) e.getKey();
            AppLogger.logDebugIfVerbose(logTag + "Sync_Sensor_Data", "isValidData AutoTag == " + e.getKey() + " ,value " + e.getValue() + " duration Time " + duration);
            if (duration > 0) {
                if (duration < diff) {
                    diff = duration;
                    ts = (Long) e.getKey();
                }
            }
        }

        boolean validData = false;
        // False when no key precedes the time or userId is null; otherwise membership in that
        // snapshot decides.
        if (ts != null && userId != null) {
            validData = timelineMap.get(ts).contains(userId);
        }
        AppLogger.logDebugIfVerbose(logTag + "Sync_Sensor_Data", ts + " = key, AutoTag isValid = " + validData);

        return validData;
    }

    /**
     * Walks the sorted events while keeping moveUuids as the current lineup. Each time that list
     * is stored in the map, a fresh copy replaces it, so later changes never reach a snapshot
     * already stored.
     */
    private void buildTimeline(Game game, List<TimeLineEvent> events) {
        long startingTime;
        long endTime;

        startingTime = game.getKickoffTime();
        endTime = game.getEndTime();

        List<String> uuids = RealmListConverter.toNonNullStringList(game.getStartingLineup());
        if (game.isPractice()) {
            // For practice the starting lineup is discarded, and every player of the game counts
            // as on the field from kickoff.
            uuids.clear();
            RealmList<Player> players = game.getPlayers();
            for (int i = 0; i < players.size(); i++) {
                uuids.add(players.get(i).getId());
            }
        }
        AppLogger.logDebugIfVerbose(logTag, "lineUp players = " + uuids.size());

        timelineMap.put(startingTime, uuids);

        // Sorted by TimeLineEvent's own ordering; the map receives keys in that order, which
        // getPlayerActivityTime depends on.
        Collections.sort(events);
        List<String> moveUuids = new ArrayList<>(uuids);
        if (events != null) {
            for (TimeLineEvent e : events) {
                AppLogger.logDebugFormat(logTag, "event %d, time %d", e.getType(), e.getTime());
                if (e.getType() == 2) {
                    // substitution
                    String leftUserId = e.getContent().getLeftUserId();
                    String substituteUserId = e.getContent().getSubstituteUserId();

                    // Removing an absent id and adding one already present are both skipped, so a
                    // repeated substitution event leaves the lineup unchanged.
                    if (moveUuids.contains(leftUserId)) {
                        moveUuids.remove(leftUserId);
                    }

                    // Todo: should be replace previous user, need to check player's information
                    if (!moveUuids.contains(substituteUserId)) {
                        moveUuids.add(substituteUserId);
                    }

                    // If two events share a time, the later put replaces the stored list while the
                    // key keeps its first position in the LinkedHashMap.
                    timelineMap.put(e.getTime(), moveUuids);
                    moveUuids = new ArrayList<>(moveUuids);
                } else if (e.getType() == 6 || e.getType() == 9) {
                    // current players take the field
                    timelineMap.put(e.getTime(), moveUuids);
                    // Type 5 and 8 events store an empty list without touching moveUuids, so the
                    // next type 6 or 9 event restores the lineup from before the break.
                    moveUuids = new ArrayList<>(moveUuids);
                } else if (e.getType() == 5 || e.getType() == 8) {
                    // nobody on the field
                    timelineMap.put(e.getTime(), new ArrayList<String>());
                } else if (e.getType() == 4 && trackFouls) {
                    // A type-4 event with null content or another tagged id adds no entry.
                    if (e.getContent() != null &&
                            e.getContent().getTaggedEventId() == 809) {
                        // tagged players leave the field at once
                        RealmList<RealmString> taggedUserIds = e.getContent().getTaggedUserIds();
                        if (taggedUserIds != null) {
                            for (RealmString userId : taggedUserIds) {
                                if (moveUuids.contains(userId.realmGet$name())) {
                                    moveUuids.remove(userId.realmGet$name());
                                }
                            }
                        }
                        // Stored even when none of the tagged ids was on the field, giving a key
                        // with an unchanged lineup.
                        timelineMap.put(e.getTime(), moveUuids);
                        moveUuids = new ArrayList<>(moveUuids);
                    } else if (e.getContent() != null &&
                            e.getContent().getTaggedEventId() == 808) {
                        // tagged players leave the field on their second one
                        RealmList<RealmString> taggedUserIds = e.getContent().getTaggedUserIds();
                        if (taggedUserIds != null) {
                            for (RealmString userId : taggedUserIds) {
                                // A player's first tagged 808 only sets the count to 1; the second
                                // raises it to 2 and removes the player at that event's time.
                                if (cardCounts.get(userId.realmGet$name()) == null) {
                                    cardCounts.put(userId.realmGet$name(), 1);
                                } else {
                                    cardCounts.put(userId.realmGet$name(),
                                            cardCounts.get(userId.realmGet$name()) + 1);

                                    if (moveUuids.contains(userId.realmGet$name())) {
                                        moveUuids.remove(userId.realmGet$name());
                                    }
                                }
                            }
                        }
                        // Stored on a first count as well, so that key repeats the lineup
                        // unchanged.
                        timelineMap.put(e.getTime(), moveUuids);
                        moveUuids = new ArrayList<>(moveUuids);
                    }
                }
            }
        }

        // An empty entry at the end makes activity time stop at endTime. A game not ended yet
        // gets none: its players stay on the field for a tag made after this was built.
        if (endTime != 0) {
            timelineMap.put(endTime, new ArrayList<String>());
        }
    }

    private void setup() {
    }

}
