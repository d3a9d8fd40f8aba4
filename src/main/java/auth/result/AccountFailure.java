/*
 * Failure results of the account flow, delivered through the same AccountEvent channel as
 * successes. BiometricFailure carries only an optional message. ConnectionFailure and
 * ConnectionInterruption both carry the account name, a ConnectionErrorReason and an optional
 * screenshot byte array. Interruption adds width and height. Array fields are hashed and compared
 * by content, so two results holding equal bytes in different arrays count as equal.
 */
package auth.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class AccountFailure extends AccountEvent {
    private AccountFailure() {
        super(null);
    }

    public AccountFailure(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The message may be null; hashCode and equals treat null as an ordinary value.
     */
    public static final class BiometricFailure extends AccountFailure {
        private final String message;

        public BiometricFailure(String str) {
            super(null);
            this.message = str;
        }

        public final String getMessage() {
            return this.message;
        }

        public int hashCode() {
            String str = this.message;
            if (str == null) {
                // A null message hashes to 0, matching equals, where two null messages are equal.
                return 0;
            }
            return str.hashCode();
        }

        public String toString() {
            return "BiometricFailure(message=" + this.message + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BiometricFailure)) {
                return false;
            }
            BiometricFailure biometricFailure = (BiometricFailure) obj;
            String str = this.message;
            String str2 = biometricFailure.message;
            if (!Intrinsics.areEqual(str, str2)) {
                return false;
            }
            return true;
        }
    }

    public static final class ConnectionFailure extends AccountFailure {
        private final String accountName;
        private final String errorDescription;
        private final ConnectionErrorReason reason;
        private final byte[] screenshotData;

        /**
         * accountName and reason are checked for null; errorDescription and the screenshot bytes
         * may be null. The array is stored as given, so later changes by the caller show through
         * this object.
         */
        public ConnectionFailure(String accountName, ConnectionErrorReason reason, String str, byte[] bArr) {
            super(null);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.accountName = accountName;
            this.reason = reason;
            this.errorDescription = str;
            this.screenshotData = bArr;
        }

        public final String getAccountName() {
            return this.accountName;
        }

        public final String getErrorDescription() {
            return this.errorDescription;
        }

        public final ConnectionErrorReason getReason() {
            return this.reason;
        }

        /**
         * Returns the stored array itself, so a caller that modifies it also changes this result's
         * hash and equality.
         */
        public final byte[] getScreenshotData() {
            return this.screenshotData;
        }

        /**
         * Standard 31-multiplier combination over all four fields, with null optional fields
         * counting as 0. Arrays.hashCode hashes the screenshot by its contents.
         */
        public int hashCode() {
            int hashCode = ((this.accountName.hashCode() * 31) + this.reason.hashCode()) * 31;
            String str = this.errorDescription;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            byte[] bArr = this.screenshotData;
            return hashCode2 + (bArr != null ? Arrays.hashCode(bArr) : 0);
        }

        public String toString() {
            String str = this.accountName;
            ConnectionErrorReason connectionErrorReason = this.reason;
            String str2 = this.errorDescription;
            byte[] bArr = this.screenshotData;
            // Arrays.toString prints every byte, so a large screenshot gives a very long string.
            return "ConnectionFailure(accountName=" + str + ", reason=" + connectionErrorReason + ", errorDescription=" + str2 + ", screenshotData=" + Arrays.toString(bArr) + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses a getClass check rather than instanceof; the class is final, so the two checks
            // give the same result.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ConnectionFailure connectionFailure = (ConnectionFailure) obj;
            // reason is an enum constant, so identity comparison is enough.
            if (!Intrinsics.areEqual(this.accountName, connectionFailure.accountName) || this.reason != connectionFailure.reason || !Intrinsics.areEqual(this.errorDescription, connectionFailure.errorDescription)) {
                return false;
            }
            byte[] bArr = this.screenshotData;
            // Content comparison when this side has bytes; otherwise both sides must be null to
            // match.
            if (bArr != null) {
                return Arrays.equals(bArr, connectionFailure.screenshotData);
            }
            if (connectionFailure.screenshotData != null) {
                return false;
            }
            return true;
        }
    }

    public static final class ConnectionInterruption extends AccountFailure {
        private final String accountName;
        private final int height;
        private final ConnectionErrorReason reason;
        private final byte[] screenshotData;
        private final int width;

        /**
         * Default-argument form: each set bit in i3 replaces a parameter with its default. Bit 4
         * means no screenshot, bit 8 means width 0, and bit 16 means height 0. For example, i3 =
         * 28 (4 + 8 + 16) builds the event with a null screenshot and a size of 0 by 0, ignoring
         * the values passed for them.
         */
        public ConnectionInterruption(String str, ConnectionErrorReason connectionErrorReason, byte[] bArr, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, connectionErrorReason, (i3 & 4) != 0 ? null : bArr, (i3 & 8) != 0 ? 0 : i, (i3 & 16) != 0 ? 0 : i2);
        }

        public final String getAccountName() {
            return this.accountName;
        }

        public final int getHeight() {
            return this.height;
        }

        public final ConnectionErrorReason getReason() {
            return this.reason;
        }

        public final byte[] getScreenshotData() {
            return this.screenshotData;
        }

        public final int getWidth() {
            return this.width;
        }

        /**
         * width and height do not enter the hash, in line with equals.
         */
        public int hashCode() {
            int hashCode = ((this.accountName.hashCode() * 31) + this.reason.hashCode()) * 31;
            byte[] bArr = this.screenshotData;
            return hashCode + (bArr != null ? Arrays.hashCode(bArr) : 0);
        }

        public String toString() {
            String str = this.accountName;
            ConnectionErrorReason connectionErrorReason = this.reason;
            byte[] bArr = this.screenshotData;
            int i = this.width;
            int i2 = this.height;
            return "ConnectionInterruption(accountName=" + str + ", reason=" + connectionErrorReason + ", screenshotData=" + Arrays.toString(bArr) + ", width=" + i + ", height=" + i2 + ")";
        }

        /**
         * Compares account name, reason and screenshot contents only, so two interruptions that
         * differ only in width or height are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ConnectionInterruption connectionInterruption = (ConnectionInterruption) obj;
            if (!Intrinsics.areEqual(this.accountName, connectionInterruption.accountName) || this.reason != connectionInterruption.reason) {
                return false;
            }
            byte[] bArr = this.screenshotData;
            if (bArr != null) {
                return Arrays.equals(bArr, connectionInterruption.screenshotData);
            }
            if (connectionInterruption.screenshotData != null) {
                return false;
            }
            return true;
        }

        /**
         * width and height are stored as given; nothing here checks that they are non-negative.
         */
        public ConnectionInterruption(String accountName, ConnectionErrorReason reason, byte[] bArr, int i, int i2) {
            super(null);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.accountName = accountName;
            this.reason = reason;
            this.screenshotData = bArr;
            this.width = i;
            this.height = i2;
        }
    }
}
