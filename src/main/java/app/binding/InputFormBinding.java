/*
 * Gives typed access to the input_form layout: a text input layout, an autocomplete field, a
 * submit button and start and end guidelines under a ConstraintLayout root. inflate builds the
 * tree and hands it to bind. bind checks five ids in order and builds the binding only once all of
 * them are found. A missing view aborts with a NullPointerException that carries that view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class InputFormBinding implements ViewBinding {
  /**
   * Never looked up by id; bind casts the given view directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Guideline guidelineEnd;

  private InputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull Guideline guidelineStart, @NonNull Button submitButton,
      @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.autoCompleteText = autoCompleteText;
    this.guidelineStart = guidelineStart;
    this.submitButton = submitButton;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives parent-style layout params without attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = IdRes.inputLayout;
      // Lookups run in declaration order. If both inputLayout and submitButton are missing, only
      // inputLayout's id is reported.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdRes.autoCompleteText;
      AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = IdRes.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = IdRes.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // The root cast happens only after all five views are found, so a wrong root type shows up
      // here as ClassCastException rather than at the start.
      return new InputFormBinding((ConstraintLayout) rootView, inputLayout, autoCompleteText,
          guidelineStart, submitButton, guidelineEnd);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
