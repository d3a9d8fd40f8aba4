package prefs;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mobi.lannevel.preferences.AccountSettingsFragment;

/** Hilt base class for {@link AccountSettingsFragment}: wraps its context and injects it on attach. */
public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    /**
     * Created once, so every later getContext returns the same wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily provides values from generatedComponent()
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Double-checked locking; the volatile field makes the published manager fully visible to
     * other threads.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@code FragmentComponentManager} used by {@code componentManager}.
     * Subclasses should override to provide custom FragmentComponentManager implementations for this
     * fragment's components.
     * <p>
     * This method should not be called except by {@code componentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix flag read at wrapper creation disables this.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Injects the fragment's members once, on the first attach.
    private boolean injected = false;

    /**
     * Both onAttach overloads may run for one attach; the flag keeps injection to a single call.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            PreferencesInjector injector = ((PreferencesInjector) generatedComponent());
            // The unwrapped object must be an AccountSettingsFragment or the cast throws.
            AccountSettingsFragment accountSettingsFragment = ((AccountSettingsFragment) UnsafeCasts.unsafeCast(this));
            injector.inject(accountSettingsFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must belong to this same activity.
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper tied to the old
        // one. The check fails instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Explicitly overriding {@code onGetLayoutInflater} here because we need to wrap the LayoutInflater
     * from super with our special internal context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the clone see the wrapped context and can reach this fragment's
        // component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
