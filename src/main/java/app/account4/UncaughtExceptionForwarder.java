/*
 * Uncaught-exception handler that passes each exception to the handler that was the process
 * default when this instance was created.
 */
package app.account4;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

final class UncaughtExceptionForwarder implements Thread.UncaughtExceptionHandler {
    private final Application app;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtExceptionForwarder(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        // This is read in the constructor, before installCrashHandler replaces the default, so it
        // holds the previous handler rather than this instance. Otherwise forwarding would call
        // itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread t, Throwable e) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
