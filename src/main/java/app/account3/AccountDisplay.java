/*
 * Holds one account's row data for display and, during construction, turns its certificate expiry
 * date, pending flag and two day thresholds into an AccountStatus kept in status. The status is
 * computed once in the constructor against the current clock, so it does not change as time
 * passes; copy builds a new instance and so recomputes it. equals, hashCode and toString cover the
 * eight constructor fields but not status. The second constructor fills defaults for the trailing
 * fields from a bit mask.
 */
package app.account3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.auth2.DateUtilsKt;

import java.util.Date;

public final class AccountDisplay {
    private final String accountName;
    private final String displayName;
    private final Date certExpireDate;
    private final boolean pending;
    private final long latency;
    private final int daysUntilWarning;
    private final int daysUntilAlert;
    private final int notificationCount;
    private final AccountStatus status;

    public AccountDisplay(final String accountName, final String displayName, final Date certExpireDate, final boolean pending, final long latency, final int daysUntilWarning, final int daysUntilAlert, final int notificationCount) {
        this.accountName = accountName;
        this.displayName = displayName;
        this.certExpireDate = certExpireDate;
        this.pending = pending;
        this.latency = latency;
        this.daysUntilWarning = daysUntilWarning;
        this.daysUntilAlert = daysUntilAlert;
        this.notificationCount = notificationCount;
        // Must stay after the other assignments: deriveStatus reads pending, daysUntilAlert and
        // daysUntilWarning from the fields, which would still hold false and 0 if this ran
        // earlier.
        this.status = deriveStatus(certExpireDate);
    }

    // Alert when expiry is less than daysUntilAlert days away, warning when less than daysUntilWarning days away.
    private AccountStatus deriveStatus(final Date date) {
        // Checks run in a fixed order: pending wins over any date, then a null date gives
        // NoCertificate, then a date already past gives Expired, and only then does the day count
        // choose between Alert and Warning. Each status is built with mask 3, so it takes its
        // default icon and tint and the zero arguments are ignored.
        final AccountStatus accountStatus = AccountStatus.NoCertificate.INSTANCE;
        if (this.pending) {
            return new AccountStatus.Pending(0, 0, 3, (DefaultConstructorMarker)null);
        }
        if (date == null) {
            return accountStatus;
        }
        if (new Date().after(date)) {
            return new AccountStatus.Expired(0, 0, 3, (DefaultConstructorMarker)null);
        }
        // With the defaults 21 and 7: days 3 gives Alert, days 10 gives Warning (7 <= 10 < 21),
        // and days 30 fails both tests and falls back to NoCertificate, the same value used for a
        // missing date. A negative count with non-negative thresholds also ends in NoCertificate.
        final long days = DateUtilsKt.daysFromNow(date);
        boolean isWarning = false;
        final boolean isAlert = 0L <= days && days < this.daysUntilAlert;
        if (isAlert) {
            return new AccountStatus.Alert(0, 0, 3, (DefaultConstructorMarker)null);
        }
        final int daysUntilAlert = this.daysUntilAlert;
        final boolean beforeWarning = days < this.daysUntilWarning;
        if (beforeWarning && daysUntilAlert <= days) {
            isWarning = true;
        }
        if (!isWarning) {
            return accountStatus;
        }
        return new AccountStatus.Warning(0, 0, 3, (DefaultConstructorMarker)null);
    }

    /**
     * Rejects a null accountName or displayName through the Kotlin parameter check, which the
     * primary constructor does not perform; certExpireDate may be null.
     */
    public final AccountDisplay copy(final String accountName, final String displayName, final Date certExpireDate, final boolean pending, final long latency, final int daysUntilWarning, final int daysUntilAlert, final int notificationCount) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        return new AccountDisplay(accountName, displayName, certExpireDate, pending, latency, daysUntilWarning, daysUntilAlert, notificationCount);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountDisplay)) {
            return false;
        }
        final AccountDisplay accountDisplay = (AccountDisplay)o;
        return Intrinsics.areEqual(this.accountName, accountDisplay.accountName) && Intrinsics.areEqual(this.displayName, accountDisplay.displayName) && Intrinsics.areEqual(this.certExpireDate, accountDisplay.certExpireDate) && this.pending == accountDisplay.pending && this.latency == accountDisplay.latency && this.daysUntilWarning == accountDisplay.daysUntilWarning && this.daysUntilAlert == accountDisplay.daysUntilAlert && this.notificationCount == accountDisplay.notificationCount;
    }

    @Override
    public int hashCode() {
        // accountName and displayName must be non-null here because hashCode is called on them
        // directly; a null certExpireDate contributes 0. status is left out, matching equals.
        int result = this.accountName.hashCode();
        result = result * 31 + this.displayName.hashCode();
        result = result * 31 + (this.certExpireDate == null ? 0 : this.certExpireDate.hashCode());
        result = result * 31 + Boolean.hashCode(this.pending);
        result = result * 31 + Long.hashCode(this.latency);
        result = result * 31 + Integer.hashCode(this.daysUntilWarning);
        result = result * 31 + Integer.hashCode(this.daysUntilAlert);
        return result * 31 + Integer.hashCode(this.notificationCount);
    }

    @Override
    public String toString() {
        return "AccountDisplay(accountName=" + this.accountName + ", displayName=" + this.displayName + ", certExpireDate=" + this.certExpireDate + ", pending=" + this.pending + ", latency=" + this.latency + ", daysUntilWarning=" + this.daysUntilWarning + ", daysUntilAlert=" + this.daysUntilAlert + ", notificationCount=" + this.notificationCount + ")";
    }

    // Default-argument constructor: each set bit in defaultsMask replaces the matching argument with its default.
    public AccountDisplay(final String accountName, final String displayName, final Date certExpireDate, final boolean pending, final long latency, final int daysUntilWarning, final int daysUntilAlert, final int notificationCount, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bits 0x1 to 0x4 belong to the first three arguments, which have no default and pass
        // through unchanged. For example, mask 0x60 keeps the caller's pending, latency and
        // notification count but sets daysUntilWarning to 21 and daysUntilAlert to 7.
        this(accountName, displayName, certExpireDate, (defaultsMask & 0x8) != 0x0 ? false : pending, (defaultsMask & 0x10) != 0x0 ? 0L : latency, (defaultsMask & 0x20) != 0x0 ? 21 : daysUntilWarning, (defaultsMask & 0x40) != 0x0 ? 7 : daysUntilAlert, (defaultsMask & 0x80) != 0x0 ? 0 : notificationCount);
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Date getCertExpireDate() {
        return this.certExpireDate;
    }

    public final boolean getPending() {
        return this.pending;
    }

    public final int getDaysUntilWarning() {
        return this.daysUntilWarning;
    }

    public final int getDaysUntilAlert() {
        return this.daysUntilAlert;
    }

    public final long getLatency() {
        return this.latency;
    }

    public final int getNotificationCount() {
        return this.notificationCount;
    }

    /**
     * Fixed at construction; later reads do not recompute it.
     */
    public final AccountStatus getStatus() {
        return this.status;
    }
}
