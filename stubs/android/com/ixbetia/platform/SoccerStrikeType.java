/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the kind of a strike in a strike record (its type code, see
 * SoccerTrackingDataProcessor). NONE is a swing that did not touch the ball; the app drops those
 * and stores the ordinal of the others. Plain Java. */
package com.ixbetia.platform;

public enum SoccerStrikeType {
    /** code 0: a swing without ball contact */
    NONE,
    /** code 1 (and any other non-zero code): a kick */
    KICK;

    static SoccerStrikeType fromCode(int code) {
        return code == 0 ? NONE : KICK;
    }
}
