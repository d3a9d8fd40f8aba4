package app.account4;

import app.background.BackgroundServiceInjector;
import app.components.ServiceEntryPoint;
import app.remote.notifications.ServiceInjector;

/**
 * Declares no members; a subclass implements the service injector interfaces.
 */
public abstract class ServiceComponent implements E9.d_2, L9.a_2, ServiceEntryPoint, BackgroundServiceInjector, ServiceInjector {
}
