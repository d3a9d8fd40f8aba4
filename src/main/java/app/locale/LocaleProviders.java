/*
 * Factory that returns a new Android-backed LocaleProviderImpl on each call.
 */
package app.locale;

public abstract class LocaleProviders {
    public static final LocaleProvider createProvider() {
        return new LocaleProviderImpl();
    }
}
