/*
 * Successful result carrying a uuid, an auth token, a notification token and a policy string. It
 * extends BaseAuthResponse and passes uuid up, but also keeps its own uuid field, which getUuid
 * returns. equals, hashCode and toString use this class's four fields.
 */
package auth.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuccessWithTokens extends BaseAuthResponse {
    @NotNull
    private final String uuid;
    @NotNull
    private final String authToken;
    @NotNull
    private final String notifToken;
    @NotNull
    private final String policy;

    public SuccessWithTokens(String uuid, String authToken, String notifToken, String policy) {
        // super(uuid) must run first, so a null uuid is already rejected by BaseAuthResponse's
        // check before the check on the next line.
        super(uuid);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        this.authToken = authToken;
        Intrinsics.checkNotNullParameter(notifToken, "notifToken");
        this.notifToken = notifToken;
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.policy = policy;
    }

    @Override
    @NotNull
    public String getUuid() {
        return this.uuid;
    }

    @NotNull
    public String toString() {
        // The returned text includes both tokens and the policy exactly as stored.
        return "SuccessWithTokens(uuid=" + this.uuid + ", authToken=" + this.authToken + ", notifToken=" + this.notifToken + ", policy=" + this.policy + ")";
    }

    /**
     * Folds uuid, authToken, notifToken and policy as result × 31 + hash, in the same order that
     * equals compares them.
     */
    public int hashCode() {
        var result = uuid.hashCode();
        result = result * 31 + authToken.hashCode();
        result = result * 31 + notifToken.hashCode();
        result = result * 31 + policy.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessWithTokens)) {
            return false;
        } else if (!this.uuid.equals(((SuccessWithTokens) other).uuid)) {
            return false;
        } else if (!this.authToken.equals(((SuccessWithTokens) other).authToken)) {
            return false;
        } else if (!this.notifToken.equals(((SuccessWithTokens) other).notifToken)) {
            return false;
        } else {
            return this.policy.equals(((SuccessWithTokens) other).policy);
        }
    }
}
