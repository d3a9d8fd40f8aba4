package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is connecting to the Virtual Device.
 */
public final class ConnectingToVirtualDeviceState extends State {
    /**
     * QEMU and the agent may connect in either order. Each one leads to its half-connected state,
     * and the second one completes ConnectedState.
     */
    private static ConnectingToVirtualDeviceState instance = null;

    /**
     * Return the singleton instance of the ConnectingToVirtualDeviceState object.
     * 
     * @return Singleton instance of the ConnectingToVirtualDeviceState object.
     */
    public static ConnectingToVirtualDeviceState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the ConnectingToVirtualDeviceState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new ConnectingToVirtualDeviceState(stateMachine);
    }
    
	/**
	 * Constructor.
	 * @param stateMachine State machine reference
	 */
    protected ConnectingToVirtualDeviceState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The state is switched before disconnect(), so the later CONNECTION_CLOSED reaches
     * DisconnectInProgressState.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "Connect cancelled stimulus received");
    	
		// Transition to disconnect in progress state
    	stateMachine.setState(DisconnectInProgressState.getInstance());
		
		// Disconnect from communication service
		ConnectionManager.getInstance().disconnect();
    }
    
    @Override
    public void onConnectedToAgent() {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "Connected to Agent stimulus received");
    	
		// Transition to connected to Agent state
    	stateMachine.setState(ConnectedToAgentState.getInstance());
    }
    
    @Override
    public void onConnectedToQemu() {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "Connected to QEMU stimulus received");
    	
		// Transition to connected to QEMU state
    	stateMachine.setState(ConnectedToQemuState.getInstance());
    }
    
    /**
     * Only the state changes on failure: no ConnectionManager call is made here.
     */
    @Override
    public void onConnectFailed() {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "Connect failed stimulus received");
    	
    	// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
    
    /**
     * DISCONNECT_FROM_AGENT is not overridden here and is only logged as invalid.
     */
    @Override
    public void onConnectionClosed() {
    	DebugLog.debug("ConnectingToVirtualDeviceState", "Connection closed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
    }
}
