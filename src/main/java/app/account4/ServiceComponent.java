/*
 * Hilt service-scope component that also implements three app service interfaces. Hilt's
 * ServiceComponent is fully qualified because this class shares its simple name.
 */
package app.account4;

import dagger.hilt.internal.GeneratedComponent;

import app.background.BackgroundServiceInjector;
import app.components.ServiceEntryPoint;
import app.remote.notifications.ServiceInjector;

public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, ServiceEntryPoint, BackgroundServiceInjector, ServiceInjector {
}
