/*
 * Installs an UncaughtExceptionForwarder as the process-wide default handler. The forwarder keeps
 * the handler that was the default before this call.
 */
package app.account4;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class CrashHandlerKt {
    public static final void installCrashHandler(Application application) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionForwarder(application));
    }
}
