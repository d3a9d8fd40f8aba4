/*
 * Gives typed access to a ConstraintLayout-rooted layout with a primary button, an info text and
 * four guidelines. inflate builds the tree and bind looks up six children by id in order. bind
 * returns the binding only when all are found and otherwise throws a NullPointerException naming
 * the first missing id.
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

public final class SplitButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline sideGuide;

  /**
   * bind passes its cast root for both this and rootView, so they are the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline topGuide;

  private SplitButtonBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton primaryButton,
      @NonNull final TextView textView, @NonNull final Guideline bottomGuide, @NonNull final Guideline sideGuide,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Guideline guide,
      @NonNull final Guideline topGuide) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.textView = textView;
    this.bottomGuide = bottomGuide;
    this.sideGuide = sideGuide;
    this.contentLayout = contentLayout;
    this.guide = guide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitButtonBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent lends only layout params here. When attachToParent is true, parent must be non-null
    // for addView.
    final View root = inflater.inflate(LayoutRes.layoutSplitButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitButtonBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = IdRes.idStartGuide;
      final Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // topGuide is read from idEndGuide, guide from idStartGuide and sideGuide from idTopGuide.
      // The ids, not the names, decide which views these fields hold.
      id = IdRes.idEndGuide;
      final Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = IdRes.idPrimaryButton;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a root of the wrong type fails with
      // ClassCastException only when those views exist.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      id = IdRes.idTopGuide;
      final Guideline sideGuide = ViewBindings.findChildViewById(rootView, id);
      if (sideGuide == null) {
        break missingId;
      }

      id = IdRes.idInfoText;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.idBottomGuide;
      final Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      // Four Guidelines share a type, so swapping their positions would compile. The order must
      // follow the constructor's parameters.
      return new SplitButtonBinding(layout, primaryButton, textView, bottomGuide, sideGuide, layout, guide, topGuide);
    }
    // For example, if idInfoText is absent, id still equals idInfoText after the break, and its
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
