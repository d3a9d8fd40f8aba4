/*
 * Accumulates the state of one authentication round: the current request, the challenges received
 * and the resolutions collected so far, until reset clears all three.
 */
package app.biometric;

import auth.challenge.AccountEvent;
import auth.challenge.AuthChallenge;
import auth.model.AuthRequest;

import Ib.t_2;

import java.util.ArrayList;
import java.util.List;
import sb.v_2;

public final class AuthFlowState {
    private AuthRequest authArgs;
    private final List<AuthChallenge> challenges = new ArrayList();
    private final List<AccountEvent> resolutions = new ArrayList();

    public final void addChallenges(List<? extends AuthChallenge> challenge) {
        t_2.i(challenge, "challenge");
        // Challenges are appended, not replaced, so repeated calls keep the earlier ones first in
        // the list.
        this.challenges.addAll(challenge);
    }

    public final void addResolution(AccountEvent resolution) {
        t_2.i(resolution, "resolution");
        this.resolutions.add(resolution);
        AuthRequest authRequest = this.authArgs;
        // Each resolution rebuilds authArgs from the full accumulated list via withResolutions. If
        // setAuthArgs has not been called yet, authArgs stays null, and a later setAuthArgs does
        // not apply the earlier resolutions.
        this.authArgs = authRequest != null ? authRequest.withResolutions(this.resolutions) : null;
    }

    public final void reset() {
        this.authArgs = null;
        this.challenges.clear();
        this.resolutions.clear();
    }

    public final AuthRequest getAuthArgs() {
        return this.authArgs;
    }

    public final void setAuthArgs(AuthRequest authRequest) {
        this.authArgs = authRequest;
    }

    public final List<AccountEvent> getResolutions() {
        return v_2.i1(this.resolutions);
    }

    public final AuthChallenge getFirstChallenge() {
        return (AuthChallenge) v_2.L(this.challenges);
    }
}
