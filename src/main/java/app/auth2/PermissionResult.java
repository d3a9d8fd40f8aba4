/*
 * Holds a USB YubiKey device together with whether permission for it was granted, compared by
 * value over both fields. Only the flag has a getter; the device appears only in equals, hashCode
 * and toString.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;

public final class PermissionResult {
	private final UsbYubiKeyDevice session;
	private final boolean hasPermissions;

	public PermissionResult(final UsbYubiKeyDevice session, boolean hasPermissions) {
		// session must be non-null, because hashCode dereferences it without a check.
		Intrinsics.checkNotNullParameter(session, "session");

		this.session = session;
		this.hasPermissions = hasPermissions;
	}

	public final boolean getHasPermissions() {
		return this.hasPermissions;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PermissionResult)) {
			return false;
		} else {
			final PermissionResult that = (PermissionResult)other;
			if (!Intrinsics.areEqual(this.session, that.session)) {
				return false;
			} else if (this.hasPermissions != that.hasPermissions) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals with a multiplier of 31, so equal results share a
		// hash code.
		int result = this.session.hashCode();
		result = result * 31 + Boolean.hashCode(this.hasPermissions);
		return result;
	}

	@Override
	public String toString() {
		return "PermissionResult(session=" + this.session + ", hasPermissions=" + this.hasPermissions + ")";
	}
}
