/*
 * Gives typed access to a LinearLayout-rooted layout holding a ViewPager2 and a TabLayout. inflate
 * builds the tree and bind finds the pager, then the tabs, by id. bind returns the binding only if
 * both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  private TabPagerBinding(@NonNull final LinearLayout rootView, @NonNull final ViewPager2 pager,
      @NonNull final TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies only layout params. A true attachToParent needs a non-null parent for
    // addView below.
    final View root = inflater.inflate(LayoutRes.layoutTabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = IdRes.idPager;
      final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = IdRes.idTabs;
      final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // after both lookups succeed.
      return new TabPagerBinding((LinearLayout) rootView, pager, tabs);
    }
    // id holds idPager or idTabs, whichever lookup returned null, and its resource name completes
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
