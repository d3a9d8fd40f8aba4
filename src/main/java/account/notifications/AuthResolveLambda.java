/*
 * Holds fourteen values captured at construction and, when invoked as a three-argument Kotlin
 * function, passes them with the scope, composer and changed arguments to
 * HomeScreenKt.HomeContent, returning its result. Unlike AuthFormLambda, its fields are declared
 * in a different order from the constructor, and HomeContent receives them in the constructor
 * order.
 */
package account.notifications;

import app.startup.AppTheme;

import Hb.l_2;

import kotlin.jvm.functions.Function3;

import b0.Z_2;
import b0.m_2;

import k0.g1_2;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class AuthResolveLambda implements Function3 {
    public final boolean $allowRetry;
    public final List $accounts;
    public final boolean $canSubmit;
    public final l_2 $callbacks;
    public final boolean $emailValid;
    public final AppTheme $errorState;
    public final boolean $isLoading;
    public final boolean $rememberMe;
    public final ResolveChallenges $resolveChallenges;
    public final boolean $showProgress;
    public final Z_2 $theme;
    public final String $title;
    public final boolean $autoFocus;
    public final m_2 $strings;

    /**
     * Parameters follow the HomeContent argument order, not the field declaration order above, so
     * the constructor and invoke must change together when a value is added.
     */
    public AuthResolveLambda(ResolveChallenges resolveChallenges,
                             l_2 callbacks,
                             boolean showProgress,
                             boolean canSubmit,
                             boolean rememberMe,
                             boolean allowRetry,
                             boolean emailValid,
                             boolean autoFocus,
                             AppTheme errorState,
                             String title,
                             boolean isLoading,
                             List accounts,
                             Z_2 theme,
                             m_2 strings) {
        super();
        $resolveChallenges = resolveChallenges;
        $callbacks = callbacks;
        $showProgress = showProgress;
        $canSubmit = canSubmit;
        $rememberMe = rememberMe;
        $allowRetry = allowRetry;
        $emailValid = emailValid;
        $autoFocus = autoFocus;
        $errorState = errorState;
        $title = title;
        $isLoading = isLoading;
        $accounts = accounts;
        $theme = theme;
        $strings = strings;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The three invocation arguments come last, after the captured values.
        return HomeScreenKt.HomeContent($resolveChallenges,
                $callbacks,
                $showProgress,
                $canSubmit,
                $rememberMe,
                $allowRetry,
                $emailValid,
                $autoFocus,
                $errorState,
                $title,
                $isLoading,
                $accounts,
                $theme,
                $strings,
                (g1_2) scope,
                (Composer) composer,
                (Integer) changed);
    }
}
