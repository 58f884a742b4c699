/*
 * Stand-in for an interface of the maker's native collection library ("kantai"), whose Java side
 * is absent: the drawing surface that the app hands to a collection maker for the texts and
 * pictures of its title cards (com.ixbetia.platform.media.ImageCanvasImpl implements it). The
 * plain makers of this stand-in draw no title cards, so it has no members.
 */
package com.ixbetia.platform.kantai;

public abstract class ImageCanvas {
}
