/*
 * Pairs a field's current text, never null, with whether the user has interacted with it, in two
 * final fields. Updates go through copy, copyDefault or copy$default, and each builds a new
 * instance instead of changing this one. Equality and hashing use both fields, so two inputs with
 * the same text but a different interaction flag are unequal.
 */
package app.ui.input;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FieldInput {
    /** The stability bits Compose gives this type (read by the composables that take it). */
    public static final int STABLE_MASK = 0;

    /** The same bits, by the name the Compose compiler gives them. */
    public static final int $stable = 0;

    public static final int STABLE = 0;
    private final boolean hasInteracted;
    private final String value;

    /**
     * Mask bit 1 keeps this instance's text and bit 2 keeps its interaction flag, and the matching
     * arguments are ignored. For example, copy$default(f, null, true, 1, null) gives f's text with
     * the flag set, and the null never reaches the non-null check in copyDefault.
     */
    public static FieldInput copy$default(FieldInput fieldInput, String value, boolean hasInteracted, int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            value = fieldInput.value;
        }
        if ((mask & 2) != 0) {
            hasInteracted = fieldInput.hasInteracted;
        }
        return fieldInput.copyDefault(value, hasInteracted);
    }

    public final FieldInput copyDefault(String value, boolean hasInteracted) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new FieldInput(value, hasInteracted);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldInput)) {
            return false;
        }
        FieldInput fieldInput = (FieldInput) obj;
        if (!Intrinsics.areEqual(this.value, fieldInput.value)) {
            return false;
        }
        if (this.hasInteracted != fieldInput.hasInteracted) {
            return false;
        }
        return true;
    }

    public final boolean getHasInteracted() {
        return this.hasInteracted;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Example: empty text with no interaction hashes to 0 * 31 + 1237 = 1237.
        return (this.value.hashCode() * 31) + Boolean.hashCode(this.hasInteracted);
    }

    public String toString() {
        return "FieldInput(value=" + this.value + ", hasInteracted=" + this.hasInteracted + ")";
    }

    public FieldInput(String value, boolean hasInteracted) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.hasInteracted = hasInteracted;
    }

    /**
     * Mask bit 1 sets the text to an empty string and bit 2 sets the flag to false, before the
     * checked constructor runs.
     */
    public FieldInput(String value, boolean hasInteracted, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? false : hasInteracted);
    }

    // The manual set-up's input screen (AdvancedScreenKt) calls these by these names.
    public final boolean isTouched() { return this.hasInteracted; }
    public final FieldInput copy(String value, boolean hasInteracted) { return copyDefault(value, hasInteracted); }
}
