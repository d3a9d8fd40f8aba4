package connection.states;

import app.diag.DebugLog;

/**
 * State that exists when agent is disconnecting from the Virtual Device.
 */
public final class DisconnectInProgressState extends State {
    /**
     * Waits for CONNECTION_CLOSED after disconnect(). This state issues no ConnectionManager calls
     * itself.
     */
    private static DisconnectInProgressState instance = null;

    /**
     * Return the singleton instance of the DisconnectInProgressState object.
     * 
     * @return Singleton instance of the DisconnectInProgressState object.
     */
    public static DisconnectInProgressState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the DisconnectInProgressState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("DisconnectInProgressState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new DisconnectInProgressState(stateMachine);
    }
    
	/**
	 * Constructor.
	 * @param stateMachine State machine reference
	 */
    protected DisconnectInProgressState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * A connect request during a disconnect is deferred. WaitingToReconnectState calls connect()
     * once the old connection closes.
     */
    @Override
    public void onConnectToVirtualDevice() {
    	DebugLog.debug("DisconnectInProgressState", "Connect to Virtual Device stimulus received");
    	
		// Transition to waiting to reconnect state
    	stateMachine.setState(WaitingToReconnectState.getInstance());
    }
    
    @Override
    public void onConnectionClosed() {
    	DebugLog.debug("DisconnectInProgressState", "Connection closed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
}
