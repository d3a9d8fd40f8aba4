/*
 * Defines the events a pending-account screen can send. Four events carry no data and are held as
 * singletons: OnBack, OnCancel, OnPendingSuccess and OnSuccess. Two carry data: OnClaimStart holds
 * an otp string and a resolutions list, and OnOptFieldUpdate holds a FieldInput. Data events
 * compare by their fields, and singletons compare by type.
 */
package account.notifications;

import app.ui.input.FieldInput;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PendingAccountEvent {
    private PendingAccountEvent() {
    }

    /**
     * This is the only way to reach the private constructor. Every nested subclass calls it with
     * null, and the marker value itself is never read.
     */
    public PendingAccountEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Stateless singleton: the private constructor leaves INSTANCE as the only object. So equals
     * accepts any OnBack, and hashCode returns a fixed constant to stay consistent with it.
     */
    public static final class OnBack extends PendingAccountEvent {
        public static final OnBack INSTANCE = new OnBack();

        private OnBack() {
            super(null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnBack) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2075683532;
        }

        @Override
        public String toString() {
            return "OnBack";
        }
    }

    /**
     * Same singleton pattern as OnBack, with its own fixed hash value.
     */
    public static final class OnCancel extends PendingAccountEvent {
        public static final OnCancel INSTANCE = new OnCancel();

        private OnCancel() {
            super(null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnCancel) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1838096505;
        }

        @Override
        public String toString() {
            return "OnCancel";
        }
    }

    /**
     * Carries the otp text and the resolutions list together. Equality and hashing use both
     * fields, so two events with the same otp and equal lists compare equal.
     */
    public static final class OnClaimStart extends PendingAccountEvent {
        private final String otp;
        private final List resolutions;

        public OnClaimStart(String otp, List resolutions) {
            super(null);
            Intrinsics.i(otp, "otp");
            Intrinsics.i(resolutions, "resolutions");
            this.otp = otp;
            this.resolutions = resolutions;
        }

        public final String getOtp() {
            return this.otp;
        }

        /**
         * Returns the stored list itself, typed as AccountEvent elements. The constructor takes a
         * raw List, so element types are not checked anywhere in this class.
         */
        public final List<auth.challenge.AccountEvent> getResolutions() {
            return this.resolutions;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OnClaimStart) || !Intrinsics.d(this.otp, ((OnClaimStart) obj).otp) || !Intrinsics.d(this.resolutions, ((OnClaimStart) obj).resolutions)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with a multiplier of 31. For example, otp "a" (hash 97) with
            // an empty list (hash 1) gives 97 * 31 + 1 = 3008.
            return (this.otp.hashCode() * 31) + this.resolutions.hashCode();
        }

        @Override
        public String toString() {
            return "OnClaimStart(otp=" + this.otp + ", resolutions=" + this.resolutions + ")";
        }
    }

    /**
     * Same singleton pattern as OnBack.
     */
    public static final class OnPendingSuccess extends PendingAccountEvent {
        public static final OnPendingSuccess INSTANCE = new OnPendingSuccess();

        private OnPendingSuccess() {
            super(null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnPendingSuccess) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1872886393;
        }

        @Override
        public String toString() {
            return "OnPendingSuccess";
        }
    }

    /**
     * Wraps one FieldInput. Equals and hashCode delegate to it, so two updates with equal inputs
     * are equal.
     */
    public static final class OnOptFieldUpdate extends PendingAccountEvent {
        private final FieldInput input;
        /**
         * Reuses FieldInput's stability flag, since the only field is a FieldInput.
         */
        public static final int $stable = FieldInput.$stable;

        public OnOptFieldUpdate(FieldInput input) {
            super(null);
            Intrinsics.i(input, "input");
            this.input = input;
        }

        public final FieldInput getInput() {
            return this.input;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnOptFieldUpdate) && Intrinsics.d(this.input, ((OnOptFieldUpdate) obj).input);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.input.hashCode();
        }

        @Override
        public String toString() {
            return "OnOptFieldUpdate(input=" + this.input + ")";
        }
    }

    /**
     * Same singleton pattern as OnBack.
     */
    public static final class OnSuccess extends PendingAccountEvent {
        public static final OnSuccess INSTANCE = new OnSuccess();

        private OnSuccess() {
            super(null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnSuccess) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 731164822;
        }

        @Override
        public String toString() {
            return "OnSuccess";
        }
    }
}
