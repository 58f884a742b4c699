/*
 * Stand-in for the font registry of the maker's native collection library, which can't be had:
 * setFontsFolder tells the native text renderer where the template's font files are. The plain
 * collection makers of this stand-in draw no text, so the folder is only kept.
 */
package com.ixbetia.platform.media;

public final class FontManager {
    private static volatile String fontsFolder;

    private FontManager() {
    }

    public static void setFontsFolder(String folder) {
        fontsFolder = folder;
    }
}
