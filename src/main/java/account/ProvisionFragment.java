package account;

import android.os.Bundle;

/**
 * Owns the provisioning state machine for its lifetime.
 */
public class ProvisionFragment extends androidx.fragment.app.o_2 {
    public ProvisionStateMachine stateMachine;
    private boolean isDestroyed = false;

    public ProvisionFragment() {
        stateMachine = new ProvisionStateMachine();
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        c2(true);
    }

    @Override
    public void P0() {
        // The machine is destroyed before the superclass call. getStateMachine() returns null
        // afterwards.
        destroyStateMachine();
        super.P0();
    }

    public void destroyStateMachine() {
        // The null check makes repeated calls harmless.
        if (stateMachine != null) {
            ProvisionStateMachine.destroy(stateMachine);
            stateMachine = null;
        }
    }


    public ProvisionStateMachine getStateMachine() {
        return stateMachine;
    }
}
