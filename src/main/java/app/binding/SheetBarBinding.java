package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the sheet_bar layout, the bar of a bottom sheet; RecyclerScreenBinding and ScrollFormBinding keeps it through bind. */
public final class SheetBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SheetBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBarBinding bind(@NonNull View rootView) {
    return new SheetBarBinding((LinearLayout) rootView);
  }
}
