/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the settings of a SoccerTrackingDataProcessor. Plain Java record. The four model
 * paths are kept as given; the plain-Java processor does not read them (its speed and step model
 * is a formula, see SoccerTrackingDataProcessor). */
package com.ixbetia.platform;

public final class SoccerTrackingDataProcessorContext {
    final String kickModelPath;
    final String passSideModelPath;
    final String kickModelNewPath;
    final String speedModelPath;
    /** Start of the sensor's activity (ms since the epoch): sample windows are counted from it. */
    final long activeTime;
    /** Length of one sample window in ms. */
    final int sampleWindowMs;

    public SoccerTrackingDataProcessorContext(String kickModelPath, String passSideModelPath,
            String kickModelNewPath, String speedModelPath, long activeTime, int sampleWindowMs) {
        this.kickModelPath = kickModelPath;
        this.passSideModelPath = passSideModelPath;
        this.kickModelNewPath = kickModelNewPath;
        this.speedModelPath = speedModelPath;
        this.activeTime = activeTime;
        this.sampleWindowMs = sampleWindowMs;
    }

    public String getKickModelPath() {
        return kickModelPath;
    }

    public String getPassSideModelPath() {
        return passSideModelPath;
    }

    public String getKickModelNewPath() {
        return kickModelNewPath;
    }

    public String getSpeedModelPath() {
        return speedModelPath;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public int getSampleWindowMs() {
        return sampleWindowMs;
    }
}
