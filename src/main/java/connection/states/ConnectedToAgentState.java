package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is connected to an agent.
 */
public final class ConnectedToAgentState extends State {
    /**
     * Reached from ConnectingToVirtualDeviceState when the agent connects first. CONNECTION_CLOSED
     * is not handled here and is only logged as invalid.
     */
    private static ConnectedToAgentState instance = null;

    /**
     * Return the singleton instance of the ConnectedToAgentState object.
     * 
     * @return Singleton instance of the ConnectedToAgentState object.
     */
    public static ConnectedToAgentState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the ConnectedToAgentState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("ConnectedToAgentState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new ConnectedToAgentState(stateMachine);
    }
    
	/**
	 * Private constructor.
	 * @param stateMachine state machine reference
	 */
    private ConnectedToAgentState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The state is switched before disconnect(), so its follow-up stimuli reach
     * DisconnectInProgressState.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("ConnectedToAgentState", "Connect cancelled stimulus received");
    	
		// Disconnect from communication service
    	stateMachine.setState(DisconnectInProgressState.getInstance());
		ConnectionManager.getInstance().disconnect();
    }
    
    @Override
    public void onConnectFailed() {
    	DebugLog.debug("ConnectedToAgentState", "Connect failed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
    
    /**
     * setState runs before notifyReset, so any stimulus raised by the reset is handled by
     * ConnectedState.
     */
    @Override
    public void onConnectedToQemu() {
    	DebugLog.debug("ConnectedToAgentState", "Connected to QEMU stimulus received");
    	
		// Transition to connected state
    	stateMachine.setState(ConnectedState.getInstance());
		
		// Notify communication service
    	ConnectionManager.getInstance().notifyReset();
    }
    
	/**
	 * Goes straight to DisconnectedState, whereas ConnectedState falls back to
	 * ConnectedToQemuState on the same stimulus.
	 */
	@Override
	public void onDisconnectFromAgent() {
    	DebugLog.debug("ConnectedToAgentState", "Disconnect from Agent stimulus received");

    	// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
	}
}
