/*
 * Exposes the registration form's guidelines, cancel and confirm buttons, error box, text input
 * layout and message text as typed fields on one object. inflate builds the layout from
 * LayoutRes.registerForm and calls bind, which can also be given any already inflated tree. bind
 * walks the children in field order and leaves at the first absent one to report its resource
 * name; only when all are found does it build the instance. The same root object ends up in both
 * the private rootView and the public root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class RegisterFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Identical to getRoot's result. bind produces it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView messageText;

  private RegisterFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull Guideline endGuideline,
      @NonNull ErrorTextBox errorBox, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout root, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endGuideline = endGuideline;
    this.errorBox = errorBox;
    this.inputLayout = inputLayout;
    this.root = root;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout params from parent while deferring
    // attachment. This method therefore adds the view itself only when attachToParent is true,
    // which in turn needs a non-null parent.
    View root = inflater.inflate(LayoutRes.registerForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = IdRes.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = IdRes.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdRes.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = IdRes.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = IdRes.errorBox;
      ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      // Only the TextInputLayout container is bound, so the edit field inside it has to be reached
      // through it, for example via getEditText.
      id = IdRes.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // findChildViewById only searches beneath rootView, so the root is taken by casting. A root
      // of another type throws ClassCastException at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = IdRes.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = IdRes.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = IdRes.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new RegisterFormBinding((ConstraintLayout) rootView, bottomGuideline, cancelButton,
          confirmButton, endGuideline, errorBox, inputLayout, root, startGuideline, topGuideline,
          messageText);
    }
    // Runs after any break, with id holding the failing lookup. For example, id is
    // IdRes.confirmButton when the confirm button is missing, because each assignment to id
    // happens just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
