/*
 * Represents the outcome of an authentication step as either Success carrying arbitrary data or
 * Failure carrying a non-null AuthError. Both are value classes: equality, hash and text come from
 * their single field, so two results with equal contents compare equal.
 */
package auth3;

import kotlin.jvm.internal.Intrinsics;

public interface AuthResult {

    public static final class Success<T> implements AuthResult {
        private final T data;

        public Success(T t) {
            this.data = t;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            // Intrinsics.areEqual is null-safe, so two Success values that both hold null data are
            // equal.
            return Intrinsics.areEqual(this.data, success.data);
        }

        public int hashCode() {
            T t = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with the null-safe equals
            // above.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public static final class Failure implements AuthResult {
        private final AuthError error;

        public Failure(AuthError error) {
            // A null error is rejected here with an exception, so getError never returns null and
            // hashCode can call the error directly.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final AuthError getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((Failure) other).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }
}
