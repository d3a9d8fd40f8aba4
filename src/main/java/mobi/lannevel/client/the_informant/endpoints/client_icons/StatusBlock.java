/*
 * Holds one snapshot of Wi-Fi, battery and mobile-network readings, decides whether two snapshots
 * differ enough to report, and turns a snapshot into a device-status message. ClientIconEndpoint
 * fills a fresh instance through the setters on each collection and calls differsFrom against its
 * stored previous snapshot. It later calls buildMessage on the stored one and passes the result to
 * logStatus before broadcasting. Two hidden telephony methods are looked up once by reflection and
 * shared by every instance; when a lookup fails, comparison and message building fall back to
 * public getters.
 */
package mobi.lannevel.client.the_informant.endpoints.client_icons;

import app.ble.BleProto;
import app.ble.BleProto.ClientEventBuilder;
import app.ble.BleProto.ClientIconData;
import app.ble.BleProto.ClientIconData.BatteryStatus;
import app.ble.BleProto.ClientIconData.BatteryStatus.BatteryHealth;
import app.ble.BleProto.ClientIconData.BatteryStatus.BatteryStatusBuilder;
import app.ble.BleProto.ClientIconData.BatteryStatus.ChargingStatus;
import app.ble.BleProto.ClientIconData.MobileNetworkStatus;
import app.ble.BleProto.ClientIconData.MobileNetworkStatus.MobileNetworkStatusBuilder;
import app.ble.BleProto.ClientIconData.WifiStatus;
import app.ble.BleProto.ClientIconData.WifiStatus.WifiStatusBuilder;
import app.ble.BleProto.MobileDataState;
import app.ble.BleProto.MobileNetworkType;
import app.ble.BleProto.MobileState;

import app.diag.DebugLog;

import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class for wrapping status attributes helpful for determining if
 * there's change in status that should be sent to the client.
 */
class StatusBlock {
    /**
     * Reflective handle for SignalStrength.getLevel, or null when the lookup failed;
     * compareSignalStrengths then compares the raw per-radio fields instead.
     */
    private static Method cachedSignalLevelMethod;
    /**
     * Reflective handle for ServiceState.getDataRegState, or null when the lookup failed;
     * comparisons then look only at getState, and built messages report the data service state as
     * equal to the voice state.
     */
    private static Method cachedDataRegStateMethod;
    static {
        DebugLog.verbose("StatusBlock", "Checking hidden APIs");
        // Each lookup has its own try, so a missing getLevel does not stop the getDataRegState
        // lookup; a failure just leaves that field null.
        try {
            cachedSignalLevelMethod = SignalStrength.class.getDeclaredMethod("getLevel");
            DebugLog.verbose("StatusBlock", "This device supports SignalStrength.getLevel()");
        }
        catch ( NoSuchMethodException | IllegalArgumentException e ) {
        }
        try {
            cachedDataRegStateMethod = ServiceState.class.getDeclaredMethod("getDataRegState");
            DebugLog.verbose("StatusBlock", "This device supports ServiceState.getDataRegState()");
        }
        catch ( NoSuchMethodException | IllegalArgumentException e ) {
        }
        DebugLog.verbose("StatusBlock", "Finished checking hidden APIs");
    }

    /**
     * Marks a change only when the gap is strictly greater than the tolerance: with tolerance 3,
     * RSSI -60 against -63 is ignored, while -60 against -64 is reported. With tolerance 0, any
     * difference of 1 or more counts.
     */
    private void compareIntsWithTolerance( boolean[] changed, int first, int second, double tolerance, String name ) {
        if ( first == second )
            return;
        markChanged(changed, Math.abs(first - second) > tolerance, name);
    }

    private void compareInts( boolean[] changed, int first, int second, String name ) {
        compareIntsWithTolerance(changed, first, second, 0, name);
    }

    private void compareServiceStates( boolean[] changed, ServiceState first, ServiceState second, String name ) {
        // Two missing states count as unchanged, and exactly one missing state counts as a change
        // without any further checks.
        if ( first == null && second == null ) {
            return;
        }
        else if ( first == null || second == null ) {
            markChanged(changed, true, name);
            return;
        }

        // The public state is compared first. The data registration state is compared only when
        // its reflective handle exists, and a reflection failure is swallowed, so the outcome then
        // rests on getState alone.
        markChanged(changed, first.getState() != second.getState(), name);
        if ( cachedDataRegStateMethod == null )
            return;
        try {
            Integer firstState = (Integer) cachedDataRegStateMethod.invoke(first);
            Integer secondState = (Integer) cachedDataRegStateMethod.invoke(second);
            markChanged(changed, firstState.intValue() != secondState.intValue(), name);
        }
        catch ( IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
        }
    }

    private void compareSignalStrengths( boolean[] changed, SignalStrength first, SignalStrength second, String name ) {
        if ( first == null && second == null ) {
            return;
        }
        else if ( first == null || second == null ) {
            markChanged(changed, true, name);
            return;
        }

        // When getLevel is available, only the summarized level is compared and the return skips
        // the raw fields below, so raw fluctuations within one level are not reported.
        if ( cachedSignalLevelMethod != null ) {
            try {
                Integer firstLevel = (Integer) cachedSignalLevelMethod.invoke(first);
                Integer secondLevel = (Integer) cachedSignalLevelMethod.invoke(second);
                markChanged(changed, firstLevel.intValue() != secondLevel.intValue(), name);
            }
            catch ( IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
            }
            return;
        }

        // Fallback path: every raw field must match exactly, and each delta is logged under its
        // own field label rather than under the name passed in.
        compareInts(changed, first.getGsmSignalStrength(), second.getGsmSignalStrength(), "GSM Signal Strength");
        compareInts(changed, first.getCdmaDbm(), second.getCdmaDbm(), "CDMA dBm");
        compareInts(changed, first.getCdmaEcio(), second.getCdmaEcio(), "CDMA Ec/Io");
        compareInts(changed, first.getEvdoDbm(), second.getEvdoDbm(), "EVDO dBm");
        compareInts(changed, first.getEvdoSnr(), second.getEvdoSnr(), "EVDO SNR");
        compareBooleans(changed, first.isGsm(), second.isGsm(), "GSM");
    }

    private void compareBooleans( boolean[] changed, boolean first, boolean second, String name ) {
        markChanged(changed, first != second, name);
    }

    /**
     * The one-element array is a flag shared by all compare helpers and is only ever set to true.
     * Once a field differs the result stays true, while later comparisons still run and log their
     * own deltas.
     */
    private void markChanged( boolean[] changed, boolean result, String name ) {
        if ( result == false )
            return;
        changed[0] = true;
        DebugLog.verbose("StatusBlock", "delta: " + name);
    }

    /**
     * Defaults come from the protobuf default instances, so any value the collector never sets,
     * such as a battery extra missing from the sticky intent, matches what an empty message would
     * carry.
     */
    private boolean wifiEnabled = WifiStatus.getDefaultInstance().isInterfaceIsEnabled();
    private int wifiRssi = WifiStatus.getDefaultInstance().getRssi();
    private boolean networkConnected = WifiStatus.getDefaultInstance().isNetworkIsConnected();
    private int batteryScale = BatteryStatus.getDefaultInstance().getChargeScale();
    private int batteryLevel = BatteryStatus.getDefaultInstance().getChargeLevel();
    private int batteryStatus = BatteryStatus.getDefaultInstance().getChargingStatus().getNumber();
    private int batteryHealth = BatteryStatus.getDefaultInstance().getHealth().getNumber();
    private int plugState = BatteryStatus.getDefaultInstance().getPlugState();

    // Mobile Receiver Status
    private SignalStrength signalStrength = null;
    /**
     * A null service state means no reading yet; compareServiceStates and buildMobileProto each
     * handle it explicitly.
     */
    private ServiceState serviceState = null;
    /**
     * Raw telephony integers start at zero until set and are mapped to protocol enums only in
     * buildMobileProto.
     */
    private int networkType = 0;
    private int dataState = 0;

    /**
     * Logs every field of the device status for debugging; sendStatus in ClientIconEndpoint calls
     * it only with a non-null message.
     */
    static void logStatus( BleProto.ClientEventBuilder message ) {
        // A message without device status logs nothing.
        if ( !message.hasDeviceInfo() ) {
            return;
        }

        BleProto.ClientIconData statusBag = message.getDeviceInfo();

        DebugLog.verbose("StatusBlock", "Client Icon Data Message\n------------------------");

        // WiFi Status
        BleProto.ClientIconData.WifiStatus wifiStatus = statusBag.getWifi();
        DebugLog.verbose("StatusBlock", "WiFi");
        DebugLog.verbose("StatusBlock", "  Interface is Enabled : " + wifiStatus.isInterfaceIsEnabled());
        DebugLog.verbose("StatusBlock", "  RSSI                 : " + wifiStatus.getRssi());
        DebugLog.verbose("StatusBlock", "  Network is Connected : " + wifiStatus.isNetworkIsConnected());

        // Battery Status
        BleProto.ClientIconData.BatteryStatus batteryStatus = statusBag.getBattery();
        DebugLog.verbose("StatusBlock", "Battery");
        DebugLog.verbose("StatusBlock", "  Charge Scale   : " + batteryStatus.getChargeScale());
        DebugLog.verbose("StatusBlock", "  Charge Level   : " + batteryStatus.getChargeLevel());
        DebugLog.verbose("StatusBlock", "  Charging Status: " + batteryStatus.getChargingStatus() + " (" + batteryStatus.getChargingStatus().getNumber() + ")");
        DebugLog.verbose("StatusBlock", "  Health         : " + batteryStatus.getHealth() + " (" + batteryStatus.getHealth().getNumber() + ")");
        DebugLog.verbose("StatusBlock", "  Plug State     : " + batteryStatus.getPlugState());

        // Mobile Connection Status
        BleProto.ClientIconData.MobileNetworkStatus mobileStatus = statusBag.getMobileNetwork();
        DebugLog.verbose("StatusBlock", "Mobile Network");

        // Messages built here always carry this sub-message, but it is empty when no
        // SignalStrength was collected, so these lines then print its default values.
        BleProto.SignalStrength2 signalStrength = statusBag.getMobileNetwork().getSignalStrength();
        DebugLog.verbose("StatusBlock", "  Signal Strength");
        DebugLog.verbose("StatusBlock", "    GSM Signal Strength: " + signalStrength.getGsmSignalStrength());
        DebugLog.verbose("StatusBlock", "    CDMA dBm           : " + signalStrength.getCdmaDbm() + " dBm");
        DebugLog.verbose("StatusBlock", "    CDMA Ec/Io         : " + signalStrength.getCdmaEcIo() + " 1/10 dB");
        DebugLog.verbose("StatusBlock", "    EVDO dBm           : " + signalStrength.getEvdoDbm() + " dBm");
        DebugLog.verbose("StatusBlock", "    EVDO SNR           : " + signalStrength.getEvdoSnr());
        DebugLog.verbose("StatusBlock", "    LTE RSRP           : " + signalStrength.getLteRsrp() + " dBm");
        DebugLog.verbose("StatusBlock", "    LTE RSSNR          : " + signalStrength.getLteRssnr() + " 1/10 dB");
        DebugLog.verbose("StatusBlock", "    LTE Signal Strength: " + signalStrength.getLteSignalStrength());
        DebugLog.verbose("StatusBlock", "    GSM Network?       : " + signalStrength.getIsGsm());

        DebugLog.verbose("StatusBlock", "  Service State");
        DebugLog.verbose("StatusBlock", "    Voice Service State: " + mobileStatus.getVoiceServiceState() + " (" + mobileStatus.getVoiceServiceState().getNumber() + ")");
        DebugLog.verbose("StatusBlock", "    Data  Service State: " + mobileStatus.getDataServiceState() + " (" + mobileStatus.getDataServiceState().getNumber() + ")");

        DebugLog.verbose("StatusBlock", "  Data Connection");
        DebugLog.verbose("StatusBlock", "    Network Type: " + mobileStatus.getNetworkType() + " (" + mobileStatus.getNetworkType().getNumber() + ")");
        DebugLog.verbose("StatusBlock", "    State       : " + mobileStatus.getDataConnectionState() + " (" + mobileStatus.getDataConnectionState().getNumber() + ")");
    }

    /**
     * Maps the raw battery integers onto protocol enums. When valueOfNumber returns null, the
     * unknown constant is used instead, so the builder never receives a null enum; scale, level
     * and plug state are copied unchanged.
     */
    private synchronized BatteryStatusBuilder buildBatteryProto() {
        BatteryStatusBuilder result = BatteryStatus.newBuilder();

        // ISSUE: These cannot be null, whether they are filled or not.
        ChargingStatus chargingStatus = ChargingStatus.valueOfNumber(batteryStatus);
        if ( chargingStatus == null ) {
            chargingStatus = ChargingStatus.BATTERY_STATUS_UNKNOWN;
        }
        BatteryHealth health = BatteryHealth.valueOfNumber(batteryHealth);
        if ( health == null ) {
            health = BatteryHealth.BATTERY_HEALTH_UNKNOWN;
        }

        result.setChargeScale(batteryScale);
        result.setChargeLevel(batteryLevel);
        result.setChargingStatus(chargingStatus);
        result.setHealth(health);
        result.setPlugState(plugState);

        return result;
    }

    /**
     * Works in three steps. It maps the raw network type and data state to enums with unknown
     * fallbacks, copies raw readings into a signal-strength builder when one was collected, and
     * derives the voice and data service states from the stored ServiceState.
     */
    private synchronized MobileNetworkStatusBuilder buildMobileProto() {
        MobileNetworkStatusBuilder result = MobileNetworkStatus.newBuilder();
        BleProto.SignalStrength2.Builder signalStrength = BleProto.SignalStrength2.newBuilder();

        // ISSUE: These cannot be null, whether they are filled or not.
        MobileNetworkType netType = MobileNetworkType.valueOf(networkType);
        if ( netType == null ) {
            netType = MobileNetworkType.MOBILE_NETWORK_TYPE_UNKNOWN;
        }
        MobileDataState newDataState = MobileDataState.valueOf(dataState);
        if ( newDataState == null ) {
            newDataState = MobileDataState.MOBILE_DATA_UNKNOWN;
        }
        result.setNetworkType(netType);
        result.setDataConnectionState(newDataState);

        if ( this.signalStrength != null ) {
            signalStrength.setGsmSignalStrength(this.signalStrength.getGsmSignalStrength());
            signalStrength.setCdmaDbm(this.signalStrength.getCdmaDbm());
            signalStrength.setCdmaEcIo(this.signalStrength.getCdmaEcio());

            signalStrength.setEvdoDbm(this.signalStrength.getEvdoDbm());
            signalStrength.setEvdoSnr(this.signalStrength.getEvdoSnr());

            signalStrength.setIsGsm(this.signalStrength.isGsm());
            // The LTE signal-strength field receives the summarized level multiplied by three; for
            // example, level 2 becomes 6.
            int value = this.signalStrength.getLevel();
            signalStrength.setLteSignalStrength(value * 3);

        }
        if ( serviceState != null ) {
            // Voice and data both start from getState, and an unmatched value becomes out of
            // service. The data state is then overwritten from getDataRegState when that handle
            // exists; if the reflective call throws, it keeps the getState-based value.
            MobileState mobileState = MobileState.valueOf(serviceState.getState());
            if ( mobileState == null ) {
                mobileState = MobileState.MOBILE_STATE_OUT_OF_SERVICE;
            }
            result.setVoiceServiceState(mobileState);
            result.setDataServiceState(mobileState);
            if ( cachedDataRegStateMethod != null ) {
                try {
                    Integer internalState = (Integer) cachedDataRegStateMethod.invoke(serviceState);
                    MobileState dataState = MobileState.valueOf(internalState);
                    if ( dataState == null ) {
                        dataState = MobileState.MOBILE_STATE_OUT_OF_SERVICE;
                    }
                    result.setDataServiceState(dataState);
                }
                catch ( IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
                }
            }
        }
        else {
            // With no ServiceState collected, both voice and data are reported as out of service.
            result.setVoiceServiceState(MobileState.MOBILE_STATE_OUT_OF_SERVICE);
            result.setDataServiceState(MobileState.MOBILE_STATE_OUT_OF_SERVICE);
        }
        // Attached even when no SignalStrength was collected, in which case the sub-message
        // carries only defaults.
        result.setSignalStrength(signalStrength);

        return result;
    }

    /**
     * Copies the Wi-Fi fields as stored. When the interface was disabled, RSSI and the connection
     * flag keep their defaults, because readWifiStatus returns before setting them.
     */
    private synchronized WifiStatusBuilder buildWifiProto() {
        WifiStatusBuilder result = WifiStatus.newBuilder();
        result.setInterfaceIsEnabled(wifiEnabled);
        result.setRssi(wifiRssi);
        result.setNetworkIsConnected(networkConnected);
        return result;
    }

    /** Assign the current network type. */
    void setNetworkType( int networkType ) {
        // Stored raw; buildMobileProto maps it through MobileNetworkType.valueOf, with an unknown
        // fallback.
        this.networkType = networkType;
    }

    /** Assign the current network data state. */
    void setDataState( int dataState ) {
        // Stored raw; mapped through MobileDataState.valueOf, with an unknown fallback, when the
        // message is built.
        this.dataState = dataState;
    }

    /** Assign the current service state. */
    void setServiceState( ServiceState serviceState ) {
        // May be null until the telephony listener has reported a service state; null is then
        // reported as out of service.
        this.serviceState = serviceState;
    }

    void setSignalStrength( SignalStrength signalStrength ) {
        // May be null until the first signal report; differsFrom treats a null on only one side as
        // a change.
        this.signalStrength = signalStrength;
    }

    /** Assign whether the Wi-Fi interface is enabled. */
    void setWifiEnabled( boolean wifiEnabled ) {
        this.wifiEnabled = wifiEnabled;
    }

    /** Assign the network connected status. */
    void setNetworkConnected( boolean networkConnected ) {
        this.networkConnected = networkConnected;
    }

    /** Assign the Wi-Fi signal strength. */
    void setWifiRssi( int wifiRssi ) {
        // Set only when Wi-Fi is enabled and connection info exists; otherwise the default RSSI
        // remains.
        this.wifiRssi = wifiRssi;
    }

    /**
     * Returns true when any field differs beyond its allowance: more than 3 for Wi-Fi RSSI, more
     * than 15 for battery level, and an exact match for the rest. ClientIconEndpoint keeps its
     * stored snapshot until this returns true, so slow drift adds up against that baseline. For
     * example, a level moving 50, 60, 66 is reported only at 66, the first reading more than 15
     * away from 50.
     */
    boolean differsFrom( StatusBlock secondary ) {
        final boolean[] result = { false };

        // Wifi Parameters
        compareBooleans(result, this.wifiEnabled, secondary.isWifiEnabled(), "WiFi Interface Enabled");
        compareIntsWithTolerance(result, this.wifiRssi, secondary.getWifiRssi(), 3, "WiFi Signal Strength");
        compareBooleans(result, this.networkConnected, secondary.isNetworkConnected(), "WiFi Network Connection");

        // Battery Parameters
        compareInts(result, this.batteryScale, secondary.getBatteryScale(), "Battery Charge Scale");
        // The level is compared as a raw number, not as a fraction of the scale, so the 15-unit
        // allowance follows whatever scale the device reports.
        compareIntsWithTolerance(result, this.batteryLevel, secondary.getBatteryLevel(), 15, "Battery Charge Level");
        compareInts(result, this.batteryStatus, secondary.getBatteryStatus(), "Battery Charging Status");
        compareInts(result, this.batteryHealth, secondary.getBatteryHealth(), "Battery Health");
        compareInts(result, this.plugState, secondary.getPlugState(), "Battery Plug State");

        // Mobile Tower Status
        compareSignalStrengths(result, this.signalStrength, secondary.getSignalStrength(), "Mobile Net Signal Strength");
        compareServiceStates(result, this.serviceState, secondary.getServiceState(), "Mobile Net Service State");
        compareInts(result, this.networkType, secondary.getNetworkType(), "Mobile Net Data Network Type");
        compareInts(result, this.dataState, secondary.getDataState(), "Mobile Net Data Connection State");

        return result[0];
    }

    boolean isWifiEnabled() {
        return wifiEnabled;
    }

    boolean isNetworkConnected() {
        return networkConnected;
    }

    int getBatteryLevel() {
        return batteryLevel;
    }

    int getBatteryScale() {
        return batteryScale;
    }

    int getBatteryStatus() {
        return batteryStatus;
    }

    int getBatteryHealth() {
        return batteryHealth;
    }

    int getPlugState() {
        return plugState;
    }

    /**
     * Wraps the Wi-Fi, battery and mobile sub-builders in a device-status builder and sets it as
     * the device info of a new event builder. Because of this, logStatus always finds device info
     * on messages built here.
     */
    synchronized ClientEventBuilder buildMessage() {
        ClientIconData.DeviceStatusBuilder status = ClientIconData.newBuilder();
        status.setWifi(buildWifiProto());
        status.setBattery(buildBatteryProto());
        status.setMobileNetwork(buildMobileProto());

        BleProto.ClientEventBuilder message = BleProto.newBuilder();
        message.setDeviceInfo(status);

        return message;
    }

    int getNetworkType() {
        return networkType;
    }

    int getDataState() {
        return dataState;
    }

    ServiceState getServiceState() {
        return serviceState;
    }

    SignalStrength getSignalStrength() {
        return signalStrength;
    }

    int getWifiRssi() {
        return wifiRssi;
    }

    void setBatteryLevel( int level ) {
        // Stored raw; differsFrom allows changes of up to 15 units before reporting.
        this.batteryLevel = level;
    }

    void setBatteryScale( int scale ) {
        this.batteryScale = scale;
    }

    void setBatteryStatus( int status ) {
        // Raw charging status; an unmatched number is reported as unknown when the message is
        // built.
        this.batteryStatus = status;
    }

    void setBatteryHealth( int health ) {
        // Raw health value; an unmatched number is reported as unknown when the message is built.
        this.batteryHealth = health;
    }

    void setPlugState( int plugType ) {
        // Plug state goes into the message unchanged, with no enum mapping.
        this.plugState = plugType;
    }

}
