package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is connected to the Virtual Device.
 */
public final class ConnectedState extends State {
    /**
     * Set once by initialize. getInstance throws until then.
     */
    private static ConnectedState instance = null;

    /**
     * Return the singleton instance of the ConnectedState object.
     * 
     * @return Singleton instance of the ConnectedState object.
     */
    public static ConnectedState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the ConnectedState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("ConnectedState", "initializing");
    	// All states are process-wide singletons, so constructing a second ConnectionStateMachine
    	// fails here.
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new ConnectedState(stateMachine);
    }
    
	/**
	 * Private constructor.
	 * @param stateMachine state machine reference
	 */
    private ConnectedState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The state is switched before disconnect(), so stimuli raised once the disconnect starts are
     * handled by DisconnectInProgressState.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("ConnectedState", "Connect cancelled stimulus received");
    	
		// Disconnect from communication service
    	stateMachine.setState(DisconnectInProgressState.getInstance());
		ConnectionManager.getInstance().disconnect();
    }
    
    @Override
    public void onConnectFailed() {
    	DebugLog.debug("ConnectedState", "Connect failed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
    
    /**
     * This is a self-transition: the only effect is the log line in setState. CONNECTED_TO_QEMU is
     * not overridden here and is only logged as invalid.
     */
    @Override
    public void onConnectedToAgent() {
    	DebugLog.debug("ConnectedState", "Connected to Agent stimulus received");
    	
    	// Just transition state, nothing else to do
    	stateMachine.setState(ConnectedState.getInstance());
    }
    
    @Override
    public void onConnectionClosed() {
    	DebugLog.debug("ConnectedState", "Connection closed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
    
	/**
	 * Losing the agent falls back to ConnectedToQemuState rather than to DisconnectedState.
	 */
	@Override
	public void onDisconnectFromAgent() {
    	DebugLog.debug("ConnectedState", "Disconnect from Agent stimulus received");

    	// Transition to connected to QEMU state
    	stateMachine.setState(ConnectedToQemuState.getInstance());
	}
}
