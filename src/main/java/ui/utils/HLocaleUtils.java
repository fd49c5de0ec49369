package ui.utils;

import java.util.Locale;

/**
 * The locale the program shows its texts in. English is the default; Japanese and Chinese are
 * the other supported locales.
 */
public class HLocaleUtils {

    private static final String[] SUPPORTED_NON_ENGLISH = { "ja", "zh" };

    private static Locale ms_locale = null;

    /** Reads the locale from the system (once). */
    public static void initLocale() {
        if (ms_locale == null) {
            ms_locale = Locale.getDefault();
        }
    }

    private static Locale getLocale() {
        initLocale();
        return ms_locale;
    }

    /** The language of a supported locale ("ja", "zh"), else "en". */
    public static String getActualLocaleString() {
        String lang = getLocale().getLanguage();
        for (String s : SUPPORTED_NON_ENGLISH) {
            if (s.equals(lang)) {
                return s;
            }
        }
        return Locale.ENGLISH.getLanguage();
    }

    public static boolean isNonEnglishSupportedLocale() {
        return !Locale.ENGLISH.getLanguage().equals(getActualLocaleString());
    }

    public static boolean isJapaneseLocale() {
        return Locale.JAPANESE.getLanguage().equals(getLocale().getLanguage());
    }

    public static boolean isAsianLocale() {
        String lang = getLocale().getLanguage();
        return lang.equals("ja") || lang.equals("zh") || lang.equals("ko");
    }
}
