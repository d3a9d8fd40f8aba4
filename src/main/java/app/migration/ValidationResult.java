/*
 * A validation outcome: either the single Valid.INSTANCE or an Invalid holding issue messages.
 * Valid's constructor is private, so INSTANCE is the only Valid, and it keeps identity equality.
 */
package app.migration;

import Ib.k_2;
import Ib.t_2;

import java.util.List;

public abstract class ValidationResult {

    public static final class Invalid extends ValidationResult {
        private final List issues;

        public Invalid(List issues) {
            super((k_2) null);
            t_2.i(issues, "issues");
            this.issues = issues;
        }

        public final List getIssues() {
            return this.issues;
        }

        /** The issues, by the name the account migration reads them. */
        public final List<String> getErrors() {
            return this.issues;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two Invalid results are equal when t_2.d holds for their issue lists, and hashCode
            // follows the list's own hash.
            if (!(obj instanceof Invalid) || !t_2.d(this.issues, ((Invalid) obj).issues)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.issues.hashCode();
        }

        public String toString() {
            return "Invalid(issues=" + this.issues + ")";
        }
    }

    public static final class Valid extends ValidationResult {
        public static final Valid INSTANCE = new Valid();

        private Valid() {
            super((k_2) null);
        }
    }

    /**
     * The k_2 argument is ignored and construction goes to the private constructor; both
     * subclasses pass null.
     */
    public ValidationResult(k_2 marker) {
        this();
    }

    private ValidationResult() {
    }
}
