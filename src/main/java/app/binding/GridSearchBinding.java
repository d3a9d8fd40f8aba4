/*
 * Binds the grid_search layout, a RelativeLayout holding header, grid, footer and empty-state
 * areas, a SearchView and three nested bindings. inflate creates the view tree and passes it to
 * bind, and bind can also be used on an existing tree. For each included layout, bind first finds
 * its container view by id and then hands it to that layout's own binding class, so the returned
 * object exposes both plain views and sub-bindings. The first id that cannot be found ends the
 * walk with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.IdRes;
import app.res.LayoutRes;

public final class GridSearchBinding implements ViewBinding {
  /**
   * The same object as contentLayout, kept separately so that getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ListFooterBinding listFooter;

  @NonNull
  public final ListHeaderBinding listHeader;

  @NonNull
  public final SearchView searchLayout;

  @NonNull
  public final SearchBarBinding searchBarLayout;

  private GridSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull GridView gridView, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout emptyLayout, @NonNull ListFooterBinding listFooter,
      @NonNull ListHeaderBinding listHeader, @NonNull SearchView searchLayout,
      @NonNull SearchBarBinding searchBarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.gridView = gridView;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.listFooter = listFooter;
    this.listHeader = listHeader;
    this.searchLayout = searchLayout;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the check below.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(LayoutRes.grid_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root doubles as contentLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, before any id is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = IdRes.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.gridView;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = IdRes.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = IdRes.emptyLayout;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = IdRes.listFooter;
      // Included layouts are first found as plain Views, so that the null check can report this id
      // before the nested bind runs.
      View listFooter = ViewBindings.findChildViewById(rootView, id);
      if (listFooter == null) {
        break missingId;
      }
      // Reached only with a non-null view; any checks on the footer's own children are left to
      // ListFooterBinding.bind.
      ListFooterBinding binding_listFooter = ListFooterBinding.bind(listFooter);

      id = IdRes.listHeader;
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      // The header follows the same pattern, so a missing header container is reported as
      // listHeader's id.
      ListHeaderBinding binding_listHeader = ListHeaderBinding.bind(listHeader);

      id = IdRes.searchLayout;
      SearchView searchLayout = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = IdRes.searchBarLayout;
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBarLayout = SearchBarBinding.bind(searchBarLayout);

      // contentLayout fills both the root slot and the public contentLayout slot.
      return new GridSearchBinding(contentLayout, contentLayout, headerLayout, gridView,
          footerLayout, emptyLayout, binding_listFooter, binding_listHeader, searchLayout,
          binding_searchBarLayout);
    }
    // The resource name comes from whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
