package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the search_bar layout, the row that carries the search field; GridSearchBinding keeps it through bind. */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    return new SearchBarBinding((LinearLayout) rootView);
  }
}
