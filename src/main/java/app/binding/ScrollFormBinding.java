/*
 * Binds the scroll_form layout, whose root is a ScrollView with a FrameLayout, a ConstraintLayout,
 * five text views, an image, two buttons, four guidelines and two included layouts beneath it.
 * inflate creates the tree and calls bind. bind resolves sixteen ids in a fixed order and builds
 * the binding only when all of them are present. The root is also exposed as scrollRoot, and the
 * overlay and sheet bar views become nested ImageOverlayBinding and SheetBarBinding objects. If a
 * view is absent, bind stops there and throws a NullPointerException carrying that id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The root ScrollView; scrollRoot holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageOverlayBinding overlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final SheetBarBinding sheetBarLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Not looked up: bind sets it to the root itself.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final MaterialButton secondaryButton;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidelineBottom,
      @NonNull ImageOverlayBinding overlay, @NonNull ImageView image,
      @NonNull Guideline guidelineStart, @NonNull MaterialButton primaryButton,
      @NonNull TextView detailText, @NonNull TextView footerText, @NonNull TextView messageText,
      @NonNull SheetBarBinding sheetBarLayout, @NonNull TextView subtitleText,
      @NonNull Guideline guidelineTop, @NonNull ScrollView scrollRoot, @NonNull TextView titleText,
      @NonNull Guideline guidelineEnd, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.container = container;
    this.constraintLayout = constraintLayout;
    this.guidelineBottom = guidelineBottom;
    this.overlay = overlay;
    this.image = image;
    this.guidelineStart = guidelineStart;
    this.primaryButton = primaryButton;
    this.detailText = detailText;
    this.footerText = footerText;
    this.messageText = messageText;
    this.sheetBarLayout = sheetBarLayout;
    this.subtitleText = subtitleText;
    this.guidelineTop = guidelineTop;
    this.scrollRoot = scrollRoot;
    this.titleText = titleText;
    this.guidelineEnd = guidelineEnd;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the addView below attaches, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several views are missing the error names the
      // earliest one. For example, container is reported before image.
      id = IdRes.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.constraintLayout;
      // Resolved by id, unlike ButtonGuidelineBinding, where constraintLayout is the root.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = IdRes.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = IdRes.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // Requires the overlay view to be a ConstraintLayout containing actionButton, or
      // ImageOverlayBinding.bind throws with actionButton's id.
      ImageOverlayBinding binding_overlay = ImageOverlayBinding.bind(overlay);

      id = IdRes.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = IdRes.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = IdRes.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdRes.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdRes.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = IdRes.sheetBarLayout;
      View sheetBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetBarLayout == null) {
        break missingId;
      }
      // The sheet bar view is checked for null here; any checks on its children belong to
      // SheetBarBinding.bind.
      SheetBarBinding binding_sheetBarLayout = SheetBarBinding.bind(sheetBarLayout);

      id = IdRes.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // This cast comes after thirteen lookups. A root that is not a ScrollView throws
      // ClassCastException here only when all of those views exist.
      ScrollView scrollRoot = (ScrollView) rootView;

      id = IdRes.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = IdRes.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // scrollRoot fills both the private root slot and the public scrollRoot field.
      return new ScrollFormBinding(scrollRoot, container, constraintLayout, guidelineBottom,
          binding_overlay, image, guidelineStart, primaryButton, detailText, footerText,
          messageText, binding_sheetBarLayout, subtitleText, guidelineTop, scrollRoot, titleText,
          guidelineEnd, secondaryButton);
    }
    // Names the resource of the id that failed, turning the integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
