/*
 * Lets callers pick a key alias, observe the pick, and check an alias's key material.
 */
package app.keychain2;

import flow.core.StateValue;

public interface KeyChainSelector {
    boolean isKeyAvailable(String alias);

    void choosePrivateKeyAlias(String alias, String host, KeyType[] keyTypes);

    StateValue selectedAlias();
}
