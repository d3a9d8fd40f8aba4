/*
 * Builder contract: bind a LifecycleHost and a J_2 lifecycle through chained calls, then build a
 * LifecycleComponent.
 */
package binding.android;

import androidx.lifecycle.J_2;
import binding.component.LifecycleComponent;
import binding.lifecycle.LifecycleHost;

public interface LifecycleBinder {

    LifecycleBinder bind(LifecycleHost host);

    LifecycleBinder bindLifecycle(J_2 lifecycle);

    LifecycleComponent build();
}
