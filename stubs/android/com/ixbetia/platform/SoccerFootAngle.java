/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the part of the foot a strike was made with (the foot-angle code of a strike
 * record, see SoccerTrackingDataProcessor). The app stores its ordinal in KickInfo.footAngle.
 * Plain Java. */
package com.ixbetia.platform;

public enum SoccerFootAngle {
    /** code 0, or a code this stand-in does not know */
    UNKNOWN,
    /** code 1 */
    INSIDE,
    /** code 2 */
    INSTEP,
    /** code 3 */
    OUTSIDE;

    static SoccerFootAngle fromCode(int code) {
        SoccerFootAngle[] values = values();
        return code > 0 && code < values.length ? values[code] : UNKNOWN;
    }
}
