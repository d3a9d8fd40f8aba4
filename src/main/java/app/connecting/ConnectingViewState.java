/*
 * Immutable value holding a message, a failure flag, a sequence-complete flag and a debug string.
 * Equality, hashing and toString cover all four fields, so two states with the same message but
 * different debug text are not equal.
 */
package app.connecting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectingViewState {
    private final String debug;
    private final boolean failure;
    private final String message;
    private final boolean sequenceComplete;

    /**
     * Neither string may be null. debug has no getter, yet it still counts in equals, hashCode and
     * toString.
     */
    public ConnectingViewState(String message, boolean failure, boolean sequenceComplete, String debug) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(debug, "debug");
        this.message = message;
        this.failure = failure;
        this.sequenceComplete = sequenceComplete;
        this.debug = debug;
    }

    public final boolean isFailure() {
        return this.failure;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSequenceComplete() {
        return this.sequenceComplete;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectingViewState)) {
            return false;
        }
        ConnectingViewState connectingViewState = (ConnectingViewState) other;
        return Intrinsics.areEqual(this.message, connectingViewState.message) && this.failure == connectingViewState.failure && this.sequenceComplete == connectingViewState.sequenceComplete && Intrinsics.areEqual(this.debug, connectingViewState.debug);
    }

    public int hashCode() {
        // Standard 31-multiplier combination in the field order message, failure,
        // sequenceComplete, debug. It uses the same fields that equals compares.
        return (((((this.message.hashCode() * 31) + Boolean.hashCode(this.failure)) * 31) + Boolean.hashCode(this.sequenceComplete)) * 31) + this.debug.hashCode();
    }

    public String toString() {
        return "ConnectingViewState(message=" + this.message + ", failure=" + this.failure + ", sequenceComplete=" + this.sequenceComplete + ", debug=" + this.debug + ")";
    }

    // Bits set in mask select the default value for failure (2) and debug (8).
    public /* synthetic */ ConnectingViewState(String message, boolean failure, boolean sequenceComplete, String debug, int mask, DefaultConstructorMarker marker) {
        // For example, mask 10 (2 plus 8) gives failure false and an empty debug string.
        // sequenceComplete and message are always taken as passed, and other mask bits have no
        // effect.
        this(message, (mask & 2) != 0 ? false : failure, sequenceComplete, (mask & 8) != 0 ? "" : debug);
    }
}
