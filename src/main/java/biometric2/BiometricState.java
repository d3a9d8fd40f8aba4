/*
 * Closed set of states for the biometric flow: Loading, Unavailable, BiometricError, PromptResult
 * and SetupResult. The no-argument constructor is private, and every subclass goes through the
 * constructor taking a k_2 marker, always passing null. Loading and Unavailable are stateless
 * singletons with fixed hash codes. The other three are value classes whose equals, hashCode and
 * toString depend only on their fields.
 */
package biometric2;

import Ib.k_2;
import Ib.t_2;

public abstract class BiometricState {
   private BiometricState() {
   }

   /**
    * The marker parameter only selects this overload; its value is ignored and the call forwards
    * to the private constructor.
    */
   public BiometricState(k_2 $constructor_marker) {
      this();
   }

   public static final class BiometricError extends BiometricState {
      private final String message;

      /**
       * message is required here, unlike PromptResult, where it may be null.
       */
      public BiometricError(String message) {
         super((k_2)null);
         t_2.i(message, "message");
         this.message = message;
      }

      public final String getMessage() {
         return this.message;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BiometricState.BiometricError)) {
            return false;
         } else {
            BiometricState.BiometricError that = (BiometricState.BiometricError)other;
            return !t_2.d(this.message, that.message) ? false : true;
         }
      }

      public int hashCode() {
         return this.message.hashCode();
      }

      public String toString() {
         String message = this.message;
         return "BiometricError(message=" + message + ")";
      }
   }

   public static final class PromptResult extends BiometricState {
      private final boolean success;
      private final String message;

      /**
       * message may be null; BiometricPromptContent forwards it unchanged to onPromptResult.
       */
      public PromptResult(boolean success, String message) {
         super((k_2)null);
         this.success = success;
         this.message = message;
      }

      // Default-argument constructor: bit 2 of the mask means message was omitted
      public PromptResult(boolean success, String message, int mask, k_2 marker) {
         // For example, mask 2 with message "x" stores null, while mask 0 stores "x".
         this(success, (mask & 2) != 0 ? null : message);
      }

      public final String getMessage() {
         return this.message;
      }

      public final boolean getSuccess() {
         return this.success;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BiometricState.PromptResult)) {
            return false;
         } else {
            BiometricState.PromptResult that = (BiometricState.PromptResult)other;
            if (this.success != that.success) {
               return false;
            } else {
               return !t_2.d(this.message, that.message) ? false : true;
            }
         }
      }

      public int hashCode() {
         // For success true with a null message, the result is 1231 * 31 + 0 = 38161, since
         // Boolean.hashCode(true) is 1231.
         int result = Boolean.hashCode(this.success);
         int messageHash = 0;
         result *= 31;
         String message = this.message;
         if (message != null) {
            messageHash = message.hashCode();
         }

         return result + messageHash;
      }

      public String toString() {
         boolean success = this.success;
         String message = this.message;
         return "PromptResult(success=" + success + ", message=" + message + ")";
      }
   }

   public static final class SetupResult extends BiometricState {
      private final boolean success;
      private final Throwable error;

      /**
       * error may be null, for example on success; the prompt content then reports a null message.
       */
      public SetupResult(boolean success, Throwable error) {
         super((k_2)null);
         this.success = success;
         this.error = error;
      }

      // Default-argument constructor: bit 2 of the mask means error was omitted
      public SetupResult(boolean success, Throwable error, int mask, k_2 marker) {
         this(success, (mask & 2) != 0 ? null : error);
      }

      public final Throwable getError() {
         return this.error;
      }

      public final boolean getSuccess() {
         return this.success;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BiometricState.SetupResult)) {
            return false;
         } else {
            BiometricState.SetupResult that = (BiometricState.SetupResult)other;
            if (this.success != that.success) {
               return false;
            } else {
               // Equality depends on how the Throwables compare; distinct exception objects with
               // the same message are separate values here.
               return !t_2.d(this.error, that.error) ? false : true;
            }
         }
      }

      public int hashCode() {
         int result = Boolean.hashCode(this.success);
         int errorHash = 0;
         result *= 31;
         Throwable error = this.error;
         if (error != null) {
            // Throwable does not override hashCode, so this hash follows the identity of the
            // exception instance.
            errorHash = error.hashCode();
         }

         return result + errorHash;
      }

      public String toString() {
         boolean success = this.success;
         Throwable error = this.error;
         return "SetupResult(success=" + success + ", error=" + error + ")";
      }
   }

   public static final class Unavailable extends BiometricState {
      /**
       * Sole instance; the private constructor means all code shares this object.
       */
      public static final BiometricState.Unavailable INSTANCE = new BiometricState.Unavailable();

      private Unavailable() {
         super((k_2)null);
      }

      public String toString() {
         return "Unavailable";
      }

      public int hashCode() {
         return -1728407054;
      }

      /**
       * Any Unavailable equals any other, consistent with the fixed hash code.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            boolean sameType = other instanceof BiometricState.Unavailable;
            if (!sameType) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public static final class Loading extends BiometricState {
      /**
       * Sole instance; BiometricPromptContent treats it as a signal to start checkBio.
       */
      public static final BiometricState.Loading INSTANCE = new BiometricState.Loading();

      private Loading() {
         super((k_2)null);
      }

      public String toString() {
         return "Loading";
      }

      public int hashCode() {
         return -401882146;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            boolean sameType = other instanceof BiometricState.Loading;
            if (!sameType) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
}
