/*
 * Holds the outcome of a successful authentication: a required server token, plus optional client
 * policies and a notification token. It is an immutable value with field-based equals, hashCode
 * and toString.
 */
package app.auth2;

import account.ServerAuthToken;

import policy.ClientPolicies;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationResult {
    private final ServerAuthToken authToken;
    private final ClientPolicies policy;
    private final ServerAuthToken notificationAuthToken;

    public AuthenticationResult(ServerAuthToken authToken,
                                ClientPolicies policy,
                                ServerAuthToken notificationAuthToken) {
        // Only authToken is null-checked; policy and notificationAuthToken may be null, and equals
        // and hashCode treat null as a valid value.
        Intrinsics.checkNotNullParameter(authToken, "authToken");

        this.authToken = authToken;
        this.policy = policy;
        this.notificationAuthToken = notificationAuthToken;
    }

    public final ServerAuthToken getAuthToken() {
        return this.authToken;
    }

    public final ServerAuthToken getNotificationAuthToken() {
        return this.notificationAuthToken;
    }

    public final ClientPolicies getPolicy() {
        return this.policy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthenticationResult)) {
            return false;
        }

        AuthenticationResult that = (AuthenticationResult) other;
        // Fields are compared in order (token, policy, notification token); areEqual treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.authToken, that.authToken)) {
            return false;
        } else if (!Intrinsics.areEqual(this.policy, that.policy)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.getNotificationAuthToken(), that.getNotificationAuthToken());
        }
    }

    @Override
    public int hashCode() {
        // Null fields add 0. Example: token hash a with both optional fields null gives (31a +
        // 0)*31 + 0 = 961a, wrapping on overflow.
        int tokenHash = (this.authToken.hashCode() * 31);
        int zero = 0;
        int hash;
        if (this.policy == null) {
            hash = 0;
        } else {
            hash = this.policy.hashCode();
        }

        hash = (tokenHash + hash) * 31;
        tokenHash = zero;
        if (this.notificationAuthToken != null) {
            tokenHash = this.notificationAuthToken.hashCode();
        }

        return hash + tokenHash;
    }

    @Override
    public String toString() {
        ServerAuthToken token = this.authToken;
        ClientPolicies policies = this.policy;
        ServerAuthToken notificationToken = this.getNotificationAuthToken();
        // The text is labelled AuthResultResponse rather than the class name.
        return "AuthResultResponse(" +
                "authToken=" + token +
                ", policy=" + policies +
                ", notificationAuthToken=" + notificationToken +
                ")";
    }
}
