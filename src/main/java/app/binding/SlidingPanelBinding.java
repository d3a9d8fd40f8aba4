/*
 * Binds a panel whose root view is a SlidingWidget, giving typed access to a RelativeLayout, a
 * grid, a button, a title, a list, and three rows with four icons. Only bind is offered, so the
 * caller inflates the tree first and passes its root. bind casts the root before any lookup, then
 * searches for twelve children in field order and stops at the first absent one with a
 * NullPointerException naming its resource. The cast root is stored both as rootView for getRoot
 * and as the public slidingPanel field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;

import mobi.lannevel.client.widget.SlidingWidget;

public final class SlidingPanelBinding implements ViewBinding {
  @NonNull
  private final SlidingWidget rootView;

  /**
   * Same object as rootView and getRoot's result, taken from the cast rather than an id lookup.
   */
  @NonNull
  public final SlidingWidget slidingPanel;

  /**
   * A child found by IdRes.root, not the binding's root view. The names overlap, but the two are
   * distinct objects.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageView fourthIcon;

  private SlidingPanelBinding(@NonNull SlidingWidget rootView,
      @NonNull SlidingWidget slidingPanel, @NonNull RelativeLayout root,
      @NonNull GridLayout gridLayout, @NonNull Button actionButton, @NonNull ImageView firstIcon,
      @NonNull LinearLayout firstRow, @NonNull ImageView secondIcon,
      @NonNull LinearLayout secondRow, @NonNull TextView titleText, @NonNull ListView listView,
      @NonNull ImageView thirdIcon, @NonNull LinearLayout thirdRow,
      @NonNull ImageView fourthIcon) {
    this.rootView = rootView;
    this.slidingPanel = slidingPanel;
    this.root = root;
    this.gridLayout = gridLayout;
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.firstRow = firstRow;
    this.secondIcon = secondIcon;
    this.secondRow = secondRow;
    this.titleText = titleText;
    this.listView = listView;
    this.thirdIcon = thirdIcon;
    this.thirdRow = thirdRow;
    this.fourthIcon = fourthIcon;
  }

  @Override
  @NonNull
  public SlidingWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPanelBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Here the cast happens first, so a root of the wrong type throws ClassCastException before
      // any lookup and never reaches the missing-id message.
      SlidingWidget slidingPanel = (SlidingWidget) rootView;

      id = IdRes.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This is the android.widget GridLayout imported above, so a view with this id of a
      // different GridLayout class fails the implicit cast with ClassCastException.
      id = IdRes.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // Looked up under panelButton here and panelTitle below, while the fields are actionButton
      // and titleText, so error messages carry the resource names.
      id = IdRes.panelButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdRes.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = IdRes.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = IdRes.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = IdRes.panelTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = IdRes.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = IdRes.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = IdRes.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      return new SlidingPanelBinding(slidingPanel, slidingPanel, root, gridLayout, actionButton,
          firstIcon, firstRow, secondIcon, secondRow, titleText, listView, thirdIcon, thirdRow,
          fourthIcon);
    }
    // id holds the last lookup tried, so if only fourthIcon is absent the message names
    // IdRes.fourthIcon after eleven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
