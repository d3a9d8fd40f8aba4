/*
 * Carries an int code, a message and optional extra details as a Throwable. Because it extends
 * Throwable directly, a catch clause for Exception does not catch it.
 */
package app.onboarding;

public final class CredentialsException extends Throwable {
   private final int code;
   private final String extraDetails;
   private final String message;

   public CredentialsException(int code, String message, String extraDetails) {
      this.code = code;
      this.message = message;
      this.extraDetails = extraDetails;
   }

   public final int getCode() {
      return this.code;
   }

   public final String getExtraDetails() {
      return this.extraDetails;
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
