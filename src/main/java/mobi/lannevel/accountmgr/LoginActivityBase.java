/*
 * Adds the injection step for LoginActivity: its inject() override replaces the base one, so the
 * component is cast to LoginActivityInjector and given this activity once.
 */
package mobi.lannevel.accountmgr;

import account.LoginActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoginActivityBase extends AccountAuthenticatorBaseActivity {
    private boolean injected2 = false;

    LoginActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LoginActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Both this class's listener and the one from InjectingActivityBase call this override;
        // injected2 makes the second call do nothing. The LoginActivity cast means only
        // LoginActivity can extend this class.
        if (!injected2) {
            injected2 = true;
            ((LoginActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
