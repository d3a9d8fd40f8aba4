/*
 * Stores twelve values at construction. When invoked with three arguments, it passes them in
 * constructor order to AdvancedScreenKt.bottomAlignedLayout, followed by the first argument cast
 * to H_2, the second cast to r_2 and the third unboxed to an int, and returns the result.
 */
package app.onboarding2;

import Hb.l_2;
import Hb.q_2;

import P0.I0_2;
import P0.r_2;

import app.keychain2.Selection;
import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import k0.H_2;

// Box content lambda that forwards the captured arguments to bottomAlignedLayout.
public final class OnboardingRowComposable implements q_2 {
    public final AccountSetupViewModel.SetupStep navigator;
    public final l_2 onEvent;
    public final FieldInput modifier;
    public final ErrorStatus state;
    public final FieldInput headerModifier;
    public final ErrorStatus headerState;
    public final FieldInput footerModifier;
    public final ErrorStatus footerState;
    public final Selection item;
    public final FieldInput itemModifier;
    public final ErrorStatus itemState;
    /**
     * Comes last here, after itemState, which matches the bottomAlignedLayout parameter order; in
     * OnboardingLambdaComposable it comes before itemModifier.
     */
    public final I0_2 listState;

    public OnboardingRowComposable(AccountSetupViewModel.SetupStep navigator, l_2 onEvent, FieldInput modifier, ErrorStatus state, FieldInput headerModifier, ErrorStatus headerState, FieldInput footerModifier, ErrorStatus footerState, Selection item, FieldInput itemModifier, ErrorStatus itemState, I0_2 listState) {
        this.navigator = navigator;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.state = state;
        this.headerModifier = headerModifier;
        this.headerState = headerState;
        this.footerModifier = footerModifier;
        this.footerState = footerState;
        this.item = item;
        this.itemModifier = itemModifier;
        this.itemState = itemState;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A p1 or p2 of the wrong type throws ClassCastException; a null p3 throws
        // NullPointerException from intValue(); a p3 that is not an Integer fails its cast.
        return AdvancedScreenKt.bottomAlignedLayout(this.navigator, this.onEvent, this.modifier, this.state, this.headerModifier, this.headerState, this.footerModifier, this.footerState, this.item, this.itemModifier, this.itemState, this.listState, (H_2) p1, (r_2) p2, ((Integer) p3).intValue());
    }
}
