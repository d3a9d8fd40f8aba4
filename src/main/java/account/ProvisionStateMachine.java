/*
 * Drives a connection workflow as a set of ConnectStep objects that share one ConnectSettings.
 * Steps are registered under their canonical class name. handleIntent and handleError ask the
 * current step for the next state name and pass it to transition. transition looks the step up, or
 * goes back one step for "-", makes it current, executes it and pushes it on the history stack.
 * destroy empties the map and the stack, after which any named transition throws.
 */
package account;

import android.content.Intent;

import app.connect.ConnectSettings;
import app.connect.ConnectStep;
import app.connect.DiagnosticReportStep;
import app.connect.ErrorReportStep;
import app.connect.HandshakeStep;
import app.connect.LoginStep;
import app.connect.ProxyConnectStep;
import app.connect.RetryConnectStep;
import app.connect.TunnelConnectStep;
import app.diag.DebugLog;

import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Stack;

public class ProvisionStateMachine {

    /**
     * The state currently in execution.
     */
    private ConnectStep currentState;
    /**
     * The states currently initialized.
     */
    private HashMap<String, ConnectStep> states = new HashMap<>();
    /**
     * Context to be reused by each state during the workflow.
     */
    private ConnectSettings stateContext = new ConnectSettings();
    /**
     * Stack of states being worked on. We push them as we transition (forward)
     * and we pop them as we transition (backwards).
     */
    Stack<ConnectStep> stateStack = new Stack<>();

    public ProvisionStateMachine() {
        addState(new TunnelConnectStep(this, stateContext));
        addState(new ErrorReportStep(this, stateContext));
        addState(new ProxyConnectStep(this, stateContext));
        addState(new HandshakeStep(this, stateContext));
        addState(new LoginStep(this, stateContext));
        addState(new DiagnosticReportStep(this, stateContext));
        addState(new RetryConnectStep(this, stateContext));
    }

    private void addState(ConnectStep state) {
        // The key is the canonical class name, so a transition target must use that name, and
        // adding a second step of the same class replaces the first.
        states.put(state.getClass().getCanonicalName(), state);
    }

    /**
     * Static and synchronized, so it locks on the class rather than on the instance.
     */
    public static final synchronized void destroy(ProvisionStateMachine stateMachine) {
        DebugLog.debug("ProvisionStateMachine", "destroying state machine");

        stateMachine.currentState = null;
        stateMachine.states.clear();
        stateMachine.stateStack.clear();
    }

    private void transitionTo(String stateName) {
        transition(stateName, true);
    }

    /**
     * Execute the state transition to a new state.
     *
     * @param stateName the state to move to
     */
    private void transition(String stateName, boolean shouldExecute) {

        DebugLog.debug("ProvisionStateMachine", "requested to move to state %s", stateName);

        if (stateName == null) {
            if (currentState != null) {
                DebugLog.debug("ProvisionStateMachine", "current state is %s", currentState.getStepName());
            } else {
                DebugLog.warn("ProvisionStateMachine", new Throwable().fillInStackTrace(), "moving from a null state to another null state");
            }

            return;
        }

        if (currentState != null) {
            // Asking for the current step again does nothing: the step is neither executed again
            // nor pushed.
            if (currentState.getStepName().equals(stateName)) {
                return;
            }
        }

        final String currentStateName = (currentState == null ? "none" : currentState.getStepName());
        ConnectStep stateToSet = null;

        // hack here : '-' means pop from stack
        if (stateName.equals("-")) {
            // Going back works like this. With stack [A, B] and B current, pop removes B and
            // returns A, A runs again, and the push below is skipped because A is already on top.
            // With one entry or none, pop returns null and this throws.
            stateToSet = pop();
            if (stateToSet == null) {
                throw (new RuntimeException("State " + stateName + " doesn't exist"));
            }
        } else { // it is a normal state id
            stateToSet = states.get(stateName);
            if (stateToSet == null) {
                throw (new RuntimeException("State " + stateName + " doesn't exist"));
            }
        }

        currentState = stateToSet;

        DebugLog.debug("ProvisionStateMachine", "Successfully transitioned from %s to %s", currentStateName, stateName);

        // execute runs before the push, so the step reaches the stack only if execute returns
        // normally.
        if (shouldExecute) currentState.execute();
        push(currentState);
    }

    public ConnectStep pop() {
        try {
            // The first pop discards the entry for the current step, and peek then yields the
            // entry beneath it. Either call can throw EmptyStackException, which is caught below.
            // If only peek fails, the removal has already happened.
            stateStack.pop();
            ConnectStep step = stateStack.peek();

            DebugLog.debug("LIFECYCLE", "popped state '%s'. Stack size is %d", new Object[]{
                step.getStepName(),
                stateStack.size()
            });

            return step;

        } catch (EmptyStackException e) {
            DebugLog.logException("ProvisionStateMachine", e, "Popped an empty stack");
        }

        return null;
    }

    public void push(ConnectStep step) {
        boolean ok = true;

        if (!stateStack.isEmpty()) {
            ConnectStep previousState = stateStack.peek();

            // Consecutive entries with the same step name are never stacked.
            if (previousState.getStepName().equals(step.getStepName())) { // already there
                ok = false;
                DebugLog.debug("ProvisionStateMachine", "State '%s' being pushed upon itself", previousState.getStepName());
            }
        }

        if (ok) {
            stateStack.push(step);
            DebugLog.debug("LIFECYCLE", "pushing state '%s'. Stack size is %d", step.getStepName(), stateStack.size());
        }
    }


    public void handleIntent(Intent intent) {
        // Precondition: currentState must be set, since its parseIntent result chooses the next
        // state.
        String nextState = currentState.parseIntent(intent);
        transitionTo(nextState);
    }

    public void handleError(Exception exception) {
        String nextState = currentState.mapException(exception);
        transitionTo(nextState);
    }
}
