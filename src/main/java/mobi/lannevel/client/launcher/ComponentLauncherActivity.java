/*
 * Base launcher activity that creates an ActivityComponentManager on first use and, once the
 * activity's context is available, has its component bind itself to the activity exactly once. The
 * constructor registers the context listener. onCreate gives the manager's saved-state holder the
 * default ViewModel creation extras, and onDestroy clears that holder. The ViewModel factory is
 * wrapped by the library's activity factory. Concrete subclasses must be FullVMLauncherActivity,
 * because injectOnce casts this to that type.
 */
package mobi.lannevel.client.launcher;

import app.launcher.ActivityBinder;
import app.res.ConnectedActivityBase;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Base activity that creates the generated component and injects it into
 * FullVMLauncherActivity once a context is available.
 */
abstract class ComponentLauncherActivity extends ConnectedActivityBase
        implements GeneratedComponentManagerHolder {

    private final Object lock = new Object();

    private volatile ActivityComponentManager componentManager;

    /**
     * Guards injectOnce so that repeated context callbacks bind only once.
     */
    private boolean injected = false;

    /**
     * Set in onCreate; it stays null if the activity is destroyed before that, which is why
     * onDestroy checks it.
     */
    private SavedStateHandleHolder componentManagerHolder;

    ComponentLauncherActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void restoreComponentState() {
        componentManagerHolder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid, so a valid holder keeps
        // what it has.
        if (componentManagerHolder.isInvalid()) {
            componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), which creates the manager on first use from any caller.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreComponentState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHolder != null) {
            componentManagerHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking is fine here because componentManager is volatile.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a default implementation of the component manager. Override this in
     * implementation classes if a different manager is desired.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the generated component into this activity once.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before binding so that a callback re-entering during the bind cannot
            // start a second one.
            injected = true;
            ((ActivityBinder) generatedComponent())
                    .onActivityBound((FullVMLauncherActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
