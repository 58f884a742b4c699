/*
 * Stand-in for a type of the maker's native collection library ("kantai"), whose Java side is
 * absent. One side's game data in a badminton collection. It is only named as a parameter or field
 * type of the first-commit classes BadmintonGameTemplateParams, and nothing reads or builds it, so
 * it has no members.
 */
package com.ixbetia.platform.kantai;

public final class BadmintonGameData {
}
