/*
 * Builder contract: bind a View, then build a ViewTargetComponent.
 */
package binding.android;

import android.view.View;
import binding.component.ViewTargetComponent;

public interface ViewTargetBinder {

    ViewTargetBinder bind(View view);

    ViewTargetComponent build();
}
