/*
 * Immutable value holding the account-name field, its error status and whether Next is enabled;
 * AccountNameBottomSheet reads all three from the view model's state. New values come only from
 * copy. copy$default and the mask constructor fill omitted arguments using bit flags. Equality and
 * hashing cover all three fields.
 */
package app.onboarding2;

import Ib.k_2;
import Ib.t_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;

public final class AccountNameState {
  /**
   * Combined stability values of both field types, ORed together.
   */
  public static final int STABLE_MASK = ErrorStatus.STABLE_MASK | FieldInput.STABLE_MASK;
  private final FieldInput accountName;
  private final ErrorStatus accountNameErrorStatus;

  private final boolean isNextButtonEnabled;

  public AccountNameState(
      FieldInput accountName,
      ErrorStatus accountNameErrorStatus,
      boolean isNextButtonEnabled) {
    t_2.i(accountName, "accountName");
    t_2.i(accountNameErrorStatus, "accountNameErrorStatus");
    this.accountName = accountName;
    this.accountNameErrorStatus = accountNameErrorStatus;
    this.isNextButtonEnabled = isNextButtonEnabled;
  }

  /**
   * Mask constructor: i & 1 substitutes new FieldInput("", false, 2, null), i & 2 substitutes new
   * ErrorStatus(false, null), and i & 4 forces false. For example, i = 5 keeps only the given
   * error status.
   */
  public AccountNameState(
      FieldInput fieldInput,
      ErrorStatus errorStatus,
      boolean z,
      int i,
      k_2 defaultConstructorMarker) {
    this(
        ((i & 1) == 0 ? fieldInput : new FieldInput("", false, 2, null)),
        ((i & 2) == 0 ? errorStatus : new ErrorStatus(false, null)),
        (i & 4) != 0 ? false : z);
  }

  public final FieldInput getAccountName() {
    return this.accountName;
  }

  public final ErrorStatus getAccountNameErrorStatus() {
    return this.accountNameErrorStatus;
  }

  public final boolean isNextButtonEnabled() {
    return this.isNextButtonEnabled;
  }

  /**
   * i & 1, i & 2 and i & 4 keep the receiver's name, error status and enabled flag; obj is
   * ignored. For example, i = 3 with isNextButtonEnabled = true changes only the button flag.
   */
  public static AccountNameState copy$default(
      AccountNameState accountNameState,
      FieldInput accountName,
      ErrorStatus accountNameErrorStatus,
      boolean isNextButtonEnabled,
      int i,
      Object obj) {
    if ((i & 1) != 0) {
      accountName = accountNameState.accountName;
    }
    if ((i & 2) != 0) {
      accountNameErrorStatus = accountNameState.accountNameErrorStatus;
    }
    if ((i & 4) != 0) {
      isNextButtonEnabled = accountNameState.isNextButtonEnabled;
    }
    return accountNameState.copy(accountName, accountNameErrorStatus, isNextButtonEnabled);
  }

  /**
   * Checks both objects with t_2.i, then returns a new instance and leaves the receiver unchanged.
   */
  public final AccountNameState copy(
      FieldInput accountName,
      ErrorStatus accountNameErrorStatus,
      boolean isNextButtonEnabled) {
    t_2.i(accountName, "accountName");
    t_2.i(accountNameErrorStatus, "accountNameErrorStatus");
    return new AccountNameState(accountName, accountNameErrorStatus, isNextButtonEnabled);
  }

  /**
   * Compares the two objects with t_2.d and the flag directly; an object of another type is never
   * equal.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AccountNameState)) {
      return false;
    }
    AccountNameState accountNameState = (AccountNameState) obj;
    if (!t_2.d(this.accountName, accountNameState.accountName)) {
      return false;
    }
    if (!t_2.d(this.accountNameErrorStatus, accountNameState.accountNameErrorStatus)) {
      return false;
    }
    return this.isNextButtonEnabled == accountNameState.isNextButtonEnabled;
  }

  /**
   * Combines the three field hashes with the multiplier 31, in the same field order as equals.
   */
  public int hashCode() {
    return (((this.accountName.hashCode() * 31) + this.accountNameErrorStatus.hashCode()) * 31)
        + Boolean.hashCode(this.isNextButtonEnabled);
  }

  public String toString() {
    FieldInput fieldInput = this.accountName;
    ErrorStatus errorStatus = this.accountNameErrorStatus;
    boolean z = this.isNextButtonEnabled;
    return "AccountNameState(accountName=" + fieldInput + ", accountNameErrorStatus="
        + errorStatus + ", isNextButtonEnabled=" + z + ")";
  }
}
