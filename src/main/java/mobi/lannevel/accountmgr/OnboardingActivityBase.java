/*
 * Adds the injection step for OnboardingActivity: its inject() override replaces the base one, so
 * the component is cast to OnboardingActivityInjector and given this activity once.
 */
package mobi.lannevel.accountmgr;

import account.OnboardingActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingActivityBase extends AccountAuthenticatorBaseActivity  {
    private boolean injected3 = false;

    OnboardingActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                OnboardingActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Both listeners, this class's and InjectingActivityBase's, call this override; injected3
        // makes the second call do nothing. The OnboardingActivity cast means only
        // OnboardingActivity can extend this class.
        if (!injected3) {
            injected3 = true;
            ((OnboardingActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OnboardingActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
