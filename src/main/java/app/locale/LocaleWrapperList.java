package app.locale;

import java.util.List;

/** The platform's locales, in order of preference, as {@link LocaleProviderImpl} reads them. */
public final class LocaleWrapperList {
    private final List<LocaleWrapper> locales;

    public LocaleWrapperList(List<LocaleWrapper> locales) {
        this.locales = locales;
    }

    public final LocaleWrapper get(int index) {
        return this.locales.get(index);
    }
}
