package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the list_footer layout, an empty row under the app grid; GridSearchBinding keeps it through bind. */
public final class ListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterBinding bind(@NonNull View rootView) {
    return new ListFooterBinding((LinearLayout) rootView);
  }
}
