/*
 * Adapts a BiometricAuthenticator to the ChallengeSolver interface by forwarding each solve call,
 * with its arguments unchanged and in the same order, to authenticate.
 */
package app.services;

import biometric.BiometricAuthenticator;

import challenge.ChallengeSolver;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

final class ServiceDelegate implements ChallengeSolver {
    @NotNull
    final BiometricAuthenticator authenticator;

    ServiceDelegate(@NotNull BiometricAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    @Nullable
    public final Object solve(@NotNull String format, @NotNull String data, boolean deviceNeedsAuth, final int timeout, @NotNull Continuation $completion) throws Exception {
        // Returns the authenticator's result as is; for this suspending call that may be the
        // coroutine suspension marker rather than a final value.
        return authenticator.authenticate(format, data, deviceNeedsAuth, timeout, $completion);
    }
}
