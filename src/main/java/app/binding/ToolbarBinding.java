/*
 * Binds a toolbar tree whose LinearLayout root holds back, menu and search image buttons. bind
 * looks up the three buttons by id and throws a NullPointerException naming the first missing one;
 * otherwise it casts the root and builds the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton searchButton;

  /**
   * Not a child: bind stores the cast root here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout actionBar;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton menuButton, @NonNull ImageButton searchButton,
      @NonNull LinearLayout actionBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = IdRes.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = IdRes.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root itself. The cast runs
      // after all three buttons were found, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout actionBar = (LinearLayout) rootView;

      return new ToolbarBinding(actionBar, backButton, menuButton, searchButton, actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
