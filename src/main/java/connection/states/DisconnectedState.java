package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * Communication service default state, set when the state machine is started.
 */
public final class DisconnectedState extends State {
    /**
     * The initial state, and the one reset() returns to. Only CONNECT_TO_VIRTUAL_DEVICE is
     * handled; every other stimulus is logged as invalid.
     */
    private static DisconnectedState instance = null;
	    
    /**
     * Return the singleton instance of the DisconnectedState object.
     * 
     * @return Singleton instance of the DisconnectedState object.
     */
    public static DisconnectedState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the DisconnectedState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("DisconnectedState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new DisconnectedState(stateMachine);
    }
    
	/**
	 * Private constructor.
	 * @param stateMachine State machine reference
	 */
    private DisconnectedState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The state is switched before connect(), so the CONNECTED_TO_COMM_SERVICE or CONNECT_FAILED
     * it leads to is handled by ConnectingToCommServiceState.
     */
    @Override
    public void onConnectToVirtualDevice() {
    	DebugLog.debug("DisconnectedState", "Connect to Virtual Device stimulus received");
    	
    	// Transition to connecting to communication state
    	stateMachine.setState(ConnectingToCommServiceState.getInstance());
    	
    	// Connect to comm service
    	ConnectionManager.getInstance().connect();
    }
}
