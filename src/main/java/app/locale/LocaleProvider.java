/*
 * Source of the platform locale list and of Locale values parsed from language tags.
 */
package app.locale;

import java.util.Locale;

public interface LocaleProvider {
    LocaleWrapperList getLocaleList();

    Locale parseLocale(String languageTag);
}
