/*
 * Gives typed access to a ConstraintLayout-rooted form with three text input layouts, an email
 * edit field, two buttons, four guidelines and an error box. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves eleven children by id in a fixed order and
 * returns a binding only when all of them are present. The first missing child ends the chain and
 * becomes a NullPointerException naming its id. Fields are final and public, so callers read the
 * views directly for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final Guideline firstGuide;

  @NonNull
  public final Guideline secondGuide;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ErrorTextBox errorBox;

  private InputFormBinding2(@NonNull final ConstraintLayout rootView, @NonNull final Guideline midGuide,
      @NonNull final TextInputLayout passwordLayout, @NonNull final MaterialButton confirmButton,
      @NonNull final Guideline firstGuide, @NonNull final Guideline secondGuide,
      @NonNull final TextInputLayout confirmLayout, @NonNull final TextInputLayout emailLayout,
      @NonNull final TextInputEditText emailField, @NonNull final MaterialButton actionButton,
      @NonNull final Guideline startGuide, @NonNull final ErrorTextBox errorBox) {
    this.rootView = rootView;
    this.midGuide = midGuide;
    this.passwordLayout = passwordLayout;
    this.confirmButton = confirmButton;
    this.firstGuide = firstGuide;
    this.secondGuide = secondGuide;
    this.confirmLayout = confirmLayout;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.actionButton = actionButton;
    this.startGuide = startGuide;
    this.errorBox = errorBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params here. When attachToParent is
    // true, parent must be non-null for the addView below.
    final View root = inflater.inflate(LayoutRes.layoutInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull final View rootView) {
    // Each step sets id before its lookup, so after a break, id identifies the view that was
    // missing rather than one that was found.
    int id;
    missingId: {
      id = IdRes.idEmailLayout;
      final TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = IdRes.idEmailField;
      final TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = IdRes.idStartGuide;
      final Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = IdRes.idActionButton;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.idErrorBox;
      final ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = IdRes.idMidGuide;
      final Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = IdRes.idPasswordLayout;
      final TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = IdRes.idConfirmButton;
      final MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = IdRes.idFirstGuide;
      final Guideline firstGuide = ViewBindings.findChildViewById(rootView, id);
      if (firstGuide == null) {
        break missingId;
      }

      // secondGuide is read from the view with idBottomGuide. The id, not the field name, decides
      // which view this field holds.
      id = IdRes.idBottomGuide;
      final Guideline secondGuide = ViewBindings.findChildViewById(rootView, id);
      if (secondGuide == null) {
        break missingId;
      }

      id = IdRes.idConfirmLayout;
      final TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a root of another type raises
      // ClassCastException instead of the missing-view exception. Arguments must follow the
      // constructor's parameter order. Four Guidelines, three TextInputLayouts and two
      // MaterialButtons share types, so a swap would still compile.
      return new InputFormBinding2((ConstraintLayout) rootView, midGuide, passwordLayout, confirmButton, firstGuide,
          secondGuide, confirmLayout, emailLayout, emailField, actionButton, startGuide, errorBox);
    }
    // For example, if every view through idMidGuide is found but idPasswordLayout is absent, id
    // equals idPasswordLayout here, and its resource name completes the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
