/*
 * Binds the secondary_toolbar layout, a CoordinatorLayout root with one Toolbar. It has the same
 * shape as MainToolbarBinding and differs only in the layout resource it inflates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class SecondaryToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private SecondaryToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutRes.secondary_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryToolbarBinding bind(@NonNull View rootView) {
    // This is the same id that MainToolbarBinding looks up. A missing toolbar is reported by
    // resource name before any cast is attempted.
    int id = IdRes.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast last, so a root that is not a CoordinatorLayout throws ClassCastException only after
    // the toolbar has been found.
    return new SecondaryToolbarBinding((CoordinatorLayout) rootView, toolbar);
  }
}
