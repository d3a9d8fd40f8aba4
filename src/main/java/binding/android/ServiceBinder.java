/*
 * Builder contract: bind a Service, then build a ServiceComponent.
 */
package binding.android;

import android.app.Service;
import binding.component.ServiceComponent;

public interface ServiceBinder {

    ServiceBinder bind(Service service);

    ServiceComponent build();
}
