/*
 * Pairs a coroutine context with a job that AuthenticationResult.parse builds from a byte channel,
 * a content type, an optional length and a limit. It exposes that context as a CoroutineScope. The
 * parse call receives this object itself as its first argument. For that reason the context field
 * must be assigned before the job is created.
 */
package http.body;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.w_2;

public final class ChannelContent implements bb.a_2, CoroutineScope {
    private final CoroutineContext coroutineContext;
    private final w_2 job;

    public ChannelContent(CoroutineContext coroutineContext, io.ktor.utils.io.e_2 channel, CharSequence contentType, Long length, long limit) {
        Intrinsics.i(coroutineContext, "coroutineContext");
        Intrinsics.i(channel, "channel");
        Intrinsics.i(contentType, "contentType");
        this.coroutineContext = coroutineContext;
        // Must follow the context assignment: this is passed in as the scope, and
        // getCoroutineContext would return null if the field were still unset.
        this.job = AuthenticationResult.parse(this, channel, contentType, length, limit);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    // When bit 16 of mask is set, limit defaults to 65536.
    public ChannelContent(CoroutineContext coroutineContext, io.ktor.utils.io.e_2 channel, CharSequence contentType, Long length, long limit, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 gives limit 65536 whatever value was passed, while mask 0 keeps the
        // passed limit.
        this(coroutineContext, channel, contentType, length, (mask & 16) != 0 ? 65536L : limit);
    }
}
