/*
 * Wraps the login form layout so callers reach its guidelines, buttons, error box, progress bar
 * and message text through final fields instead of repeated id lookups. inflate builds the layout
 * from LayoutRes.loginForm and passes its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up each child in a fixed order and stops at the first one
 * absent, so a layout lacking several views reports only the earliest in that order. The root view
 * is stored twice, once privately for getRoot and once as the public root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.teltedor.widget.ErrorTextBox;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. bind casts the root rather than looking it up, so this field never
   * fails the missing-id check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView messageText;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull MaterialButton cancelButton, @NonNull Guideline endGuideline,
      @NonNull ErrorTextBox errorBox, @NonNull Guideline middleGuideline,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull MaterialButton submitButton, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.errorBox = errorBox;
    this.middleGuideline = middleGuideline;
    this.progressBar = progressBar;
    this.root = root;
    this.submitButton = submitButton;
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
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The view is added below only when asked, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutRes.loginForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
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

      id = IdRes.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = IdRes.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, because ViewBindings.findChildViewById looks only
      // among the children of rootView and their descendants. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the six earlier lookups have
      // succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = IdRes.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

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

      return new LoginFormBinding((ConstraintLayout) rootView, bottomGuideline, cancelButton,
          endGuideline, errorBox, middleGuideline, progressBar, root, submitButton,
          startGuideline, topGuideline, messageText);
    }
    // getResourceName turns the int id into its full resource name. A missing submitButton, for
    // example, produces a message with the package, the id type and the entry name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
