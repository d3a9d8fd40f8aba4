/*
 * Defines the closed set of results an account flow can report, each one either a shared singleton
 * or a value class compared by its fields. Success and UserDisconnect carry no data, so code can
 * test them with == against INSTANCE. OpenOfflineDocuments carries the account name. The failure
 * results in AccountFailure also extend this base.
 */
package auth.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountEvent {
    private AccountEvent() {
    }

    /**
     * Subclasses pass null here; the marker only picks this constructor, and it delegates to the
     * private one.
     */
    public AccountEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Only INSTANCE can exist because the constructor is private, so equals reduces to a type
     * check.
     */
    public static final class Success extends AccountEvent {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }

        public String toString() {
            return "Success";
        }

        /**
         * Fixed hash, consistent with equals, since every Success equals every other.
         */
        public int hashCode() {
            return 1346093891;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return true;
        }
    }

    public static final class UserDisconnect extends AccountEvent {
        public static final UserDisconnect INSTANCE = new UserDisconnect();

        private UserDisconnect() {
            super(null);
        }

        public String toString() {
            return "UserDisconnect";
        }

        public int hashCode() {
            return 1553036167;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserDisconnect)) {
                return false;
            }
            return true;
        }
    }

    public static final class OpenOfflineDocuments extends AccountEvent {
        /**
         * Never null: the constructor rejects null, so hashCode can call accountName.hashCode()
         * without a guard.
         */
        private final String accountName;

        public OpenOfflineDocuments(String accountName) {
            super(null);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.accountName = accountName;
        }

        public int hashCode() {
            return this.accountName.hashCode();
        }

        public String toString() {
            return "OpenOfflineDocuments(accountName=" + this.accountName + ")";
        }

        /**
         * Two events are equal exactly when their account names are equal strings.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenOfflineDocuments)) {
                return false;
            }
            OpenOfflineDocuments openOfflineDocuments = (OpenOfflineDocuments) obj;
            String str = this.accountName;
            String str2 = openOfflineDocuments.accountName;
            if (!Intrinsics.areEqual(str, str2)) {
                return false;
            }
            return true;
        }
    }
}
