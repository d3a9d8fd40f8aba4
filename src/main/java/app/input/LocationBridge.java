/*
 * Relays Android location services to a remote peer over an RpcChannel. The peer sends
 * LocationCall messages, and Android fixes, GNSS status, NMEA sentences and provider changes go
 * back to it as LocationCall messages. Incoming bytes are parsed in onMessage or onRawMessage and
 * passed to handleMsg, which posts them to a main-looper Handler where handleMessage dispatches to
 * listener registration, provider sync or request handling. This object is the single location
 * listener, GNSS callback and NMEA listener, so removing updates clears every provider and the
 * per-provider requests cached in pendingRequests are used to re-register the rest. init must run
 * first and setChannel before messages are accepted; pendingRequests, gpsActive and retryCount are
 * guarded by a static lock shared by the request, removal, fix and shutdown paths.
 */
package app.input;

import app.diag.DebugLog;
import app.display.proto.MainChannelEnvelope;
import channel.protocol.ChannelRegistry.RawDataMessage;
import location.gps.LocationCall;
import location.gps.LocationCall.AddListener;
import location.gps.LocationCall.GpsStatusEvent;
import location.gps.LocationCall.GpsStatusEvent.GpsStatusEventBuilder;
import location.gps.LocationCall.LocationListenerUpdate;
import location.gps.LocationCall.LocationListenerUpdate.ExtraEntry;
import location.gps.LocationCall.LocationListenerUpdate.Location2;
import location.gps.LocationCall.LocationListenerUpdate.Location2.LocationBuilder;
import location.gps.LocationCall.LocationListenerUpdate.StatusChangedEvent;
import location.gps.LocationCall.LocationListenerUpdate.StatusChangedEvent.StatusChangedEventBuilder;
import location.gps.LocationCall.NmeaMessage;
import location.gps.LocationCall.ProviderInfo;
import location.gps.LocationCall.RemoveListener;
import location.gps.LocationCall.RemoveLocationUpdate;
import location.gps.LocationCall.RequestLocationUpdate;
import location.gps.LocationCall.SatelliteInfo;
import location.gps.LocationCall.SatelliteInfo.SatelliteInfoBuilder;
import location.gps.LocationCall.SyncAllProviders;
import location.gps.LocationCall.SyncAllProviders.SyncAllProvidersBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;
import transport.RpcChannel;
import transport.RpcChannel.RpcType;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.location.provider.ProviderProperties;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Extends the compat GNSS status callback and implements the NMEA and compat location listener
 * interfaces, so one object receives all three kinds of callbacks and forwards each to the
 * channel.
 */
public class LocationBridge extends GnssStatusCompat.Callback implements OnNmeaMessageListener, LocationListenerCompat {
    private static final String TAG = "LocationManagerBypass";
    /**
     * Singleton handle; cleared by shutdown, so the next getInstance builds a fresh object that
     * needs init and setChannel again.
     */
    private static volatile LocationBridge instance = null;
    private Context context;
    private LocationManager locationManager;
    private Handler handler;
    /**
     * Destination for every outgoing message; handleMsg drops incoming calls while it is null.
     */
    private volatile RpcChannel channel;
    /**
     * While true, onLocationChanged also reports fixes from other providers under the gps name;
     * set by new or re-registered requests and cleared once a real gps fix arrives or the retry
     * budget runs out.
     */
    private boolean gpsActive;
    /**
     * Counts fixes relabeled as gps while no gps request is cached; reset to zero by each
     * requestLocationUpdate and capped at two by onLocationChanged.
     */
    private int retryCount;
    /**
     * Maps provider name to the latest RequestLocationUpdate for it, so at most one request per
     * provider is kept; used to re-register surviving requests after removeUpdates clears them
     * all.
     */
    private final HashMap pendingRequests = new HashMap();
    /**
     * Static, so every instance, including one created after shutdown, shares the same lock.
     */
    private static final Object lock = new Object();

    /**
     * Private so instances come only from getInstance.
     */
    private LocationBridge() {}

    /**
     * Stores the request under its provider name, replacing any earlier one for that provider. The
     * before-and-after dump runs only when DebugLog reports the tag loggable at level 5, so the
     * extra map lookup is skipped otherwise. Callers hold the lock.
     */
    private void cacheRequest(RequestLocationUpdate request) {
        String providerName = request.getProviderName();
        if (DebugLog.isLoggable(TAG, 5)) {
            RequestLocationUpdate previous = (RequestLocationUpdate)this.pendingRequests.get(providerName);
            if (previous == null) {
                DebugLog.verbose(TAG, "No previous request for %s provider", providerName);
            } else {
                DebugLog.verbose(TAG, "Previous request for %s provider:", providerName);
                this.dumpRequest(previous);
            }

            DebugLog.verbose(TAG, "New request for %s provider:", providerName);
            this.dumpRequest(request);
        }
        this.pendingRequests.put(request.getProviderName(), request);
    }

    /**
     * Logs one request's fields at verbose level; isSingleShot is printed as 1 or 0 because the
     * format uses %d.
     */
    private void dumpRequest(RequestLocationUpdate request) {
        String providerName = request.getProviderName();
        int requestorUid = request.getRequestorUid();
        long minTime = request.getMinTime();
        float minDistance = request.getMinDistance();
        boolean singleShot = request.isSingleShot();
        DebugLog.verbose(TAG, "dumpRpcLocationRequest: provider=%s, requestorUid=%d, minTime=%d, minDistance=%f, isSingleShot=%d", providerName, requestorUid, minTime, minDistance, singleShot ? 1 : 0);
    }

    /**
     * Lazily creates the singleton on the first call and again after each shutdown.
     */
    public static LocationBridge getInstance() {
        if (instance == null) {
            instance = new LocationBridge();
        }

        return instance;
    }

    /**
     * intervalMillis is the target rate, raised to the peer's minTime when that is longer. The
     * peer's minTime is also the minimum interval between updates. For example, minTime 5000 gives
     * requests no faster than one per 5000 ms.
     */
    private LocationRequestCompat buildRequest(long intervalMillis, long minUpdateIntervalMillis, float minDistanceMeters) {
        // With the 1000 ms target used by callers, minTime 200 yields interval 1000 and minimum
        // 200, while minTime 5000 yields 5000 for both.
        return (new LocationRequestCompat.Builder(Math.max(intervalMillis, minUpdateIntervalMillis))).setMinUpdateIntervalMillis(minUpdateIntervalMillis).setMinUpdateDistanceMeters(minDistanceMeters).build();
    }

    /**
     * Builds the provider list from every provider name the LocationManager reports, copying its
     * capabilities and enabled flag. Providers with no properties are skipped, and an exception
     * for one provider is logged and skipped so the rest still reach the list.
     */
    private SyncAllProvidersBuilder buildProviderList() {
        SyncAllProvidersBuilder builder = SyncAllProviders.newBuilder();
        Iterator iterator = this.locationManager.getAllProviders().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            String providerName = (String)next;

            try {
                ProviderProperties properties = this.locationManager.getProviderProperties(providerName);
                if (properties == null) {
                    continue;
                }

                boolean enabled = this.locationManager.isProviderEnabled(providerName);
                DebugLog.verbose(TAG, "Provider name = %s isEnabled = %b", providerName, enabled);
                ProviderInfo providerInfo = ProviderInfo.newBuilder().setName(providerName)
                        .setAccuracy(properties.getAccuracy())
                        .setPowerRequirement(properties.getPowerUsage())
                        .setHasMonetaryCost(properties.hasMonetaryCost())
                        .setRequiresCell(properties.hasCellRequirement())
                        .setRequiresNetwork(properties.hasNetworkRequirement())
                        .setRequiresSatellite(properties.hasSatelliteRequirement())
                        .setSupportsAltitude(properties.hasAltitudeSupport())
                        .setSupportsBearing(properties.hasBearingSupport())
                        .setSupportsSpeed(properties.hasSpeedSupport())
                        .setIsEnabled(enabled).build();
                builder.addProvider(providerInfo);
            } catch (Exception e) {
                DebugLog.warn(TAG, e, "Can not get/add location provider");
            }
        }
        return builder;
    }

    /**
     * Runs on the main-looper handler and dispatches on the call type's numeric value.
     */
    private void handleMessage(LocationCall call) {
        switch(call.getType().getNumber()) {
            case 1:
                this.addGpsListener(call.getAddListener());
                break;
            case 2:
                this.removeGpsListener(call.getRemoveListener());
                break;
            // Answers a provider sync by sending the full provider list and then, when fine
            // location permission is granted, the passive provider's last known fix, labeled with
            // the passive provider name.
            case 3:
                this.syncAllProviders();
                DebugLog.debug(TAG, "Sending initial GPS coordinates to virtual device");
                // A result of 0 is PackageManager.PERMISSION_GRANTED; only fine location is
                // accepted here, unlike removeAllListeners, which also accepts coarse.
                if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    Location lastKnownLocation = this.locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    if (lastKnownLocation != null) {
                        this.sendLocation(LocationManager.PASSIVE_PROVIDER, lastKnownLocation);
                    } else {
                        DebugLog.debug(TAG, "Unable to send initial GPS coordinates to virtual device");
                    }
                } else {
                    DebugLog.debug(TAG, "No permission to read getLastKnownLocation");
                }
                break;
            // Types 4 and 5 share the unknown-type path and only log an error.
            case 4:
            case 5:
            default:
                DebugLog.error(TAG, "Don't know what to do with this message: " + call);
                break;
            case 6:
                this.requestLocationUpdate(call.getRequestLocationUpdate());
                break;
            case 7:
                this.removeLocationUpdate(call.getRemoveLocationUpdate());
        }

    }

    /**
     * Type 1 registers this object for GNSS status callbacks on the handler's thread and type 2
     * for NMEA sentences; any other type does nothing. A missing permission surfaces as
     * SecurityException and is only logged.
     */
    private void addGpsListener(AddListener request) {
        DebugLog.verbose(TAG, "Will Add Gps Listener Of Type = %s", request.getType().toString());
        try {
            switch(request.getType().getNumber()) {
                case 1:
                    LocationManagerCompat.registerGnssStatusCallback(this.locationManager, this, this.handler);
                    break;
                case 2:
                    this.locationManager.addNmeaListener(this, null);
            }
        } catch (SecurityException e) {
            DebugLog.warn(TAG, e, "Can not register GPS/NmeaListener");
        }

    }

    /**
     * Detaches every registration this object holds and forgets cached requests, but only when
     * fine or coarse permission is granted; otherwise nothing is removed and pendingRequests stays
     * as it was.
     */
    private void removeAllListeners() {
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                || ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            LocationManagerCompat.removeUpdates(this.locationManager, this);
            LocationManagerCompat.unregisterGnssStatusCallback(this.locationManager, this);
            this.locationManager.removeNmeaListener(this);
            this.pendingRequests.clear();
        }
    }

    /**
     * Uses the same type numbers as addGpsListener; unlike the add path, an unknown type is logged
     * as an error.
     */
    private void removeGpsListener(RemoveListener request) {
        switch(request.getType().getNumber()) {
            case 1:
                DebugLog.verbose(TAG, "Removing GpsStatusListener");
                LocationManagerCompat.unregisterGnssStatusCallback(this.locationManager, this);
                break;
            case 2:
                DebugLog.verbose(TAG, "Removing NmeaListener");
                this.locationManager.removeNmeaListener(this);
                break;
            default:
                DebugLog.error(TAG, "WTF !! removeGpsListener. Unexpected type %d", request.getType().getNumber());
        }

    }

    /**
     * removeUpdates detaches this listener from every provider, not only the one named, so after
     * dropping that provider's cached request the method re-registers each remaining one. Example:
     * with gps and passive cached, removing passive unregisters all, deletes passive, then
     * re-requests gps plus network as its backup.
     */
    private void removeLocationUpdate(RemoveLocationUpdate request) {
        synchronized(lock) {
            DebugLog.verbose(TAG, "removeLocationUpdate with uid = %d", request.getRequestorUid());

            try {
                // Removing first means updates stop for the named provider even when no request
                // was cached for it.
                LocationManagerCompat.removeUpdates(this.locationManager, this);
            } catch (SecurityException e) {
                DebugLog.warn(TAG, e, "Could not remove location update");
            }

            // Without a provider name, all cached requests are cleared and nothing is
            // re-registered, leaving no location updates active.
            if (request.hasProviderName()) {
                String providerName = request.getProviderName();
                RequestLocationUpdate previous = (RequestLocationUpdate)this.pendingRequests.get(providerName);
                if (previous == null) {
                    DebugLog.verbose(TAG, "removeLocationUpdate: no previous request for %s provider", providerName);
                } else {
                    if (DebugLog.isLoggable(TAG, 5)) {
                        DebugLog.verbose(TAG, "removeLocationUpdate: Previous request for %s provider:", providerName);
                        this.dumpRequest(previous);
                    }

                    this.pendingRequests.remove(providerName);
                }

                // Re-register the remaining requests; a gps request also brings back the network provider as backup
                boolean networkRequested = false;
                // The network skip only takes effect when the gps entry comes earlier in the
                // HashMap's iteration order; the request is built before that check even for a
                // skipped entry.
                for (String remainingProvider : (Set<String>) this.pendingRequests.keySet()) {
                    RequestLocationUpdate remainingRequest = (RequestLocationUpdate)this.pendingRequests.get(remainingProvider);
                    LocationRequestCompat locationRequest = this.buildRequest(1000L, remainingRequest.getMinTime(), remainingRequest.getMinDistance());
                    if (remainingProvider.equals(LocationManager.NETWORK_PROVIDER) && networkRequested) {
                        continue;
                    }

                    if (remainingProvider.equals(LocationManager.GPS_PROVIDER)) {
                        // Re-arms relabeling for the restored gps request; retryCount is not reset
                        // here.
                        this.gpsActive = true;

                        try {
                            LocationManagerCompat.requestLocationUpdates(this.locationManager, LocationManager.NETWORK_PROVIDER, locationRequest, this, Looper.getMainLooper());
                            networkRequested = true;
                        } catch (SecurityException e) {
                            DebugLog.warn(TAG, e, "Permission error requesting location updates");
                        } catch (Exception e) {
                            DebugLog.error(TAG, e, "ERROR @ removeLocationUpdate requesting NETWORK_PROVIDER backup");
                        }
                    }

                    try {
                        LocationManagerCompat.requestLocationUpdates(this.locationManager, remainingProvider, locationRequest, this, Looper.getMainLooper());
                    } catch (SecurityException e) {
                        DebugLog.warn(TAG, e, "Permission error requesting location updates");
                    }

                    if (DebugLog.isLoggable(TAG, 5)) {
                        DebugLog.verbose(TAG, "removeLocationUpdate: reactivating request for %s provider:", remainingProvider);
                        this.dumpRequest(remainingRequest);
                    }
                }
                // Returning here skips the clear-all path below.
                return;
            }

            this.pendingRequests.clear();
            DebugLog.warn(TAG, "removeLocationUpdate: Server did not set the provider name");
        }
    }

    /**
     * Registers this listener for the named provider with a 1000 ms target interval and the peer's
     * minTime and minDistance. gpsActive is set and retryCount reset for every provider, not only
     * gps, so the next fixes may be relabeled as gps by onLocationChanged.
     */
    private void requestLocationUpdate(RequestLocationUpdate request) {
        String providerName = request.getProviderName();
        synchronized(lock) {
            try {
                DebugLog.verbose(TAG, "requestLocationUpdate provider=%s, minTime=%d, minDistance=%f", providerName, request.getMinTime(), request.getMinDistance());
                this.gpsActive = true;
                this.retryCount = 0;
                LocationRequestCompat locationRequest = this.buildRequest(1000L, request.getMinTime(), request.getMinDistance());
                if (providerName.equals("gps")) {
                    // The network provider serves as a backup until gps delivers a fix
                    try {
                        // A failure here is logged and does not stop the main registration below.
                        LocationManagerCompat.requestLocationUpdates(this.locationManager, "network", locationRequest, this, Looper.getMainLooper());
                    } catch (Exception e) {
                        DebugLog.error(TAG, "ERROR @ requestLocationUpdate for backup %s provider: %s", new Object[]{"network", e.getLocalizedMessage()});
                    }
                }

                LocationManagerCompat.requestLocationUpdates(this.locationManager, providerName, locationRequest, this, Looper.getMainLooper());
                // Reached only when the main registration did not throw, so a failed request is
                // never cached and is not restored by removeLocationUpdate.
                this.cacheRequest(request);
            } catch (SecurityException e) {
                DebugLog.error(TAG, "ERROR @ requestLocationUpdate for provider=" + providerName + ": " + e.getLocalizedMessage());
            } catch (IllegalArgumentException e) {
                DebugLog.warn(TAG, "GPS is not supported on this device");
            }

        }
    }

    /**
     * Adds one SatelliteInfo per satellite index; the GNSS svid fills the prn field and
     * carrier-to-noise density in dB-Hz fills the snr field.
     */
    private void fillSatellites(GpsStatusEventBuilder eventBuilder, GnssStatusCompat status) {
        for(int index = 0; index < status.getSatelliteCount(); ++index) {
            SatelliteInfoBuilder satelliteBuilder = SatelliteInfo.newBuilder();
            satelliteBuilder.setAzimuth(status.getAzimuthDegrees(index));
            satelliteBuilder.setElevation(status.getElevationDegrees(index));
            satelliteBuilder.setPrn(status.getSvid(index));
            satelliteBuilder.setSnr(status.getCn0DbHz(index));
            satelliteBuilder.setHasAlmanac(status.hasAlmanacData(index));
            satelliteBuilder.setHasEphemeris(status.hasEphemerisData(index));
            satelliteBuilder.setUsedInFix(status.usedInFix(index));
            eventBuilder.addSatellite(satelliteBuilder.build());
        }

    }

    /**
     * Sends the fix under the given provider name, which differs from the fix's own provider when
     * onLocationChanged relabels it. Elapsed realtime is always sent as 0; accuracy, altitude,
     * bearing and speed are set only when the fix has them.
     */
    private void sendLocation(String providerName, Location location) {
        DebugLog.verbose(TAG, "sendLocation from provider=%s as provider=%s", location.getProvider(), providerName);
        LocationBuilder locationBuilder = Location2.newBuilder()
                .setElapsedRealtimeNanos(0L)
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setProviderName(providerName).setTime(location.getTime());

        if (location.hasAccuracy()) {
            DebugLog.verbose(TAG, "hasAcc");
            locationBuilder.setAccuracy(location.getAccuracy());
        }

        if (location.hasAltitude()) {
            DebugLog.verbose(TAG, "hasAlt");
            locationBuilder.setAltitude(location.getAltitude());
        }

        if (location.hasBearing()) {
            DebugLog.verbose(TAG, "hasBea");
            locationBuilder.setBearing(location.getBearing());
        }

        if (location.hasSpeed()) {
            DebugLog.verbose(TAG, "hasSpe");
            locationBuilder.setSpeed(location.getSpeed());
        }

        // getRpcExtras returns an empty list rather than null, so only the emptiness check matters
        // here.
        List extras = this.getRpcExtras(location.getExtras());
        if (extras != null && !extras.isEmpty()) {
            DebugLog.verbose(TAG, "Will add %d extras", extras.size());
            locationBuilder.addAllExtra(extras);
        }

        LocationListenerUpdate update = LocationListenerUpdate.newBuilder().setType(LocationListenerUpdate.LocationEventType.ON_LOCATION_CHANGED).setLocation(locationBuilder).build();
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.LOCATION_LISTENER_UPDATE).setLocationListenerUpdate(update).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }

    private void sendProviderEnabled(String providerName) {
        LocationListenerUpdate update = LocationListenerUpdate.newBuilder().setType(LocationListenerUpdate.LocationEventType.ON_PROVIDER_ENABLED).setProviderName(providerName).build();
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.LOCATION_LISTENER_UPDATE).setLocationListenerUpdate(update).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }

    private void sendGpsStatus(GpsStatusEventBuilder eventBuilder) {
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.GPSSTATUS_LISTENER_ONGPSSTATUSCHANGED).setGpsStatusListenerOnGpsStatusChanged(eventBuilder.build()).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }

    /**
     * Does nothing before init has set the LocationManager.
     */
    public void syncAllProviders() {
        if (this.locationManager != null) {
            LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.SYNC_ALL_PROVIDERS).setSyncAllProviders(this.buildProviderList()).build();
            this.channel.sendRpcMessage(RpcType.Location, call);
        }
    }

    /**
     * Must be called before handleMsg accepts incoming calls.
     */
    public void setChannel(RpcChannel channel) {
        this.channel = channel;
    }

    /**
     * Forwards the time to first fix, in milliseconds, as a first-fix event.
     */
    @Override
    public void onFirstFix(int ttffMillis) {
        super.onFirstFix(ttffMillis);
        DebugLog.verbose(TAG, "onFirstFix. firstFix in millis = %d", ttffMillis);
        GpsStatusEventBuilder eventBuilder = GpsStatusEvent.newBuilder();
        eventBuilder.setEvent(GpsStatusEvent.GpsEventType.GPS_EVENT_FIRST_FIX);
        eventBuilder.setTimeToFirstFix(ttffMillis);
        this.sendGpsStatus(eventBuilder);
    }

    /**
     * Sends a satellite-status event; if reading the status throws SecurityException, the event is
     * still sent with whatever satellites were added before the failure.
     */
    @Override
    public void onSatelliteStatusChanged(GnssStatusCompat status) {
        super.onSatelliteStatusChanged(status);
        DebugLog.verbose(TAG, "onSatelliteStatusChanged. status = %s", status.toString());
        GpsStatusEventBuilder eventBuilder = GpsStatusEvent.newBuilder();

        try {
            eventBuilder.setEvent(GpsStatusEvent.GpsEventType.GPS_EVENT_SATELLITE_STATUS);
            this.fillSatellites(eventBuilder, status);
        } catch (SecurityException e) {
            DebugLog.warn(TAG, e, "Exception getting GPS Status - missing permission?");
        }

        this.sendGpsStatus(eventBuilder);
    }

    /**
     * onStarted and onStopped each send an event carrying only its type.
     */
    @Override
    public void onStarted() {
        super.onStarted();
        GpsStatusEventBuilder eventBuilder = GpsStatusEvent.newBuilder();
        eventBuilder.setEvent(GpsStatusEvent.GpsEventType.GPS_EVENT_STARTED);
        this.sendGpsStatus(eventBuilder);
    }

    @Override
    public void onStopped() {
        super.onStopped();
        GpsStatusEventBuilder eventBuilder = GpsStatusEvent.newBuilder();
        eventBuilder.setEvent(GpsStatusEvent.GpsEventType.GPS_EVENT_STOPPED);
        this.sendGpsStatus(eventBuilder);
    }

    /**
     * Removes all registrations under the lock when init has run, then drops the singleton; a
     * later getInstance returns a new object with no LocationManager, Context, Handler or channel.
     */
    public void shutdown() {
        if (this.locationManager != null) {
            synchronized(lock) {
                this.removeAllListeners();
            }
        }

        instance = null;
    }

    /**
     * Converts a fix or status Bundle into extras, carrying over only the satellites count as a
     * decimal string; for example, satellites 7 becomes key satellites, value "7". A null bundle
     * or one without that key gives an empty list.
     */
    List getRpcExtras(Bundle bundle) {
        DebugLog.verbose(TAG, "getRpcBundleFromBundle");
        LinkedList extras = new LinkedList();
        if (bundle == null) {
            DebugLog.verbose(TAG, "extra null");
            return extras;
        } else {
            if (bundle.containsKey("satellites")) {
                DebugLog.verbose(TAG, "got satellite");
                ExtraEntry entry = ExtraEntry.newBuilder().setKey("satellites").setValue("" + bundle.getInt("satellites")).build();
                extras.add(entry);
            } else {
                DebugLog.verbose(TAG, "No satellites");
            }

            return extras;
        }
    }

    /**
     * Parses a raw channel message as a LocationCall; parse failures are logged and the message is
     * dropped.
     */
    public void onMessage(RawDataMessage message) {
        ByteArrayInputStream stream = new ByteArrayInputStream(message.data.toBytes());
        try {
            LocationCall call = LocationCall.parseFromStream(stream);
            this.handleMsg(call);
        } catch (IOException e) {
            DebugLog.error(TAG, "ERROR Parsing locationManager message: %s", e.getLocalizedMessage());
        }

    }

    /**
     * Posts the call to the main-looper handler so registration and LocationManager calls run on
     * that thread in arrival order. With no channel set, the call is logged and dropped.
     */
    public void handleMsg(LocationCall call) {
        if (this.channel == null) {
            DebugLog.error(TAG, "Fatal Error. mChannel is NULL");
        } else {
            DebugLog.verbose(TAG, "handleMsg: The Message Type == %s", call.getType().toString());
            this.handler.post(() -> LocationBridge.this.handleMessage(call));
        }
    }

    /**
     * Same as onMessage, but for calls carried in a MainChannelEnvelope blob.
     */
    public void onRawMessage(MainChannelEnvelope envelope) {
        try {
            LocationCall call = LocationCall.parseFromBytes(envelope.getBlob());
            this.handleMsg(call);
        } catch (IOException e) {
            DebugLog.error(TAG, "ERROR Parsing locationManager message: %s", e.getLocalizedMessage());
        }

    }

    /**
     * Must precede any other use: it supplies the LocationManager, the Context used for permission
     * checks and the main-looper Handler that handleMsg posts to. The string is the location
     * system service name.
     */
    public void init(Context context) {
        this.locationManager = (LocationManager)context.getSystemService("location");
        this.context = context;
        this.handler = new Handler(this.context.getMainLooper());
    }

    /**
     * Every fix is also sent under its own provider name at the end, so relabeling only adds gps
     * copies. With gps cached, a network fix is sent as gps and as network, and the first gps fix
     * clears gpsActive and is sent once as gps. With no gps cached, the first two fixes after a
     * request are sent as gps and under their own name, and the third clears gpsActive and is sent
     * only under its own name.
     */
    @Override
    public void onLocationChanged(Location location) {
        synchronized(lock) {
            // Until a real gps fix arrives, fixes from other providers are also reported as gps
            if (this.gpsActive) {
                if (this.pendingRequests.containsKey("gps")) {
                    String provider = location.getProvider();
                    if (provider != null && provider.equals("network")) {
                        this.sendLocation("gps", location);
                    } else if (provider != null && provider.equals("gps")) {
                        this.gpsActive = false;
                    }
                } else if (this.retryCount < 2) {
                    this.sendLocation("gps", location);
                    ++this.retryCount;
                } else {
                    this.gpsActive = false;
                }
            }

            this.sendLocation(location.getProvider(), location);
        }
    }

    /**
     * Forwards each NMEA sentence with its timestamp.
     */
    @Override
    public void onNmeaMessage(String message, long timestamp) {
        DebugLog.verbose(TAG, "onNmeaReceived: %s", message);
        NmeaMessage nmeaMessage = NmeaMessage.newBuilder().setTimestamp(timestamp).setNmea(message).build();
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.GPSSTATUS_NMEALISTENER_ONNMEARECEIVED).setGpsStatusNmeaListenerOnNmeaReceived(nmeaMessage).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }

    /**
     * Reports the provider, and when gps or network is disabled while the other of the pair is
     * already disabled, reports that one too; for example, network turning off while gps is off
     * sends network, then gps.
     */
    @Override
    public void onProviderDisabled(String provider) {
        DebugLog.debug(TAG, "onProviderDisabled = %s", provider);
        this.sendProviderDisabled(provider);
        if (provider.equals("network")) {
            if (!this.locationManager.isProviderEnabled("gps")) {
                this.sendProviderDisabled("gps");
            }
        } else if (provider.equals("gps") && !this.locationManager.isProviderEnabled("network")) {
            this.sendProviderDisabled("network");
        }

    }

    /**
     * Reports the provider, and when gps or network is enabled while the other is also enabled,
     * reports that one too, so the peer sees both as enabled.
     */
    @Override
    public void onProviderEnabled(String provider) {
        DebugLog.debug(TAG, "onProviderEnabled = %s", provider);
        this.sendProviderEnabled(provider);
        if (provider.equals("network")) {
            if (this.locationManager.isProviderEnabled("gps")) {
                this.sendProviderEnabled("gps");
            }
        } else if (provider.equals("gps") && this.locationManager.isProviderEnabled("network")) {
            this.sendProviderEnabled("network");
        }

    }

    /**
     * Logs the bundle keys, then forwards provider, status and extras; a null bundle yields an
     * empty extras list through getRpcExtras.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (extras == null) {
            DebugLog.verbose(TAG, "onStatusChanged. provider = %s, status = %d, extras are NULL", provider, status);
        } else {
            Iterator keyIterator = extras.keySet().iterator();

            while(keyIterator.hasNext()) {
                Object next = keyIterator.next();
                String key = (String)next;
                DebugLog.verbose(TAG, "onStatusChanged. Bundle Key = %s", key);
            }

            if (extras.containsKey("satellites")) {
                DebugLog.verbose(TAG, "onStatusChanged. provider = %s, status = %d, satellites = %d", provider, status, extras.getInt("satellites"));
            } else {
                DebugLog.verbose(TAG, "onStatusChanged. provider = %s, status = %d, extras are empty", provider, status);
            }
        }

        StatusChangedEventBuilder statusBuilder = StatusChangedEvent.newBuilder()
                .setProviderName(provider).setStatus(status);
        statusBuilder.addAllExtra(this.getRpcExtras(extras));
        LocationListenerUpdate update = LocationListenerUpdate.newBuilder().setType(LocationListenerUpdate.LocationEventType.ON_STATUS_CHANGED).setOnStatusChanged(statusBuilder.build()).build();
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.LOCATION_LISTENER_UPDATE).setLocationListenerUpdate(update).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }

    /**
     * Public counterpart of sendProviderEnabled, also used by onProviderDisabled for the paired
     * provider.
     */
    public void sendProviderDisabled(String providerName) {
        LocationListenerUpdate update = LocationListenerUpdate.newBuilder().setType(LocationListenerUpdate.LocationEventType.ON_PROVIDER_DISABLED).setProviderName(providerName).build();
        LocationCall call = LocationCall.newBuilder().setType(LocationCall.LocationCallType.LOCATION_LISTENER_UPDATE).setLocationListenerUpdate(update).build();
        this.channel.sendRpcMessage(RpcType.Location, call);
    }
}
