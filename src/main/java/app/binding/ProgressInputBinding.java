/*
 * Binds the progress input layout, exposing its ErrorTextBox and ProgressBar as final fields.
 * inflate builds the tree from LayoutRes.progressInput and passes the root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first missing one. The root is
 * cast to ConstraintLayout only after both lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.teltedor.widget.ErrorTextBox;

public final class ProgressInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressInputBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorTextBox errorBox,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws, since parent is
    // dereferenced unconditionally in that branch.
    View root = inflater.inflate(LayoutRes.progressInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressInputBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = IdRes.errorBox;
      ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      // The field is progressBar but the id looked up is loadingBar, so a missing bar is reported
      // under the loadingBar resource name.
      id = IdRes.loadingBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressInputBinding((ConstraintLayout) rootView, errorBox, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
