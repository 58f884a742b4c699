/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a player as a collection shows him: name and avatar, jersey number, height and weight
 * (already formatted).
 */
package com.ixbetia.platform.kantai;

public final class PlayerInfo {
    final NameAvatarPair nameAvatar;
    final int jerseyNumber;
    final String height;
    final String weight;

    public PlayerInfo(NameAvatarPair nameAvatar, int jerseyNumber, String height, String weight) {
        this.nameAvatar = nameAvatar;
        this.jerseyNumber = jerseyNumber;
        this.height = height;
        this.weight = weight;
    }

    public NameAvatarPair getNameAvatar() {
        return nameAvatar;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "PlayerInfo{" + "nameAvatar=" + nameAvatar + ", " + "jerseyNumber=" + jerseyNumber + ", " + "height=" + height + ", " + "weight=" + weight + "}";
    }
}
