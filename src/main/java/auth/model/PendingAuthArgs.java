/*
 * Holds a pending authentication request: OTP, account name, host name, uuid, email address and
 * resolutions, all of which must be non-null. equals and hashCode cover the six fields in
 * declaration order, starting with otp. withResolutions keeps the first five fields and swaps in a
 * new list by passing a bit mask to copyWithDefaults, which hands the chosen values to copy and so
 * back through the constructor's null checks.
 */
package auth.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingAuthArgs implements AuthRequest {
    @NotNull
    private final String otp;
    @NotNull
    private final String accountName;
    @NotNull
    private final String hostName;
    @NotNull
    private final String uuid;
    @NotNull
    private final String emailAddress;
    /**
     * Stored by reference as the caller passed it, so mutations made to that list later are
     * visible through this object and change its hash.
     */
    @NotNull
    private final List resolutions;

    public PendingAuthArgs(String otp, String accountName, String hostName, String uuid, String emailAddress, List resolutions) {
        // Every argument is checked before any assignment, so one null makes the constructor throw
        // without building an instance.
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        this.otp = otp;
        this.accountName = accountName;
        this.hostName = hostName;
        this.uuid = uuid;
        this.emailAddress = emailAddress;
        this.resolutions = resolutions;
    }

    @Override
    @NotNull
    public String getUuid() {
        return this.uuid;
    }

    @NotNull
    public final String getOtp() {
        return this.otp;
    }

    @NotNull
    public final String getAccountName() {
        return this.accountName;
    }

    @NotNull
    public final String getHostName() {
        return this.hostName;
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
        return "PendingAuthArgs(otp=" + this.otp + ", accountName=" + this.accountName + ", hostName=" + this.hostName + ", uuid=" + this.uuid + ", emailAddress=" + this.emailAddress + ", resolutions=" + this.resolutions + ")";
    }

    /**
     * Starts from otp's hash and folds in each later field as result × 31 + hash, wrapping on
     * overflow; the field order must stay the same as in equals.
     */
    public int hashCode() {
        var result = otp.hashCode();
        result = result * 31 + accountName.hashCode();
        result = result * 31 + hostName.hashCode();
        result = result * 31 + uuid.hashCode();
        result = result * 31 + emailAddress.hashCode();
        result = result * 31 + resolutions.hashCode();
        return result;
    }

    /**
     * Compares the same six fields in the same order as hashCode and returns false at the first
     * that differs.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingAuthArgs)) {
            return false;
        } else if (!this.otp.equals(((PendingAuthArgs) other).otp)) {
            return false;
        } else if (!this.accountName.equals(((PendingAuthArgs) other).accountName)) {
            return false;
        } else if (!this.hostName.equals(((PendingAuthArgs) other).hostName)) {
            return false;
        } else if (!this.uuid.equals(((PendingAuthArgs) other).uuid)) {
            return false;
        } else if (!this.emailAddress.equals(((PendingAuthArgs) other).emailAddress)) {
            return false;
        } else {
            return this.resolutions.equals(((PendingAuthArgs) other).resolutions);
        }
    }

    @Override
    @NotNull
    public AuthRequest withResolutions(@NotNull List resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        // 31 is 0b011111, so bits 1 to 16 keep otp, accountName, hostName, uuid and emailAddress
        // from this object. Bit 32 is clear, so the given resolution list is used and the five
        // null arguments are discarded.
        return copyWithDefaults(this, null, null, null, null, null, resolution, 31,
                null);
    }

    @NotNull
    public final PendingAuthArgs copy(@NotNull String otp, @NotNull String accountName, @NotNull String hostName, @NotNull String uuid, @NotNull String emailAddress, @NotNull List resolutions) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        return new PendingAuthArgs(otp, accountName, hostName, uuid, emailAddress, resolutions);
    }

    // Each bit set in fields keeps the value of source instead of the matching argument.
    public static PendingAuthArgs copyWithDefaults(PendingAuthArgs source,
                                                   String otp, String accountName, String hostname,
                                                   String uuid, String emailAddress, List resolutions,
                                                   int fields, Object extra) {

        // Bits follow parameter order: otp 0b000001, accountName 0b000010, hostName 0b000100, uuid
        // 0b001000, emailAddress 0b010000, resolutions 0b100000. fields 63 returns an instance
        // equal to source, and any clear bit paired with a null argument makes copy throw.
        if ((fields & 0b000001) != 0) {
            otp = source.otp;
        }
        if ((fields & 0b000010) != 0) {
            accountName = source.accountName;
        }
        if ((fields & 0b000100) != 0) {
            hostname = source.hostName;
        }
        if ((fields & 0b001000) != 0) {
            uuid = source.uuid;
        }
        if ((fields & 0b010000) != 0) {
            emailAddress = source.emailAddress;
        }
        if ((fields & 0b100000) != 0) {
            resolutions = source.resolutions;
        }
        return source.copy(otp, accountName, hostname, uuid, emailAddress, resolutions);
    }
}
