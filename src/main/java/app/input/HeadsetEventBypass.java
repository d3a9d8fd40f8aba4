/*
 * Reports headphone and microphone presence to the InputHubManager as two booleans. register sends
 * the current state at once, then two receivers follow wired plug events and Bluetooth headset
 * connection changes. unregister detaches them from the same Context. A connected Bluetooth
 * headset counts as both headphone and microphone; otherwise the audio device list decides.
 */
package app.input;

import app.diag.DebugLog;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

public class HeadsetEventBypass {
    private InputHubManager hub;
    private HeadsetReceiver headsetPlugReceiver;
    /**
     * Both fields hold receivers of the same inner class, each registered for one action; null
     * means not registered.
     */
    private HeadsetReceiver bluetoothReceiver;

    private HeadsetEventBypass() {
    }

    public HeadsetEventBypass(InputHubManager hub) {
        this();
        this.hub = hub;
    }

    /**
     * Returns false when connect permission is missing (checkSelfPermission not 0, i.e. not
     * granted), when there is no adapter, or when Bluetooth is off. Only after these checks pass
     * is the profile state queried.
     */
    public static boolean isBluetoothHeadsetConnected(Context context) {
        boolean connected;
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager)context.getSystemService("bluetooth")).getAdapter();
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            DebugLog.error("HeadsetEventBypass", "Permission to connect to bluetooth not granted (Android 12 or greater)!");
            return false;
        }
        if (bluetoothAdapter == null) {
            DebugLog.debug("HeadsetEventBypass", "isBluetoothHeadsetConnected() cannot continue: mBluetoothAdapter is null.");
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            DebugLog.debug("HeadsetEventBypass", "mBluetoothAdapter is disabled");
            return false;
        }
        // profile 1 is the headset profile, state 2 means connected
        if (bluetoothAdapter.getProfileConnectionState(1) == 2) {
            connected = true;
        } else {
            connected = false;
        }
        DebugLog.debug("HeadsetEventBypass", "isBluetoothHeadsetConnected() is returning " + connected);
        return connected;
    }

    /**
     * The initial report goes out before registration, so the host has a state even if no
     * broadcast ever arrives. Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so other apps cannot
     * deliver to these receivers.
     */
    public void register(Context context) {
        this.headsetPlugReceiver = new HeadsetReceiver();
        this.bluetoothReceiver = new HeadsetReceiver();
        this.headsetPlugReceiver.reportWiredHeadset(context);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        ContextCompat.registerReceiver(context, this.headsetPlugReceiver, intentFilter, 4);
        IntentFilter intentFilter2 = new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        ContextCompat.registerReceiver(context, this.bluetoothReceiver, intentFilter2, 4);
    }

    /**
     * The Context must be the one passed to register. Each field is nulled after unregistering, so
     * a second call, or a call before register, does nothing.
     */
    public void unregister(Context context) {
        if (this.headsetPlugReceiver != null) {
            context.unregisterReceiver(this.headsetPlugReceiver);
            this.headsetPlugReceiver = null;
        }
        if (this.bluetoothReceiver != null) {
            context.unregisterReceiver(this.bluetoothReceiver);
            this.bluetoothReceiver = null;
        }
    }

    /**
     * A non-static inner class, so both receivers reach the outer hub; onReceive is synchronized
     * per receiver instance.
     */
    public class HeadsetReceiver extends BroadcastReceiver {
        /**
         * A connected Bluetooth headset wins and is sent as (true, true) without looking at wired
         * devices.
         */
        public void reportWiredHeadset(Context context) {
            AudioDeviceInfo[] audioDeviceInfoArray;
            if (isBluetoothHeadsetConnected(context)) {
                DebugLog.debug("HeadsetEventBypass", "Bluetooth Headphones connected");
                HeadsetEventBypass.this.hub.sendHeadsetEvent(true, true);
                return;
            }
            AudioManager audioManager = (AudioManager)context.getSystemService("audio");
            boolean headphone = false;
            boolean mic = false;
            // getDevices(3) asks for inputs and outputs together, so a headset shows up both as a
            // source and as a sink. Example: a wired headset (type 3) yields both entries and
            // sends (true, true), while wired headphones (type 4) seen only as a sink send (true,
            // false).
            if (audioManager != null && (audioDeviceInfoArray = audioManager.getDevices(3)) != null) {
                for (int i = 0; i < audioDeviceInfoArray.length; ++i) {
                    int type = audioDeviceInfoArray[i].getType();
                    // wired headset, wired headphones and USB headset
                    if (type == 3 || type == 4 || type == 22) {
                        if (audioDeviceInfoArray[i].isSource()) {
                            mic = true;
                        }
                        if (audioDeviceInfoArray[i].isSink()) {
                            headphone = true;
                        }
                    }
                    DebugLog.verbose("HeadsetEventBypass", "audioDevice[" + i + "]: " + audioDeviceInfoArray[i].getType() + " isSource: " + audioDeviceInfoArray[i].isSource() + " isSink: " + audioDeviceInfoArray[i].isSink());
                }
            }
            DebugLog.debug("HeadsetEventBypass", "Wired Headphones: " + headphone + " mic: " + mic);
            HeadsetEventBypass.this.hub.sendHeadsetEvent(headphone, mic);
        }

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            int n;
            // Action strings are first mapped to 0 for wired plug, 1 for Bluetooth state and -1
            // otherwise, then dispatched on that number.
            switch (intent.getAction()) {
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    n = 1;
                    break;
                case "android.intent.action.HEADSET_PLUG":
                    n = 0; break;
                default:
                    n = -1;
            }
            switch (n) {
                case 0:
                    DebugLog.debug("HeadsetEventBypass", "Processing intent ACTION_HEADSET_PLUG");
                    // A plug event triggers a full rescan rather than reading the intent extras,
                    // so Bluetooth still takes priority.
                    this.reportWiredHeadset(context);
                    break;
                case 1:
                    DebugLog.debug("HeadsetEventBypass", "Processing intent ACTION_CONNECTION_STATE_CHANGED");
                    // A missing extra reads as 0. Any state other than 2, such as connecting or
                    // disconnecting, is sent as (false, false) without rescanning wired devices.
                    int n2 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    if (n2 == 2) {
                        DebugLog.debug("HeadsetEventBypass", "Bluetooth Headphones connected");
                        HeadsetEventBypass.this.hub.sendHeadsetEvent(true, true);
                        break;
                    }
                    DebugLog.debug("HeadsetEventBypass", "Bluetooth Headphones disconnected");
                    HeadsetEventBypass.this.hub.sendHeadsetEvent(false, false);
                    break;
                default:
                    DebugLog.debug("HeadsetEventBypass", "Unknown intent received: " + intent.getAction());
            }
        }
    }
}
