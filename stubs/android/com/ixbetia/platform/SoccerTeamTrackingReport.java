/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): what SoccerReportGenerator makes, the step and strike samples summed per
 * segment of the game (index i = the i-th segment after kick-off; both lists have the same
 * length). Plain Java record. */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class SoccerTeamTrackingReport {
    final ArrayList<SoccerStepSample> stepSegments;
    final ArrayList<SoccerStrikeSample> strikeSegments;

    public SoccerTeamTrackingReport(ArrayList<SoccerStepSample> stepSegments,
            ArrayList<SoccerStrikeSample> strikeSegments) {
        this.stepSegments = stepSegments;
        this.strikeSegments = strikeSegments;
    }

    public ArrayList<SoccerStepSample> getStepSegments() {
        return stepSegments;
    }

    public ArrayList<SoccerStrikeSample> getStrikeSegments() {
        return strikeSegments;
    }
}
