/*
 * Models the outcome of removing an account as one of three variants: a shared InProgress
 * singleton, a Success carrying the account name and the index it was removed from, and an Error
 * carrying only the name. Success and Error compare by value, so two results built from the same
 * arguments are equal and hash alike.
 */
package app.res;

public interface AccountRemovalResult {
    public static final class InProgress implements AccountRemovalResult {
        /**
         * The private constructor keeps this the only instance, and equals is not overridden, so
         * every InProgress value compares equal by identity.
         */
        public static final InProgress INSTANCE = new InProgress();

        private InProgress() {}
    }

    public static final class Success implements AccountRemovalResult {
        private final int indexRemoved;

        private final String accountName;

        public Success(String accountName, int indexRemoved) {
            // A null name makes this call throw, which lets hashCode and equals use accountName
            // without null guards.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.accountName = accountName;
            this.indexRemoved = indexRemoved;
        }

        public final int getIndexRemoved() {
            return this.indexRemoved;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Success)) return false;
            Success other = (Success) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.accountName, other.accountName) && this.indexRemoved == other.indexRemoved;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so a name hashing to 10 with index 2 gives
            // 10 * 31 + 2 = 312.
            return (this.accountName.hashCode() * 31) + java.lang.Integer.hashCode(this.indexRemoved);
        }

        @Override
        public String toString() {
            return "Success(accountName=" + this.accountName + ", indexRemoved=" + this.indexRemoved + ")";
        }
    }

    public static final class Error implements AccountRemovalResult {
        private final String accountName;

        public Error(String accountName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.accountName = accountName;
        }

        public final String getAccountName() {
            return this.accountName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Error)) return false;
            Error other = (Error) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.accountName, other.accountName);
        }

        @Override
        public int hashCode() {
            return this.accountName.hashCode();
        }

        @Override
        public String toString() {
            return "Error(accountName=" + this.accountName + ")";
        }
    }
}
