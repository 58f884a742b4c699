/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the report generator. Plain Java doing the work: it sums the samples it is given
 * into segments of the game.
 *
 * Segment i covers [base + i * segmentMs, base + (i + 1) * segmentMs), where base is the kick-off
 * time, or the earliest sample's time when the kick-off is 0 or less or lies more than 100000
 * segments before the latest sample. A sample goes into the segment of its happenedAt; samples
 * from before the base go into segment 0. The report has as many segments as the latest sample
 * needs, the same number of step and strike segments, empty segments holding zeros. Per segment:
 * durations, distances, sprint and step counts and kick counts are added up; the maximum speeds
 * are the maxima; the strikes are listed in time order. A segment's happenedAt is its start. */
package com.ixbetia.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SoccerReportGenerator {

    private static final long MAX_SEGMENTS = 100000;

    private SoccerReportGenerator() {
    }

    public static SoccerReportGenerator createReportGenerator() {
        return new SoccerReportGenerator();
    }

    public SoccerTeamTrackingReport generateTeamTrackingReport(ArrayList<SoccerStrikeSample> strikeSamples,
            ArrayList<SoccerStepSample> stepSamples, long kickoffTime, int segmentMs) {
        List<SoccerStrikeSample> strikes = strikeSamples == null
                ? new ArrayList<SoccerStrikeSample>() : strikeSamples;
        List<SoccerStepSample> steps = stepSamples == null
                ? new ArrayList<SoccerStepSample>() : stepSamples;
        long segmentLength = segmentMs > 0 ? segmentMs : 1;

        long earliest = Long.MAX_VALUE;
        long latest = Long.MIN_VALUE;
        for (SoccerStepSample s : steps) {
            earliest = Math.min(earliest, s.getHappenedAt());
            latest = Math.max(latest, s.getHappenedAt());
        }
        for (SoccerStrikeSample s : strikes) {
            earliest = Math.min(earliest, s.getHappenedAt());
            latest = Math.max(latest, s.getHappenedAt());
        }
        long base = kickoffTime;
        // Without a kick-off, or with one so far before the samples that the segments would not
        // fit in memory (MAX_SEGMENTS), the segments start at the earliest sample.
        if (base <= 0 || (latest != Long.MIN_VALUE && (latest - base) / segmentLength > MAX_SEGMENTS)) {
            base = earliest;
        }

        int count = 0;
        for (SoccerStepSample s : steps) {
            count = Math.max(count, segmentOf(s.getHappenedAt(), base, segmentLength) + 1);
        }
        for (SoccerStrikeSample s : strikes) {
            count = Math.max(count, segmentOf(s.getHappenedAt(), base, segmentLength) + 1);
        }

        StepSum[] stepSums = new StepSum[count];
        StrikeSum[] strikeSums = new StrikeSum[count];
        for (int i = 0; i < count; i++) {
            stepSums[i] = new StepSum();
            strikeSums[i] = new StrikeSum();
        }
        for (SoccerStepSample s : steps) {
            stepSums[segmentOf(s.getHappenedAt(), base, segmentLength)].add(s);
        }
        for (SoccerStrikeSample s : strikes) {
            strikeSums[segmentOf(s.getHappenedAt(), base, segmentLength)].add(s);
        }

        ArrayList<SoccerStepSample> stepSegments = new ArrayList<>();
        ArrayList<SoccerStrikeSample> strikeSegments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long start = base + i * segmentLength;
            stepSegments.add(stepSums[i].toSample(start));
            strikeSegments.add(strikeSums[i].toSample(start));
        }
        return new SoccerTeamTrackingReport(stepSegments, strikeSegments);
    }

    private static int segmentOf(long time, long base, long segmentLength) {
        if (time <= base) {
            return 0;
        }
        long index = (time - base) / segmentLength;
        return index > Integer.MAX_VALUE - 1 ? Integer.MAX_VALUE - 1 : (int) index;
    }

    private static final class StepSum {
        float durationSec;
        float totalDistance;
        float walkDistance;
        float runDistance;
        float sprintDistance;
        int totalSprints;
        float maxSprintSpeed;
        int totalSteps;
        int walkSteps;
        int fastWalkSteps;
        int jogSteps;
        int runSteps;
        int sprintSteps;

        void add(SoccerStepSample s) {
            durationSec += s.getDurationSec();
            totalDistance += s.getTotalDistance();
            walkDistance += s.getWalkDistance();
            runDistance += s.getRunDistance();
            sprintDistance += s.getSprintDistance();
            totalSprints += s.getTotalSprints();
            maxSprintSpeed = Math.max(maxSprintSpeed, s.getMaxSprintSpeed());
            totalSteps += s.getTotalSteps();
            walkSteps += s.getWalkSteps();
            fastWalkSteps += s.getFastWalkSteps();
            jogSteps += s.getJogSteps();
            runSteps += s.getRunSteps();
            sprintSteps += s.getSprintSteps();
        }

        SoccerStepSample toSample(long start) {
            return new SoccerStepSample(start, durationSec, totalDistance, walkDistance,
                    runDistance, sprintDistance, totalSprints, maxSprintSpeed, totalSteps,
                    walkSteps, fastWalkSteps, jogSteps, runSteps, sprintSteps);
        }
    }

    private static final class StrikeSum {
        float durationSec;
        int totalStrikes;
        float maxKickSpeed;
        final ArrayList<SoccerStrike> strikes = new ArrayList<>();

        void add(SoccerStrikeSample s) {
            durationSec += s.getDurationSec();
            totalStrikes += s.getTotalStrikes();
            maxKickSpeed = Math.max(maxKickSpeed, s.getMaxKickSpeed());
            strikes.addAll(s.getStrikes());
        }

        SoccerStrikeSample toSample(long start) {
            Collections.sort(strikes, new Comparator<SoccerStrike>() {
                @Override
                public int compare(SoccerStrike a, SoccerStrike b) {
                    return Long.compare(a.getHappenedAt(), b.getHappenedAt());
                }
            });
            return new SoccerStrikeSample(start, durationSec, totalStrikes, maxKickSpeed, strikes);
        }
    }
}
