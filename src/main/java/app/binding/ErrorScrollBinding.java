/*
 * Gives typed access to the views of one inflated layout whose root is a ScrollView, so callers
 * reach its title, guidelines, error box, button and content layout without their own lookups.
 * inflate builds the view tree and hands it to bind. bind fetches each required child by id, stops
 * at the first one that is absent, and otherwise builds the binding through the private
 * constructor. Fields are final, and getRoot returns the ScrollView that callers add to a parent
 * or window.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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

public final class ErrorScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * bind fills this and rootView from the same cast root, so both refer to one object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView titleView;

  private ErrorScrollBinding(@NonNull final ScrollView rootView, @NonNull final ErrorTextBox errorBox,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Guideline startGuide,
      @NonNull final Guideline bottomGuide, @NonNull final Guideline topGuide,
      @NonNull final MaterialButton actionButton, @NonNull final ScrollView scrollContent,
      @NonNull final Guideline endGuide, @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.contentLayout = contentLayout;
    this.startGuide = startGuide;
    this.bottomGuide = bottomGuide;
    this.topGuide = topGuide;
    this.actionButton = actionButton;
    this.scrollContent = scrollContent;
    this.endGuide = endGuide;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorScrollBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params to root without
    // adding it. Adding happens below only on request, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    final View root = inflater.inflate(LayoutRes.layoutErrorScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorScrollBinding bind(@NonNull final View rootView) {
    // id holds the id of the lookup in progress, so a break leaves it naming exactly the first
    // view that was not found.
    int id;
    missingId: {
      id = IdRes.idTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.idStartGuide;
      final Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = IdRes.idEndGuide;
      final Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = IdRes.idErrorBox;
      final ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = IdRes.idPrimaryButton;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.idContentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, and only after the six lookups
      // above have succeeded.
      final ScrollView scrollView = (ScrollView) rootView;

      id = IdRes.idTopGuide;
      final Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = IdRes.idBottomGuide;
      final Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      return new ErrorScrollBinding((ScrollView) rootView, errorBox, contentLayout, startGuide, bottomGuide, topGuide,
          actionButton, scrollView, endGuide, titleView);
    }
    // Reached only through a break. For example, if the title is found but idStartGuide is not, id
    // still equals idStartGuide, and getResourceName turns it into a "package:type/entry" name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
