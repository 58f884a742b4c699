/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a frame size in pixels.
 */
package com.ixbetia.platform.kantai;

public final class Resolution {
    final int width;
    final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Resolution{" + "width=" + width + ", " + "height=" + height + "}";
    }
}
