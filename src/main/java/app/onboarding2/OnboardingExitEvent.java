/*
 * Defines one event type, OnExit, kept as a shared instance that equals any other OnExit and
 * returns a fixed hash; it builds through the k_2 constructor with null, and that constructor
 * ignores its argument.
 */
package app.onboarding2;

import Ib.k_2;

public abstract class OnboardingExitEvent {

    public static final class OnExit extends OnboardingExitEvent {
        public static final OnExit instance = new OnExit();

        private OnExit() {
            super(null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof OnExit);
        }

        public int hashCode() {
            return 759352645;
        }

        public String toString() {
            return "OnExit";
        }
    }

    private OnboardingExitEvent() {
    }

    public OnboardingExitEvent(k_2 marker) {
        this();
    }
}
