/*
 * Two-argument callback that carries a composer, window insets, dismiss and confirm actions and an
 * AccountNameViewModel. On invoke it forwards them, with the caller's r_2 and Integer, to
 * OnboardingBottomSheet.sheetBodyTertiary. p1 must be an r_2 and p2 an Integer, or the casts throw
 * ClassCastException.
 */
package app.onboarding2;

import Hb.p_2;

import L0.x2_2;

import c3.w0_2;

import P0.r_2;

public final class AccountNameBottomSheetContent implements p_2 {
  public final w0_2 composer;
  public final x2_2 windowInsets;
  public final Hb.a_2 onDismiss;
  public final Hb.a_2 onConfirm;
  public final AccountNameViewModel navigator;

  public AccountNameBottomSheetContent(
      w0_2 composer,
      x2_2 windowInsets,
      Hb.a_2 onDismiss,
      Hb.a_2 onConfirm,
      AccountNameViewModel navigator) {
    this.composer = composer;
    this.windowInsets = windowInsets;
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return OnboardingBottomSheet.sheetBodyTertiary(
        composer,
        windowInsets,
        onDismiss,
        onConfirm,
        navigator,
        (r_2) p1,
        (Integer) p2);
  }
}
