/*
 * Defines the events an authentication flow reacts to. Init carries the request, its list of
 * challenges and the resolveWithinDialog flag, while ChallengeResolved carries one AccountEvent.
 * Both are value classes whose equality, hash and text are built from every field, so two events
 * with equal contents compare equal. Each subclass constructor calls the base with a null marker
 * and passes each reference argument to t_2.i before storing it.
 */
package app.biometric;

import auth.challenge.AccountEvent;
import auth.challenge.AuthChallenge;
import auth.model.AuthRequest;

import Ib.k_2;
import Ib.t_2;

import java.util.List;

public abstract class AuthEvent {

    public static final class Init extends AuthEvent {
        private final AuthRequest authArgs;
        private final List<AuthChallenge> challenges;
        private final boolean resolveWithinDialog;

        public Init(AuthRequest authArgs, List<? extends AuthChallenge> challenges, boolean resolveWithinDialog) {
            super(null);
            t_2.i(authArgs, "authArgs");
            t_2.i(challenges, "challenges");
            this.authArgs = authArgs;
            // Unchecked cast from the wildcard list. The caller's list reference is kept, so later
            // changes to that list show up through getChallenges, equals and hashCode.
            this.challenges = (List<AuthChallenge>) challenges;
            this.resolveWithinDialog = resolveWithinDialog;
        }

        public final AuthRequest getAuthArgs() {
            return this.authArgs;
        }

        public final List<AuthChallenge> getChallenges() {
            return this.challenges;
        }

        public final boolean isResolveWithinDialog() {
            return this.resolveWithinDialog;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Init)) {
                return false;
            }
            Init init = (Init) obj;
            if (!t_2.d(this.authArgs, init.authArgs)) {
                return false;
            }
            if (!t_2.d(this.challenges, init.challenges)) {
                return false;
            }
            // The primitive flag is compared directly, after both reference fields have matched.
            if (this.resolveWithinDialog != init.resolveWithinDialog) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: authArgs hash 2, challenges hash 3 and resolveWithinDialog true give
            // (2*31+3)*31+1231 = 3246, since Boolean.hashCode is 1231 for true and 1237 for false.
            return (((this.authArgs.hashCode() * 31) + this.challenges.hashCode()) * 31) + Boolean.hashCode(this.resolveWithinDialog);
        }

        public String toString() {
            AuthRequest authArgs = this.authArgs;
            List<AuthChallenge> challenges = this.challenges;
            boolean resolveWithinDialog = this.resolveWithinDialog;
            return "Init(authArgs=" + authArgs + ", challenges=" + challenges + ", resolveWithinDialog=" + resolveWithinDialog + ")";
        }
    }

    public static final class ChallengeResolved extends AuthEvent {
        private final AccountEvent authResolution;

        public ChallengeResolved(AccountEvent authResolution) {
            super(null);
            t_2.i(authResolution, "authResolution");
            this.authResolution = authResolution;
        }

        public final AccountEvent getAuthResolution() {
            return this.authResolution;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChallengeResolved)) {
                return false;
            }
            if (!t_2.d(this.authResolution, ((ChallengeResolved) obj).authResolution)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.authResolution.hashCode();
        }

        public String toString() {
            return "ChallengeResolved(authResolution=" + this.authResolution + ")";
        }
    }

    private AuthEvent() {
    }

    /**
     * The marker argument is ignored. Subclasses pass null and reach the private no-argument
     * constructor through this one.
     */
    public AuthEvent(k_2 marker) {
        this();
    }
}
