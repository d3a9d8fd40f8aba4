/*
 * Tracks phone signal, data state, network type, battery and Wi-Fi state for a status bar, and
 * forwards each change to a StatusBarCallbacks listener. The constructor subscribes a
 * PhoneStateListener and two broadcast receivers. Their callbacks feed update methods that compare
 * against the cached fields and call a notify method only when a value differs. Cached fields
 * start at -1, so the first real reading always counts as a change. stop must be called with a
 * context to unregister the receivers and the phone listener, and the getters expose the cached
 * battery and Wi-Fi values.
 */
package app.statusbar;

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
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class SignalStatusMonitor {
    /**
     * -1 means no reading yet; it is set only through setNetworkType, so networkCategory is
     * recomputed whenever it changes.
     */
    private int networkType = -1;
    private int dataState = -1;
    private android.telephony.ServiceState serviceState = null;
    private int signalLevel = -1;
    private android.telephony.SignalStrength signalStrength;
    private int plugged = -1;
    private int batteryStatus = -1;
    private int batteryLevel = -1;
    private int wifiLevel = -1;
    /**
     * Derived from networkType by updateNetworkCategory; 1 is the fallback for any type not listed
     * there.
     */
    private int networkCategory = 1;
    /**
     * Number of buckets passed to WifiManager.calculateSignalLevel, giving Wi-Fi levels 0 to 4.
     */
    private int levelCount = 5;
    /**
     * Set when Wi-Fi is seen disconnected, so notifyNoNetwork fires once per loss rather than on
     * every broadcast; it is cleared on reconnect.
     */
    private boolean networkLost = false;
    private boolean enabled = true;
    private int pendingCount = 0;
    /**
     * Null until setListener is called; every notify method checks for null, so changes seen
     * before then only update the cached fields.
     */
    private StatusBarCallbacks listener;

    private TelephonyManager telephonyManager;

    /**
     * On a connected Wi-Fi network the level is recomputed and reported only if it changed,
     * returning before onWifiRefresh; otherwise loss of network is reported once.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        private WifiManager wifiManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (ni != null && ni.isConnected()) {
                networkLost = false;
                wifiManager = (WifiManager)
                        context.getSystemService(Context.WIFI_SERVICE);

                // The RSSI is mapped into levelCount buckets, so level ranges 0 to 4 and is
                // compared with the cached wifiLevel.
                int level = WifiManager.calculateSignalLevel(
                        wifiManager.getConnectionInfo().getRssi(), levelCount);
                if (level != wifiLevel) {
                    wifiLevel = level;
                    notifyWifiLevel();
                    onWifiDisconnected();
                    return;
                }
            } else if (!networkLost) {
                // Only the first disconnected broadcast after a connection gets here; later ones
                // go straight to onWifiRefresh.
                networkLost = true;
                notifyNoNetwork();
            }
            onWifiRefresh();
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 10);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

            // Scale defaults to 10 when the extra is missing; any scale other than 100 is
            // converted to a percentage, e.g. level 7 with scale 10 gives 7 * 100 / 10 = 70.
            if (scale != 100) {
                // Integer division truncates, e.g. level 1 with scale 3 gives 33.
                level = level * 100 / scale;
            }
            updateBattery(plugged, status, level);
        }
    };
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            // The callback's own arguments are not used; the type is read again from the manager,
            // and a SecurityException yields 0.
            if (telephonyManager != null) {
                setNetworkType(queryDataNetworkType());
            }
        }

        @Override
        public void onServiceStateChanged(android.telephony.ServiceState newState) {
            // telephonyManager is non-null here because this listener is registered only when the
            // constructor obtained one.
            updateServiceState(newState, telephonyManager.getDataState());
            refreshSignal();
        }

        @Override
        public void onSignalStrengthsChanged(android.telephony.SignalStrength newSignal) {
            super.onSignalStrengthsChanged(newSignal);
            updateSignalStrength(newSignal);
        }
    };

    public SignalStatusMonitor(Context ctx) {
        telephonyManager = (TelephonyManager)
                ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Signal strength, data connection and service state changes are subscribed here.
            telephonyManager.listen(phoneStateListener,
                    android.telephony.PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                            | android.telephony.PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                            | android.telephony.PhoneStateListener.LISTEN_SERVICE_STATE);
            // Without READ_PHONE_STATE this passes 0, which maps to the default category 1.
            setNetworkType(getNetworkTypeIfPermitted(ctx));
            // No strength has been stored yet at this point, so this call changes nothing.
            refreshSignal();
            // Seeds dataState and clears serviceState; the listener is still null, so nothing is
            // notified.
            updateServiceState(null, telephonyManager.getDataState());
        }
        // battery
        ContextCompat.registerReceiver(
                ctx, batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        // wifi
        IntentFilter wifiFilter = new IntentFilter();
        // All of these actions reach wifiReceiver, which re-reads the Wi-Fi state itself whichever
        // action fired.
        wifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        ContextCompat.registerReceiver(ctx, wifiReceiver, wifiFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The category is recomputed and reported only when the type differs from the cached one.
     */
    private void setNetworkType(int newType) {
        if (networkType != newType) {
            networkType = newType;
            updateNetworkCategory();
        }
    }

    /**
     * Returns 0 when there is no manager or when getDataNetworkType throws SecurityException for
     * lack of permission.
     */
    private int queryDataNetworkType() {
        int dataType = 0;
        if (telephonyManager != null) {
            try {
                dataType = telephonyManager.getDataNetworkType();
            } catch (SecurityException e) {
                DebugLog.error("StatusBarService",
                        "Exception: " + e.getLocalizedMessage());
            }
        }
        return dataType;
    }

    // Check the running permission and return the current network
    // type.
    private int getNetworkTypeIfPermitted(Context ctx) {
        int permStatus = ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.READ_PHONE_STATE);
        if (permStatus != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        return queryDataNetworkType();
    }

    /**
     * Each notify method passes its cached field to the callback paired with it, e.g. dataState to
     * onPanelOpened and signalLevel to onVisibilityChanged.
     */
    private void notifyDataState() {
        if (listener != null) {
            listener.onPanelOpened(dataState);
        }
    }

    private void notifySignalLevel() {
        if (listener != null) {
            listener.onVisibilityChanged(signalLevel);
        }
    }

    private void notifyBattery() {
        if (listener != null) {
            listener.setNotificationIcon(plugged, batteryStatus, batteryLevel);
        }
    }

    private void notifyWifiLevel() {
        if (listener != null) {
            listener.setNotificationCount(wifiLevel);
        }
    }

    private void notifyNoNetwork() {
        if (listener != null) {
            listener.hideNotifications();
        }
    }

    public void stop(Context context) {
        // Both receivers are unregistered in one try, so an IllegalArgumentException from the
        // Wi-Fi receiver skips the battery receiver; the phone listener is detached afterwards
        // whenever a TelephonyManager is available.
        try {
            context.unregisterReceiver(wifiReceiver);
            context.unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            DebugLog.logException(
                    "StatusBarService", e, "Unregistering an unregistered receiver");
        }
        TelephonyManager mgr =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * serviceState is stored on every call, but only a change in dataState reaches the listener.
     */
    private void updateServiceState(android.telephony.ServiceState state, int dataState) {
        serviceState = state;
        if (this.dataState != dataState) {
            this.dataState = dataState;
            notifyDataState();
        }
    }

    private void refreshSignal() {
        // Re-applies the last stored strength and does nothing until one has been received.
        updateSignalStrength(signalStrength);
    }

    private void updateSignalStrength(android.telephony.SignalStrength s) {
        if (s != null) {
            this.signalStrength = s;
            // getLevel's range 0 to 4 becomes 1 to 5, e.g. a level of 3 is reported as 4.
            int level = s.getLevel() + 1;
            if (signalLevel != level) {
                signalLevel = level;
                notifySignalLevel();
            }
        }
    }

    private void updateBattery(int plugged, int status, int level) {
        boolean updated = false;
        // A plugged or status value of 0, the default when the extra is missing, never overwrites
        // the cached value, while level is stored as is, including 0.
        if (plugged != 0 && this.plugged != plugged) {
            this.plugged = plugged;
            updated = true;
        }

        if (status != 0 && this.batteryStatus != status) {
            batteryStatus = status;
            updated = true;
        }
        if (this.batteryLevel != level) {
            batteryLevel = level;
            updated = true;
        }
        // One notification covers any combination of changed fields.
        if (updated) {
            notifyBattery();
        }
    }

    private void updateNetworkCategory() {
        // Network types are grouped into categories 2 to 5, and anything else, including 0 from a
        // failed or unpermitted query, becomes 1. The listener hears the category on every call,
        // even when two types share a category, e.g. EDGE to GPRS.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkCategory = 2;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkCategory = 3;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkCategory = 5;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkCategory = 4;
                break;
            default:
                networkCategory = 1;
                break;
        }
        if (listener != null) {
            listener.onStateChanged(networkCategory);
        }
    }

    private void onWifiDisconnected() {
    }

    private void onWifiRefresh() {
    }

    /**
     * True until Wi-Fi is seen disconnected, and true again after it reconnects.
     */
    public boolean hasNetwork() {
        return !networkLost;
    }

    public int getWifiLevel() {
        return wifiLevel;
    }

    public void setListener(StatusBarCallbacks listener) {
        this.listener = listener;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getPlugged() {
        return plugged;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
