/*
 * Lets an implementer remember the error resource it last showed and drive an ErrorTextBox from
 * it. The value -1 means no error and hides the box.
 */
package app.onboarding;

import com.teltedor.widget.ErrorTextBox;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorDisplay {
   default void clearError(ErrorTextBox box) {
      Intrinsics.checkNotNullParameter(box, "<this>");
      // Clearing also stores -1, so a later showDefaultError keeps the box hidden rather than
      // showing an old error.
      this.showError(box, -1);
   }

   int getErrorRes();

   void setErrorRes(int errorRes);

   default void showDefaultError(ErrorTextBox box) {
      Intrinsics.checkNotNullParameter(box, "<this>");
      // Re-applies the stored resource to the given box without changing it.
      ErrorTextBoxUtilsKt.setErrorText(box, this.getErrorRes());
   }

   default void showError(ErrorTextBox box, int errorRes) {
      Intrinsics.checkNotNullParameter(box, "<this>");
      this.setErrorRes(errorRes);
      ErrorTextBoxUtilsKt.setErrorText(box, errorRes);
   }
}
