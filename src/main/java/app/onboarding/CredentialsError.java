/*
 * Holds an error code, a non-null error string and optional extra details as an immutable value,
 * with field-by-field equality, a matching hash and a readable toString.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsError {
   private final int code;
   private final String errorString;
   private final String extraDetails;

   /**
    * Only errorString is checked for null. extraDetails may be null, and equals, hashCode and
    * toString all allow for that.
    */
   public CredentialsError(int code, String errorString, String extraDetails) {
      Intrinsics.checkNotNullParameter(errorString, "errorString");
      this.code = code;
      this.errorString = errorString;
      this.extraDetails = extraDetails;
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(!(object instanceof CredentialsError)) {
         return false;
      } else {
         // Two errors are equal only when all three fields match. Intrinsics.areEqual lets a null
         // extraDetails equal only another null.
         if(this.code != ((CredentialsError)object).code) {
            return false;
         } else if(!Intrinsics.areEqual((Object)this.errorString, (Object)((CredentialsError)object).errorString)) {
            return false;
         } else if(!Intrinsics.areEqual((Object)this.extraDetails, (Object)((CredentialsError)object).extraDetails)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int getCode() {
      return this.code;
   }

   public final String getErrorString() {
      return this.errorString;
   }

   public final String getExtraDetails() {
      return this.extraDetails;
   }

   @Override
   public int hashCode() {
      int codeHash = Integer.hashCode(this.code);
      int errorHash = this.errorString.hashCode();
      String details = this.extraDetails;
      int detailsHash;
      // A null extraDetails adds 0 to the hash. This keeps hashCode in step with equals, which
      // treats two nulls as equal.
      if(details == null) {
         detailsHash = 0;
      } else {
         detailsHash = details.hashCode();
      }

      // For code 1, errorString "a" (hash 97) and null details, this gives (1 * 31 + 97) * 31 + 0
      // = 3968.
      return (codeHash * 31 + errorHash) * 31 + detailsHash;
   }

   @Override
   public String toString() {
      int code = this.code;
      String errorString = this.errorString;
      String extraDetails = this.extraDetails;
      StringBuilder builder = new StringBuilder("CredentialsError(code=");
      builder.append(code);
      builder.append(", errorString=");
      builder.append(errorString);
      builder.append(", extraDetails=");
      // A null extraDetails is printed as the text "null".
      builder.append(extraDetails);
      builder.append(")");
      return builder.toString();
   }
}
