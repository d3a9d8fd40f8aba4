/*
 * Carries a failed authentication step as an exception: the provisioning stage where it failed, a
 * numeric code, a message, an optional extra string, an optional AuthError payload and a map of
 * extras. The second constructor fills in defaults chosen by a bit mask and then delegates to the
 * first.
 */
package app.auth2;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import network.AuthError;

public final class AuthException extends Exception {

	private final ProvisioningStage type;
	private int errorCode;
	private String errorMessage;
	private String extra;
	private AuthError payload;
	private Map extras;

	public AuthException(final ProvisioningStage type, final int errorCode, final String errorString, final String extra, final AuthError payload, final Map extras) {
		// The message goes to the superclass as well, so getMessage() and getErrorMessage() return
		// the same text.
		super(errorString);

		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(errorString, "errorString");

		this.type = type;
		this.errorCode = errorCode;
		this.errorMessage = errorString;
		this.extra = extra;
		this.payload = payload;
		this.extras = extras;
	}

	// Applies the default values for the arguments flagged in mask
	public AuthException(final ProvisioningStage type, final int errorCode, final String errorString, final String extra, final AuthError payload, final Map extras,
						 final int mask, final DefaultConstructorMarker marker) {
		// Bit 1 is never tested, so type is always passed through. For example, mask 6 (2|4) gives
		// errorCode 0 and an empty message, while extra, payload and extras are kept.
		this(type,
				(mask & 2) != 0 ? 0 : errorCode,
				(mask & 4) != 0 ? "" : errorString,
				(mask & 8) != 0 ? null : extra,
				(mask & 16) != 0 ? null : payload,
				(mask & 32) != 0 ? MapsKt.emptyMap() : extras);
	}

	public final ProvisioningStage getType() {
		return this.type;
	}

	public final int getErrorCode() {
		return this.errorCode;
	}

	public final String getErrorMessage() {
		return this.errorMessage;
	}

	public final String getExtra() {
		return this.extra;
	}

	public final AuthError getPayload() {
		return this.payload;
	}

	public final Map getExtras() {
		return this.extras;
	}
}
