package app.onboarding2;

import Hb.l_2;
import Hb.p_2;

import P0.r_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

import e1.m_2;

/**
 * Same sixteen captured values as AccountNameViewContentLambda, but invoke forwards them to
 * AdvancedScreenKt.horizontalInputTrailing together with the caller's r_2 and Integer. It holds
 * accountName with accountNameErrorStatus and accountNameState with errorStatus as two separate
 * pairs, plus onAccountNameChanged, onAccountNameAdded and onSubmit.
 */
public final class AccountNameViewLambda implements p_2 {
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
   * No argument is checked or copied. Field order equals the parameter order of
   * horizontalInputTrailing, so adding or moving a field means changing both places together.
   */
  public AccountNameViewLambda(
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
      m_2 modifier) {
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
  }

  /**
   * The casts on p1 and p2 throw ClassCastException for values that are not an r_2 and an Integer;
   * the callee's result is returned as is.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return AdvancedScreenKt.horizontalInputTrailing(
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
        (r_2) p1,
        (Integer) p2);
  }
}
