package base;

import android.app.Service;

import app.components.ServiceEntryPoint;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.client.service.CommService;

/**
 * Injecting base of CommService: members are injected through the service component before the
 * service's own onCreate goes on.
 */
public abstract class BaseService extends Service implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ServiceEntryPoint) generatedComponent()).inject((CommService) UnsafeCasts.unsafeCast(this));
        }
    }
}
