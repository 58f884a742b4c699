/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the strikes of one sensor over one time window (made by
 * SoccerTrackingDataProcessor) or of one report segment (made by SoccerReportGenerator). Plain Java
 * record. totalStrikes counts the kicks (strikes whose type is not NONE); maxKickSpeed is the
 * fastest of them in km/h; strikes lists every strike decoded, NONE ones included. */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class SoccerStrikeSample {
    final long happenedAt;
    final float durationSec;
    final int totalStrikes;
    final float maxKickSpeed;
    final ArrayList<SoccerStrike> strikes;

    public SoccerStrikeSample(long happenedAt, float durationSec, int totalStrikes,
            float maxKickSpeed, ArrayList<SoccerStrike> strikes) {
        this.happenedAt = happenedAt;
        this.durationSec = durationSec;
        this.totalStrikes = totalStrikes;
        this.maxKickSpeed = maxKickSpeed;
        this.strikes = strikes == null ? new ArrayList<SoccerStrike>() : strikes;
    }

    public long getHappenedAt() {
        return happenedAt;
    }

    public float getDurationSec() {
        return durationSec;
    }

    public int getTotalStrikes() {
        return totalStrikes;
    }

    public float getMaxKickSpeed() {
        return maxKickSpeed;
    }

    public ArrayList<SoccerStrike> getStrikes() {
        return strikes;
    }

    @Override
    public String toString() {
        return "SoccerStrikeSample{happenedAt=" + happenedAt + ", durationSec=" + durationSec
                + ", totalStrikes=" + totalStrikes + ", maxKickSpeed=" + maxKickSpeed
                + ", strikes=" + strikes + "}";
    }
}
