/*
 * Stores nineteen values at construction. When invoked with two arguments, it forwards them in
 * constructor order to AdvancedScreenKt.horizontalInput, followed by the first argument cast to
 * r_2 and the second unboxed to an int. The field list matches OnboardingScreenComposable, except
 * that showTitleBar and titleBarModifier take the places of swapEmailErrorFields and
 * swapEmailErrorFieldsModifier. changed, changed1 and changed2 are fixed at construction and
 * reused on every call.
 */
package app.onboarding2;

import Hb.l_2;
import Hb.p_2;

import P0.r_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import e1.m_2;

// Restart lambda that recomposes horizontalInput with the captured arguments.
public final class OnboardingSettingsComposable implements p_2 {
    public final AccountSetupViewModel.SetupStep navigator;
    public final l_2 onEvent;
    public final String titleRes;
    public final String messageRes;
    public final String emailPlaceholderRes;
    public final String continueLabelRes;
    public final FieldInput emailModifier;
    public final ErrorStatus emailState;
    public final l_2 onContinue;
    public final String errorMessageRes;
    public final String switchToMainTextRes;
    public final FieldInput switchToMainModifier;
    public final ErrorStatus switchToMainState;
    public final l_2 onSwitchToMain;
    public final boolean showTitleBar;
    public final m_2 titleBarModifier;
    /**
     * Held unaltered and passed on each invocation; only the composer and the last int come from
     * the caller.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public OnboardingSettingsComposable(AccountSetupViewModel.SetupStep navigator, l_2 onEvent, String titleRes, String messageRes, String emailPlaceholderRes, String continueLabelRes, FieldInput emailModifier, ErrorStatus emailState, l_2 onContinue, String errorMessageRes, String switchToMainTextRes, FieldInput switchToMainModifier, ErrorStatus switchToMainState, l_2 onSwitchToMain, boolean showTitleBar, m_2 titleBarModifier, int changed, int changed1, int changed2) {
        this.navigator = navigator;
        this.onEvent = onEvent;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.emailPlaceholderRes = emailPlaceholderRes;
        this.continueLabelRes = continueLabelRes;
        this.emailModifier = emailModifier;
        this.emailState = emailState;
        this.onContinue = onContinue;
        this.errorMessageRes = errorMessageRes;
        this.switchToMainTextRes = switchToMainTextRes;
        this.switchToMainModifier = switchToMainModifier;
        this.switchToMainState = switchToMainState;
        this.onSwitchToMain = onSwitchToMain;
        this.showTitleBar = showTitleBar;
        this.titleBarModifier = titleBarModifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an r_2 and p2 a non-null Integer: a wrong type throws ClassCastException, and
        // a null p2 throws NullPointerException from intValue().
        return AdvancedScreenKt.horizontalInput(this.navigator, this.onEvent, this.titleRes, this.messageRes, this.emailPlaceholderRes, this.continueLabelRes, this.emailModifier, this.emailState, this.onContinue, this.errorMessageRes, this.switchToMainTextRes, this.switchToMainModifier, this.switchToMainState, this.onSwitchToMain, this.showTitleBar, this.titleBarModifier, this.changed, this.changed1, this.changed2, (r_2) p1, ((Integer) p2).intValue());
    }
}
