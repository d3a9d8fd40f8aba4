package connection.states;

import app.diag.DebugLog;

/**
 * Communication service state machine.
 */
public final class ConnectionStateMachine {
	// State machine stimuli
	public enum Stimulus {
		CONNECT_TO_VIRTUAL_DEVICE,
		CONNECTED_TO_COMM_SERVICE,
		CONNECTED_TO_QEMU,
		CONNECTED_TO_AGENT,
		CONNECT_CANCELLED,
		CONNECT_FAILED,
		DISCONNECT_FROM_AGENT,
		CONNECTION_CLOSED;
	}

	// Current state
	private State currentState;
	
	/**
	 * Default constructor.
	 */
	public ConnectionStateMachine() {
		// Every state's initialize runs once per process, so constructing a second machine throws
		// on the first initialize call.
		DebugLog.debug("ConnectionStateMachine", "Constructing");
		
		// Initialize all states
		DisconnectedState.initialize(this);
		// All states must exist before any handler runs, because the handlers look up their
		// targets through getInstance.
		ConnectingToCommServiceState.initialize(this);
		ConnectingToVirtualDeviceState.initialize(this);
		ConnectedToQemuState.initialize(this);
		ConnectedToAgentState.initialize(this);
		ConnectedState.initialize(this);
		DisconnectInProgressState.initialize(this);
		WaitingToReconnectState.initialize(this);

		// Set initial state
		currentState = DisconnectedState.getInstance();
	}
	
	/**
	 * Handle state machine stimulus.
	 * @param stimulus Stimulus
	 */
    public synchronized void handleStimulus(Stimulus stimulus) {
    	// Synchronized, so each state change and its ConnectionManager call finish before the next
    	// stimulus. A null stimulus throws NullPointerException at the switch.
    	switch (stimulus) {
    	// Cancelled connection
    	case CONNECT_CANCELLED: 
    		currentState.onCancelConnect();
    		break;
    	// Connected to Agent
    	case CONNECTED_TO_AGENT:
    		currentState.onConnectedToAgent();
    		break;
    	// Connected to communication service
    	case CONNECTED_TO_COMM_SERVICE:
    		currentState.onConnectedToCommService();
    		break;
    	// Connected to Virtual Device, QEMU state
    	case CONNECTED_TO_QEMU:
    		currentState.onConnectedToQemu();
    		break;
    	// Connection closed
    	case CONNECTION_CLOSED:
    		currentState.onConnectionClosed();
    		break;
    	// Connection failed    	
    	case CONNECT_FAILED:
    		currentState.onConnectFailed();
    		break;
    	// Connect to Virtual Device
    	case CONNECT_TO_VIRTUAL_DEVICE:
    		currentState.onConnectToVirtualDevice();
    		break;
    	// Disconnect from Agent, Virtual Device
    	case DISCONNECT_FROM_AGENT:
    		currentState.onDisconnectFromAgent();
    		break;
    	}
    }
    
    /**
     * Get the communication service current state.
     * @return The communication service current state
     */
    public State getState() {
    	return currentState;
    }
    
    /**
     * Set the communication service state to {@link DisconnectedState}.
     */
    public synchronized void reset() {
    	// Sets the state directly, so no handler runs and no ConnectionManager call is made.
    	currentState = DisconnectedState.getInstance();
    }
    	
    /**
     * Set new current state. Called from transition methods in state object.
     * @param newState new state
     */
    void setState(State newState) {
    	// Package-private, so only state objects change the state. It takes no lock of its own;
    	// handlers call it while handleStimulus holds the monitor.
    	DebugLog.debug("ConnectionStateMachine", "Setting new state - " + newState);
    	currentState = newState;
    }    
}
