/*
 * Tells the remote agent the device's time zone id and raw UTC offset by broadcasting a client
 * event on the host worker, the type TheAgentConnectionEndpoint.send serializes while traffic is
 * unblocked. A receiver registered in the constructor resends the zone on every time zone change,
 * and close unregisters it. When an InterfaceEntry for the agent connection arrives, the endpoint
 * negotiates a protocol version against the peer's bag and then sends the zone. A TypedHolder for
 * the agent connection clears the version.
 */
package mobi.lannevel.client.the_informant.endpoints.time_zone_sync;

import app.ble.BleProto;

import app.diag.DebugLog;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.TimeZone;

import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

public class TimeZoneSyncEndpoint implements Endpoint {
    private final EndpointHost eventBus;
    private final Context context;
    private Version protocolVersion;
    private final EndpointVersions versionNegotiator;
    private final IntentFilter timeZoneFilter = new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
    /**
     * Only the time zone change action triggers a resend; other intents are ignored.
     */
    private final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")) {
                TimeZoneSyncEndpoint.notifyTimeZoneChanged(TimeZoneSyncEndpoint.this);
            }
        }
    };

    /**
     * Offers the single version 0.0 under the name negotiateVersion later looks up; a
     * VersionException is rethrown unchecked.
     */
    static EndpointVersions createVersionBag() {
        try {
            return new EndpointVersions("TimeZoneSyncEndpoint", Arrays.asList(new Version(0, 0)));
        } catch (VersionException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class TimeZoneSyncEndpointFactory {
        private final Context context;
        private final EndpointHost eventBus;

        TimeZoneSyncEndpointFactory(Context context, EndpointHost eventBus) {
            this.context = context;
            this.eventBus = eventBus;
        }

        public TimeZoneSyncEndpoint create(InterfaceRegistry interfaceRegistry) {
            EndpointVersions versionBag = TimeZoneSyncEndpoint.createVersionBag();
            TimeZoneSyncEndpoint endpoint = new TimeZoneSyncEndpoint(this.context, this.eventBus, versionBag);
            // The versions are registered under TheAgentConnectionEndpoint's class, not this
            // endpoint's own class.
            interfaceRegistry.addEndpoint(TheAgentConnectionEndpoint.class, versionBag);
            return endpoint;
        }
    }

    private synchronized void sendTimeZone() {
        BleProto.KeyInfo.TimeZoneInfoBuilder timeZoneInfoBuilder = BleProto.KeyInfo.newBuilder();
        timeZoneInfoBuilder.setTimeZoneId(TimeZone.getDefault().getID());
        // getRawOffset is in milliseconds and excludes daylight saving; 19800000 ms gives 330
        // minutes, and integer division truncates negatives toward zero.
        timeZoneInfoBuilder.setUtcOffsetInMinutes(TimeZone.getDefault().getRawOffset() / 60000);
        BleProto.ClientEventBuilder msgBuilder = BleProto.newBuilder();
        msgBuilder.setKeyInfo(timeZoneInfoBuilder);
        DebugLog.debug("TimeZoneSyncEndpoint", "Sending the time zone sync message");
        this.eventBus.getWorker().broadcast(msgBuilder);
    }

    /**
     * The zone is sent whatever the outcome; a null descriptor leaves the version null.
     */
    public void negotiateVersion(InterfaceDescriptor description) {
        if (description == null) {
            DebugLog.error("TimeZoneSyncEndpoint", "No VersionBag received. ");
            this.protocolVersion = null;
        } else {
            EndpointVersions report = description.findEndpoint("TimeZoneSyncEndpoint");
            try {
                this.protocolVersion = this.versionNegotiator.negotiateWith(report);
            } catch (VersionException ex) {
                // no common version; the previous one is kept
            }
        }
        DebugLog.verbose("TimeZoneSyncEndpoint", "Well then, it's settled.  We will use protocol version " + this.protocolVersion);
        sendTimeZone();
    }

    @Override // endpoints.versioning.Endpoint
    public synchronized void close() {
        this.context.unregisterReceiver(this.timeZoneReceiver);
    }

    @Override // endpoints.versioning.Endpoint
    public void send(Object data) {
        if (data instanceof InterfaceEntry) {
            InterfaceEntry entry = (InterfaceEntry) data;
            if (entry.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
                negotiateVersion(entry.getDescriptor());
            }
        } else if ((data instanceof TypedHolder) && ((TypedHolder) data).getType() == TheAgentConnectionEndpoint.class) {
            resetVersion();
        }
    }

    public void resetVersion() {
        this.protocolVersion = null;
    }

    private TimeZoneSyncEndpoint(Context context, EndpointHost eventBus, EndpointVersions versionBag) {
        this.eventBus = eventBus;
        this.versionNegotiator = versionBag;
        this.context = context;
        // Registered as not exported, so other apps cannot send to this receiver while system time
        // zone broadcasts still arrive.
        ContextCompat.registerReceiver(context, this.timeZoneReceiver, this.timeZoneFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Static bridge the anonymous receiver uses to reach the private sendTimeZone.
     */
    static void notifyTimeZoneChanged(TimeZoneSyncEndpoint endpoint) {
        endpoint.sendTimeZone();
    }
}
