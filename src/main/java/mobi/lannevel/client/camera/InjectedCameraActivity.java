package mobi.lannevel.client.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import components.ActivityUnwrapper;
import components.GeneratedComponentOwner;
import listeners.OnAttachListener;
import managers.ComponentHolder;
import managers.ComponentManager;

/**
 * Builds one ComponentManager per activity on demand and injects this activity through it at most
 * once.
 */
abstract class InjectedCameraActivity extends BaseCameraActivity implements GeneratedComponentOwner
{
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private ComponentHolder componentHolder;
    private boolean injected = false;

    InjectedCameraActivity() {
        // The listener passed to B0 calls injectActivity on attach, and the injected flag keeps
        // repeat calls harmless.
        registerAttachListener();
    }

    private void registerAttachListener() {
        B0(new OnAttachListener() {
            @Override
            public void onAttach(Context context) {
                InjectedCameraActivity.this.injectActivity();
            }
        });
    }

    private void attachComponent() {
        this.componentHolder = getComponentManager().createHolder();
        ComponentHolder binder = this.componentHolder;
        // attach(q()) runs only when the new holder already reports attached; otherwise it stays
        // as created.
        if (!binder.isAttached())
        {
            return;
        }

        ComponentHolder binder2 = binder;
        binder2.attach(q());
    }

    protected void injectActivity() {
        // The flag is set before injecting, so later calls return at once. The unwrapped activity
        // must be a TeltedorCameraAppActivity, or the cast throws.
        if (!injected) {
            injected = true;
            ((CameraActivityInjector) getComponent())
                    .inject((TeltedorCameraAppActivity) ActivityUnwrapper.unwrap(this));
        }
    }


    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        attachComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComponentHolder binder = this.componentHolder;
        // Null if onCreate never reached attachComponent, and then detach is skipped.
        if (binder != null)
        {
            binder.detach();
        }
    }

    @Override
    public Y_2.c_2 p() {
        Y_2.c_2 createViewModelFactory = factories.ViewModelFactoryHelper
                .createViewModelFactory(this, super.p());
        return createViewModelFactory;

    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field plus the lock keep createComponentManager to
        // one call even under concurrent getters.
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs at most once per instance. Overriding it swaps the manager.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }
}
