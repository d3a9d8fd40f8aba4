/*
 * Binds the scroll_text layout, a RelativeLayout root holding an included overlay, a ScrollView
 * and a body TextView. inflate builds the tree and calls bind. bind uses the root as
 * contentLayout, converts the overlay view into an ImageOverlayBinding, and then finds the scroll
 * view and the text. The first missing id ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class ScrollTextBinding implements ViewBinding {
  /**
   * The same object as contentLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageOverlayBinding overlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyText;

  private ScrollTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageOverlayBinding overlay,
      @NonNull ScrollView scrollView, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlay = overlay;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root that is not a RelativeLayout throws
      // ClassCastException ahead of every lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = IdRes.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The overlay must itself be a ConstraintLayout with an actionButton child, or this nested
      // bind throws with actionButton's id.
      ImageOverlayBinding binding_overlay = ImageOverlayBinding.bind(overlay);

      id = IdRes.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // contentLayout is passed as both the root and the public field.
      return new ScrollTextBinding(contentLayout, contentLayout, binding_overlay, scrollView,
          bodyText);
    }
    // Reports the last id assigned before the break, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
