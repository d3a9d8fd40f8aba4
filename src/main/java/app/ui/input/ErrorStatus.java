/*
 * Holds an error flag and an optional UiText message in two final fields, and builds equality,
 * hashing and the text form from both, so two statuses compare by content. The accessors at the
 * end return the same two fields under other names.
 */
package app.ui.input;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorStatus {
    /** The stability bits Compose gives this type (read by the composables that take it). */
    public static final int STABLE_MASK = 8;

    public static final int STABLE = 8;
    private final UiText errorMsg;
    private final boolean isError;

    public final UiText getErrorMsg() {
        return this.errorMsg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus errorStatus = (ErrorStatus) obj;
        if (this.isError != errorStatus.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMsg, errorStatus.errorMsg)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the flag's hash by 31 and adds the message's hash, with a null message counting
     * as 0. For isError true and no message, that gives 1231 * 31 = 38161.
     */
    public int hashCode() {
        int iHashCode = Boolean.hashCode(this.isError) * 31;
        UiText uiText = this.errorMsg;
        return iHashCode + (uiText == null ? 0 : uiText.hashCode());
    }

    public final boolean isError() {
        return this.isError;
    }

    public String toString() {
        return "ErrorStatus(isError=" + this.isError + ", errorMsg=" + ((Object) this.errorMsg) + ")";
    }

    public ErrorStatus(boolean isError, UiText errorMsg) {
        this.isError = isError;
        this.errorMsg = errorMsg;
    }

    /**
     * Mask bit 2 drops the given message and stores null, which is the value for an omitted
     * message. The flag is kept in every case.
     */
    public ErrorStatus(boolean isError, UiText errorMsg, int mask, DefaultConstructorMarker marker) {
        this(isError, (mask & 2) != 0 ? null : errorMsg);
    }

    // The manual set-up's input screen (AdvancedScreenKt) reads these by these names.
    public static final int $stable = STABLE;
    public final boolean hasError() { return this.isError; }
    public final UiText getMessage() { return this.errorMsg; }
}
