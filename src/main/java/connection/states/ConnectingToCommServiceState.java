package connection.states;

import app.diag.DebugLog;
import app.network.ConnectionManager;

/**
 * State that exists when agent is connecting to the communication service.
 */
public final class ConnectingToCommServiceState extends State {
    /**
     * Entered from DisconnectedState and WaitingToReconnectState, each of which calls connect()
     * right after setting it.
     */
    private static ConnectingToCommServiceState instance = null;

    /**
     * Return the singleton instance of the ConnectingToCommServiceState object.
     * 
     * @return Singleton instance of the ConnectingToCommServiceState object.
     */
    public static ConnectingToCommServiceState getInstance() {
    	if (instance == null) throw new RuntimeException("State isn't initialized yet");
    	return instance;
    }
    
    /**
     * Initialize the ConnectingToCommServiceState object. Can only be called once.
     * @param stateMachine State machine reference
     */
    public static synchronized void initialize(ConnectionStateMachine stateMachine) {
    	DebugLog.debug("ConnectingToCommServiceState", "initializing");
    	if (instance != null) throw new RuntimeException("Attempt to initialize state object multiple times");
    	instance = new ConnectingToCommServiceState(stateMachine);
    }
    
	/**
	 * Constructor.
	 * @param stateMachine State machine reference
	 */
    protected ConnectingToCommServiceState(ConnectionStateMachine stateMachine) {
    	super(stateMachine);
    }
    
    /**
     * The session starts only in onConnectedToCommService. So cancelling here calls
     * unbindCommService rather than disconnect(), and skips DisconnectInProgressState.
     */
    @Override
    public void onCancelConnect() {
    	DebugLog.debug("ConnectingToCommServiceState", "Connect cancelled stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
		
		// Disconnect from communication service
		ConnectionManager.getInstance().unbindCommService();
    }
    
    /**
     * The state is switched before startSession, so stimuli the session raises are handled by
     * ConnectingToVirtualDeviceState.
     */
    @Override
    public void onConnectedToCommService() {
    	DebugLog.debug("ConnectingToCommServiceState", "Connected to CommService stimulus received");
    	
		// Transition to connecting to Virtual Device state
    	stateMachine.setState(ConnectingToVirtualDeviceState.getInstance());
		
		// Start connection manager session
    	ConnectionManager.getInstance().startSession();
    }
    
    /**
     * Failure unbinds the service the same way a cancel does.
     */
    @Override
    public void onConnectFailed() {
    	DebugLog.debug("ConnectingToCommServiceState", "Connect failed stimulus received");
    	
		// Transition to disconnected state
    	stateMachine.setState(DisconnectedState.getInstance());
		
		// Unbind communication service
		ConnectionManager.getInstance().unbindCommService();
    }
}
