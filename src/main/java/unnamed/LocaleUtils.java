/*
 * Compares the JVM default locale's language or country with fixed Locale constants, ignoring
 * case. Language checks ignore the country and country checks ignore the language. isChinaRegion
 * additionally needs TimeZoneUtils to report a China time zone.
 */
package unnamed;

import java.util.Locale;

public class LocaleUtils {
    public static boolean isEnglish() {
        boolean flag = false;
        if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            flag = true;
        }
        return flag;
    }

    public static boolean isSpanish() {
        boolean flag = false;
        // Only the language 'es' is compared; the Spain country code plays no part.
        if (new Locale("es", "ES").getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            flag = true;
        }
        return flag;
    }

    public static boolean isFrench() {
        boolean flag = false;
        if (Locale.FRENCH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            flag = true;
        }
        return flag;
    }

    public static boolean isItalian() {
        boolean flag = false;
        // Locale.ITALY is used only for its language, so any Italian-language locale matches
        // whatever its country.
        if (Locale.ITALY.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            flag = true;
        }
        return flag;
    }

    public static boolean isChinese() {
        boolean flag = false;
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            flag = true;
        }
        return flag;
    }

    // China time zone and China as the default country
    public static boolean isChinaRegion() {
        // TimeZoneUtils accepts any UTC+8 raw offset, so a device with country CN in another UTC+8
        // zone also passes.
        return TimeZoneUtils.isChinaTimeZone()
                && Locale.CHINA.getCountry().equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public static boolean isUnitedStates() {
        return Locale.US.getCountry().equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public static boolean isGerman() {
        return Locale.GERMAN.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isEastAsianRegion() {
        String country = Locale.getDefault().getCountry();
        // Only the country code is checked, so, for example, an English-language locale with
        // country JP returns true.
        return Locale.CHINA.getCountry().equalsIgnoreCase(country) ||
                Locale.KOREA.getCountry().equalsIgnoreCase(country) ||
                Locale.JAPAN.getCountry().equalsIgnoreCase(country);
    }

    public static boolean isJapanRegion() {
        return Locale.JAPAN.getCountry().equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public static boolean isKorean() {
        // Compares only the language 'ko'; a Korean-language locale with any country returns true.
        return Locale.KOREA.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isTaiwanese() {
        // Locale.TAIWAN's language is 'zh', so this is true for any Chinese-language locale,
        // exactly when isChinese is.
        return Locale.TAIWAN.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
    }
}
