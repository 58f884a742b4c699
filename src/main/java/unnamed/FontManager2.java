/*
 * Hands out custom typefaces from the app's font assets, chosen by an integer tag from 1 to 16.
 * Each typeface is loaded from its asset the first time its tag is requested and kept in a static
 * field, so later calls for that tag return the same object without reading the asset again.
 * Because the fields are static, this cache is shared by every instance. getInstance lazily
 * creates one shared instance, and any tag outside 1 to 16 gives null.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

public class FontManager2 {

    private static FontManager2 instance;
    /**
     * Used in place of the context's assets when set; otherwise each load goes through the context
     * passed in.
     */
    private static AssetManager assetManager;

    /**
     * Lazily filled typeface cache with one field per tag. Null means the typeface has not been
     * loaded yet.
     */
    private static Typeface avenirBlack;
    private static Typeface avenirLight;
    private static Typeface avenirBookOblique;
    private static Typeface avenirMediumOblique;
    private static Typeface avenirHeavyOblique;
    private static Typeface tungstenSemibold;
    private static Typeface avenirBlackOblique;
    private static Typeface avenirMedium;
    private static Typeface avenirLightOblique;
    private static Typeface forzaBold;
    private static Typeface avenirHeavy;
    private static Typeface tungstenBook;
    private static Typeface avenirRoman;
    private static Typeface tungstenMedium;
    private static Typeface forzaBlack;
    private static Typeface forzaBoldItalic;


    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static FontManager2 getInstance() {
        if (instance == null) {
            instance = new FontManager2();
        }
        return instance;
    }

    /**
     * Maps the tag to its cache field, loads the asset into that field on first use, and returns
     * it. The switch lists tags 14, 15 and 16 before 1 to 13. The default case returns null for
     * any other value, so callers must handle a null typeface.
     */
    public Typeface getTypeface(Context context, int tag) {
        Typeface typeface;

        switch (tag) {
            // Tag 14 maps to avenirltstd_black.otf. Every other case follows the same load-once
            // pattern with its own asset path.
            case 14:
                if (avenirBlack == null) {
                    avenirBlack = loadTypeface(context, avenirBlack, "font/avenir/avenirltstd_black.otf");
                }
                typeface = avenirBlack;
                break;
            case 15:
                if (avenirLight == null) {
                    avenirLight = loadTypeface(context, avenirLight, "font/avenir/avenirltstd_light.otf");
                }
                typeface = avenirLight;
                break;
            case 16:
                if (avenirBookOblique == null) {
                    avenirBookOblique = loadTypeface(context, avenirBookOblique, "font/avenir/avenirltstd_bookoblique.otf");
                }
                typeface = avenirBookOblique;
                break;
            case 1:
                if (avenirMediumOblique == null) {
                    avenirMediumOblique = loadTypeface(context, avenirMediumOblique, "font/avenir/avenirltstd_mediumoblique.otf");
                }
                typeface = avenirMediumOblique;
                break;
            case 2:
                if (avenirHeavyOblique == null) {
                    avenirHeavyOblique = loadTypeface(context, avenirHeavyOblique, "font/avenir/avenirltstd_heavyoblique.otf");
                }
                typeface = avenirHeavyOblique;
                break;
            case 3:
                if (tungstenSemibold == null) {
                    tungstenSemibold = loadTypeface(context, tungstenSemibold, "font/tungsten/Tungsten-Semibold.otf");
                }
                typeface = tungstenSemibold;
                break;
            case 4:
                if (avenirBlackOblique == null) {
                    avenirBlackOblique = loadTypeface(context, avenirBlackOblique, "font/avenir/avenirltstd_blackoblique.otf");
                }
                typeface = avenirBlackOblique;
                break;
            case 5:
                if (avenirMedium == null) {
                    avenirMedium = loadTypeface(context, avenirMedium, "font/avenir/avenirltstd_medium.otf");
                }
                typeface = avenirMedium;
                break;
            case 6:
                if (avenirLightOblique == null) {
                    avenirLightOblique = loadTypeface(context, avenirLightOblique, "font/avenir/avenirltstd_lightoblique.otf");
                }
                typeface = avenirLightOblique;
                break;
            case 7:
                if (forzaBold == null) {
                    forzaBold = loadTypeface(context, forzaBold, "font/forza/forza_bold.otf");
                }
                typeface = forzaBold;
                break;
            case 8:
                if (avenirHeavy == null) {
                    avenirHeavy = loadTypeface(context, avenirHeavy, "font/avenir/avenirltstd_heavy.otf");
                }
                typeface = avenirHeavy;
                break;
            case 9:
                if (tungstenBook == null) {
                    tungstenBook = loadTypeface(context, tungstenBook, "font/tungsten/Tungsten-Book.otf");
                }
                typeface = tungstenBook;
                break;
            case 10:
                if (avenirRoman == null) {
                    avenirRoman = loadTypeface(context, avenirRoman, "font/avenir/avenirltstd_roman.otf");
                }
                typeface = avenirRoman;
                break;
            case 11:
                if (tungstenMedium == null) {
                    tungstenMedium = loadTypeface(context, tungstenMedium, "font/tungsten/Tungsten-Medium.otf");
                }
                typeface = tungstenMedium;
                break;
            case 12:
                if (forzaBlack == null) {
                    forzaBlack = loadTypeface(context, forzaBlack, "font/forza/forza_black.otf");
                }
                typeface = forzaBlack;
                break;
            case 13:
                if (forzaBoldItalic == null) {
                    forzaBoldItalic = loadTypeface(context, forzaBoldItalic, "font/forza/forza_bolditalic.otf");
                }
                typeface = forzaBoldItalic;
                break;
            default:
                typeface = null;
                break;
        }

        return typeface;
    }

    /**
     * Logs the asset path, then builds the typeface from the asset manager that getAssets chooses.
     * A missing or unreadable asset makes createFromAsset throw, so the cache field stays null and
     * the next request for that tag tries again.
     */
    private Typeface loadTypeface(Context context, Typeface typeface, String fileName) {
        Log.i("Common Fonts", fileName);
        return Typeface.createFromAsset(getAssets(context), fileName);
    }

    /**
     * Prefers the static assetManager and falls back to context.getAssets() while it is null.
     */
    private static AssetManager getAssets(Context context) {
        return assetManager == null ? context.getAssets() : assetManager;
    }
}
