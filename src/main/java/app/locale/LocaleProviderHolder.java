/*
 * Creates a single LocaleProvider at class load and hands that same object to every caller.
 */
package app.locale;

public abstract class LocaleProviderHolder {
    private static final LocaleProvider provider = LocaleProviders.createProvider();

    public static final LocaleProvider getProvider() {
        return provider;
    }
}
