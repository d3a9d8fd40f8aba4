/*
 * Two-argument callback that stores sixteen screen values plus three int flag words. When invoked
 * with an r_2 and an Integer, it forwards everything in field order to
 * AdvancedScreenKt.stateInput. It holds two FieldInput/ErrorStatus pairs (accountName with
 * accountNameErrorStatus, and accountNameState with errorStatus) and three l_2 callbacks.
 */
package app.onboarding2;

import Hb.l_2;
import Hb.p_2;

import P0.r_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import e1.m_2;

public final class AccountNameFullLambda implements p_2 {
  public final AccountSetupViewModel.SetupStep viewModel;
  public final l_2 onAccountNameChanged;
  public final String title;
  public final String subtitle;
  public final String hint;
  public final String placeholder;
  public final FieldInput accountName;
  public final ErrorStatus accountNameErrorStatus;
  public final l_2 onAccountNameAdded;
  public final String buttonLabel;
  public final String supportingText;
  public final FieldInput accountNameState;
  public final ErrorStatus errorStatus;
  public final l_2 onSubmit;
  public final boolean isEnabled;
  public final m_2 modifier;
  /**
   * The three flag words are passed after modifier exactly as stored and are not read here.
   */
  public final int flags;
  public final int flagsTwo;
  public final int flagsThree;

  /**
   * Arguments are stored as given, with no null checks. The order must match stateInput's
   * parameters, because swapping same-typed values such as title and subtitle would not be caught
   * by the types.
   */
  public AccountNameFullLambda(
      AccountSetupViewModel.SetupStep viewModel,
      l_2 onAccountNameChanged,
      String title,
      String subtitle,
      String hint,
      String placeholder,
      FieldInput accountName,
      ErrorStatus accountNameErrorStatus,
      l_2 onAccountNameAdded,
      String buttonLabel,
      String supportingText,
      FieldInput accountNameState,
      ErrorStatus errorStatus,
      l_2 onSubmit,
      boolean isEnabled,
      m_2 modifier,
      int flags,
      int flagsTwo,
      int flagsThree) {
    this.viewModel = viewModel;
    this.onAccountNameChanged = onAccountNameChanged;
    this.title = title;
    this.subtitle = subtitle;
    this.hint = hint;
    this.placeholder = placeholder;
    this.accountName = accountName;
    this.accountNameErrorStatus = accountNameErrorStatus;
    this.onAccountNameAdded = onAccountNameAdded;
    this.buttonLabel = buttonLabel;
    this.supportingText = supportingText;
    this.accountNameState = accountNameState;
    this.errorStatus = errorStatus;
    this.onSubmit = onSubmit;
    this.isEnabled = isEnabled;
    this.modifier = modifier;
    this.flags = flags;
    this.flagsTwo = flagsTwo;
    this.flagsThree = flagsThree;
  }

  /**
   * p1 and p2 are cast to r_2 and Integer, so any other type throws ClassCastException. Whatever
   * stateInput returns is passed back unchanged.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return AdvancedScreenKt.stateInput(
        (AccountSetupViewModel.SetupStep) viewModel,
        (l_2) onAccountNameChanged,
        (String) title,
        (String) subtitle,
        (String) hint,
        (String) placeholder,
        (FieldInput) accountName,
        (ErrorStatus) accountNameErrorStatus,
        (l_2) onAccountNameAdded,
        (String) buttonLabel,
        (String) supportingText,
        (FieldInput) accountNameState,
        (ErrorStatus) errorStatus,
        (l_2) onSubmit,
        (boolean) isEnabled,
        (m_2) modifier,
        (int) flags,
        (int) flagsTwo,
        (int) flagsThree,
        (r_2) p1,
        (Integer) p2);
  }
}
