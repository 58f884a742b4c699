/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the tracking processor. Plain Java doing the work: it turns the step and strike
 * records it is given into samples, counting steps, distances, speeds and kicks from the bytes,
 * and hands one step sample and one strike sample per time window to the receiver. It does not
 * read the model files named in its context; its speed model is the formula below.
 *
 * The records are the 128-byte algorithm payload of a sync-data frame (type 0x15, frame bytes
 * 24..151, see unnamed.SensorPacketProcessor.processM2PDataResult); their time is the frame's
 * report time plus its 2.5 ms counter. Byte 0 is the record type (BleConstants: 6 step record,
 * 5 strike record); numbers are little-endian, as everywhere in the sensor protocol:
 *
 *   step record   [0] 0x06  [1] n (0..62)  [2..3] reserved
 *                 [4 + 2i .. 5 + 2i], i < n: uint16, the time in ms from the previous footfall of
 *                 the sensor's foot to this one (one stride; 0 = no step)
 *   strike record [0] 0x05  [1] n (0..15)  [2..3] reserved
 *                 [4 + 8i .. 11 + 8i], i < n: uint16 ms after the record's time at which the strike
 *                 happened; uint16 the foot's speed in 0.1 km/h; uint16 the peak acceleration in
 *                 0.01 g; uint8 foot-angle code (SoccerFootAngle); uint8 strike-type code
 *                 (SoccerStrikeType, 0 = no ball contact)
 *
 * Entries beyond the payload's length are ignored, as are records of the other type.
 *
 * Steps: each stride of the sensor's foot is one step of that foot. The body's step time is half
 * the stride, its cadence c = 60 / stepTime steps per minute; the step length is the wearer's
 * height (SoccerUserInfo.getHeightMeters) times clamp(0.40 + 0.0085 * (c - 110), 0.30, 1.20), and
 * the speed the step length over the step time. By speed a step is walking (< 6 km/h), fast
 * walking (< 9), jogging (< 14), running (< 20) or sprinting (>= 20 km/h). Walking and fast walking
 * add to the walk distance, jogging and running to the run distance, sprinting to the sprint
 * distance; the distance of a step is its step length (the other foot's steps are counted by the
 * other sensor, or doubled by the report builder for a single sensor). A sprint is a run of
 * sprinting steps, counted once where it starts, also across records. maxSprintSpeed is the
 * fastest step's speed; durationSec the sum of the strides.
 *
 * Strikes: totalStrikes counts the strikes whose type is not NONE, maxKickSpeed is the fastest of
 * them; every strike is listed; durationSec is the time from the first to the last strike.
 *
 * Windows: window k covers [activeTime + k * window, activeTime + (k + 1) * window) of the
 * context (window = sampleWindowMs, 60 s when 0 or less); a record falls in the window of its
 * time. When a record of a new window arrives, the samples of the window in progress are handed
 * over; flush() hands over what is left. A sample's happenedAt is its window's start. */
package com.ixbetia.platform;

import java.util.ArrayList;

public class SoccerTrackingDataProcessor {
    /** Record types, byte 0 of the payload (BleConstants.STATE_SCANNING and STATE_IDLE). */
    public static final int STEP_RECORD = 6;
    public static final int STRIKE_RECORD = 5;

    static final int HEADER_SIZE = 4;
    static final int STEP_ENTRY_SIZE = 2;
    static final int STRIKE_ENTRY_SIZE = 8;

    static final float WALK_MAX_KMH = 6f;
    static final float FAST_WALK_MAX_KMH = 9f;
    static final float JOG_MAX_KMH = 14f;
    static final float RUN_MAX_KMH = 20f;

    private static final int DEFAULT_WINDOW_MS = 60 * 1000;

    private final SoccerTrackingDataProcessorContext context;
    private final SoccerUserInfo userInfo;
    private final SoccerTrackingDataReceiverInterface receiver;
    private final long windowMs;

    private StepWindow stepWindow;
    private StrikeWindow strikeWindow;
    private boolean inSprint;

    private SoccerTrackingDataProcessor(SoccerTrackingDataProcessorContext context,
            SoccerUserInfo userInfo, SoccerTrackingDataReceiverInterface receiver) {
        this.context = context;
        this.userInfo = userInfo;
        this.receiver = receiver;
        int window = context == null ? 0 : context.getSampleWindowMs();
        this.windowMs = window > 0 ? window : DEFAULT_WINDOW_MS;
    }

    public static SoccerTrackingDataProcessor createTrackingDataProcessor(
            SoccerTrackingDataProcessorContext context, SoccerUserInfo userInfo,
            SoccerTrackingDataReceiverInterface receiver) {
        return new SoccerTrackingDataProcessor(context, userInfo, receiver);
    }

    /** Decodes one step record (see the top of this file) that happened at {@code time} (ms). */
    public synchronized void putStepRawData(byte[] data, FootSide side, long time, DataSourceMode mode) {
        if (data == null || data.length < HEADER_SIZE || (data[0] & 0xFF) != STEP_RECORD) {
            return;
        }
        long windowStart = windowStartOf(time);
        if (stepWindow != null && stepWindow.start != windowStart) {
            emitSteps();
        }
        if (stepWindow == null) {
            stepWindow = new StepWindow(windowStart, mode);
        }
        int count = Math.min(data[1] & 0xFF, (data.length - HEADER_SIZE) / STEP_ENTRY_SIZE);
        float height = userInfo == null ? SoccerUserInfo.DEFAULT_HEIGHT_METERS : userInfo.getHeightMeters();
        for (int i = 0; i < count; i++) {
            int strideMs = u16(data, HEADER_SIZE + i * STEP_ENTRY_SIZE);
            if (strideMs == 0) {
                continue;
            }
            float stepSec = strideMs / 2000f;
            float cadence = 60f / stepSec;
            float ratio = Math.max(0.30f, Math.min(1.20f, 0.40f + 0.0085f * (cadence - 110f)));
            float stepLength = height * ratio;
            float speedKmh = stepLength / stepSec * 3.6f;
            stepWindow.add(strideMs / 1000f, stepLength, speedKmh);
        }
    }

    /** Decodes one strike record (see the top of this file) that happened at {@code time} (ms). */
    public synchronized void putStrikeRawData(byte[] data, FootSide side, long time, DataSourceMode mode) {
        if (data == null || data.length < HEADER_SIZE || (data[0] & 0xFF) != STRIKE_RECORD) {
            return;
        }
        long windowStart = windowStartOf(time);
        if (strikeWindow != null && strikeWindow.start != windowStart) {
            emitStrikes();
        }
        if (strikeWindow == null) {
            strikeWindow = new StrikeWindow(windowStart, mode);
        }
        int count = Math.min(data[1] & 0xFF, (data.length - HEADER_SIZE) / STRIKE_ENTRY_SIZE);
        for (int i = 0; i < count; i++) {
            int at = HEADER_SIZE + i * STRIKE_ENTRY_SIZE;
            long happenedAt = time + u16(data, at);
            float speedKmh = u16(data, at + 2) / 10f;
            float accelerationG = u16(data, at + 4) / 100f;
            SoccerFootAngle angle = SoccerFootAngle.fromCode(data[at + 6] & 0xFF);
            SoccerStrikeType type = SoccerStrikeType.fromCode(data[at + 7] & 0xFF);
            strikeWindow.add(new SoccerStrike(happenedAt, speedKmh, accelerationG, angle, type));
        }
    }

    /** Hands over the samples of the window in progress. */
    public synchronized void flush() {
        emitSteps();
        emitStrikes();
    }

    private long windowStartOf(long time) {
        long activeTime = context == null ? 0 : context.getActiveTime();
        return activeTime + Math.floorDiv(time - activeTime, windowMs) * windowMs;
    }

    private void emitSteps() {
        StepWindow window = stepWindow;
        stepWindow = null;
        if (window != null && receiver != null) {
            receiver.onOneStepSampleReady(window.toSample(), window.mode);
        }
    }

    private void emitStrikes() {
        StrikeWindow window = strikeWindow;
        strikeWindow = null;
        if (window != null && receiver != null) {
            receiver.onOneStrikeSampleReady(window.toSample(), window.mode);
        }
    }

    private static int u16(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    private final class StepWindow {
        final long start;
        final DataSourceMode mode;
        float durationSec;
        float walkDistance;
        float runDistance;
        float sprintDistance;
        int sprints;
        float maxSpeed;
        int walkSteps;
        int fastWalkSteps;
        int jogSteps;
        int runSteps;
        int sprintSteps;

        StepWindow(long start, DataSourceMode mode) {
            this.start = start;
            this.mode = mode;
        }

        void add(float strideSec, float stepLength, float speedKmh) {
            durationSec += strideSec;
            maxSpeed = Math.max(maxSpeed, speedKmh);
            boolean sprinting = false;
            if (speedKmh < WALK_MAX_KMH) {
                walkSteps++;
                walkDistance += stepLength;
            } else if (speedKmh < FAST_WALK_MAX_KMH) {
                fastWalkSteps++;
                walkDistance += stepLength;
            } else if (speedKmh < JOG_MAX_KMH) {
                jogSteps++;
                runDistance += stepLength;
            } else if (speedKmh < RUN_MAX_KMH) {
                runSteps++;
                runDistance += stepLength;
            } else {
                sprintSteps++;
                sprintDistance += stepLength;
                sprinting = true;
            }
            if (sprinting && !inSprint) {
                sprints++;
            }
            inSprint = sprinting;
        }

        SoccerStepSample toSample() {
            int totalSteps = walkSteps + fastWalkSteps + jogSteps + runSteps + sprintSteps;
            return new SoccerStepSample(start, durationSec,
                    walkDistance + runDistance + sprintDistance, walkDistance, runDistance,
                    sprintDistance, sprints, maxSpeed, totalSteps, walkSteps, fastWalkSteps,
                    jogSteps, runSteps, sprintSteps);
        }
    }

    private static final class StrikeWindow {
        final long start;
        final DataSourceMode mode;
        final ArrayList<SoccerStrike> strikes = new ArrayList<>();

        StrikeWindow(long start, DataSourceMode mode) {
            this.start = start;
            this.mode = mode;
        }

        void add(SoccerStrike strike) {
            strikes.add(strike);
        }

        SoccerStrikeSample toSample() {
            int kicks = 0;
            float maxKickSpeed = 0f;
            long first = Long.MAX_VALUE;
            long last = Long.MIN_VALUE;
            for (SoccerStrike strike : strikes) {
                first = Math.min(first, strike.getHappenedAt());
                last = Math.max(last, strike.getHappenedAt());
                if (strike.getStrikeType() != SoccerStrikeType.NONE) {
                    kicks++;
                    maxKickSpeed = Math.max(maxKickSpeed, strike.getSpeed());
                }
            }
            float durationSec = strikes.isEmpty() ? 0f : (last - first) / 1000f;
            return new SoccerStrikeSample(start, durationSec, kicks, maxKickSpeed, strikes);
        }
    }
}
