package mobi.lannevel.accountmgr;

import account.OnboardingActivityInjector;

import android.content.Context;

public abstract class OnboardingActivityBase extends AccountAuthenticatorBaseActivity  {
    private boolean injected3 = false;

    OnboardingActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        B0(new g.b_2() {
            @Override
            public void a(Context context) {
                OnboardingActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected3) {
            injected3 = true;
            ((OnboardingActivityInjector) ((L9.c_2) L9.e_2.a(this)).h()).inject((OnboardingActivity) L9.e_2.a(this));
        }

    }
}
