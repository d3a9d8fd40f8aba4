/*
 * Captures twenty-one values and, when invoked as a two-argument Kotlin function, forwards them
 * with the composer and changed arguments to HomeScreenKt.homeViewEntry, returning whatever that
 * call returns. The constructor stores each argument in a public final field without checks, so
 * nulls are kept as given, and invoke is the only place the fields are read again. The captured
 * values are fixed at construction, so a new instance is needed whenever any of them should
 * change.
 */
package account.notifications;

import app.startup.AppTheme;

import Hb.l_2;

import kotlin.jvm.functions.Function2;

import state.NetworkAvailability;

import b0.Z_2;
import b0.m_2;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class AuthFormLambda implements Function2 {
    public final List $accounts;
    public final boolean $showProgress;
    public final boolean $allowRetry;
    public final boolean $canSubmit;
    public final boolean $rememberMe;
    public final String $email;
    public final boolean $emailValid;
    public final boolean $autoFocus;
    public final String $title;
    public final boolean $passwordValid;
    public final ResolveChallenges $resolveChallenges;
    public final boolean $isLoading;
    public final boolean $isEnabled;
    public final NetworkAvailability $modifierSet;
    public final AppTheme $errorState;
    public final Z_2 $theme;
    public final m_2 $strings;
    public final l_2 $callbacks;
    public final int $padding;
    public final int $height;
    public final int $width;

    /**
     * Parameter order must match the order used in invoke. Several neighbouring booleans and ints
     * share types, so a swapped argument compiles and silently lands in the wrong slot of
     * homeViewEntry.
     */
    public AuthFormLambda(List accounts,
                             boolean showProgress,
                             boolean allowRetry,
                             boolean canSubmit,
                             boolean rememberMe,
                             String email,
                             boolean emailValid,
                             boolean autoFocus,
                             String title,
                             boolean passwordValid,
                             ResolveChallenges resolveChallenges,
                             boolean isLoading,
                             boolean isEnabled,
                             NetworkAvailability modifierSet,
                             AppTheme errorState,
                             Z_2 theme,
                             m_2 strings,
                             l_2 callbacks,
                             int padding,
                             int height,
                             int width) {
        super();
        $accounts = accounts;
        $showProgress = showProgress;
        $allowRetry = allowRetry;
        $canSubmit = canSubmit;
        $rememberMe = rememberMe;
        $email = email;
        $emailValid = emailValid;
        $autoFocus = autoFocus;
        $title = title;
        $passwordValid = passwordValid;
        $resolveChallenges = resolveChallenges;
        $isLoading = isLoading;
        $isEnabled = isEnabled;
        $modifierSet = modifierSet;
        $errorState = errorState;
        $theme = theme;
        $strings = strings;
        $callbacks = callbacks;
        $padding = padding;
        $height = height;
        $width = width;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The captured values go in declaration order, and the composer and the changed value
        // follow as the last two arguments.
        return HomeScreenKt.homeViewEntry($accounts,
                $showProgress,
                $allowRetry,
                $canSubmit,
                $rememberMe,
                $email,
                $emailValid,
                $autoFocus,
                $title,
                $passwordValid,
                $resolveChallenges,
                $isLoading,
                $isEnabled,
                $modifierSet,
                $errorState,
                $theme,
                $strings,
                $callbacks,
                $padding,
                $height,
                $width,
                (Composer) composer,
                (Integer) changed);
    }
}
