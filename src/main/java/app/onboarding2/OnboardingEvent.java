/*
 * Defines the onboarding events declared here: OnInit, which carries a flag; ResolveResolutions,
 * which carries a list; and six argument-free events, each kept in one shared instance. Every
 * subclass is nested here and builds through the k_2 constructor with null. Events with a payload
 * compare and hash by that payload. An argument-free event equals any instance of its own class
 * and returns a fixed hash, so equal events always hash alike.
 */
package app.onboarding2;

import Ib.k_2;
import Ib.t_2;

import java.util.List;

public abstract class OnboardingEvent {

    /**
     * Two OnInit events are equal exactly when their flags match, and the hash is Boolean.hashCode
     * of the flag, so true and false give two distinct hashes.
     */
    public static final class OnInit extends OnboardingEvent {
        private final boolean useMainNavigator;

        public OnInit(boolean useMainNavigator) {
            super(null);
            this.useMainNavigator = useMainNavigator;
        }

        public final boolean getUseMainNavigator() {
            return this.useMainNavigator;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnInit) && this.useMainNavigator == ((OnInit) obj).useMainNavigator;
            }
            return true;
        }

        public int hashCode() {
            return Boolean.hashCode(this.useMainNavigator);
        }

        public String toString() {
            return "OnInit(useMainNavigator=" + this.useMainNavigator + ")";
        }
    }

    /**
     * Stores the very list reference it is given, and its hash is that list's hashCode, so
     * changing the list after the event is put in a hash-based collection changes the event's
     * hash.
     */
    public static final class ResolveResolutions extends OnboardingEvent {
        private final List resolutions;

        public ResolveResolutions(List resolutions) {
            super(null);
            t_2.i(resolutions, "resolutions");
            this.resolutions = resolutions;
        }

        /**
         * The element type is declared only on this getter; the constructor takes a raw List, so
         * element types are not checked when the list is stored.
         */
        public final List<auth.challenge.AccountEvent> getResolutions() {
            return this.resolutions;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality first requires a ResolveResolutions and then compares the two list
                // references through t_2.d.
                return (obj instanceof ResolveResolutions) && t_2.d(this.resolutions, ((ResolveResolutions) obj).resolutions);
            }
            return true;
        }

        public int hashCode() {
            return this.resolutions.hashCode();
        }

        public String toString() {
            return "ResolveResolutions(resolutions=" + this.resolutions + ")";
        }
    }

    /**
     * The private constructor leaves instance as the only OnBack built here; equals still accepts
     * any OnBack, so comparing by identity or by equals gives the same answer.
     */
    public static final class OnBack extends OnboardingEvent {
        public static final OnBack instance = new OnBack();

        private OnBack() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnBack);
        }

        public int hashCode() {
            return 554005475;
        }

        public String toString() {
            return "OnBack";
        }
    }

    /**
     * Same singleton pattern as OnBack, with its own fixed hash and name.
     */
    public static final class OnCancel extends OnboardingEvent {
        public static final OnCancel instance = new OnCancel();

        private OnCancel() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnCancel);
        }

        public int hashCode() {
            return -147730826;
        }

        public String toString() {
            return "OnCancel";
        }
    }

    /**
     * Same singleton pattern as OnBack; only the class, hash constant and toString text differ.
     */
    public static final class OnDismissCancel extends OnboardingEvent {
        public static final OnDismissCancel instance = new OnDismissCancel();

        private OnDismissCancel() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnDismissCancel);
        }

        public int hashCode() {
            return -696194520;
        }

        public String toString() {
            return "OnDismissCancel";
        }
    }

    /**
     * Same singleton pattern as OnBack, with its own fixed hash and name.
     */
    public static final class OnConfirmCancel extends OnboardingEvent {
        public static final OnConfirmCancel instance = new OnConfirmCancel();

        private OnConfirmCancel() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnConfirmCancel);
        }

        public int hashCode() {
            return -630743586;
        }

        public String toString() {
            return "OnConfirmCancel";
        }
    }

    /**
     * Same singleton pattern as OnBack, with its own fixed hash and name.
     */
    public static final class OnSuccess extends OnboardingEvent {
        public static final OnSuccess instance = new OnSuccess();

        private OnSuccess() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnSuccess);
        }

        public int hashCode() {
            return 1592893319;
        }

        public String toString() {
            return "OnSuccess";
        }
    }

    /**
     * Same singleton pattern as OnBack, with its own fixed hash and name.
     */
    public static final class OnPendingSuccess extends OnboardingEvent {
        public static final OnPendingSuccess instance = new OnPendingSuccess();

        private OnPendingSuccess() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnPendingSuccess);
        }

        public int hashCode() {
            return 527993448;
        }

        public String toString() {
            return "OnPendingSuccess";
        }
    }

    private OnboardingEvent() {
    }

    /**
     * Every subclass here passes null. The marker is ignored and only forwards to the private
     * no-argument constructor, so its value never affects the event.
     */
    public OnboardingEvent(k_2 marker) {
        this();
    }
}
