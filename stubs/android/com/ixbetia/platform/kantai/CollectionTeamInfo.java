/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a team as a collection shows it: name, avatar path, and whether the avatar is the team's
 * own picture rather than a preset one.
 */
package com.ixbetia.platform.kantai;

public final class CollectionTeamInfo {
    final String name;
    final String avatarPath;
    final boolean customAvatar;

    public CollectionTeamInfo(String name, String avatarPath, boolean customAvatar) {
        this.name = name;
        this.avatarPath = avatarPath;
        this.customAvatar = customAvatar;
    }

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public boolean isCustomAvatar() {
        return customAvatar;
    }

    @Override
    public String toString() {
        return "CollectionTeamInfo{" + "name=" + name + ", " + "avatarPath=" + avatarPath + ", " + "customAvatar=" + customAvatar + "}";
    }
}
