package mobi.lannevel.client.the_informant.endpoints.client_icons;

import app.ble.BleProto;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import app.diag.DebugLog;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

public class ClientIconEndpoint implements Endpoint {
    public static final class Creator {
        private final Context context;
        private final EndpointHost eventBus;

        /**
         * Package-private, so outside code gets a Creator only through
         * ClientIconEndpointFactory.create().
         */
        Creator( Context context, EndpointHost eventBus ) {
            this.context = context;
            this.eventBus = eventBus;
        }

        public ClientIconEndpoint create( InterfaceRegistry interfaceRegistry ) {
            final EndpointVersions protocolSpec = createProtocolSpec();
            final ClientIconEndpoint clientIconEndpoint = new ClientIconEndpoint( context, eventBus, protocolSpec );
            // The spec is registered under the agent connection endpoint's class, which is the
            // same class send() matches incoming entries against.
            interfaceRegistry.addEndpoint( TheAgentConnectionEndpoint.class, protocolSpec );
            return clientIconEndpoint;
        }
    }

    // Log tag, also used as the endpoint's protocol name
    private static final String TAG = "ClientIconEndpoint";

    // Protocol version set during the handshake phase, if successful.
    private Version protocolVersion;

    // If this endpoint is in an active communication session
    boolean active;

    // Used to track changes to the device's status
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        // Every filtered broadcast triggers a full re-collection; publishIfChanged() decides
        // whether anything is worth sending.
        @Override
        public void onReceive(Context context, Intent intent) {
            onStateChanged(ClientIconEndpoint.this);
        }
    };

    /**
     * Signal strength and service state are cached in fields here because readTelephonyStatus()
     * copies them from these fields rather than querying telephonyManager.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged( int state, int networkType ) {
            onStateChanged(ClientIconEndpoint.this);
        }

        @Override
        public void onServiceStateChanged( ServiceState serviceState ) {
            ClientIconEndpoint.this.serviceState = serviceState;
            onStateChanged(ClientIconEndpoint.this);
        }

        @Override
        public void onSignalStrengthsChanged( SignalStrength signalStrength ) {
            ClientIconEndpoint.this.signalStrength = signalStrength;
            onStateChanged(ClientIconEndpoint.this);
        }
    };

    private final Context context;

    // Track the last status collected, in order to determine what actually
    // needs to be sent to the client
    // when the service status changes.
    StatusBlock lastStatus;

    // Binding between the creating agent's context and this object
    private final EndpointHost eventBus;
    private final EndpointVersions protocolSpec;

    // System service handlers
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    private final TelephonyManager telephonyManager;

    // Used to filter intents to retrieve the current battery status.
    private final IntentFilter batteryFilter;

    // Latest telephony state reported by the phone state listener.
    SignalStrength signalStrength;
    ServiceState serviceState;

    /**
     * Only version 0.0 is offered. A VersionException is rethrown unchecked, so a bad spec fails
     * at creation time.
     */
    static EndpointVersions createProtocolSpec() {
        try {
            return new EndpointVersions(TAG, Arrays.asList(new Version(0, 0)));
        } catch (VersionException e) {
            throw new RuntimeException(e);
        }
    }

    //
    // Information gathering methods
    //

    /**
     * Registers the broadcast receiver and phone state listener used to monitor the device status.
     */
    private void registerReceivers() {
        // Before registering anything, do a collection to get the current
        // status.
        lastStatus = collectStatus();

        // We filter for a few common actions
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Receiver is not exported, so only broadcasts the system or this app can deliver to it
        // will arrive.
        ContextCompat.registerReceiver(context, connectionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Telephony permissions are checked as the information is retrieved.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Collects the device's overall status into a single object.
     */
    private synchronized StatusBlock collectStatus() {
        // Order does not affect the result: each reader fills separate fields of the new block.
        StatusBlock status = new StatusBlock();
        readWifiStatus(status);
        readBatteryStatus(status);
        readTelephonyStatus(status);
        return status;
    }

    /**
     * Reads the phone interface properties into a helper object.
     *
     * @param info
     *            The input object to hold information.
     */
    private synchronized void readTelephonyStatus( StatusBlock info ) {
        // The signal strength and service state are the ones last reported to phoneStateListener
        // and may still be null before the first callback.
        info.setSignalStrength(signalStrength);
        info.setServiceState(serviceState);

        // getDataNetworkType() is called only with READ_PHONE_STATE. Without it the block keeps
        // network type 0.
        if ( ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ) {
            try {
                info.setNetworkType(telephonyManager.getDataNetworkType());
            }
            catch ( SecurityException ex ) {
                // The exception is logged and the network type stays 0.
                DebugLog.error(TAG, "SecurityException :" + ex.getLocalizedMessage());
                // Nothing much we can do here
            }
        }

        info.setDataState(telephonyManager.getDataState());
    }

    /**
     * Reads the WiFi interface configuration and populates a helper object.
     *
     * @param info
     *            The input object to hold information
     */
    private synchronized void readWifiStatus( StatusBlock info ) {
        // General Interface Status
        info.setWifiEnabled(wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED);

        // Don't continue if the interface is reported as disabled.
        if ( info.isWifiEnabled() == false ) {
            // With Wi-Fi disabled, RSSI and connection state keep their proto defaults.
            return;
        }

        // WiFi Interface Information.
        // ISSUE: getConnectionInfo() may be null if the manager is inactive or
        // disabled
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if ( wifiInfo != null ) {
            // Only available if there is a connection.
            info.setWifiRssi(wifiInfo.getRssi());

        }

        // Get the general connection
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo leaves networkConnected at its default.
        if ( null != wifiNetworkInfo ) {
            info.setNetworkConnected(wifiNetworkInfo.isConnected());
        }
    }

    /**
     * Obtains the battery information from the sticky battery broadcast. Only the extras present on the intent are stored.
     *
     * @param info
     *            The information object to store current status.
     */
    private synchronized void readBatteryStatus( StatusBlock info ) {
        // Registering a null receiver registers nothing and returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        Intent batteryIntent = ContextCompat.registerReceiver(context, null, batteryFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if ( batteryIntent == null ) {
            // This may happen depending on how the system works
            return;
        }

        // Not all terminals seem to have the same behavior with which
        // parameters on the battery intent are present,
        // so we retrieve each one, if present.

        // Battery Charge Parameters
        if ( batteryIntent.hasExtra(BatteryManager.EXTRA_SCALE) )
            info.setBatteryScale(batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
        // Each hasExtra() check keeps the 0 fallback of getIntExtra() out of the block; a missing
        // extra leaves the proto default in place.
        if ( batteryIntent.hasExtra(BatteryManager.EXTRA_LEVEL) )
            info.setBatteryLevel(batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));

        // Information about charging
        if ( batteryIntent.hasExtra(BatteryManager.EXTRA_STATUS) )
            info.setBatteryStatus(batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0));
        if ( batteryIntent.hasExtra(BatteryManager.EXTRA_HEALTH) )
            info.setBatteryHealth(batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0));
        if ( batteryIntent.hasExtra(BatteryManager.EXTRA_PLUGGED) )
            info.setPlugState(batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    //
    // General event handlers
    //

    /**
     * Returns the instance held by the application.
     *
     * @return The client icon endpoint instance.
     */
    public static synchronized ClientIconEndpoint getInstance() {
        // Locks on the class, not on the returned instance.
        return DCClientApplication.getInstance().getInformant().getEndpoints().getClientIconEndpoint();
    }

    /**
     * Collects the current status of the phone and sends it to the remote client if it has changed.
     */
    private synchronized void publishIfChanged() {
        // Collect current status
        StatusBlock status = collectStatus();

        // If we have not yet made our first comparison, store it now
        if ( lastStatus == null ) {
            // The first collection only sets the baseline; nothing is sent for it.
            lastStatus = status;
            return;
        }

        // If nothing meaningful changed since the last report, then don't
        // report it.
        if ( !lastStatus.differsFrom(status) ) {
            return;
        }

        // lastStatus moves forward only on a detected change. Slow drift is therefore measured
        // against the last reported values, not the previous reading, and eventually crosses the
        // tolerances.
        lastStatus = status;
        // While inactive the baseline still advances, so changes made in that time are not queued.
        // onVersionReceived() sends the current lastStatus anyway.
        if ( active ) {
            // Send the new status to the client.
            eventBus.getWorker().enqueue(new ClientIconRequestHandler());
        }
    }

    // Event Handlers

    public void onVersionReceived( InterfaceDescriptor descriptor ) {
        if ( descriptor == null ) {
            // If no version bag is received, then I cannot handle it.
            DebugLog.error(TAG, "No VersionBag received. ");
            // With no descriptor the version is cleared, but the status is still sent and the
            // endpoint activated below.
            protocolVersion = null;
        }
        else {

            EndpointVersions version = descriptor.findEndpoint(TAG);
            try {
                // On VersionException protocolVersion keeps its previous value.
                protocolVersion = protocolSpec.negotiateWith(version);
            }
            catch ( VersionException e ) {
                // Keeping it simple
            }
        }
        DebugLog.verbose(TAG, "Well then, it's settled.  We will use protocol version " + protocolVersion);
        // Sent before activation, so the client gets the current status before any change-driven
        // updates.
        sendStatus();
        setActive(true);
    }

    public void onDisconnected() {
        // lastStatus is kept, so after a reconnect changes are measured against the state from
        // before the disconnect.
        protocolVersion = null;
        setActive(false);
    }

    //
    // Interface Logic
    //

    /**
     * Static callback when activity occurs.
     *
     * @param endpoint
     *            Reference to the invoking endpoint.
     */
    static void onStateChanged( ClientIconEndpoint endpoint ) {
        endpoint.publishIfChanged();
    }

    /**
     * Sets whether the instance is actively providing status updates.
     *
     * @param active
     *            Whether the endpoint should send updates.
     * @return The previous value.
     */
    synchronized boolean setActive( boolean active ) {
        // Returns the previous flag so a caller can tell whether the state actually flipped.
        boolean old = this.active;
        this.active = active;
        return old;
    }

    //
    // Endpoint interface
    //

    private ClientIconEndpoint( Context context, EndpointHost bus, EndpointVersions version ) {
        this.active = false;
        this.lastStatus = null;

        this.context = context;
        this.eventBus = bus;
        this.protocolSpec = version;

        // Initialize field resources
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    }

    @Override
    public synchronized void start() {
        registerReceivers();
    }

    @Override
    public synchronized void close() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        try {
            context.unregisterReceiver(connectionReceiver);
        }
        catch ( IllegalArgumentException e ) {
            // Receiver was not registered
        }
    }

    @Override
    public void send( Object object ) {
        // Only messages about TheAgentConnectionEndpoint are handled. An InterfaceEntry means a
        // version handshake, a TypedHolder means a disconnect, and anything else is ignored.
        if ( object instanceof InterfaceEntry ) {
            InterfaceEntry typy = (InterfaceEntry) object;
            if ( typy.getInterfaceClass() == TheAgentConnectionEndpoint.class ) {
                onVersionReceived(typy.getDescriptor());
            }
        }
        else if ( object instanceof TypedHolder ) {
            if ( ((TypedHolder) object).getType() == TheAgentConnectionEndpoint.class ) {
                onDisconnected();
            }
        }
    }

    //
    // Interface operation methods
    //

    /**
     * Builds an object representing the last collected status of the device.
     */
    BleProto.ClientEventBuilder buildStatusMessage() {
        // Null until publishIfChanged() has stored its first baseline.
        if ( lastStatus != null ) {
            return lastStatus.buildMessage();
        }
        else {
            // If there is no status available, then return null
            return null;
        }
    }

    /**
     * Sends the device status to the client.
     */
    void sendStatus() {
        // Build the message from the last collected status
        BleProto.ClientEventBuilder status = buildStatusMessage();
        if ( status != null ) {
            StatusBlock.logStatus(status);
        }
        // broadcast() is called even when status is null, which happens before any status has been
        // collected.
        eventBus.getWorker().broadcast(status);
    }
}
