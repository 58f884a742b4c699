/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): one strike decoded from a strike record (see SoccerTrackingDataProcessor). Plain
 * Java record: the time (ms since the epoch), the foot's speed in km/h, the peak acceleration in
 * g, the part of the foot and the kind of strike. */
package com.ixbetia.platform;

public final class SoccerStrike {
    final long happenedAt;
    final float speed;
    final float acceleration;
    final SoccerFootAngle footAngle;
    final SoccerStrikeType strikeType;

    public SoccerStrike(long happenedAt, float speed, float acceleration, SoccerFootAngle footAngle,
            SoccerStrikeType strikeType) {
        this.happenedAt = happenedAt;
        this.speed = speed;
        this.acceleration = acceleration;
        this.footAngle = footAngle;
        this.strikeType = strikeType;
    }

    public long getHappenedAt() {
        return happenedAt;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAcceleration() {
        return acceleration;
    }

    public SoccerFootAngle getFootAngle() {
        return footAngle;
    }

    public SoccerStrikeType getStrikeType() {
        return strikeType;
    }

    @Override
    public String toString() {
        return "SoccerStrike{happenedAt=" + happenedAt + ", speed=" + speed + ", acceleration="
                + acceleration + ", footAngle=" + footAngle + ", strikeType=" + strikeType + "}";
    }
}
