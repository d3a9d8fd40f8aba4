/*
 * Holds three immutable boolean flags with value equality, a matching hash and a readable
 * toString. A second constructor lets callers leave arguments out by mask, and every flag left out
 * becomes false. Only getters are exposed, so a changed state means building a new instance.
 */
package app.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewState {
   private final boolean accountNameValidated;
   private final boolean invalidAccountName;
   private final boolean securityFailure;

   public ViewState(boolean accountNameValidated, boolean invalidAccountName, boolean securityFailure) {
      this.accountNameValidated = accountNameValidated;
      this.invalidAccountName = invalidAccountName;
      this.securityFailure = securityFailure;
   }

   // Set bits in mask replace the matching argument with false
   public ViewState(boolean accountNameValidated, boolean invalidAccountName, boolean securityFailure, int mask, DefaultConstructorMarker marker) {
      // Bit 1 clears accountNameValidated, bit 2 clears invalidAccountName and bit 4 clears
      // securityFailure. For example, mask 5 (binary 101) forces the first and third flags to
      // false and keeps invalidAccountName as passed. Mask 0 passes all three through.
      this((mask & 1) != 0 ? false : accountNameValidated, (mask & 2) != 0 ? false : invalidAccountName, (mask & 4) != 0 ? false : securityFailure);
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(!(object instanceof ViewState)) {
         return false;
      } else {
         // All three flags must match, and no flag is left out of the comparison.
         if(this.accountNameValidated != ((ViewState)object).accountNameValidated) {
            return false;
         } else if(this.invalidAccountName != ((ViewState)object).invalidAccountName) {
            return false;
         } else if(this.securityFailure != ((ViewState)object).securityFailure) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final boolean isAccountNameValidated() {
      return this.accountNameValidated;
   }

   public final boolean isInvalidAccountName() {
      return this.invalidAccountName;
   }

   public final boolean isSecurityFailure() {
      return this.securityFailure;
   }

   @Override
   public int hashCode() {
      int validatedHash = Boolean.hashCode(this.accountNameValidated);
      int invalidHash = Boolean.hashCode(this.invalidAccountName);
      int failureHash = Boolean.hashCode(this.securityFailure);
      // Boolean.hashCode gives 1231 for true and 1237 for false. With all flags false, the hash is
      // (1237 * 31 + 1237) * 31 + 1237 = 1,228,341.
      return (validatedHash * 31 + invalidHash) * 31 + failureHash;
   }

   @Override
   public String toString() {
      boolean accountNameValidated = this.accountNameValidated;
      boolean invalidAccountName = this.invalidAccountName;
      boolean securityFailure = this.securityFailure;
      StringBuilder builder = new StringBuilder("ViewState(accountNameValidated=");
      builder.append(accountNameValidated);
      builder.append(", invalidAccountName=");
      builder.append(invalidAccountName);
      builder.append(", securityFailure=");
      builder.append(securityFailure);
      builder.append(")");
      return builder.toString();
   }
}
