/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: where a collection template lives: its folder, the font file and the language of its
 * texts ("en", "zh").
 */
package com.ixbetia.platform.kantai;

public final class CollectionTemplateConfig {
    final String templateFolder;
    final String fontPath;
    final String language;

    public CollectionTemplateConfig(String templateFolder, String fontPath, String language) {
        this.templateFolder = templateFolder;
        this.fontPath = fontPath;
        this.language = language;
    }

    public String getTemplateFolder() {
        return templateFolder;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "CollectionTemplateConfig{" + "templateFolder=" + templateFolder + ", " + "fontPath=" + fontPath + ", " + "language=" + language + "}";
    }
}
