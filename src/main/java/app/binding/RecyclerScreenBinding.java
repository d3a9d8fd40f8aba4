/*
 * Binds the recycler_screen layout: a ConstraintLayout root containing a RecyclerView, a
 * FrameLayout container, an ErrorTextBox, a Toolbar, a SwipeRefreshLayout and two included
 * layouts. inflate builds the tree and passes it to bind. bind walks the ids in a fixed order,
 * casts the root to serve as contentLayout, and turns the overlay and sheet bar views into
 * ImageOverlayBinding and SheetBarBinding objects. The first id without a view stops it with a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltedor.widget.ErrorTextBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class RecyclerScreenBinding implements ViewBinding {
  /**
   * The same object as contentLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final ImageOverlayBinding overlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SheetBarBinding sheetBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull ErrorTextBox errorBox,
      @NonNull ImageOverlayBinding overlay, @NonNull Toolbar toolbar,
      @NonNull SheetBarBinding sheetBarLayout, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.errorBox = errorBox;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.sheetBarLayout = sheetBarLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(LayoutRes.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast sits between lookups, so if recyclerView or container is missing, their
      // error comes first. Otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdRes.errorBox;
      ErrorTextBox errorBox = (ErrorTextBox) ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = IdRes.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // ImageOverlayBinding.bind needs the overlay view itself to be a ConstraintLayout with an
      // actionButton child. Otherwise it throws from inside this call, naming actionButton's id
      // rather than overlay's.
      ImageOverlayBinding binding_overlay = ImageOverlayBinding.bind(overlay);

      // The toolbar field is found under IdRes.screenToolbar, not IdRes.toolbar.
      id = IdRes.screenToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.sheetBarLayout;
      View sheetBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetBarLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view; any checks on its children are left to
      // SheetBarBinding.bind.
      SheetBarBinding binding_sheetBarLayout = SheetBarBinding.bind(sheetBarLayout);

      id = IdRes.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // contentLayout serves as both the root and the public contentLayout field.
      return new RecyclerScreenBinding(contentLayout, recyclerView, container, contentLayout,
          errorBox, binding_overlay, toolbar, binding_sheetBarLayout, swipeLayout);
    }
    // The id here is the one that was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
