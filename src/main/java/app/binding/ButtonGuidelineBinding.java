/*
 * Holds direct references to the views of the button_guideline layout: a ConstraintLayout root
 * with a button, an icon, two text views and five guidelines. Callers either inflate the layout,
 * which then goes through bind, or call bind on a view tree they already have. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. On success every field is non-null, and none
 * of them changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class ButtonGuidelineBinding implements ViewBinding {
  /**
   * The root that getRoot returns; the public constraintLayout field points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton mainButton;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline guidelineUpper;

  @NonNull
  public final Guideline guidelineLower;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final Guideline guidelineEnd;

  private ButtonGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialButton mainButton,
      @NonNull Guideline guidelineMiddle, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView captionText, @NonNull ImageView icon,
      @NonNull Guideline guidelineUpper, @NonNull Guideline guidelineLower,
      @NonNull TextView headlineText, @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.mainButton = mainButton;
    this.guidelineMiddle = guidelineMiddle;
    this.constraintLayout = constraintLayout;
    this.captionText = captionText;
    this.icon = icon;
    this.guidelineUpper = guidelineUpper;
    this.guidelineLower = guidelineLower;
    this.headlineText = headlineText;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view, and the addView below attaches it only when asked. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutRes.button_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGuidelineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = IdRes.container;
      // The guideline field is looked up under IdRes.container.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.mainButton;
      MaterialButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = IdRes.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The root itself serves as constraintLayout, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = IdRes.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.guidelineUpper;
      Guideline guidelineUpper = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUpper == null) {
        break missingId;
      }

      id = IdRes.guidelineLower;
      Guideline guidelineLower = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLower == null) {
        break missingId;
      }

      id = IdRes.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = IdRes.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // constraintLayout is passed twice, once as the private root and once as the public field,
      // so both refer to the same view.
      return new ButtonGuidelineBinding(constraintLayout, guideline, mainButton, guidelineMiddle,
          constraintLayout, captionText, icon, guidelineUpper, guidelineLower, headlineText,
          guidelineEnd);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, a
    // missing icon reports the name of IdRes.icon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
