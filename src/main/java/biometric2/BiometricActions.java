/*
 * Immutable pair of callbacks that the prompt content uses to trigger work on the auth view model.
 * checkBio starts a biometric check, and needsSetup starts setup. Two instances are equal when
 * both callbacks match, so a recomposition that passes the same cached lambdas sees an equal
 * value.
 */
package biometric2;

import Hb.a_2;

import Ib.t_2;

public final class BiometricActions {
   private final a_2 checkBio;
   private final a_2 needsSetup;

   public BiometricActions(a_2 checkBio, a_2 needsSetup) {
      // Both callbacks are required; null is rejected here before either field is set.
      t_2.i(checkBio, "checkBio");
      t_2.i(needsSetup, "needsSetup");
      this.checkBio = checkBio;
      this.needsSetup = needsSetup;
   }

   /**
    * Only checkBio has a getter; needsSetup is read only by equals, hashCode and toString.
    */
   public final a_2 getCheckBio() {
      return this.checkBio;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BiometricActions)) {
         return false;
      } else {
         BiometricActions that = (BiometricActions)other;
         if (!t_2.d(this.checkBio, that.checkBio)) {
            return false;
         } else {
            return !t_2.d(this.needsSetup, that.needsSetup) ? false : true;
         }
      }
   }

   public int hashCode() {
      // Combines the two hashes as 31 * checkBio + needsSetup, so swapping the two callbacks
      // normally changes the hash.
      return this.checkBio.hashCode() * 31 + this.needsSetup.hashCode();
   }

   public String toString() {
      a_2 checkBio = this.checkBio;
      a_2 needsSetup = this.needsSetup;
      return "Actions(checkBio=" + checkBio + ", needsSetup=" + needsSetup + ")";
   }
}
