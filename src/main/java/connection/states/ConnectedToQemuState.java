package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is connected to QEMU.
 */
public final class ConnectedToQemuState extends State {
    /**
     * Reached from ConnectingToVirtualDeviceState when QEMU connects first. DISCONNECT_FROM_AGENT
     * is not handled here and is only logged as invalid.
     */
    private static ConnectedToQemuState instance = null;

    /**
     * Return the singleton instance of the ConnectedToQEMUState object.
     * 
     * @return Singleton instance of the ConnectedToQEMUState object.
     */
    public static ConnectedToQemuState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the ConnectedToQEMUState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("ConnectedToQEMUState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new ConnectedToQemuState(stateMachine);
    }
    
	/**
	 * Private constructor.
	 * @param stateMachine State machine reference
	 */
    private ConnectedToQemuState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The state is switched before disconnect(), so its follow-up stimuli reach
     * DisconnectInProgressState.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("ConnectedToQEMUState", "Connect cancelled stimulus received");
    	
		// Disconnect from communication service
    	stateMachine.setState(DisconnectInProgressState.getInstance());
		ConnectionManager.getInstance().disconnect();
    }
    
    @Override
    public void onConnectFailed() {
    	DebugLog.debug("ConnectedToQEMUState", "Connect failed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
    
    /**
     * Mirrors ConnectedToAgentState.onConnectedToQemu: both paths end in ConnectedState and call
     * notifyReset after the state change.
     */
    @Override
    public void onConnectedToAgent() {
    	DebugLog.debug("ConnectedToQEMUState", "Connected to Agent stimulus received");
    	
		// Transition to connected state
    	stateMachine.setState(ConnectedState.getInstance());
		
		// Notify connection manager
    	ConnectionManager.getInstance().notifyReset();
    }
    
    /**
     * Closing here goes straight to DisconnectedState with no ConnectionManager call.
     */
    @Override
    public void onConnectionClosed() {
    	DebugLog.debug("ConnectedToQEMUState", "Connection closed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
}
