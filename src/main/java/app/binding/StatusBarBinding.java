/*
 * Binds a status bar layout, exposing a Clock, a Guideline, an icon container and five ImageViews
 * under a ConstraintLayout root. bind takes an already inflated tree, looks up each view by id and
 * throws a NullPointerException naming the first one absent; otherwise it casts the root and
 * builds the instance. The lookup order differs from the field and constructor order, so which
 * missing view is reported follows bind, not the declarations.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;

import mobi.lannevel.client.statusbar.Clock;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with this id of any class other than Clock fails bind with ClassCastException instead
   * of the missing-id message.
   */
  @NonNull
  public final Clock clock;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView alarmIcon;

  private StatusBarBinding(@NonNull ConstraintLayout rootView, @NonNull Clock clock,
      @NonNull LinearLayout iconContainer, @NonNull ImageView networkIcon,
      @NonNull ImageView batteryIcon, @NonNull ImageView wifiIcon, @NonNull Guideline guideline,
      @NonNull ImageView bluetoothIcon, @NonNull ImageView alarmIcon) {
    this.rootView = rootView;
    this.clock = clock;
    this.iconContainer = iconContainer;
    this.networkIcon = networkIcon;
    this.batteryIcon = batteryIcon;
    this.wifiIcon = wifiIcon;
    this.guideline = guideline;
    this.bluetoothIcon = bluetoothIcon;
    this.alarmIcon = alarmIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = IdRes.clock;
      Clock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // The guideline is looked up second, before networkIcon and iconContainer. If both guideline
      // and batteryIcon are missing, the message names IdRes.guideline.
      id = IdRes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.networkIcon;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      // iconContainer is found as its own child. The icons are searched from rootView, not from
      // inside this container, so their placement in the tree does not matter to bind.
      id = IdRes.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = IdRes.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = IdRes.wifiIcon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = IdRes.bluetoothIcon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = IdRes.alarmIcon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root of the wrong type throws
      // ClassCastException last.
      return new StatusBarBinding((ConstraintLayout) rootView, clock, iconContainer, networkIcon,
          batteryIcon, wifiIcon, guideline, bluetoothIcon, alarmIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
