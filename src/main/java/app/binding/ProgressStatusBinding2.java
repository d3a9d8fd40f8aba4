/*
 * Gives typed access to a status layout rooted at a ConstraintLayout with three texts, a progress
 * bar, an action button and two guidelines. inflate builds the tree and passes it to bind. bind
 * looks up seven children in a fixed order. It fails at the first missing one with a
 * NullPointerException naming its id, and otherwise builds a binding whose fields never change.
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

public final class ProgressStatusBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind passes the cast root for both this and rootView, so they are one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MaterialButton actionButton;

  private ProgressStatusBinding2(@NonNull final ConstraintLayout rootView, @NonNull final TextView statusText,
      @NonNull final Guideline endGuide, @NonNull final TextView subtitleText,
      @NonNull final ProgressBar progressBar, @NonNull final ConstraintLayout contentLayout,
      @NonNull final Guideline startGuide, @NonNull final TextView detailText,
      @NonNull final MaterialButton actionButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.endGuide = endGuide;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.startGuide = startGuide;
    this.detailText = detailText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStatusBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(LayoutRes.layoutProgressStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStatusBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = IdRes.idActionButton;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.idStatusText;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast happens after two lookups, so a root of the wrong type gives ClassCastException
      // only once the action button and status text were found.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      // subtitleText comes from idMessageText, startGuide from idMidGuide and endGuide from
      // idFirstGuide. These ids, not the field names, decide which views the fields hold.
      id = IdRes.idMessageText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.idMidGuide;
      final Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = IdRes.idProgressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.idDetailText;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes.idFirstGuide;
      final Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // layout fills both rootView and contentLayout. Three TextViews and two Guidelines share
      // types, so arguments must follow the constructor order, or views would be swapped without a
      // compile error.
      return new ProgressStatusBinding2(layout, statusText, endGuide, subtitleText, progressBar, layout, startGuide,
          detailText, actionButton);
    }
    // For example, if the first four lookups succeed but idProgressBar is absent, id still equals
    // idProgressBar here and names it in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
