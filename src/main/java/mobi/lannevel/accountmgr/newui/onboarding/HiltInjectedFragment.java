/*
 * Adds Hilt dependency injection on top of BindingFragment. On attach it creates a context wrapper
 * from the real context through FragmentComponentManager. inject then asks the lazily built
 * generated component to visit this fragment, at most once. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so code that reads the fragment's context or inflates views sees the
 * component. The default ViewModel factory is routed through Hilt's fragment factory. Only the
 * component manager's creation is guarded by a lock; the wrapper and injected flag are plain
 * fields.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import app.onboarding.YubiKeySignFragmentListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Base fragment that sets up Hilt injection for {@link YubiKeySignFragment}.
 */
public abstract class HiltInjectedFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManagerHolder {

    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Flag read from {@link FragmentGetContextFix}; when set, getContext() returns the wrapper even if the
     * fragment has no context of its own.
     */
    private boolean contextReady = false;

    /**
     * volatile, so the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject, so repeated attach calls inject only once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    HiltInjectedFragment(Function3<LayoutInflater, ViewGroup, Boolean, T> createViewBinding) {
        super(createViewBinding);
    }

    // Creates the context wrapper once.
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), the unwrapped context. Calling this class's getContext here
            // would re-enter ensureContextWrapper while the wrapper is still null and recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made, together with it.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before attach both super.getContext() and contextReady are empty, so null comes back.
        // Once contextReady is set, the wrapper made earlier keeps being returned even after the
        // real context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity: an existing wrapper must resolve to the same
        // activity, or checkState throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads may run during one attach; the injected flag turns the second
        // inject call into a no-op.
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters from this fragment get a context that wraps the inflater's own, so views
        // inflated through them can reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt's fragment factory, which receives the default
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock makes a thread that waited here find the
                // manager already built, so it does not create another.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        // An overridable hook that componentManager calls at most once per fragment.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the visit, so a re-entrant call during injection does not
            // inject again.
            injected = true;
            ((YubiKeySignFragmentListener) generatedComponent()).visit((YubiKeySignFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
