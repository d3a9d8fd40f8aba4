/*
 * Pairs a connected USB YubiKey device with whether permission to use it was granted. It is an
 * immutable value whose equals, hashCode and toString use both fields.
 */
package app.auth2;

import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReceivedResult {
    private final UsbYubiKeyDevice session;
    private final boolean permissionsGranted;

    /**
     * The device is required and null-checked; the permission flag has no constraint.
     */
    public SessionReceivedResult(UsbYubiKeyDevice session, boolean permissionsGranted) {
        Intrinsics.checkNotNullParameter(session, "session");

        this.session = session;
        this.permissionsGranted = permissionsGranted;
    }

    /**
     * The flag is exposed under the name hasPermissions rather than a get-style name.
     */
    public final boolean hasPermissions() {
        return this.permissionsGranted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionReceivedResult)) {
            return false;
        }

        SessionReceivedResult that = (SessionReceivedResult) other;
        // Device equality follows UsbYubiKeyDevice's own equals; then both flags must match.
        if (!Intrinsics.areEqual(this.session, that.session)) {
            return false;
        }
        return this.permissionsGranted == that.permissionsGranted;
    }

    @Override
    public int hashCode() {
        // Example: a device hash s with permission granted gives 31s + 1231, or 31s + 1237 when
        // not granted.
        return (this.session.hashCode() * 31) + Boolean.hashCode(this.permissionsGranted);
    }

    @Override
    public String toString() {
        // The flag is printed under the label hasPermissions, matching its accessor.
        return
                "SessionReceivedResult(" +
                "session=" + this.session +
                ", hasPermissions=" + this.permissionsGranted +
                ")";
    }
}
