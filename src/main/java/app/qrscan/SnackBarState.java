/*
 * Describes one snackbar as an immutable value: a visibility flag plus info and action text,
 * either of which may be null. equals and hashCode treat two nulls as equal and give a null string
 * hash 0.
 */
package app.qrscan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnackBarState {
   private final boolean showSnackBar;
   private final String info;
   private final String action;

   public SnackBarState(boolean showSnackBar, String info, String action) {
      this.showSnackBar = showSnackBar;
      this.info = info;
      this.action = action;
   }

   // Default-argument constructor: set bits in mask leave info or action null.
   public SnackBarState(boolean showSnackBar, String info, String action, int mask, DefaultConstructorMarker marker) {
      // Bit 2 nulls info and bit 4 nulls action. Bit 1 is not read, so showSnackBar always comes
      // from the argument.
      this(showSnackBar, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? null : action);
   }

   public final boolean getShowSnackBar() {
      return this.showSnackBar;
   }

   public final String getInfo() {
      return this.info;
   }

   public final String getAction() {
      return this.action;
   }

   /**
    * No null checks here, since both strings may be null.
    */
   public final SnackBarState copy(boolean showSnackBar, String info, String action) {
      return new SnackBarState(showSnackBar, info, action);
   }

   @Override
   public String toString() {
      return "SnackBarState(showSnackBar=" + this.showSnackBar + ", info=" + this.info + ", action=" + this.action + ")";
   }

   @Override
   public int hashCode() {
      int showHash = Boolean.hashCode(this.showSnackBar);
      int actionHash = 0;
      int partial;
      if (this.info != null) {
         String infoValue = this.info;
         partial = infoValue.hashCode();
      } else {
         partial = 0;
      }

      int infoHash = partial;
      // With showSnackBar true and both strings null, the result is 1231 * 31 * 31 = 1182991.
      partial = ((showHash * 31 + infoHash) * 31);
      if (this.action != null) {
         String actionValue = this.action;
         actionHash = actionValue.hashCode();
      }

      return partial + actionHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SnackBarState)) {
         return false;
      } else {
         SnackBarState state = (SnackBarState)other;
         if (this.showSnackBar != state.showSnackBar) {
            return false;
         } else if (!Intrinsics.areEqual(this.info, state.info)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, state.action);
         }
      }
   }
}
