package mobi.lannevel.accountmgr.newui.onboarding;

import Yd.YubiKeySignFragmentListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

/**
 * Base fragment that sets up Hilt injection for {@link YubiKeySignFragment}.
 */
public abstract class HiltInjectedFragment extends BindingFragment
        implements L9.c_2 {

    // Wrapped context handed out by getContext().
    private ContextWrapper contextWrapper;

    /**
     * Flag read from {@link F9.a_2}; when set, getContext() returns the wrapper even if the
     * fragment has no context of its own.
     */
    private boolean contextReady = false;

    /**
     * Volatile so the unlocked first check in getComponentManager never sees a half-built manager
     * published by another thread.
     */
    private volatile J9.g_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject(); this flag keeps injection to one run per instance.
     */
    private boolean injected = false;

    HiltInjectedFragment(Function3 createViewBinding) {
        super(createViewBinding);
    }

    // Creates the context wrapper once.
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = J9.g_2.b(super.getContext(), this);
            contextReady = F9.a_2.a(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no base context and the flag unset, this returns null instead of building a wrapper
        // around a null context.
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
        // The wrapper is built once and never replaced, so any later attach must come from the
        // same activity. Otherwise the check fails with the message below.
        L9.d_2.d(wrapper == null || J9.g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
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
        return inflater.cloneInContext(J9.g_2.c(inflater, this));
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final J9.g_2 getComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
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
     * Creates a new component manager {@link J9.g_2}.
     */
    protected J9.g_2 createComponentManager() {
        return new J9.g_2(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a throwing inject() is not retried on the next
            // attach.
            injected = true;
            ((YubiKeySignFragmentListener) h()).inject((YubiKeySignFragment) L9.e_2.a(this));
        }
    }
}
