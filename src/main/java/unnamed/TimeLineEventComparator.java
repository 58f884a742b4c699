/*
 * Sorts timeline events by time and breaks ties by playing time; events equal in both compare as
 * 0.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import java.util.Comparator;

/**
 * Orders timeline events earliest first, then by playing time.
 */
public class TimeLineEventComparator implements Comparator<TimeLineEvent> {

    @Override
    public int compare(TimeLineEvent a, TimeLineEvent b) {
        // Long.compare is used instead of subtraction, which could overflow when the two values
        // are far apart.
        int byTime = Long.compare(a.getTime(), b.getTime());
        return byTime != 0 ? byTime : Long.compare(a.getPlayingTime(), b.getPlayingTime());
    }
}
