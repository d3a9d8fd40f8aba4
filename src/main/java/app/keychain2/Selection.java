/*
 * Models the outcome of an alias pick: either a Selected wrapper around a value or the single
 * Unselected object. Both use value-based equality, so a state holder can compare successive
 * results.
 */
package app.keychain2;

import kotlin.jvm.internal.Intrinsics;

public interface Selection {

    /**
     * Equality and hash depend only on value, so two picks of the same alias compare equal; a null
     * value hashes to 0.
     */
    final class Selected implements Selection {
        private final Object value;

        public Selected(Object obj) {
            this.value = obj;
        }

        public final Object getValue() {
            return this.value;
        }

        /** The chosen alias, as the manual set-up's input screen (AdvancedScreenKt) shows it. */
        public final String getName() {
            // String.valueOf turns a null value into the text "null" rather than throwing.
            return String.valueOf(this.value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Selected)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((Selected) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object obj = this.value;
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public String toString() {
            return "Selected(value=" + this.value + ")";
        }
    }

    /**
     * The private constructor makes INSTANCE the only object, and the fixed hash stays consistent
     * with equals, which accepts any Unselected.
     */
    final class Unselected implements Selection {
        public static final Unselected INSTANCE = new Unselected();

        private Unselected() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unselected)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1168095;
        }

        @Override
        public String toString() {
            return "Unselected";
        }
    }
}
