package app.account4;

import android.app.Application;

import mobi.lannevel.client.DCClientApplication;

public abstract class ClientApplicationBase extends Application implements L9.c_2 {

    private final J9.d_2 componentHolder = new J9.d_2(new J9.f_2() {
        @Override // J9.f_2
        public final Object get() {
            return DaggerAppComponent.builder().contextModule(new K9.a_2(ClientApplicationBase.this)).build();
        }
    });
    private boolean initialized;

    public final J9.d_2 getComponentHolder() {
        return this.componentHolder;
    }

    protected void initializeComponent() {
        // The guard makes initialization run once per instance, even if a subclass calls it again.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        ((ClientInitializer) h()).initialize((DCClientApplication) L9.e_2.a(this));
    }

    @Override // L9.c_2
    public final Object h() {
        return getComponentHolder().h();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Component initialization runs before super.onCreate(), so a subclass that calls super
        // first finds it ready.
        initializeComponent();
        super.onCreate();
    }
}
