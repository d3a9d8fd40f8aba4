/*
 * Gives typed access to a ScrollView-rooted form with a title, three text input layouts, a check
 * box, two buttons, four guidelines, an error box and a content ConstraintLayout. inflate builds
 * the tree and passes it to bind. bind resolves thirteen children by id in a fixed order, breaking
 * out at the first one that is absent. It then builds the binding or throws a NullPointerException
 * naming that id. Once built, every field is final, and getRoot returns the ScrollView for callers
 * to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final Guideline guideC;

  @NonNull
  public final Guideline guideD;

  @NonNull
  public final Guideline guideB;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideA;

  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final TextInputLayout layoutC;

  @NonNull
  public final TextInputLayout layoutB;

  /**
   * Set from the same cast root as rootView, so both refer to one object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final MaterialButton buttonB;

  @NonNull
  public final TextInputLayout layoutA;

  @NonNull
  public final TextView titleView;

  private ScrollFormBinding2(@NonNull final ScrollView rootView, @NonNull final ErrorTextBox errorBox,
      @NonNull final Guideline guideC, @NonNull final Guideline guideD, @NonNull final Guideline guideB,
      @NonNull final CheckBox checkBox, @NonNull final ConstraintLayout layout, @NonNull final Guideline guideA,
      @NonNull final MaterialButton buttonA, @NonNull final TextInputLayout layoutC,
      @NonNull final TextInputLayout layoutB, @NonNull final ScrollView scrollContent,
      @NonNull final MaterialButton buttonB, @NonNull final TextInputLayout layoutA,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.guideC = guideC;
    this.guideD = guideD;
    this.guideB = guideB;
    this.checkBox = checkBox;
    this.layout = layout;
    this.guideA = guideA;
    this.buttonA = buttonA;
    this.layoutC = layoutC;
    this.layoutB = layoutB;
    this.scrollContent = scrollContent;
    this.buttonB = buttonB;
    this.layoutA = layoutA;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params without adding root. A true
    // attachToParent then needs a non-null parent for addView.
    final View root = inflater.inflate(LayoutRes.layoutScrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = IdRes.idTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ids fix what each lettered field holds. guideA to guideD come from idStartGuide,
      // idEndGuide, idTopGuide and idBottomGuide. buttonA and buttonB come from idActionButton and
      // idSecondaryButton. layoutA to layoutC come from idPasswordLayout, idInputLayout and
      // idConfirmLayout.
      id = IdRes.idStartGuide;
      final Guideline guideA = ViewBindings.findChildViewById(rootView, id);
      if (guideA == null) {
        break missingId;
      }

      id = IdRes.idActionButton;
      final MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = IdRes.idSecondaryButton;
      final MaterialButton buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = IdRes.idEndGuide;
      final Guideline guideB = ViewBindings.findChildViewById(rootView, id);
      if (guideB == null) {
        break missingId;
      }

      id = IdRes.idErrorBox;
      final ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = IdRes.idContentLayout;
      final ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, only after the first seven
      // lookups succeed.
      final ScrollView scrollView = (ScrollView) rootView;

      id = IdRes.idPasswordLayout;
      final TextInputLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = IdRes.idCheckBox;
      final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.idInputLayout;
      final TextInputLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = IdRes.idTopGuide;
      final Guideline guideC = ViewBindings.findChildViewById(rootView, id);
      if (guideC == null) {
        break missingId;
      }

      id = IdRes.idBottomGuide;
      final Guideline guideD = ViewBindings.findChildViewById(rootView, id);
      if (guideD == null) {
        break missingId;
      }

      id = IdRes.idConfirmLayout;
      final TextInputLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      // Four Guidelines, three TextInputLayouts and two MaterialButtons share types, so the
      // argument order must match the constructor's parameters exactly, or fields would silently
      // hold the wrong views.
      return new ScrollFormBinding2((ScrollView) rootView, errorBox, guideC, guideD, guideB, checkBox, layout, guideA,
          buttonA, layoutC, layoutB, scrollView, buttonB, layoutA, titleView);
    }
    // For example, if all views up to idCheckBox are found but idInputLayout is not, id equals
    // idInputLayout here and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
