/*
 * Holds an immutable record of three values, a visible-popup count and two flags, with value
 * equality, copy helpers and a default-argument constructor for Kotlin-style callers. copy$default
 * resolves a bit mask into either the passed or the current field values and then calls copy,
 * which always builds a new instance, so existing holders never see a change. The class is
 * package-private, so only code in account.notifications can create or read it.
 */
package account.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class InitialPopupState {
    private final boolean autoConnectOnInitialPopupSequenceCompleted;
    private final boolean initialPopupSequenceCompleted;
    private final int popupsVisible;

    /**
     * There is no range check: popupsVisible accepts any int, including negative values.
     */
    public InitialPopupState(int popupsVisible, boolean initialPopupSequenceCompleted, boolean autoConnectOnInitialPopupSequenceCompleted) {
        this.popupsVisible = popupsVisible;
        this.initialPopupSequenceCompleted = initialPopupSequenceCompleted;
        this.autoConnectOnInitialPopupSequenceCompleted = autoConnectOnInitialPopupSequenceCompleted;
    }

    // Copies with defaults: each set bit of mask keeps the current value of that field.
    public static InitialPopupState copy$default(InitialPopupState initialPopupState, int popupsVisible, boolean initialPopupSequenceCompleted, boolean autoConnectOnInitialPopupSequenceCompleted, int mask, Object marker) {
        if ((mask & 1) != 0) {
            popupsVisible = initialPopupState.popupsVisible;
        }
        if ((mask & 2) != 0) {
            initialPopupSequenceCompleted = initialPopupState.initialPopupSequenceCompleted;
        }
        if ((mask & 4) != 0) {
            autoConnectOnInitialPopupSequenceCompleted = initialPopupState.autoConnectOnInitialPopupSequenceCompleted;
        }
        // Values in masked positions are overwritten before this call, so callers may pass
        // anything there; with mask 5, for example, only initialPopupSequenceCompleted comes from
        // the arguments.
        return initialPopupState.copy(popupsVisible, initialPopupSequenceCompleted, autoConnectOnInitialPopupSequenceCompleted);
    }

    public final InitialPopupState copy(int popupsVisible, boolean initialPopupSequenceCompleted, boolean autoConnectOnInitialPopupSequenceCompleted) {
        return new InitialPopupState(popupsVisible, initialPopupSequenceCompleted, autoConnectOnInitialPopupSequenceCompleted);
    }

    public final boolean getAutoConnectOnInitialPopupSequenceCompleted() {
        return this.autoConnectOnInitialPopupSequenceCompleted;
    }

    public final boolean getInitialPopupSequenceCompleted() {
        return this.initialPopupSequenceCompleted;
    }

    public final int getPopupsVisible() {
        return this.popupsVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialPopupState)) {
            return false;
        }
        InitialPopupState it = (InitialPopupState) other;
        // All three fields must match; they are primitives, so they are compared with ==.
        return this.popupsVisible == it.popupsVisible && this.initialPopupSequenceCompleted == it.initialPopupSequenceCompleted && this.autoConnectOnInitialPopupSequenceCompleted == it.autoConnectOnInitialPopupSequenceCompleted;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself, and Boolean.hashCode gives 1231 for true and 1237
        // for false, so (3, false, true) hashes to ((3*31)+1237)*31+1231 = 42461.
        return (((Integer.hashCode(this.popupsVisible) * 31) + Boolean.hashCode(this.initialPopupSequenceCompleted)) * 31) + Boolean.hashCode(this.autoConnectOnInitialPopupSequenceCompleted);
    }

    @Override
    public String toString() {
        return "InitialPopupState(popupsVisible=" + this.popupsVisible + ", initialPopupSequenceCompleted=" + this.initialPopupSequenceCompleted + ", autoConnectOnInitialPopupSequenceCompleted=" + this.autoConnectOnInitialPopupSequenceCompleted + ")";
    }

    // Default-argument constructor: set bits of mask fall back to 0, false and true.
    public InitialPopupState(int popupsVisible, boolean initialPopupSequenceCompleted, boolean autoConnectOnInitialPopupSequenceCompleted, int mask, DefaultConstructorMarker marker) {
        // For example, popupsVisible 3 with mask 6 gives (3, false, true) whatever booleans were
        // passed; marker is ignored.
        this((mask & 1) != 0 ? 0 : popupsVisible, (mask & 2) != 0 ? false : initialPopupSequenceCompleted, (mask & 4) != 0 ? true : autoConnectOnInitialPopupSequenceCompleted);
    }
}
