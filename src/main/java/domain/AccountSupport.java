package domain;

import policy.ClientPolicies;

/** Looks up the device policies that the management server set for an account. */
public class AccountSupport {
    public AccountSupport() {
    }

    /** The account's stored policies, or null when none were received yet. */
    public ClientPolicies getPolicies(String accountName) {
        return ClientPolicies.getForAccount(accountName);
    }
}
