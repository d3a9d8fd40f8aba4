/*
 * Wraps a java.util.Locale and compares, hashes and prints it by the language tag that
 * LocaleHelper produces. Instances come from a Locale, from a tag parsed by the shared
 * LocaleProvider, or from current(), which takes the first entry of the provider's cached locale
 * list.
 */
package app.locale;

import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleWrapper {
    public static final Companion Companion = new Companion(null);
    private final Locale locale;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads index 0 of the provider's list, so the result changes once the platform hands back
         * a new LocaleList object.
         */
        public final LocaleWrapper getCurrent() {
            return LocaleProviderHolder.getProvider().getLocaleList().get(0);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    /** The first of the platform's locales, by the name its Kotlin callers use. */
    public static LocaleWrapper current() {
        return Companion.getCurrent();
    }

    public final String getLanguage() {
        return LocaleHelper.getLanguage(this.locale);
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final String getRegion() {
        return LocaleHelper.getRegion(this.locale);
    }

    public final String toLanguageTag() {
        return LocaleHelper.toLanguageTag(this.locale);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleWrapper)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Two wrappers are equal when their tags match, even if their Locale objects differ;
        // hashCode uses the same tag, so equal wrappers behave consistently in hash-based
        // collections.
        return Intrinsics.areEqual(toLanguageTag(), ((LocaleWrapper) other).toLanguageTag());
    }

    @Override
    public int hashCode() {
        return toLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return toLanguageTag();
    }

    /**
     * Parsing goes through the shared provider, so an ill-formed tag gives a wrapper around the
     * "und" Locale and an error in the log, not an exception.
     */
    public LocaleWrapper(String languageTag) {
        this(LocaleProviderHolder.getProvider().parseLocale(languageTag));
    }
}
