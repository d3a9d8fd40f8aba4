/*
 * Retained fragment that owns one ProvisionStateMachine so the machine outlives activity
 * recreation, and destroys the machine when the fragment itself is destroyed.
 */
package account;

import android.os.Bundle;

public class ProvisionFragment extends androidx.fragment.app.Fragment {
    public ProvisionStateMachine stateMachine;
    private boolean isDestroyed = false;

    public ProvisionFragment() {
        stateMachine = new ProvisionStateMachine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps stateMachine across configuration changes, so onDestroy
        // runs only on final removal.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        destroyStateMachine();
        super.onDestroy();
    }

    public void destroyStateMachine() {
        if (stateMachine != null) {
            ProvisionStateMachine.destroy(stateMachine);
            stateMachine = null;
        }
    }


    public ProvisionStateMachine getStateMachine() {
        return stateMachine;
    }
}
