/*
 * Holds the manual set-up form as one immutable value: name, host, email and OTP inputs plus a
 * stored error for the name. The host, email and OTP errors are not stored. validateHost,
 * validateEmail and validateOtp recompute them from each field's current value through private
 * checks that trim the text first. Changes go through copy or copyDefault, which build a new
 * instance, and equals and hashCode compare all five values. A second set of getters exposes the
 * same fields and checks under the names the input screen reads.
 */
package app.qrscan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.resources.OnboardingMarker;
import app.onboarding.resources.OnboardingStrings;

import app.onboarding2.EmailValidatorKt;

import kotlin.text.StringsKt;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;
import app.ui.input.UiText;

public final class AdvancedInputState {
   public static final int STATE_MASK;
   private final FieldInput nameField;
   private final FieldInput hostField;
   private final FieldInput emailField;
   private final FieldInput otpField;
   private final ErrorStatus nameErrorStatus;

   static {
      // ORs the stable masks of the field types; repeating FieldInput.STABLE_MASK four times gives
      // the same bits as using it once.
      STATE_MASK = ErrorStatus.STABLE_MASK | FieldInput.STABLE_MASK | FieldInput.STABLE_MASK | FieldInput.STABLE_MASK | FieldInput.STABLE_MASK;
   }

   public AdvancedInputState(FieldInput nameField, FieldInput hostField, FieldInput emailField, FieldInput otpField, ErrorStatus nameErrorStatus) {
      // Each argument must be non-null; otherwise Intrinsics.checkNotNullParameter throws, naming
      // the parameter.
      Intrinsics.checkNotNullParameter(nameField, "nameField");
      Intrinsics.checkNotNullParameter(hostField, "hostField");
      Intrinsics.checkNotNullParameter(emailField, "emailField");
      Intrinsics.checkNotNullParameter(otpField, "otpField");
      Intrinsics.checkNotNullParameter(nameErrorStatus, "nameErrorStatus");
      this.nameField = nameField;
      this.hostField = hostField;
      this.emailField = emailField;
      this.otpField = otpField;
      this.nameErrorStatus = nameErrorStatus;
   }

   // Default-argument constructor: set bits in mask select empty fields and no error.
   public AdvancedInputState(FieldInput nameField, FieldInput hostField, FieldInput emailField, FieldInput otpField, ErrorStatus nameErrorStatus, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is name, 2 host, 4 email, 8 OTP and 16 the name error. Each masked field gets its
      // own new FieldInput, so the defaults share no instance.
      this(
         (mask & 1) != 0 ? new FieldInput(null, false, 3, null) : nameField,
         (mask & 2) != 0 ? new FieldInput(null, false, 3, null) : hostField,
         (mask & 4) != 0 ? new FieldInput(null, false, 3, null) : emailField,
         (mask & 8) != 0 ? new FieldInput(null, false, 3, null) : otpField,
         (mask & 16) != 0 ? new ErrorStatus(false, null) : nameErrorStatus
      );
   }

   private final ErrorStatus checkEmailFormat(String value) {
      String trimmed = StringsKt.trim(value).toString();
      if (trimmed.length() == 0) {
         return new ErrorStatus(true, new UiText.ResourceText(OnboardingStrings.getRequired(OnboardingMarker.INSTANCE)));
      } else {
         // A non-empty value that fails isValidEmail gets the invalid-email message; otherwise the
         // status carries no error and no text.
         return !EmailValidatorKt.isValidEmail(trimmed) ? new ErrorStatus(true, new UiText.ResourceText(OnboardingStrings.getInvalidEMail(OnboardingMarker.INSTANCE))) : new ErrorStatus(false, null);
      }
   }

   private final ErrorStatus checkHost(String value) {
      // Only presence is checked: any non-blank host passes, whatever its form.
      return StringsKt.trim(value).toString().length() == 0 ? new ErrorStatus(true, new UiText.ResourceText(OnboardingStrings.getRequired(OnboardingMarker.INSTANCE))) : new ErrorStatus(false, null);
   }

   private final ErrorStatus checkOtp(String value) {
      if (StringsKt.trim(value).toString().length() == 0) {
         return new ErrorStatus(true, new UiText.ResourceText(OnboardingStrings.getRequired(OnboardingMarker.INSTANCE)));
      } else {
         // The trimmed length must lie between 8 and 10 inclusive. Values of 7 or 11 characters
         // get the 8-to-10 message, while 8 and 10 pass.
         return StringsKt.trim(value).toString().length() >= 8 && StringsKt.trim(value).toString().length() <= 10
            ? new ErrorStatus(false, null)
            : new ErrorStatus(true, new UiText.ResourceText(OnboardingStrings.getPasswordMustBe8To10Character(OnboardingMarker.INSTANCE)));
      }
   }

   public final FieldInput getNameField() {
      return this.nameField;
   }

   public final FieldInput getHostField() {
      return this.hostField;
   }

   public final FieldInput getEmailField() {
      return this.emailField;
   }

   public final FieldInput getOtpField() {
      return this.otpField;
   }

   public final ErrorStatus getNameErrorStatus() {
      return this.nameErrorStatus;
   }

   /**
    * Rejects null arguments as the constructor does and returns a new instance, leaving this one
    * unchanged.
    */
   public final AdvancedInputState copy(FieldInput nameField, FieldInput hostField, FieldInput emailField, FieldInput otpField, ErrorStatus nameErrorStatus) {
      Intrinsics.checkNotNullParameter(nameField, "nameField");
      Intrinsics.checkNotNullParameter(hostField, "hostField");
      Intrinsics.checkNotNullParameter(emailField, "emailField");
      Intrinsics.checkNotNullParameter(otpField, "otpField");
      Intrinsics.checkNotNullParameter(nameErrorStatus, "nameErrorStatus");
      return new AdvancedInputState(nameField, hostField, emailField, otpField, nameErrorStatus);
   }

   // Copy with defaults: set bits in mask keep the current values.
   public static AdvancedInputState copyDefault(AdvancedInputState state, FieldInput nameField, FieldInput hostField, FieldInput emailField, FieldInput otpField, ErrorStatus nameErrorStatus, int mask, Object marker) {
      // Bits follow the constructor's layout. For example, mask 30 (2 + 4 + 8 + 16) keeps every
      // current value except nameField, which comes from the argument. The marker is never read.
      if ((mask & 1) != 0) {
         nameField = state.nameField;
      }

      if ((mask & 2) != 0) {
         hostField = state.hostField;
      }

      if ((mask & 4) != 0) {
         emailField = state.emailField;
      }

      if ((mask & 8) != 0) {
         otpField = state.otpField;
      }

      if ((mask & 16) != 0) {
         nameErrorStatus = state.nameErrorStatus;
      }

      return state.copy(nameField, hostField, emailField, otpField, nameErrorStatus);
   }

   @Override
   public String toString() {
      FieldInput name = this.nameField;
      FieldInput host = this.hostField;
      FieldInput email = this.emailField;
      FieldInput otp = this.otpField;
      ErrorStatus nameError = this.nameErrorStatus;
      return "AdvancedInputState(nameField="
         + name
         + ", hostField="
         + host
         + ", emailField="
         + email
         + ", otpField="
         + otp
         + ", nameErrorStatus="
         + nameError
         + ")";
   }

   @Override
   public int hashCode() {
      int nameHash = this.nameField.hashCode();
      int hostHash = this.hostField.hashCode();
      int emailHash = this.emailField.hashCode();
      int otpHash = this.otpField.hashCode();
      // Folds the five hashes with factor 31 in the order equals compares them.
      return (((nameHash * 31 + hostHash) * 31 + emailHash) * 31 + otpHash) * 31 + this.nameErrorStatus.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdvancedInputState)) {
         return false;
      } else {
         AdvancedInputState state = (AdvancedInputState)other;
         // Compares fields through their own equals via Intrinsics.areEqual, in declaration order,
         // stopping at the first difference.
         if (!Intrinsics.areEqual(this.nameField, state.nameField)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hostField, state.hostField)) {
            return false;
         } else if (!Intrinsics.areEqual(this.emailField, state.emailField)) {
            return false;
         } else if (!Intrinsics.areEqual(this.otpField, state.otpField)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nameErrorStatus, state.nameErrorStatus);
         }
      }
   }

   /**
    * Recomputed on every call from the current host text; nothing is cached.
    */
   public final ErrorStatus validateHost() {
      return this.checkHost(this.hostField.getValue());
   }

   public final ErrorStatus validateEmail() {
      return this.checkEmailFormat(this.emailField.getValue());
   }

   public final ErrorStatus validateOtp() {
      return this.checkOtp(this.otpField.getValue());
   }

   // The manual set-up's input screen (AdvancedScreenKt) reads the fields and their checks by these names.
   public final FieldInput getHostNameInput() { return this.hostField; }
   /**
    * Each error alias calls its validator, so every read builds a new ErrorStatus.
    * getAccountNameError instead returns the stored name status.
    */
   public final ErrorStatus getHostNameError() { return validateHost(); }
   public final FieldInput getEmailInput() { return this.emailField; }
   public final ErrorStatus getEmailError() { return validateEmail(); }
   public final FieldInput getOtpInput() { return this.otpField; }
   public final ErrorStatus getOtpError() { return validateOtp(); }
   public final FieldInput getAccountNameInput() { return this.nameField; }
   public final ErrorStatus getAccountNameError() { return this.nameErrorStatus; }
}
