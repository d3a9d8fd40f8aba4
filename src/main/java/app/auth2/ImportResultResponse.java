/*
 * Immutable pair of a client certificate configuration and a delayed-authentication flag, with
 * value equality over both fields.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import credentials.ClientCertConfig;

public final class ImportResultResponse {
	private final ClientCertConfig cc;
	private final boolean delayedAuthentication;

	public ImportResultResponse(final ClientCertConfig cc, boolean delayedAuthentication) {
		// cc must be non-null, which lets hashCode call cc.hashCode() without a check.
		Intrinsics.checkNotNullParameter(cc, "cc");

		this.cc = cc;
		this.delayedAuthentication = delayedAuthentication;
	}

	public final ClientCertConfig getCc() {
		return this.cc;
	}

	public final boolean isDelayedAuthentication() {
		return this.delayedAuthentication;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ImportResultResponse)) {
			return false;
		} else {
			final ImportResultResponse that = (ImportResultResponse)other;
			if (!Intrinsics.areEqual(this.cc, that.cc)) {
				return false;
			} else if (this.delayedAuthentication != that.delayedAuthentication) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// Combines both fields that equals compares, so equal instances hash alike. The result is
		// cc's hash times 31 plus Boolean.hashCode, which is 1231 for true and 1237 for false.
		int result = this.cc.hashCode();
		result = result * 31 + Boolean.hashCode(this.delayedAuthentication);
		return result;
	}

	@Override
	public String toString() {
		return "ImportResultResponse(cc=" + this.cc + ", delayedAuthentication=" + this.delayedAuthentication + ")";
	}
}
