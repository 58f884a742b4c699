/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a name with the path of its avatar image.
 */
package com.ixbetia.platform.kantai;

public final class NameAvatarPair {
    final String name;
    final String avatarPath;

    public NameAvatarPair(String name, String avatarPath) {
        this.name = name;
        this.avatarPath = avatarPath;
    }

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    @Override
    public String toString() {
        return "NameAvatarPair{" + "name=" + name + ", " + "avatarPath=" + avatarPath + "}";
    }
}
