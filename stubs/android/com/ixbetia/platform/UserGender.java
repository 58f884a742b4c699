/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the wearer's gender in SoccerUserInfo. Plain Java. */
package com.ixbetia.platform;

public enum UserGender {
    MALE,
    FEMALE
}
