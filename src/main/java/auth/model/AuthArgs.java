/*
 * Holds an authentication request made of a uuid, an email address and a list of resolutions, all
 * required to be non-null. equals and hashCode cover the three fields in the same order.
 * withResolutions returns a new instance that keeps uuid and email and takes the new list. It goes
 * through copyWithDefaults, then copy, then the constructor's null checks.
 */
package auth.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthArgs implements AuthRequest {
    @NotNull
    private final String uuid;
    @NotNull
    private final String emailAddress;
    /**
     * Stored as the caller's list object without copying, so later changes to it affect
     * getResolutions, equals and hashCode.
     */
    @NotNull
    private final List resolutions;

    public AuthArgs(
            @NotNull String uuid,
            @NotNull String emailAddress,
            @NotNull List resolutions) {
        // A null in any argument throws here, before any field is set.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        this.uuid = uuid;
        this.emailAddress = emailAddress;
        this.resolutions = resolutions;
    }

    @Override
    @NotNull
    public String getUuid() {
        return this.uuid;
    }

    @Override
    @NotNull
    public String getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    @NotNull
    public List getResolutions() {
        return this.resolutions;
    }

    @Override
    @NotNull
    public String toString() {
        return "AuthArgs(uuid=" + this.uuid + ", emailAddress=" + this.emailAddress + ", resolutions=" + this.resolutions + ")";
    }

    @Override
    public int hashCode() {
        // Computes (uuid hash × 31 + email hash) × 31 + resolutions hash with wrapping int
        // arithmetic, using the same fields that equals compares.
        var result = uuid.hashCode();
        result = result * 31 + emailAddress.hashCode();
        result = result * 31 + resolutions.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthArgs)) {
            return false;
        } else if (!this.uuid.equals(((AuthArgs) other).uuid)) {
            return false;
        } else if (!this.emailAddress.equals(((AuthArgs) other).emailAddress)) {
            return false;
        } else {
            return this.resolutions.equals(((AuthArgs) other).resolutions);
        }
    }

    @Override
    @NotNull
    public AuthRequest withResolutions(@NotNull List resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        // 3 is 0b011: bit 1 keeps uuid and bit 2 keeps emailAddress from this object. Bit 4 is
        // clear, so the passed resolution list replaces the old one.
        return copyWithDefaults(this, null, null, resolution, 3, null);
    }

    @NotNull
    public final AuthArgs copy(@NotNull String uuid, @NotNull String emailAddress, @NotNull List resolutions) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        return new AuthArgs(uuid, emailAddress, resolutions);
    }

    // Each bit set in fields keeps the value of source instead of the matching argument.
    public static AuthArgs copyWithDefaults(AuthArgs source, String label, String emailAddress, List resolutions, int fields, Object extra) {
        if ((fields & 0b001) != 0) {
           label = source.uuid;
        }
        if ((fields & 0b010) != 0) {
           emailAddress = source.emailAddress;
        }
        if ((fields & 0b100) != 0) {
           resolutions = source.resolutions;
        }
        return source.copy(label, emailAddress, resolutions);
    }
}
