/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the foot a sensor is worn on. Plain Java. */
package com.ixbetia.platform;

public enum FootSide {
    LEFT,
    RIGHT
}
