/*
 * Stand-in for an enum of the maker's native collection library ("kantai"), whose Java side is
 * absent: how a watermark's horizontal place is measured. The first word is the edge of the
 * watermark, the second the edge of the video the point's x is counted from (see
 * VideoUtilsImpl.addWatermarkAtPosition): FIRST_LEFT_SECOND_LEFT puts the watermark's left edge x
 * right of the video's left, FIRST_RIGHT_SECOND_RIGHT its right edge x left of the video's right.
 */
package com.ixbetia.platform.kantai;

public enum HorizontalConstraint {
    FIRST_LEFT_SECOND_LEFT,
    FIRST_LEFT_SECOND_RIGHT,
    FIRST_RIGHT_SECOND_LEFT,
    FIRST_RIGHT_SECOND_RIGHT,
}
