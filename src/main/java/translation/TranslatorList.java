/*
 * Holds the given translator list by reference, after checking it is non-null; the getter returns
 * that same list object, so any change made through one holder is seen by all.
 */
package translation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TranslatorList {
    private final List translators;

    public TranslatorList(List translators) {
        Intrinsics.checkNotNullParameter(translators, "translators");
        this.translators = translators;
    }

    public final List getTranslators() {
        return this.translators;
    }
}
