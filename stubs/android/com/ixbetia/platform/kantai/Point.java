/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a point in video pixels.
 */
package com.ixbetia.platform.kantai;

public final class Point {
    final int x;
    final int y;

    public Point(int x, int y) {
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
        return "Point{" + "x=" + x + ", " + "y=" + y + "}";
    }
}
