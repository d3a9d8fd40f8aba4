package mobi.lannevel.accountmgr;

import J9.h_2;

import account.AccountChangeListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectingActivityBase extends AppCompatActivity implements L9.c_2 {
    private final Object componentLock = new Object();
    private volatile J9.a_2 componentManager;
    private h_2 componentManagerHolder;
    private boolean injected = false;

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    InjectingActivityBase() {
        this.injectActivity();
    }

    private void injectActivity() {
        B0(new g.b_2() {
            @Override
            public void a(Context context) {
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
        h_2 holder = componentManagerHolder;
        if (holder != null) {
            holder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory p() {
        return I9.a_2.a(this, super.p());
    }

    private void setupComponent() {
        h_2 holder = getComponentManager().b();
        componentManagerHolder = holder;
        if (holder.b()) {
            componentManagerHolder.c(q());
        }
    }

    public final J9.a_2 getComponentManager() {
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

    protected J9.a_2 createComponentManager() {
        return new J9.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AccountChangeListener) h()).onAccountChanged((AccountAuthenticatorBaseActivity) L9.e_2.a(this));
        }

    }
}
