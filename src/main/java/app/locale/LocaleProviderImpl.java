/*
 * Implements LocaleProvider on Android. It wraps the platform LocaleList in a LocaleWrapperList,
 * caches that list until the platform returns a different list object, and turns language tags
 * into Locale values, logging an error when a tag doesn't parse.
 */
package app.locale;

import android.os.LocaleList;
import android.util.Log;
import app.sync.LockObject;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleProviderImpl implements LocaleProvider {
    private LocaleWrapperList cachedLocales;
    private LocaleList platformLocales;
    private final LockObject lock = new LockObject();

    @Override // app.locale.LocaleProvider
    public LocaleWrapperList getLocaleList() {
        LocaleList localeList = LocaleList.getDefault();
        // The lock keeps the cached wrapper list and the platform list it was built from updated
        // together, so a reader never pairs a new platform list with old wrappers.
        synchronized (this.lock) {
            LocaleWrapperList localeWrapperList = this.cachedLocales;
            // Rebuild the cached list when the platform locale list changed.
            if (localeWrapperList == null || localeList != this.platformLocales) {
                ArrayList arrayList = new ArrayList(localeList.size());
                int size = localeList.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(new LocaleWrapper(localeList.get(i)));
                }
                LocaleWrapperList localeWrapperList2 = new LocaleWrapperList(arrayList);
                this.platformLocales = localeList;
                this.cachedLocales = localeWrapperList2;
                return localeWrapperList2;
            }
            return localeWrapperList;
        }
    }

    @Override // app.locale.LocaleProvider
    public Locale parseLocale(String str) {
        Locale localeForLanguageTag = Locale.forLanguageTag(str);
        // Locale.forLanguageTag does not throw on bad input; a tag such as "en_US" yields a Locale
        // whose tag is "und", which is logged here and still returned.
        if (Intrinsics.areEqual(localeForLanguageTag.toLanguageTag(), "und")) {
            Log.e(LocaleLogTag.getTag(), "The language tag " + str + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
        }
        return localeForLanguageTag;
    }
}
