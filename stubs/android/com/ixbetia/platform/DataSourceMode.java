/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): where the raw packets handed to SoccerTrackingDataProcessor come from. The app
 * only feeds records read back from the sensor's flash after a game (OFFLINE). Plain Java. */
package com.ixbetia.platform;

public enum DataSourceMode {
    OFFLINE
}
