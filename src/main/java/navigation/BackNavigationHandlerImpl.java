/*
 * Wraps a Navigator so that repeated back requests collapse into one. navigateBack tests a shared
 * gate with a(false, true) and, when that call returns true, navigates back. Otherwise it only
 * writes a debug log line. clear writes false back into the gate so a later navigateBack can
 * proceed again.
 */
package navigation;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import kotlin.jvm.internal.Intrinsics;

import md.a_2;
import md.b_2;

import ui.navigation.Navigator;

public final class BackNavigationHandlerImpl implements BackNavigationHandler {
    private final Logger log;
    private final a_2 gate;
    private final Navigator navigator;

    public BackNavigationHandlerImpl(Logger log, Navigator navigator) {
        Intrinsics.i(log, "log");
        Intrinsics.i(navigator, "navigator");
        this.log = log;
        this.navigator = navigator;
        // The gate starts at false, the same value clear() writes, so a new handler begins in the
        // same state as one that was just cleared.
        this.gate = b_2.a(false);
    }

    @Override
    public void navigateBack() {
        // Only the first call after clear() navigates back.
        if (!this.gate.a(false, true)) {
            final Logger logger = this.log;
            final String tag = logger.c();
            // Logs only when the logger's configured minimum severity orders at or below Debug,
            // such as Verbose or Debug. With Info or higher, nothing is written.
            if (logger.a().a().compareTo(Severity.Debug) <= 0) {
                logger.b(Severity.Debug, tag, null, "Already navigated back, ignoring duplicate navigateBack call.");
            }
        } else {
            // Uses the default values of both arguments.
            Navigator.navigateBackDefault(this.navigator, null, false, 3, null);
        }
    }

    @Override
    public void clear() {
        // Writing false is the only reset here; without calling clear, every later navigateBack
        // takes the logging branch.
        this.gate.c(false);
    }
}
