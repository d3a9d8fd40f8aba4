package connection.states;

import app.diag.DebugLog;

/**
 * Communication service base state class. Each stimulus routine logs an invalid
 * stimulus unless a state overrides it.
 */
public abstract class State {
	/**
	 * Static and overwritten by every state constructor. Because initialize forbids repeats, all
	 * states point at the machine that first created them.
	 */
	protected static ConnectionStateMachine stateMachine;
		
	/**
	 * Construct a new state and initialize the state machine field.
	 * @param stateMachine State machine reference
	 */
	protected State(ConnectionStateMachine stateMachine) {
		State.stateMachine = stateMachine;
	}
	
	/**
	 * Stimulus routine for cancel connection.
	 */
	protected void onCancelConnect() {
    	// The default handlers only log, so an unhandled stimulus leaves the current state
    	// unchanged.
    	DebugLog.debug("State", "Invalid cancel connect stimulus from " + stateMachine.getState());
	}
	
	/**
	 * Stimulus routine for connect failed.
	 */
	protected void onConnectFailed() {
    	DebugLog.debug("State", "Invalid connect failure stimulus from " + stateMachine.getState());
	}
	
	/**
	 * Stimulus routine for connect to Virtual Device.
	 */
	protected void onConnectToVirtualDevice() {
    	DebugLog.debug("State", "Invalid connect to Virtual Device stimulus from " + stateMachine.getState());
	}

    /**
     * Stimulus routine for connected to agent.
     */	
	protected void onConnectedToAgent() {
    	DebugLog.debug("State", "Invalid connected to Agent stimulus from " + stateMachine.getState());
	}
	
    /**
     * Stimulus routine for connected to communication service.
     */	
	protected void onConnectedToCommService() {
    	DebugLog.debug("State", "Invalid connected to CommService stimulus from " + stateMachine.getState());
	}
	
    /**
     * Stimulus routine for connected to Virtual Device, QEMU.
     */	
	protected void onConnectedToQemu() {
    	DebugLog.debug("State", "Invalid connected to QEMU stimulus from " + stateMachine.getState());
	}
	
    /**
     * Stimulus routine for connection closed.
     */	
	protected void onConnectionClosed() {
    	DebugLog.debug("State", "Invalid connection closed stimulus from " + stateMachine.getState());
	}
	
    /**
     * Stimulus routine for disconnect from Virtual Device, Agent.
     */
	protected void onDisconnectFromAgent() {
		DebugLog.debug("State", "Invalid disconnect from Agent stimulus from " + stateMachine.getState());
	}
	
	@Override
	public String toString() {
		// Gives the concrete class name, which setState prints in its log line.
		return super.getClass().getSimpleName();
	}
}
