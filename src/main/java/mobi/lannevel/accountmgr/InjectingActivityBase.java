/*
 * Hilt-style base that owns the activity's component manager and runs field injection once. The
 * constructor registers a context-available listener, so inject() runs during super.onCreate,
 * before the rest of a subclass onCreate. LoginActivityBase and OnboardingActivityBase override
 * inject() and add their own listeners, and each override's flag limits injection to one run.
 * After super.onCreate, setupComponent links the saved-state holder, and onDestroy clears it.
 */
package mobi.lannevel.accountmgr;

import account.AccountChangeListener;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * componentManager() creates the volatile manager under this lock, so concurrent first calls
     * create only one.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder componentManagerHolder;
    /**
     * Guards this class's inject(); subclasses that override inject() use their own flag instead.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The listener must be in place before the context becomes available in onCreate, so it is
     * registered from the constructor.
     */
    InjectingActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // inject() is virtual, so a subclass override runs here instead of this class's
                // version.
                InjectingActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = componentManagerHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models of these activities are built through Hilt's activity factory, which wraps
        // the default one; ActivityStoreOwnerProvider reaches this override.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupComponent() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        componentManagerHolder = holder;
        // An invalid holder is given the activity's default creation extras before view models use
        // it.
        if (holder.isInvalid()) {
            componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; the second read inside the
        // lock stops two threads from both creating one.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Overridable hook that supplies the manager on first access.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a second listener call skips
            // injection.
            injected = true;
            ((AccountChangeListener) generatedComponent()).onAccountChanged((AccountAuthenticatorBaseActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
