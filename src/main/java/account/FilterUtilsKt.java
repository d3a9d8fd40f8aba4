/*
 * Helpers that add one InputFilter to a text view's existing filters instead of replacing them,
 * building the new array through RegexInputFilter.appendFilter.
 */
package account;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

public abstract class FilterUtilsKt {
    public static final InputFilter[] addFilter(InputFilter[] $this$addFilter, InputFilter filter) {
        InputFilter[] filterList = RegexInputFilter.appendFilter($this$addFilter, filter);
        return filterList;
    }

    public static final Unit applyToLayout(TextInputLayout textInputLayout, InputFilter filter) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            // Returns null when the layout holds no EditText, and Unit once the filter has been
            // applied.
            return null;
        }
        applyToView(editText, filter);
        return Unit.INSTANCE;
    }

    public static final void applyToView(TextView $this$applyToView, InputFilter filter) {
        InputFilter[] currentFilters = $this$applyToView.getFilters();
        // Each call appends again, so applying the same filter twice runs it twice.
        $this$applyToView.setFilters(addFilter(currentFilters, filter));
    }
}
