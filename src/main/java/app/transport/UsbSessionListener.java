package app.transport;

import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;

/**
 * Receives the USB security key events that DeviceMonitor relays: a key attached (with whether the
 * app may already talk to it), the answer to a permission request, and a key removed.
 */
public interface UsbSessionListener {
    void onSessionRemoved(UsbYubiKeyDevice session);

    void onRequestPermissionsResult(UsbYubiKeyDevice session, boolean isGranted);

    void onSessionReceived(UsbYubiKeyDevice session, boolean hasPermission);
}
