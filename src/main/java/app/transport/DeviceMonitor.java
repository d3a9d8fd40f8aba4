/*
 * Watches for USB keys through the key library's USB manager and relays their arrival, permission
 * results and removal to one UsbSessionListener on a Handler thread, which is the main looper by
 * default. startMonitoring stores the listener and enables the manager with a fresh
 * ListenerForwarder; stopMonitoring disables it and drops the listener. Every relayed event is
 * posted and checks the listener only when it runs, so events queued before stopMonitoring are
 * dropped, not delivered.
 */
package app.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyManager;
import com.yubico.yubikit.android.transport.usb.UsbConfiguration;
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyManager;
import com.yubico.yubikit.core.util.Callback;

public final class DeviceMonitor {
    private final Handler handler;
    private final UsbYubiKeyManager deviceScanner;
    private final NfcYubiKeyManager preferences;
    private UsbSessionListener listener;

    public DeviceMonitor(Context context) {
        this(context, (Handler) null);
    }

    public DeviceMonitor(Context context, Handler handler) {
        // Both managers receive the application context rather than the context passed in.
        this(handler == null ? new Handler(Looper.getMainLooper()) : handler, new UsbYubiKeyManager(context.getApplicationContext()), nfcManager(context.getApplicationContext()));
    }

    /**
     * The NFC manager is kept only for the key library's two-manager shape; a device without NFC
     * gets none.
     */
    private static NfcYubiKeyManager nfcManager(Context context) {
        try {
            return new NfcYubiKeyManager(context, null);
        } catch (NfcNotAvailable e) {
            return null;
        }
    }

    public DeviceMonitor(Handler handler, UsbYubiKeyManager scanner, NfcYubiKeyManager preferences) {
        // A null handler falls back to the main looper here too, so this constructor can also be
        // called directly with null.
        this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        this.deviceScanner = scanner;
        this.preferences = preferences;
    }

    public void startMonitoring(UsbConfiguration config, UsbSessionListener listener) {
        // Stored before enabling, so runnables posted for events reported during enable find the
        // listener when they run.
        this.listener = listener;
        this.deviceScanner.enable(config, new ListenerForwarder());
    }

    public void stopMonitoring() {
        // Disabling first stops new reports; clearing the listener afterwards turns already posted
        // runnables into no-ops.
        this.deviceScanner.disable();
        this.listener = null;
    }

    private final class ListenerForwarder implements UsbSessionListener, Callback<UsbYubiKeyDevice> {
        /**
         * The key library reports an attached key once it may be used; its removal arrives through
         * the device's close hook.
         */
        @Override
        public void invoke(final UsbYubiKeyDevice session) {
            // The close hook is attached before the session is reported, so a key pulled right
            // after arrival still produces onSessionRemoved.
            session.setOnClosed(new Runnable() {
                @Override
                public void run() {
                    onSessionRemoved(session);
                }
            });
            // hasPermission is passed as the recognized flag, so a key without USB permission
            // arrives with false.
            onSessionReceived(session, session.hasPermission());
        }

        @Override
        public void onSessionRemoved(final UsbYubiKeyDevice session) {
            // Each relay reads the listener field on the handler thread at run time, not when
            // posting, so a listener that is replaced or cleared in between decides whether the
            // event is delivered.
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.onSessionRemoved(session);
                    }
                }
            });
        }

        @Override
        public void onRequestPermissionsResult(final UsbYubiKeyDevice session, final boolean hasPermission) {
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.onRequestPermissionsResult(session, hasPermission);
                    }
                }
            });
        }

        @Override
        public void onSessionReceived(final UsbYubiKeyDevice session, final boolean recognized) {
            DeviceMonitor.this.handler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    if (DeviceMonitor.this.listener != null) {
                        DeviceMonitor.this.listener.onSessionReceived(session, recognized);
                    }
                }
            });
        }
    }
}
