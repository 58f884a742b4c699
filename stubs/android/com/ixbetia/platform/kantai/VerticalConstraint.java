/*
 * Stand-in for an enum of the maker's native collection library ("kantai"), whose Java side is
 * absent: how a watermark's vertical place is measured. The first word is the edge of the
 * watermark, the second the edge of the video the point's y is counted from (see
 * VideoUtilsImpl.addWatermarkAtPosition): FIRST_TOP_SECOND_TOP puts the watermark's top y below
 * the video's top, FIRST_BOTTOM_SECOND_BOTTOM its bottom y above the video's bottom.
 */
package com.ixbetia.platform.kantai;

public enum VerticalConstraint {
    FIRST_TOP_SECOND_TOP,
    FIRST_TOP_SECOND_BOTTOM,
    FIRST_BOTTOM_SECOND_TOP,
    FIRST_BOTTOM_SECOND_BOTTOM,
}
