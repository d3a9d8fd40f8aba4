/*
 * Gives typed access to a ScrollView-rooted settings form holding four text input layouts, a
 * button, an image, a label, two guidelines and an error box. inflate produces the tree and hands
 * it to bind. bind looks up eleven children by id in a fixed order. It builds the binding only if
 * every one exists, and otherwise throws a NullPointerException naming the first missing id.
 * Fields are final, and getRoot returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The four layouts come from different ids: layoutA from idEmailLayout, layoutB from
   * idFieldLayout, layoutC from idEntryLayout and layoutD from idConfirmLayout.
   */
  @NonNull
  public final TextInputLayout layoutC;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final TextInputLayout layoutB;

  @NonNull
  public final TextInputLayout layoutD;

  @NonNull
  public final TextInputLayout layoutA;

  @NonNull
  public final MaterialButton button;

  /**
   * Built from the same cast root as rootView, so the two are one object.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * Filled from idTopGuide, while guide is filled from idEndGuide.
   */
  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private SettingsFormBinding(@NonNull final ScrollView rootView, @NonNull final TextInputLayout layoutC,
      @NonNull final ErrorTextBox errorBox, @NonNull final TextInputLayout layoutB,
      @NonNull final TextInputLayout layoutD, @NonNull final TextInputLayout layoutA,
      @NonNull final MaterialButton button, @NonNull final ScrollView scrollContent,
      @NonNull final Guideline guide2, @NonNull final Guideline guide, @NonNull final TextView textView,
      @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.layoutC = layoutC;
    this.errorBox = errorBox;
    this.layoutB = layoutB;
    this.layoutD = layoutD;
    this.layoutA = layoutA;
    this.button = button;
    this.scrollContent = scrollContent;
    this.guide2 = guide2;
    this.guide = guide;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params. If attachToParent is true,
    // parent must be non-null for addView.
    final View root = inflater.inflate(LayoutRes.layoutSettingsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull final View rootView) {
    // Set before every lookup so the exception below reports the view whose lookup broke the
    // chain.
    int id;
    missingId: {
      id = IdRes.idEmailLayout;
      final TextInputLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = IdRes.idFieldLayout;
      final TextInputLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = IdRes.idImage;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.idEndGuide;
      final Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = IdRes.idErrorBox;
      final ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = IdRes.idEntryLayout;
      final TextInputLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      // A root that is not a ScrollView raises ClassCastException here, only once the first six
      // lookups succeed.
      final ScrollView scrollView = (ScrollView) rootView;

      id = IdRes.idFormButton;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.idLabelText;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.idTopGuide;
      final Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = IdRes.idConfirmLayout;
      final TextInputLayout layoutD = ViewBindings.findChildViewById(rootView, id);
      if (layoutD == null) {
        break missingId;
      }

      // Four TextInputLayouts and two Guidelines share types, so the arguments must stay in
      // constructor order, or the compiler would accept swapped views.
      return new SettingsFormBinding((ScrollView) rootView, layoutC, errorBox, layoutB, layoutD, layoutA, button,
          scrollView, guide2, guide, textView, imageView);
    }
    // For example, a layout lacking idImage leaves id equal to idImage after the break, and its
    // resource name is appended to the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
