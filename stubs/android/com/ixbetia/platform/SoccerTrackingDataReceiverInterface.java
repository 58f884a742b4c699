/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the app's receiver of the samples a SoccerTrackingDataProcessor makes. Plain
 * Java. */
package com.ixbetia.platform;

public interface SoccerTrackingDataReceiverInterface {
    /** One window's step sample is complete. */
    void onOneStepSampleReady(SoccerStepSample sample, DataSourceMode mode);

    /** One window's strike sample is complete. */
    void onOneStrikeSampleReady(SoccerStrikeSample sample, DataSourceMode mode);
}
