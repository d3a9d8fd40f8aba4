/*
 * Bundles a main and an I/O coroutine dispatcher into an immutable value object whose equals,
 * hashCode and toString use both fields. The second constructor is a defaults form: each bit set
 * in its mask swaps the matching argument for the shared Dispatchers instance before delegating to
 * the primary constructor.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    private final CoroutineDispatcher main;
    private final CoroutineDispatcher io;

    /**
     * Both dispatchers are required; the Kotlin null checks throw at construction, so the getters
     * never return null.
     */
    public AppDispatchers(CoroutineDispatcher main, CoroutineDispatcher io) {
        Intrinsics.checkNotNullParameter(main, "Main");
        Intrinsics.checkNotNullParameter(io, "IO");

        this.main = main;
        this.io = io;
    }

    public final CoroutineDispatcher getIo() {
        return this.io;
    }

    public final CoroutineDispatcher getMain() {
        return this.main;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppDispatchers)) {
            return false;
        }

        AppDispatchers that = (AppDispatchers) other;
        if (!Intrinsics.areEqual(this.main, that.main)) {
            return false;
        }
        return Intrinsics.areEqual(this.io, that.io);
    }

    @Override
    public int hashCode() {
        // Combines main then io, so swapping the two dispatchers usually changes the hash; with
        // hashes 5 and 7 the result is 5*31+7 = 162.
        return (this.main.hashCode() * 31) + this.io.hashCode();
    }

    @Override
    public String toString() {
        CoroutineDispatcher mainDispatcher = this.main;
        CoroutineDispatcher ioDispatcher = this.io;
        return "AppDispatchers(Main=" + mainDispatcher + ", IO=" + ioDispatcher + ")";
    }

    /* Uses the default dispatcher for each argument flagged in the mask. */
    public AppDispatchers(CoroutineDispatcher dispatcher, CoroutineDispatcher io, int imask, DefaultConstructorMarker marker) {
        // Bit 1 picks Dispatchers.getMain() and bit 2 picks Dispatchers.getIO(); a mask of 3
        // ignores both arguments, while 0 keeps both as passed.
        this(
            (imask & 1) != 0 ? Dispatchers.getMain() : dispatcher,
            (imask & 2) != 0 ? Dispatchers.getIO() : io
        );
    }
}
