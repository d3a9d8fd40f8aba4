package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is waiting to reconnect to the Virtual Device.
 */
public final class WaitingToReconnectState extends State {
    /**
     * Reached when a connect request arrives while a disconnect is still in progress.
     */
    private static WaitingToReconnectState instance = null;

    /**
     * Return the singleton instance of the WaitingToReconnectState object.
     * 
     * @return Singleton instance of the WaitingToReconnectState object.
     */
    public static WaitingToReconnectState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the WaitingToReconnectState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("WaitingToReconnectState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new WaitingToReconnectState(stateMachine);
    }
    
	/**
	 * Constructor.
	 * @param stateMachine State machine reference
	 */
    protected WaitingToReconnectState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * Cancelling drops the pending reconnect. disconnect() is not called again; the state just
     * waits in DisconnectInProgressState for CONNECTION_CLOSED.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("WaitingToReconnectState", "Connect cancelled stimulus received");
    	
		// Transition to disconnect in progress state
    	stateMachine.setState(DisconnectInProgressState.getInstance());
    }
    
    /**
     * The old connection closing triggers the deferred reconnect. The state is set before
     * connect(), so its stimuli reach ConnectingToCommServiceState.
     */
    @Override
    public void onConnectionClosed() {
    	DebugLog.debug("WaitingToReconnectState", "Connection closed stimulus received");
    	
		// Transition to connecting to communication service state
    	stateMachine.setState(ConnectingToCommServiceState.getInstance());
		ConnectionManager.getInstance().connect();
    }
}
