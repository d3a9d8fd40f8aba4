/*
 * Wires a Hilt activity component into the camera activity's lifecycle. The constructor registers
 * a context-available listener that injects the activity once. onCreate then fetches the component
 * manager's saved-state holder and gives it creation extras if it is still invalid, and onDestroy
 * clears that holder. The component manager is created lazily under a lock and shared by
 * injection, component lookup and holder setup.
 */
package mobi.lannevel.client.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectedCameraActivity extends BaseCameraActivity implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that the double-checked lazy setup in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private SavedStateHandleHolder componentHolder;
    private boolean injected = false;

    InjectedCameraActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        registerAttachListener();
    }

    private void registerAttachListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedCameraActivity.this.injectActivity();
            }
        });
    }

    private void attachComponent() {
        // Kept in a field so that onDestroy clears the same holder instance this method set up.
        this.componentHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder binder = this.componentHolder;
        // A new holder has no extras yet and reports invalid; it then gets this activity's
        // creation extras.
        if (!binder.isInvalid())
        {
            return;
        }

        SavedStateHandleHolder binder2 = binder;
        binder2.setExtras(getDefaultViewModelCreationExtras());
    }

    protected void injectActivity() {
        // The flag is set before injecting, so later calls return at once. The unwrapped activity
        // must be a TeltedorCameraAppActivity, or the cast throws.
        if (!injected) {
            injected = true;
            ((CameraActivityInjector) generatedComponent())
                    .inject((TeltedorCameraAppActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        // Also used by injectActivity, which casts this result to CameraActivityInjector.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        attachComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder binder = this.componentHolder;
        // Still null if onCreate never reached attachComponent.
        if (binder != null)
        {
            binder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory, which stays as the fallback for ViewModels it does
        // not provide.
        ViewModelProvider.Factory createViewModelFactory = DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return createViewModelFactory;

    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating one.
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
     * Overridable hook that componentManager calls at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
