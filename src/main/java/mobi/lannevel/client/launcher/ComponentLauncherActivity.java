package mobi.lannevel.client.launcher;

import J9.h_2;

import app.launcher.ActivityBinder;
import app.res.ConnectedActivityBase;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

/*
 * Base activity that creates the generated component and injects it into
 * FullVMLauncherActivity once a context is available.
 */
abstract class ComponentLauncherActivity extends ConnectedActivityBase
        implements L9.c_2 {

    private final Object lock = new Object();

    private volatile J9.a_2 componentManager;

    private boolean injected = false;

    private h_2 componentManagerHolder;

    ComponentLauncherActivity() {
        // Registered in the constructor, so the hook is in place before onCreate runs.
        registerInjector();
    }

    private void registerInjector() {
        B0(new g.b_2() {
            @Override
            public void a(Context context) {
                // The callback may fire more than once; injectOnce keeps injection to a single
                // pass.
                injectOnce();
            }
        });
    }

    private void restoreComponentState() {
        // The holder exists only after onCreate; onDestroy releases it only if set.
        componentManagerHolder = getComponentManager().b();
        if (componentManagerHolder.b()) {
            componentManagerHolder.c(q());
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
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
            componentManagerHolder.a();
        }
    }

    @Override
    public Y_2.c_2 p() {
        return I9.a_2.a(this, super.p());
    }

    public final J9.a_2 getComponentManager() {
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
    protected J9.a_2 createComponentManager() {
        // Called at most once per activity, lazily, from getComponentManager.
        return new J9.a_2(this);
    }

    /**
     * Injects the generated component into this activity once.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injection call, so any later call does nothing even if
            // injection throws.
            injected = true;
            ((ActivityBinder) h())
                    .onActivityBound((FullVMLauncherActivity) L9.e_2.a(this));
        }
    }

}
