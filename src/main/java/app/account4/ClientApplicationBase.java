/*
 * Base Application that builds the Dagger application component on demand and, during onCreate,
 * has it inject the concrete DCClientApplication. generatedComponent delegates to the
 * ApplicationComponentManager, which uses the supplier below to build the component.
 * initializeComponent casts that component to ClientInitializer and passes this instance to it.
 */
package app.account4;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.client.DCClientApplication;

public abstract class ClientApplicationBase extends Application implements GeneratedComponentManager<Object> {

    /**
     * The component is built with an ApplicationContextModule bound to this application instance,
     * so application-context bindings resolve to it.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // ComponentSupplier
        public final Object get() {
            return DaggerAppComponent.builder().appModule(new ApplicationContextModule(ClientApplicationBase.this)).build();
        }
    });
    private boolean initialized;

    public final ApplicationComponentManager getComponentHolder() {
        return this.componentHolder;
    }

    protected void initializeComponent() {
        // This flag makes injection run at most once, even if onCreate or a subclass calls this
        // method again.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        ((ClientInitializer) generatedComponent()).initialize((DCClientApplication) UnsafeCasts.unsafeCast(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        initializeComponent();
        super.onCreate();
    }
}
