/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the wearer's profile handed to SoccerTrackingDataProcessor. Plain Java record.
 * The callers give the height in metres (BaseSensorProcessor: 175 cm as 1.75) or in centimetres
 * (LiveGameProcessor, GameUserInfoProvider); getHeightMeters() reads a value above 3 as
 * centimetres, and a value of 0 or less as unknown (1.75 m). */
package com.ixbetia.platform;

public final class SoccerUserInfo {
    /** Used when the height is unknown. */
    static final float DEFAULT_HEIGHT_METERS = 1.75f;

    final float height;
    final float weight;
    final int age;
    final FootSide footSide;
    final UserGender gender;

    public SoccerUserInfo(float height, float weight, int age, FootSide footSide, UserGender gender) {
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.footSide = footSide;
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public int getAge() {
        return age;
    }

    public FootSide getFootSide() {
        return footSide;
    }

    public UserGender getGender() {
        return gender;
    }

    /** The height in metres, whichever unit it was given in. */
    public float getHeightMeters() {
        if (height <= 0f) {
            return DEFAULT_HEIGHT_METERS;
        }
        return height > 3f ? height / 100f : height;
    }

    @Override
    public String toString() {
        return "SoccerUserInfo{height=" + height + ", weight=" + weight + ", age=" + age
                + ", footSide=" + footSide + ", gender=" + gender + "}";
    }
}
