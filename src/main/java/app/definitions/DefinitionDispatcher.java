/*
 * Converts a definition with a converter created once per dispatcher and passes the result to an
 * outside call; the second argument is ignored.
 */
package app.definitions;

import kotlin.jvm.internal.Intrinsics;

import converters.DefinitionConverter;

public final class DefinitionDispatcher {

    private final DefinitionConverter converter = new DefinitionConverter();

    public final void dispatch(Definition definition, Object obj) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        android.support.v4.media.session.b_2.a(converter.convert(definition));
    }
}
