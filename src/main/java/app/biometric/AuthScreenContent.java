/*
 * Captures seven values and, each time invoke is called, forwards them together with its two
 * arguments to BiometricChallengeScreenKt.access$restartChallengeContent, returning whatever that
 * call returns.
 */
package app.biometric;

import auth.challenge.AuthChallenge;

import Hb.l_2;
import Hb.p_2;

import P0.r_2;

import e1.m_2;

import k0.g1_2;

public final class AuthScreenContent implements p_2 {
    public final m_2 owner;
    public final AuthStatus state;
    public final AuthChallenge.ClientBiometricAuthChallenge request;
    public final g1_2 modifier;
    public final l_2 onResult;
    public final AuthActions actions;
    public final int changedFlags;

    public AuthScreenContent(m_2 owner, AuthStatus state, AuthChallenge.ClientBiometricAuthChallenge request, g1_2 modifier, l_2 onResult, AuthActions actions, int changedFlags) {
        this.owner = owner;
        this.state = state;
        this.request = request;
        this.modifier = modifier;
        this.onResult = onResult;
        this.actions = actions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two arguments are cast to r_2 and Integer, so invoking with other types throws
        // ClassCastException. changedFlags is passed through unchanged on every call.
        return BiometricChallengeScreenKt.access$restartChallengeContent(this.owner, this.state, this.request, this.modifier, this.onResult, this.actions, this.changedFlags, (r_2) obj, (Integer) obj2);
    }
}
