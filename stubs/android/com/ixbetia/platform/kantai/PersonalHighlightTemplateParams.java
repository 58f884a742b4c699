/*
 * Stand-in for a type of the maker's native collection library ("kantai"), whose Java side is
 * absent. What a personal highlight collection shows. It is only named as a parameter or field
 * type of the first-commit classes KantaiCollectionMaker, and nothing reads or builds it, so it
 * has no members.
 */
package com.ixbetia.platform.kantai;

public final class PersonalHighlightTemplateParams {
}
