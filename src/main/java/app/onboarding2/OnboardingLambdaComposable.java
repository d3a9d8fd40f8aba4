/*
 * Stores twelve values at construction. When invoked with one argument, it passes them in
 * constructor order to AdvancedScreenKt.advancedLazyColumn, with that argument cast to N_2 added
 * last, and returns the result.
 */
package app.onboarding2;

import Hb.l_2;

import P0.I0_2;

import app.keychain2.Selection;
import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import m0.N_2;

// Lazy list content lambda that forwards the captured arguments to advancedLazyColumn.
public final class OnboardingLambdaComposable implements l_2 {
    public final AccountSetupViewModel.SetupStep navigator;
    public final l_2 onEvent;
    public final FieldInput modifier;
    public final ErrorStatus state;
    public final FieldInput headerModifier;
    public final ErrorStatus headerState;
    public final FieldInput footerModifier;
    public final ErrorStatus footerState;
    public final Selection item;
    /**
     * Sits between item and itemModifier here, in the same position as in the advancedLazyColumn
     * call; OnboardingRowComposable places listState last instead, so the two constructors do not
     * take arguments in the same order.
     */
    public final I0_2 listState;
    public final FieldInput itemModifier;
    public final ErrorStatus itemState;

    public OnboardingLambdaComposable(AccountSetupViewModel.SetupStep navigator, l_2 onEvent, FieldInput modifier, ErrorStatus state, FieldInput headerModifier, ErrorStatus headerState, FieldInput footerModifier, ErrorStatus footerState, Selection item, I0_2 listState, FieldInput itemModifier, ErrorStatus itemState) {
        this.navigator = navigator;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.state = state;
        this.headerModifier = headerModifier;
        this.headerState = headerState;
        this.footerModifier = footerModifier;
        this.footerState = footerState;
        this.item = item;
        this.listState = listState;
        this.itemModifier = itemModifier;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object p1) {
        // If p1 is not an N_2, the cast throws ClassCastException before advancedLazyColumn runs;
        // because the fields are final, every call passes the same references that were given at
        // construction.
        return AdvancedScreenKt.advancedLazyColumn(this.navigator, this.onEvent, this.modifier, this.state, this.headerModifier, this.headerState, this.footerModifier, this.footerState, this.item, this.listState, this.itemModifier, this.itemState, (N_2) p1);
    }
}
