/*
 * Pairs an AuthRequest with a list of challenges, both required to be non-null, as an immutable
 * value that is compared and hashed by both fields.
 */
package account.notifications;

import auth.model.AuthRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResolveChallenges {
    private final AuthRequest authArgs;
    private final List challenge;

    public ResolveChallenges(AuthRequest authArgs, List challenge) {
        Intrinsics.checkNotNullParameter(authArgs, "authArgs");
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        this.authArgs = authArgs;
        // The list reference is stored as passed, not copied, so equals and hashCode reflect the
        // list's contents at the time of each call.
        this.challenge = challenge;
    }

    public final AuthRequest getAuthArgs() {
        return this.authArgs;
    }

    public final List getChallenge() {
        return this.challenge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolveChallenges)) {
            return false;
        }
        ResolveChallenges it = (ResolveChallenges) other;
        // List equality follows the List contract: the same elements in the same order.
        return Intrinsics.areEqual(this.authArgs, it.authArgs) && Intrinsics.areEqual(this.challenge, it.challenge);
    }

    @Override
    public int hashCode() {
        int result = this.authArgs.hashCode();
        return (result * 31) + this.challenge.hashCode();
    }

    @Override
    public String toString() {
        return "ResolveChallenges(authArgs=" + this.authArgs + ", challenge=" + this.challenge + ")";
    }
}
