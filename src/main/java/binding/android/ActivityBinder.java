/*
 * Builder contract: bind an Activity, then build an ActivityComponent.
 */
package binding.android;

import android.app.Activity;
import binding.component.ActivityComponent;

public interface ActivityBinder {

    ActivityBinder bind(Activity activity);

    ActivityComponent build();
}
