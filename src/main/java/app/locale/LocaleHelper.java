package app.locale;

import java.util.Locale;

/** The parts of a platform locale that {@link LocaleWrapper} reports. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static String getLanguage(Locale locale) {
        return locale.getLanguage();
    }

    public static String getRegion(Locale locale) {
        return locale.getCountry();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
