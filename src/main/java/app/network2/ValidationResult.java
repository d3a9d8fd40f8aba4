/*
 * Models a validation outcome as either a success with a count or an error with a code and a
 * description, both with value equality over their fields. It follows AuthResponse's
 * marker-constructor pattern, and its error variant has the same fields and text form as
 * AuthResponseError.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationResult {
    private ValidationResult() {
    }
    public ValidationResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ValidationSuccess extends ValidationResult {
        private final int count;

        /**
         * The count is stored as given, so zero and negative values are accepted.
         */
        public ValidationSuccess(int count) {
            super((DefaultConstructorMarker) null);
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValidationSuccess)) {
                return false;
            }
            ValidationSuccess that = (ValidationSuccess) other;
            return this.count == that.count;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so ValidationSuccess(5) hashes to 5.
            return Integer.hashCode(this.count);
        }

        @Override
        public String toString() {
            return "Success(count=" + this.count + ")";
        }
    }

    public static final class ValidationError extends ValidationResult {
        private final String error;
        private final String errorDescription;

        /**
         * Both strings are required and rejected when null, which is why hashCode needs no null
         * checks.
         */
        public ValidationError(String error, String errorDescription) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
            this.error = error;
            this.errorDescription = errorDescription;
        }

        public final String getError() {
            return this.error;
        }

        public final String getErrorDescription() {
            return this.errorDescription;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only another ValidationError can match, not an AuthResponseError holding the same
            // strings.
            if (!(other instanceof ValidationError)) {
                return false;
            }
            ValidationError that = (ValidationError) other;
            if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For error "a" and description "b" this is 97*31+98 = 3105.
            return this.error.hashCode() * 31 + this.errorDescription.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ", errorDescription=" + this.errorDescription + ")";
        }
    }
}
