/*
 * Turns the headers of a failed provisioning response into a queue of authentication challenges
 * and flags.
 */
package app.auth2;

import java.util.List;

public interface AuthChallenges {
    boolean isQueueEmpty();

    boolean isRequiresReauth();

    boolean isBasicAuthRequired();

    boolean isRsaSecureIdRequired();

    void processErrorHeaders(ProvisionContext lastContext, ProvisioningError error);

    List getAdditionalAuth();

    AuthChallenge nextChallenge();
}
