package app.onboarding;

import com.teltedor.widget.ErrorTextBox;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorTextBoxUtilsKt {
   // -1 hides the box, any other value is shown as its text resource
   public static final void setErrorText(ErrorTextBox box, int textRes) {
      Intrinsics.checkNotNullParameter(box, "<this>");
      if(textRes != -1) {
         box.setTextSummary(textRes);
         box.setVisibility(0);
      } else {
         // 8 is View.GONE, so the hidden box takes no layout space
         box.setVisibility(8);
      }

   }
}
