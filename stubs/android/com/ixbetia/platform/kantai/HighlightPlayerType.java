/*
 * Stand-in for an enum of the maker's native collection library ("kantai"), whose Java side is
 * absent: the title under which a team collection shows a highlighted player.
 */
package com.ixbetia.platform.kantai;

public enum HighlightPlayerType {
    HUSTLE,
    PLAYMAKER,
    TOP_SPEED,
    BOX_TO_BOX,
}
