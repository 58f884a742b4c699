/*
 * Derives timing figures for a game from its kickoff time and its stored timeline events, which
 * are looked up by game id in the given Realm.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.Realm;

import java.util.List;

public class GameTimeUtils {

    /**
     * Returns -1 for a null game or a kickoff time of 0 or less. Otherwise it returns now minus
     * kickoff minus (firstTime − pauseTime). For example, kickoff 1000, firstTime 5000, pauseTime
     * 3000 and now 10000 give 10000 − 2000 − 1000 = 7000.
     */
    public static long getElapsedGameTime(Game game, Realm realm) {

        if (game == null) {
            return -1;
        }

        if (game.getKickoffTime() <= 0) {
            return -1;
        }

        long firstTime = 0;
        long pauseTime = 0;

        List<TimeLineEvent> events = RealmManager.getInstance().getTimeLineEvents(game.getId(), realm);

        // A later matching event overwrites an earlier one until both times are non-zero. With no
        // matching events both stay 0, and the result is now − kickoff.
        for (TimeLineEvent e : events) {
            if (e.getType() == 1 ||
                    e.getType() == 6) {
                firstTime = e.getTime();
            } else if (e.getType() == 5) {
                pauseTime = e.getTime();
            }

            if (firstTime != 0 && pauseTime != 0) {
                break;
            }
        }

        return System.currentTimeMillis() - (firstTime - pauseTime) - game.getKickoffTime();
    }


    /**
     * Returns the type of the first event whose type is 1, 6 or 5, or -1 when no event matches.
     */
    public static long getFirstEventType(Game game, Realm realm) {
        List<TimeLineEvent> events = RealmManager.getInstance().getTimeLineEvents(game.getId(), realm);
        for (TimeLineEvent event : events) {
            if (event.getType() == 1 ||
                    event.getType() == 6) {
                return event.getType();
            } else if (event.getType() == 5) {
                return event.getType();
            }
        }
        return -1;
    }

}
