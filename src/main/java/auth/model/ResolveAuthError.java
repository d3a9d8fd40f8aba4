/*
 * Error result carrying a uuid, an error string and an optional description. equals, hashCode and
 * toString cover all three fields. The two-argument constructor passes mask bit 0b100 to the
 * masked constructor, which sets the description to null before delegating to the main
 * constructor.
 */
package auth.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolveAuthError implements AuthResult {
    @NotNull
    private final String uuid;
    @NotNull
    private final String error;
    /**
     * The only field that may be null; hashCode counts it as 0, and equals compares it with a
     * null-aware check.
     */
    @Nullable
    private final String errorDescription;

    public ResolveAuthError(String uuid, String error, String errorDescription) {
        // Only uuid and error are checked, so errorDescription may be null; a null in either
        // checked argument throws before any assignment.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(error, "error");
        this.uuid = uuid;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    @NotNull
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final String getErrorDescription() {
        return this.errorDescription;
    }

    @NotNull
    public String toString() {
        return "ResolveAuthError(uuid=" + this.uuid + ", error=" + this.error + ", errorDescription=" + this.errorDescription + ")";
    }

    public int hashCode() {
        int result = uuid.hashCode();
        result = result * 31 + error.hashCode();
        // A null description adds 0, so for example two errors with the same uuid and error and no
        // description hash alike and also compare equal.
        result = result * 31 + (this.errorDescription == null ? 0 : this.errorDescription.hashCode());
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResolveAuthError)) {
            return false;
        } else if (!this.uuid.equals(((ResolveAuthError) other).uuid)) {
            return false;
        } else if (!this.error.equals(((ResolveAuthError) other).error)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.errorDescription, ((ResolveAuthError) other).errorDescription);
        }
    }

    // A set bit 0b100 in fields leaves errorDescription out.
    public ResolveAuthError(String uuid, String error, String errorDescription, int fields, DefaultConstructorMarker marker) {
        // Bit 0b100 forces errorDescription to null whatever was passed; without it the given
        // value, null or not, is kept.
        this(uuid, error, (fields & 0b100) != 0 ? null : errorDescription);
    }

    /** Without a description (the Kotlin callers leave it to its default). */
    public ResolveAuthError(String uuid, String error) {
        this(uuid, error, null, 0b100, null);
    }
}
