/* Stand-in for the ArcLayout library (com.ogaclejapan.arclayout, not served): where an ArcLayout's
 * arc is centred and which quarter it sweeps. BOTTOM_RIGHT centres the arc on the bottom-right
 * corner and sweeps from pointing left (180 degrees) to pointing up (270 degrees), screen angles
 * measured clockwise from the positive x axis. */
package com.ogaclejapan.arclayout;

public enum Arc {
    BOTTOM_RIGHT(1f, 1f, 180f, 90f);

    /** The centre of the arc as a fraction of the layout's content width and height. */
    final float originX;
    final float originY;
    /** First angle of the arc and how far it sweeps, in degrees. */
    final float startAngle;
    final float sweepAngle;

    Arc(float originX, float originY, float startAngle, float sweepAngle) {
        this.originX = originX;
        this.originY = originY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }
}
