/*
 * Holds a rekey request: uuid, one-time password, email address and resolutions, all of which must
 * be non-null. equals and hashCode cover the four fields in declaration order. withResolutions
 * keeps the first three fields and takes a new list, going through copyWithDefaults and copy, so
 * the constructor's null checks run again on the result.
 */
package auth.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RekeyArgs implements AuthRequest {
    @NotNull
    private final String uuid;
    @NotNull
    private final String oneTimePassword;
    @NotNull
    private final String emailAddress;
    /**
     * The caller's list is kept as is, not copied, so later changes to it show through
     * getResolutions, equals and hashCode.
     */
    @NotNull
    private final List resolutions;

    /**
     * All four arguments are checked before assignment; one null throws and no object is built.
     */
    public RekeyArgs(String uuid, String oneTimePassword, String emailAddress, List resolutions) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(oneTimePassword, "oneTimePassword");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        this.uuid = uuid;
        this.oneTimePassword = oneTimePassword;
        this.emailAddress = emailAddress;
        this.resolutions = resolutions;
    }

    @Override
    @NotNull
    public String getUuid() {
        return this.uuid;
    }

    @NotNull
    public final String getOneTimePassword() {
        return this.oneTimePassword;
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

    @NotNull
    public String toString() {
        return "RekeyArgs(uuid=" + this.uuid + ", oneTimePassword=" + this.oneTimePassword + ", emailAddress=" + this.emailAddress + ", resolutions=" + this.resolutions + ")";
    }

    /**
     * Computes ((uuid hash × 31 + password hash) × 31 + email hash) × 31 + resolutions hash, with
     * int overflow wrapping, in the same order that equals compares.
     */
    public int hashCode() {
        var result = uuid.hashCode();
        result = result * 31 + oneTimePassword.hashCode();
        result = result * 31 + emailAddress.hashCode();
        result = result * 31 + resolutions.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RekeyArgs)) {
            return false;
        } else if (!this.uuid.equals(((RekeyArgs) other).uuid)) {
            return false;
        } else if (!this.oneTimePassword.equals(((RekeyArgs) other).oneTimePassword)) {
            return false;
        } else if (!this.emailAddress.equals(((RekeyArgs) other).emailAddress)) {
            return false;
        } else {
            return this.resolutions.equals(((RekeyArgs) other).resolutions);
        }
    }

    @Override
    @NotNull
    public AuthRequest withResolutions(@NotNull List resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        // 7 is 0b0111: bits 1, 2 and 4 keep uuid, oneTimePassword and emailAddress from this
        // object. Bit 8 is clear, so the passed resolution list replaces the old one.
        return copyWithDefaults(this, null, null, null, resolution, 7, null);
    }

    @NotNull
    public final RekeyArgs copy(@NotNull String uuid, @NotNull String oneTimePassword, @NotNull String emailAddress, @NotNull List resolutions) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(oneTimePassword, "oneTimePassword");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        return new RekeyArgs(uuid, oneTimePassword, emailAddress, resolutions);
    }

    // Each bit set in fields keeps the value of source instead of the matching argument.
    public static RekeyArgs copyWithDefaults(RekeyArgs source,
                                             String uuid, String oneTimePassword, String emailAddress,
                                             List resolutions, int fields, Object extra) {

        // Bits follow parameter order from uuid at 0b0001 to resolutions at 0b1000. fields 15
        // returns an instance equal to source, and a clear bit with a null argument makes copy
        // throw.
        if ((fields & 0b0001) != 0) {
            uuid = source.uuid;
        }
        if ((fields & 0b0010) != 0) {
            oneTimePassword = source.oneTimePassword;
        }
        if ((fields & 0b0100) != 0) {
            emailAddress = source.emailAddress;
        }
        if ((fields & 0b1000) != 0) {
            resolutions = source.resolutions;
        }
        return source.copy(uuid, oneTimePassword, emailAddress, resolutions);
    }
}
