package domain;

import android.accounts.Account;
import android.accounts.AccountManager;

import account.AceAccountManager;
import account.ServerAuthToken;
import account.TokenType;

import mobi.lannevel.client.DCClientApplication;

/**
 * Reads the auth token that the account authenticator has cached for an account, without asking
 * the user or the server for a new one.
 */
public final class GetAuthTokenUseCase {
    private final AceAccountManager aceAccountManager;
    private final AccountManager accountManager;

    public GetAuthTokenUseCase(AceAccountManager aceAccountManager, AccountManager accountManager) {
        this.aceAccountManager = aceAccountManager;
        this.accountManager = accountManager;
    }

    /** The account's cached token for the virtual device, or null when there is none. */
    public ServerAuthToken getAuthToken(String accountName) {
        return getAuthToken(accountName, TokenType.VM_TYPE);
    }

    /** The account's cached token of the given type, or null when there is none. */
    public ServerAuthToken getAuthToken(String accountName, TokenType tokenType) {
        if (accountName == null) {
            return null;
        }
        Account account = new Account(accountName, DCClientApplication.getAccountType());
        String encoded = accountManager.peekAuthToken(account, tokenType.type);
        if (encoded == null) {
            return null;
        }
        return ServerAuthToken.parse(encoded);
    }

    public AceAccountManager getAceAccountManager() {
        return aceAccountManager;
    }
}
