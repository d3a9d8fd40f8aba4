/*
 * Offers small helpers for form input. One returns a setter function bound to a MutableLiveData,
 * one parses host and port from an address typed with or without a scheme, and one reads a
 * TextInputLayout's text, giving null when there is none.
 */
package app.onboarding;

import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FormUtilsKt {
   /**
    * Index i holds the upper-case hex character for value i, from 0 to 15.
    */
   private static final char[] HEX_DIGITS;

   static {
      char[] digits = "0123456789ABCDEF".toCharArray();
      Intrinsics.checkNotNullExpressionValue(digits, "toCharArray(...)");
      HEX_DIGITS = digits;
   }

   public static final Function1 bindLiveDataSetter(MutableLiveData<String> liveData) {
      Intrinsics.checkNotNullParameter(liveData, "<this>");
      // Each call of the returned function sets the LiveData value. LiveData.setValue has to be
      // called on the main thread.
      return value -> bindLiveDataSetter$lambda$0(liveData, (String)value);
   }

   private static final Unit bindLiveDataSetter$lambda$0(MutableLiveData<String> liveData, String value) {
      liveData.setValue(value);
      return Unit.INSTANCE;
   }

   // Adds an https scheme when missing; the port falls back to 443
   public static final Pair parseHostPort(String address) {
      Intrinsics.checkNotNullParameter(address, "<this>");
      if(!address.startsWith("http")) {
         StringBuilder builder = new StringBuilder("https://");
         builder.append(address);
         address = builder.toString();
      }

      Uri uri = Uri.parse(address);
      int uriPort = uri.getPort();
      int port = uriPort;
      if(uriPort == -1) {
         port = 443;
      }

      // String.valueOf turns a host that Uri could not find into the text "null".
      return new Pair(String.valueOf(uri.getHost()), port);
   }

   public static final String getTextValue(TextInputLayout layout) {
      Intrinsics.checkNotNullParameter(layout, "<this>");
      EditText editText = layout.getEditText();
      // Gives null when the layout has no EditText, or when that EditText's text is null.
      if(editText != null) {
         Editable text = editText.getText();
         if(text != null) {
            return text.toString();
         }
      }

      return null;
   }
}
