/*
 * Builder contract: bind a View, then build a ViewComponent.
 */
package binding.android;

import android.view.View;
import binding.component.ViewComponent;

public interface ViewBinder {

    ViewBinder bind(View view);

    ViewComponent build();
}
