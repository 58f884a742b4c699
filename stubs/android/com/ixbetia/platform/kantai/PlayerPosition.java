/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a player's place in the starting-lineup picture, in template pixels.
 */
package com.ixbetia.platform.kantai;

public final class PlayerPosition {
    final int x;
    final int y;

    public PlayerPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return "PlayerPosition{" + "x=" + x + ", " + "y=" + y + "}";
    }
}
