/*
 * Binds to CommService and turns its callbacks into ConnectionState snapshots, while sending
 * stimuli to a ConnectionStateMachine. A session usually runs connect, which binds the service;
 * onServiceConnected, which registers this object as the service's callback; startSession; and
 * onStarted, which marks the state connected. onResult, onError and onWarning each record a user
 * notice, a token-invalidation flag and error details in the volatile state field.
 * onForegroundChanged then ends the session: it settles the final notice, tells every
 * ConnectionListener, saves the snapshot as the previous state, clears the notice and unbinds.
 * Each state change reads the current snapshot, copies it through toBuilder and writes back a new
 * one.
 */
package app.network;

import app.di.ServiceLocator;

import account.AceAccountManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import app.account4.ClientContext;
import app.diag.DebugLog;
import app.diag.NetworkDiagnostics;
import app.intent.CentralCommand.ConnectionError;
import app.res.StringResIds;
import app.state.UserExperienceStateMachine;

import auth.result.AccountFailure;
import auth.result.ConnectionErrorReason;
import auth.result.ObservableController;

import app.network.ConnectionState.Builder;
import connection.states.ConnectionStateMachine;

import io.bytesink.ScreenshotRequester;

import java.util.ArrayList;
import java.util.List;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.service.CommService;

import spice.channel.SpiceChannel;
import spice.channel.SpiceChannel.ChannelState;

import transport.Channel;
import transport.Transport;
import transport.TransportConfig;

public final class ConnectionManager implements ServiceConnection, CommService.CommCallback {

    private final Context context;
    /**
     * Started in the constructor. It answers whether any network is active, which decides between
     * NO_ACTIVE_NETWORK and the other error notices.
     */
    private final AvailableNetworkTracker networkMonitor = new AvailableNetworkTracker();

    /**
     * Set true only in onServiceConnected and false only in unbindCommService. A second
     * bindCommService before the first connection arrives still binds again, because the flag is
     * not yet set.
     */
    private boolean serviceBound = false;

    /**
     * Created on the first bind and reused by stopService to stop the same component.
     */
    private Intent serviceIntent;
    private CommService commService = null;
    /**
     * Resolved from the ServiceLocator when the object is built. Failure notices and screenshots
     * are published through it.
     */
    private ObservableController eventBus = (ObservableController) ServiceLocator.get(ObservableController.class);
    /**
     * Stays null until setScreenshotRequester is called. While it is null, requestScreenshot only
     * logs.
     */
    private ScreenshotRequester screenshotRequester = null;
    private ConnectionStateMachine stateMachine;
    /**
     * Notified in registration order. Nothing removes entries or checks for duplicates, so a
     * listener added twice is called twice.
     */
    private final List listeners = new ArrayList();
    /**
     * Never changed in place. Each update builds a new immutable snapshot and assigns it, so
     * readers on other threads see either the old snapshot or the new one.
     */
    private volatile ConnectionState state = ConnectionState.getDefaultState();
    /**
     * Holds the snapshot saved by onForegroundChanged or onError. notifyReset clears it, and
     * getPreviousState exposes it.
     */
    private ConnectionState lastState = null;


    public static ConnectionManager getInstance() {
        // The shared instance is the one held by the application's client context.
        return DCClientApplication.getInstance().getClientContext().getDeviceInfo();
    }

    /**
     * Only logs and fetches the client context's instance, discarding the result.
     */
    public static synchronized void init(Context context) {
        DebugLog.debug("ConnectionManager", "initializing");
        ClientContext clientContext = ClientContext.from(context);
        clientContext.getDeviceInfo();
    }

    public boolean isWifiConnected() {
        NetworkQueue network = state.getNetwork();
        NetworkState current = network.getCurrent();
        // The default state holds EmptyNetwork, whose getCurrent is null, so this returns false
        // before any session has started.
        if (current == null) {
            return false;
        }
        NetworkCapabilities capabilities = current.getCapabilities();
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            return false;
        }
    }

    private void sendScreenshot(ConnectionErrorReason reason, byte[] bytes,  int width, int height) {
        ObservableController bus = eventBus;
        String accountName = AceAccountManager.getInstance().getAccountName();
        // Pairs the account name with the captured frame bytes and size so the published
        // interruption carries a picture of the failed session.
        AccountFailure.ConnectionInterruption interruption = new AccountFailure.ConnectionInterruption(accountName, reason, bytes, width, height);
        bus.publishResult((interruption));
    }

    private void sendNotification(ConnectionErrorReason reason) {

        // No failure is published while the application is disabled.
        if (!DCClientApplication.isEnabled()) {
            return;
        }
        ObservableController bus = eventBus;
        String accountName = AceAccountManager.getInstance().getAccountName();
        // In the shown code this is reached only for authentication errors from onResult.
        AccountFailure.ConnectionFailure failure = new AccountFailure.ConnectionFailure(accountName, reason, null, null);
        bus.publishResult((failure));
    }

    private void requestScreenshot(final ConnectionErrorReason connectionErrorReason) {
        if (DCClientApplication.isEnabled()) {
            ScreenshotRequester options = screenshotRequester;
            if (options == null) {
                DebugLog.verbose("ConnectionManager", "make sure to set the screenshotRequester");
                return;
            }

           final ConnectionManager manager = this;
            // The capture runs later on the render thread. The interruption is therefore published
            // after onResult has already stored its new state.
            options.queueOnRenderThread((bytes, width, height) -> {
                manager.sendScreenshot(connectionErrorReason, bytes, width, height);
            });
        }

    }

    /**
     * Synchronized for adding only. Notification loops iterate the same list.
     */
    public synchronized void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void onAgentConnected() {
        String message = "Connected to the Agent!";
        DebugLog.debug( "ConnectionManager", message);
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTED_TO_AGENT);
    }

    public void onAgentDisconnected() {
        String message = "Disconnected from the Agent!";
        DebugLog.debug( "ConnectionManager", message);
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.DISCONNECT_FROM_AGENT);
    }

    /**
     * Resets the state machine without changing the ConnectionState snapshot or the binding. This
     * is a no-op for the service when none is bound.
     */
    public synchronized void resetCommService() {
        stateMachine.reset();
        CommService service;
        if ((service = commService) != null) {
            service.clearListeners();
        }

    }

    public synchronized void resetConnection2() {
        String message = "resetConnection()";
        DebugLog.debug( "ConnectionManager",message);
        // Only feeds CONNECTION_CLOSED. State, listeners and the binding are left as they are.
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTION_CLOSED);
        
    }

    /**
     * The flag is dropped silently when no service is bound.
     */
    public void setCommServiceFlag(int flag) {
        CommService service;
        if ((service = commService) != null) {
            service.setFlag(flag);
        }

    }

    public void setScreenshotRequester( ScreenshotRequester screenshotRequester) {


        this.screenshotRequester = screenshotRequester;
    }

    /**
     * Stops foreground mode, then the service by both stopSelf and context.stopService. Any
     * exception from stopSelf is logged, not rethrown. It neither unbinds nor clears commService.
     */
    public void stopService() {
        if (commService != null) {
            commService.stopForeground(1);
            if (commService != null) {
                try {
                    commService.stopSelf();
                } catch (Exception e) {
                    String message = "Error while trying to call stopSelf() on CommService. \nException: " + e.getMessage();
                    DebugLog.debug("ConnectionManager", message);
                }
            } else {
                String message = "CommService is null. Cannot stop service.";
                DebugLog.debug("ConnectionManager", message);
            }

            context.stopService(serviceIntent);
                String message  = "Stopping foreground service and killing commService.";

            DebugLog.debug("ConnectionManager",message);
        } else {
            String message = "CommService is null. Cannot stop service.";
            DebugLog.debug("ConnectionManager", message);
        }

    }


    @Override
    public void onResult( final CommService service,  Transport transport,  ChannelState ca,  SpiceChannel ce) {
        String message = "onChannelEvent: ca=%s, ce=%d";
        DebugLog.debug("ConnectionManager",message, ca + "", ce.getCode());

        ConnectionState current = state;
        Builder builder = current.toBuilder();

        // Channel states not listed below keep GENERIC_FAILURE and leave the token flag and error
        // details as they were.
        ConnectionError error = ConnectionError.GENERIC_FAILURE;
        switch (ca) {
            case SPICE_CHANNEL_CLOSED:
                error = ConnectionError.SPICE_CHANNEL_CLOSED;
                break;
            case SPICE_CHANNEL_ERROR_TLS:
                error = ConnectionError.TLS_HANDSHAKE_ERROR;
                break;
            case SPICE_CHANNEL_ERROR_AUTH:
                error = ConnectionError.AUTHENTICATION_ERROR;
                // Authentication and link errors mark the token for invalidation. Only the
                // authentication case also publishes a failure notice.
                builder.setInvalidateToken(true);
                sendNotification(ConnectionErrorReason.AUTHENTICATION_ERROR);
                break;
            case SPICE_CHANNEL_ERROR_LINK:
                error = ConnectionError.LINK_ERROR;
                builder.setInvalidateToken(true);
                break;
            case SPICE_CHANNEL_ERROR_CONNECT:
                // The screenshot is requested before the cause is known, so every connect error
                // asks for one.
                requestScreenshot(ConnectionErrorReason.GENERIC);

                String details = null;
                // Precedence: a lost current network wins, then no active network, and only then
                // the channel's error code. The first two cases leave the token flag unchanged.
                if (current.hasLostNetwork()) {
                    error = ConnectionError.NETWORK_LOST;
                }
                else if (!networkMonitor.hasActiveNetwork2()) {
                    error = ConnectionError.NO_ACTIVE_NETWORK;
                }
                else {
                    NetworkQueue networksQueue = current.getNetwork();
                    NetworkState first = networksQueue.getCurrent();

                    String generatedMessage = null;
                    // Codes 11, 10 and any unlisted code attach a description of the current
                    // network. Codes 9 and 8 attach a localized message. Other listed codes attach
                    // only the exception text, if any.
                    switch (ce.getCode()) {
                        case 11:
                        details = NetworkDiagnostics.describeNetworks(context,first);
                        error = ConnectionError.HOSTNAME_ERROR;
                        break;
                        case 10:
                        details = NetworkDiagnostics.describeNetworks(context,first);
                        error = ConnectionError.SPICE_CONNECT_FAILURE;
                        break;
                        case 2:
                        generatedMessage = null;
                        error = ConnectionError.EXPECTED_SECURE;
                        break;
                        case 3:
                        generatedMessage = null;
                        error = ConnectionError.EXPECTED_UNSECURE;
                        break;
                        case 4:
                        generatedMessage = null;
                        error = ConnectionError.BAD_SPICE_VERSION;
                        break;
                        case 1:
                        generatedMessage = null;
                        error = ConnectionError.UNEXPECTED_DATA_IN_LINK_EXCHANGE;
                        break;
                        case 9:
                        generatedMessage = this.context.getResources().getString(StringResIds.ssl_certificate_path_error);
                        error = ConnectionError.SSL_CERTIFICATEPATH_ERROR;
                        break;
                        case 8:
                        generatedMessage = this.context.getResources().getString(StringResIds.ssl_protocol_error);
                        error = ConnectionError.SSL_PROTOCOL_ERROR;
                        break;
                        case 12:
                        generatedMessage = null;
                            error = ConnectionError.USER_DISCONNECT;
                        break;
                        case 6:
                        generatedMessage = null;
                        error = ConnectionError.NOT_DC_SPICE;
                        break;
                        default:
                        details = NetworkDiagnostics.describeNetworks(context,first);
                        error = ConnectionError.SPICE_CONNECT_FAILURE;
                        break;
                    }

                    Throwable maybeError = ce.getError();
                    // If none of the three parts exists, the previous snapshot's details are kept.
                    // For example, code 9 with an exception gives the certificate-path text, a
                    // blank line, then the exception description.
                    if (generatedMessage != null || maybeError != null || details != null) {
                        StringBuilder sb = new StringBuilder();
                        if (generatedMessage != null) {
                            sb.append(generatedMessage);
                            sb.append('\n');
                        }
                        if (maybeError != null) {
                            sb.append("\n");
                            String maybeDetails = NetworkDiagnostics.describeThrowable(maybeError);
                            sb.append(maybeDetails);
                        }
                        if (details != null) {
                            sb.append("\n\n");
                            sb.append(details);
                        }

                        builder.setLastErrorDetails(sb.toString());
                    }

                    // Reached only through the code mapping, so every code-mapped connect error
                    // invalidates the token.
                    builder.setInvalidateToken(true);

                }

                break;
        }

        String noticeMessage = "Storing ChannelEvent() userNotice " + error;
        DebugLog.verbose("ConnectionManager", noticeMessage);

        // The notice is stored but listeners are not told here. They hear of it when
        // onForegroundChanged reports the disconnect.
        builder.setUserNotice(error);

        ConnectionState newState = builder.build();

        state = newState;
        // Only connect errors on a transport that is not a Channel mark the service as
        // disconnected.
        if (ca == ChannelState.SPICE_CHANNEL_ERROR_CONNECT && !(transport instanceof Channel)) {
            service.setConnected(false);
        }

    }

    @Override
    public void onError( CommService service, int code,  String msg,  String extra) {
        ConnectionState current = state;
        Builder builder = current.toBuilder()
                .setUserNotice(ConnectionError.GENERIC_FAILURE)
                .setInvalidateToken(true);
        // The code argument is ignored. For example, a null msg with extra "x" gives "\nx". When
        // msg is null and extra is null, the previous details are kept.
        String error = msg == null ? "" : msg;
        if (extra != null) {
            error = error + "\n" + extra;
        }

        if (!error.isEmpty()) {
            builder.setLastErrorDetails(error);
        }

        ConnectionState newState = builder.build();

        state = newState;
        // Saved so getPreviousState can show the failure before any disconnect callback arrives.
        this.lastState = state;
        UserExperienceStateMachine machine = UserExperienceStateMachine.getInstance();
        // The user-experience machine is cancelled with the stored notice, GENERIC_FAILURE.
        machine.cancel(newState.getUserNotice());

    }

    @Override
    public void onWarning( CommService service, int code,  String msg,  String extra) {
        ConnectionState current = state;
        Builder builder = current.toBuilder()
                .setUserNotice(ConnectionError.CRYPTO_SETUP_ERROR)
                .setInvalidateToken(true);
        String error = msg == null ? "" : msg;
        if (extra != null) {
            error = error + "\n" + extra;
        }

        if (!error.isEmpty()) {
            builder.setLastErrorDetails(error);
        }

        ConnectionState newState = builder.build();

        state = newState;
    }

    @Override
    public void onStarted( CommService tx) {
        ConnectionState current = state;
        // The state is marked connected before the stimulus, so state-machine handlers already see
        // connected=true.
        state = current.toBuilder().setConnected(true).build();
        String message = "connectionOpen from CommService";
        DebugLog.debug("ConnectionManager", message);
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTED_TO_QEMU);
    }

    @Override
    public synchronized void onForegroundChanged( CommService service,  boolean foreground) {
        ConnectionState current = state;
        if (!current.isConnected()) {
            String message = "Disconnecting when already disconnected?";
            DebugLog.debug("ConnectionManager", message);
        }

        ConnectionError notice =  current.getUserNotice();
        // A user cancel outranks any stored error. A plain channel close is refined to
        // NETWORK_LOST or NO_ACTIVE_NETWORK when the network explains it.
        if (current.isUserDisconnect()) {
            notice =  ConnectionError.USER_DISCONNECT;
        } else if (notice == ConnectionError.SPICE_CHANNEL_CLOSED) {
            if (current.hasLostNetwork()) {
                notice =  ConnectionError.NETWORK_LOST;
            }
            else if (!networkMonitor.hasActiveNetwork2()) {
                notice =  ConnectionError.NO_ACTIVE_NETWORK;
            }
        }


        ConnectionState disconnected = current.toBuilder().setConnected(false).setUserNotice(notice).build();
        state = disconnected;
        String message = "notifying all listeners of the disconnect";
        DebugLog.verbose( "ConnectionManager", message);
        ConnectionListener listener = null;
        for( ConnectionListener item : (List<ConnectionListener>) listeners) {
            listener = item;
            // Listeners receive the settled notice and the token flag gathered by the earlier
            // callbacks.
            listener.onDisconnected(disconnected.getUserNotice(),disconnected.isInvalidateToken());
        }

        // Saved before clearing, so getPreviousState still shows why the session ended.
        lastState = state;

        // Clears the notice, the token flag and the network, which becomes EmptyNetwork on build,
        // while keeping userDisconnect and lastErrorDetails. This readies the state for the next
        // session.
        state = disconnected.toBuilder().setUserNotice(null).setInvalidateToken(false).setNetwork(null).build();

        // This must run after connected is set to false, because unbindCommService refuses while
        // the state is connected and the service's sensor is active.
        unbindCommService();
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTION_CLOSED);
    }

    public synchronized void disconnectCommService() {
        CommService newService = commService;
        if (newService != null) {
            // Only calls registerSensors on the bound service. It is a no-op when none is bound.
            newService.registerSensors();
        }
    }

    /**
     * The extras are ignored. Both branches lead to CONNECTED_TO_COMM_SERVICE: directly when
     * already bound, and otherwise through onServiceConnected.
     */
    public void bindCommService(Bundle extras) {
        if (!serviceBound) {
            serviceIntent = new Intent(context, CommService.class);
            context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        }
        else {
            stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTED_TO_COMM_SERVICE);
        }
    }

    public synchronized void cancelConnect(Bundle extras) {
        ConnectionState current = state;
        // The flag makes the next onForegroundChanged report USER_DISCONNECT instead of any stored
        // error.
        state = current.toBuilder().setUserDisconnect(true).build();
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECT_CANCELLED);

    }

    public synchronized void connectVirtualDevice() {
        ConnectionState current = state;

        // Clears any earlier cancel and any old details so they cannot leak into this attempt.
        ConnectionState value = current.toBuilder().setUserDisconnect(false).setLastErrorDetails((String)null).build();
        state = value;
        // With no active network, listeners are told NO_ACTIVE_NETWORK without token invalidation,
        // but the connect stimulus is still sent.
        if(!networkMonitor.hasActiveNetwork2()) {
            ConnectionListener listener = null;
            for (ConnectionListener item : (List<ConnectionListener>) listeners) {
                listener = item;
                listener.onDisconnected(ConnectionError.NO_ACTIVE_NETWORK, false);
            }
        }
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECT_TO_VIRTUAL_DEVICE);
    }

    public void connect() {
        bindCommService(null);
    }

    /**
     * Requires a bound service. While commService is null, the submitRequest call throws a
     * NullPointerException.
     */
    public void startSession() {

        CommService.SessionInfo psi = AceAccountManager.getInstance().createConnectionParams(networkMonitor);

        ConnectionState current = state;
        // Stores the network the session started on. hasLostNetwork and isWifiConnected read it
        // from here.
        state = current.toBuilder().setNetwork(psi.origin).build();


        commService.submitRequest(psi);
    }

    public void notifyReset() {
        ConnectionListener listener = null;
        for (ConnectionListener item : (List<ConnectionListener>) listeners) {
            listener = item;
            listener.onReset();
        }
        // Also clears lastState, so getPreviousState returns null until the next failure.
        lastState = null;
    }

    public void unbindCommService() {
        CommService service;
        // Unbinding is skipped only while the state is connected and the bound service reports its
        // sensor active. Otherwise it unbinds if bound and drops the service reference.
        if (!(state.isConnected() && (service = commService) != null && service.isSensorActive())) {
            if (serviceBound) {
                context.unbindService(this);
                serviceBound = false;
                commService = null;
            }

        } else {
            String message = "The commService is still running but we are detaching? Uhh, No!";
            DebugLog.debug( "ConnectionManager", message);
        }
    }

    public synchronized void onConnectCancelled() {
        stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECT_CANCELLED);
    }


    public ConnectionManager( Context context) {
        String message = "Constructing";
        DebugLog.debug("ConnectionManager",message);
        // Field initializers, including the event-bus lookup, have already run at this point.
        this.context = context;


        this.networkMonitor.start(context);
        this.stateMachine = new ConnectionStateMachine();
    }

    @Override
    public void onServiceConnected( ComponentName className,  IBinder service) {
                String message = "onServiceConnected()";
                DebugLog.debug( "ConnectionManager",message);
                serviceBound = true;
                // The cast assumes an in-process binder of type CommService.LocalBinder.
                CommService boundService = ((CommService.LocalBinder)service).getService();
                // This object is registered as the service's callback before the stimulus, so
                // events caused by the state machine's reaction are delivered.
                boundService.addListener(this);
                commService = boundService;
                stateMachine.handleStimulus(ConnectionStateMachine.Stimulus.CONNECTED_TO_COMM_SERVICE);

    }

    @Override
    public void onServiceDisconnected( ComponentName name) {
        String message = "CommService disconnected.";
        DebugLog.debug( "ConnectionManager",message);
    }

    /**
     * Marks both the service and the state disconnected without sending a stimulus, notifying
     * listeners or unbinding.
     */
    public void disconnect() {
        CommService service;
        if ((service = commService) != null) {
            service.setConnected(false);
        }

        ConnectionState current = state;
        state = current.toBuilder().setConnected(false).build();
    }
    public AvailableNetworkTracker getNetworkMonitor() {
        return this.networkMonitor;
    }
    public CommService getCommService() {
        return this.commService;
    }
    public TransportConfig getCommClient() {
        // Returns null while no service is bound.
        CommService service = commService;
        if (service != null) {
            return service.getConfig();
        } else {
            return null;
        }
    }

    public ConnectionState getPreviousState() {
        return this.lastState;
    }

    public String getLastErrorDetails() {
        return this.state.getLastErrorDetails();
    }

    public ConnectionStateMachine getStateMachine() {
        return this.stateMachine;
    }


    public boolean isNetworkAvailable() {
        return this.networkMonitor.hasActiveNetwork2();
    }

    public boolean isAirplaneModeOn(){
        // A missing setting reads as 0, which counts as airplane mode off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
