/*
 * Represents an outcome as either the shared Success instance or an Error carrying an int code and
 * a non-null message. Both subtypes define value equality, hashing and text, and callers read the
 * code and message only from Error.
 */
package auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {

    public static final class Success extends Result {
        /**
         * Only instance, since the constructor is private; equals still accepts any Success, so ==
         * and equals agree.
         */
        public static final Success INSTANCE = new Success();

        private Success() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Result.Success)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value is consistent here because every Success equals every other.
            return 692712551;
        }

        @Override
        public String toString() {
            return "Success";
        }
    }

    public static final class Error extends Result {
        private final int errorCode;
        private final CharSequence errorMessage;

        /**
         * @param errorCode the error code
         * @param errorMessage the error message
         */
        public Error(int errorCode, CharSequence errorMessage) {
            // A null message is rejected here, so equals, hashCode and toString use it without
            // checks.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public final int getErrorCode() { return errorCode; }

        public final CharSequence getErrorMessage() { return errorMessage; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Result.Error)) return false;
            Result.Error other = (Result.Error) o;
            if (this.errorCode != other.errorCode) return false;
            // Uses the message's own equals, so a String and a StringBuilder with the same text
            // are not equal.
            if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: code 2 with message hash h gives 62 + h.
            return (Integer.hashCode(this.errorCode) * 31) + this.errorMessage.hashCode();
        }

        @Override
        public String toString() {
            return "Error(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
        }
    }

    private Result() {}

    /**
     * Nested subtypes pass null for the marker and reach the private constructor through this one.
     */
    public Result(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
