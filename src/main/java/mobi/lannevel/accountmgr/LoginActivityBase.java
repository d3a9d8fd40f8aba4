package mobi.lannevel.accountmgr;

import account.LoginActivityInjector;

import android.content.Context;

public abstract class LoginActivityBase extends AccountAuthenticatorBaseActivity {
    private boolean injected2 = false;

    LoginActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        B0(new g.b_2() {
            @Override
            public void a(Context context) {
                LoginActivityBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            ((LoginActivityInjector) ((L9.c_2) L9.e_2.a(this)).h()).inject((LoginActivity) L9.e_2.a(this));
        }

    }
}
