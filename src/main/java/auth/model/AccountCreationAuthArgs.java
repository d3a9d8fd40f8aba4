/*
 * Holds the inputs for creating an account: account name, host, port, OTP, email address,
 * resolutions, and a uuid that may be null. All fields are final. The constructor rejects nulls
 * for every reference field except uuid. equals, hashCode and toString cover all seven fields in
 * declaration order. withResolutions builds a changed instance through copyWithDefaults, which
 * picks fields by a bit mask, then copy, which repeats the null checks and calls the public
 * constructor. The extra constructor that takes a mask lets a caller leave uuid at null.
 */
package auth.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountCreationAuthArgs implements AuthRequest {
    @NotNull
    private final String accountName;
    @NotNull
    private final String hostName;
    private final int port;
    @NotNull
    private final String otp;
    @NotNull
    private final String emailAddress;
    /**
     * Kept as the caller's own list object, not a copy, so later changes to that list show up in
     * getResolutions, equals and hashCode.
     */
    @NotNull
    private final List resolutions;
    /**
     * The only field allowed to be null: getUuid may return null, hashCode counts it as 0, and
     * equals compares it with a null-aware check.
     */
    @Nullable
    private final String uuid;

    public AccountCreationAuthArgs(String accountName, String hostName, int port,
                                   String otp, String emailAddress, List resolutions, String uuid) {
        // All checks run before any field is assigned, so a null in any of these five throws and
        // no instance is built; port is a primitive and uuid is deliberately unchecked.
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        this.accountName = accountName;
        this.hostName = hostName;
        this.port = port;
        this.otp = otp;
        this.emailAddress = emailAddress;
        this.resolutions = resolutions;
        this.uuid = uuid;
    }

    @Override
    @Nullable
    public String getUuid() {
        return this.uuid;
    }

    @NotNull
    public final String getAccountName() {
        return this.accountName;
    }

    @NotNull
    public final String getHostName() {
        return this.hostName;
    }

    public final int getPort() {
        return this.port;
    }

    @NotNull
    public final String getOtp() {
        return this.otp;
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
        return "AccountCreationAuthArgs(accountName=" + this.accountName + ", hostName=" + this.hostName + ", port=" + this.port + ", otp=" + this.otp + ", emailAddress=" + this.emailAddress + ", resolutions=" + this.resolutions + ", uuid=" + this.uuid + ")";
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash in declaration order, with int
        // overflow wrapping; objects that equals treats as equal get the same result.
        var result = accountName.hashCode();
        result = result * 31 + hostName.hashCode();
        // Integer.hashCode of an int is the value itself, so port 8080 adds exactly 8080 at this
        // step before the next multiply by 31.
        result = result * 31 + Integer.hashCode(this.port);
        result = result * 31 + otp.hashCode();
        result = result * 31 + emailAddress.hashCode();
        result = result * 31 + resolutions.hashCode();
        result = result * 31 + (this.uuid == null ? 0 : this.uuid.hashCode());
        return result;
    }

    /**
     * Checks fields in the same order as hashCode and stops at the first mismatch; uuid is last
     * and uses Intrinsics.areEqual because it may be null on either side.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountCreationAuthArgs)) {
            return false;
        } else if (!this.accountName.equals(((AccountCreationAuthArgs) other).accountName)) {
            return false;
        } else if (!this.hostName.equals(((AccountCreationAuthArgs) other).hostName)) {
            return false;
        } else if (this.port != ((AccountCreationAuthArgs) other).port) {
            return false;
        } else if (!this.otp.equals(((AccountCreationAuthArgs) other).otp)) {
            return false;
        } else if (!this.emailAddress.equals(((AccountCreationAuthArgs) other).emailAddress)) {
            return false;
        } else if (!this.resolutions.equals(((AccountCreationAuthArgs) other).resolutions)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.uuid, ((AccountCreationAuthArgs) other).uuid);
        }
    }

    @Override
    @NotNull
    public AuthRequest withResolutions(@NotNull List resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        // 95 is 0b1011111, so bits 1, 2, 4, 8, 16 and 64 keep accountName, hostName, port, otp,
        // emailAddress and uuid from this object. Bit 32 is clear, so the passed resolution list
        // is used; the null and 0 arguments are all overwritten by the set bits.
        return copyWithDefaults(this, null, null, 0, null, null, resolution, null, 95, null);
    }

    @NotNull
    public final AccountCreationAuthArgs copy(@NotNull String accountName, @NotNull String hostName, int port, @NotNull String otp, @NotNull String emailAddress, @NotNull List resolutions, @Nullable String uuid) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        return new AccountCreationAuthArgs(accountName, hostName, port, otp, emailAddress, resolutions, uuid);
    }

    // Each bit set in fields keeps the value of source instead of the matching argument.
    public static AccountCreationAuthArgs copyWithDefaults(AccountCreationAuthArgs source,
                                                           String accountName, String hostname, int port,
                                                           String otp, String emailAddress, List resolutions,
                                                           String uuid, int fields, Object extra) {

        // Bits follow the constructor's parameter order, from accountName at 0b0000001 up to uuid
        // at 0b1000000. An argument whose bit is clear passes through as given, so a clear bit
        // paired with a null non-uuid argument makes copy throw.
        if ((fields & 0b0000001) != 0) {
            accountName = source.accountName;
        }
        if ((fields & 0b0000010) != 0) {
            hostname = source.hostName;
        }
        if ((fields & 0b0000100) != 0) {
            port = source.port;
        }
        if ((fields  & 0b0001000) != 0) {
            otp = source.otp;
        }
        if ((fields  & 0b0010000) != 0) {
            emailAddress = source.emailAddress;
        }
        if ((fields  & 0b0100000) != 0) {
            resolutions = source.resolutions;
        }
        if ((fields & 0b1000000) != 0) {
            uuid = source.uuid;
        }
        return source.copy(accountName, hostname, port, otp, emailAddress, resolutions, uuid);
    }

    // A set bit 0b1000000 in fields leaves uuid out.
    public AccountCreationAuthArgs(String accountName, String hostName, int port,
                                   String otp, String emailAddress, List resolutions, String uuid,
                                   int fields, DefaultConstructorMarker marker) {
        // Only uuid has a default here: with bit 64 set the passed uuid is replaced by null,
        // otherwise it is kept; no other bit changes anything.
        this(accountName, hostName, port, otp, emailAddress, resolutions, (fields & 0b1000000) != 0 ? null : uuid);
    }
}
