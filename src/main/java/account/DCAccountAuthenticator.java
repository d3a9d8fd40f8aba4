/*
 * Serves as the Android account authenticator for this app's accounts. addAccount always answers
 * with an intent for the onboarding screen. getAuthToken reads the account's connection settings
 * from per-account preferences. Personal accounts return a cached or freshly fetched token, while
 * shared accounts authenticate with credentials the caller supplies; when neither path yields a
 * token, it returns an intent for the login screen instead. The success bundles and that fallback
 * intent carry the same connection extras, so callers can read host, port, alias, keystore and
 * ownership type either way.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import api.ApiClient;
import app.diag.DebugLog;
import mobi.lannevel.accountmgr.LoginActivity;
import mobi.lannevel.accountmgr.OnboardingActivity;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.remote_notifications.NotificationHelper;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import prefs.ClientVersionConstants;
import credentials.ClientCertConfig;
import credentials.CredentialStore;

public class DCAccountAuthenticator
                            extends AbstractAccountAuthenticator
                            implements ClientVersionConstants {
    
    /**
     * Used to reach AccountManager, build intents, decrypt the stored password and create the
     * AccountClient.
     */
    private final Context context;
    
    /**
     * Tag passed with every DebugLog message written here.
     */
    private String tag = "DCAuthenticator";

    public DCAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    /*
     * The user has requested to add a new account to the system.  We return an intent that launches the onboarding screen for the new account.
     */
    @Override
    public Bundle addAccount( AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures,
               Bundle options) {
        DebugLog.debug( tag, "addAccount: %s, %s", accountType, authTokenType);
        
        // A missing flag reads as false, and a missing name reads as null, so PENDING_ACCOUNT_NAME
        // may be put as null.
        boolean pending = options.getBoolean("pendingAccountCreation", false);
        final String pendingAccountName = options.getString("pendingAccountName");

        final Intent intent = new Intent( context, OnboardingActivity.class );
        intent.putExtra("PENDING", pending);
        intent.putExtra("PENDING_ACCOUNT_NAME", pendingAccountName);
        intent.putExtra( "ACCOUNT_TYPE", accountType );
        intent.putExtra( "AUTH_TYPE", authTokenType );
        // Under the AccountManager contract, the activity started from KEY_INTENT uses this
        // response object to deliver the final result to the waiting caller.
        intent.putExtra( AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response );
        intent.putExtra( "OPTIONS", options);
        // The Throwable is only used to capture the current call stack for the verbose log;
        // nothing is thrown.
        DebugLog.verbose( tag, new Throwable().fillInStackTrace(), "Adding Account");

        // Returning KEY_INTENT rather than an account name makes AccountManager start the
        // onboarding activity for the caller.
        final Bundle bundle = new Bundle();
        bundle.putParcelable( AccountManager.KEY_INTENT, intent );
        return bundle;
    }

    @Override
    public Bundle confirmCredentials( AccountAuthenticatorResponse response, Account account, Bundle options ) {
        return null;
    }

    
    @Override
    public Bundle editProperties( AccountAuthenticatorResponse response, String accountType ) {
        return null;
    }


    @Override
    public Bundle getAuthToken( AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options ) {
        //make sure valid authTokenType
        TokenType type = TokenType.Companion.fromName(authTokenType);
        // fromName yields null for a name it does not recognise, so unknown token types are
        // rejected before the account is even checked.
        if (type == null) {
            Bundle b = new Bundle();
            b.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            return b;
        }

        //check if account is null
        if (account == null || account.name == null) {
            Bundle b = new Bundle();
            b.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid account/name");
            return b;
        }

        final AccountManager accountManager = AccountManager.get( context );
        String accountName = account.name;
        
        //attempt to do re-auth ourselves
        final ApiClient.ApiResponse apiResponse = new ApiClient.ApiResponse(); 
        // Settings are stored per account name, and each read below falls back to a default when
        // its key is absent.
        SharedPreferences prefs = DCClientApplication.getAccountPreferences(accountName);
        
        //get host/port/alias/ownershiptype etc
        String host = prefs.getString("serverhost", "server.example.com");
        // The port is stored as text: "8443" parses to 8443, and a missing key yields "443" and so
        // 443.
        int port = Integer.parseInt(prefs.getString("port", String.valueOf(443)));
        String keystore = prefs.getString("keystore", clientVersionName);
        String alias = prefs.getString("clientCert", "dcclient");
        // Seeing the default values means the keys were absent; this is logged as an error, but
        // authentication still continues with the defaults.
        if (keystore.equals(clientVersionName)) {
            DebugLog.error(tag, "for account (" + accountName + ") we received a default keystore type!");
        }
        if (alias.equals("dcclient")) {
            DebugLog.error(tag, "for account (" + accountName + ") we received a default client cert alias!");
        }
        
        String ownershiptype = prefs.getString("ownershiptype", "PERSONAL");
        // The comparison ignores case, so "personal" also counts; any other value, such as
        // "SHARED", takes the shared branch below.
        boolean isPersonal = ownershiptype.equalsIgnoreCase("PERSONAL");
        
        
        //get device policy info out of account
        String devicePolicy = accountManager.getUserData(account, "DEVICE_POLICY");
        // In the shared branch this name is replaced by the caller's userName, and either value
        // ends up in the login intent if no token is obtained.
        String username = accountManager.getUserData(account, "USER_NAME");
        // Stays empty unless a non-empty decrypted or supplied password replaces it, so
        // authentication may be attempted with "".
        String password = "";
        
        // a "shared" account authenticates with parameters passed in the options
        if (isPersonal) {
            //check for cached the auth token in the account manager
            String ourAuthToken = accountManager.peekAuthToken( account, authTokenType);
            // Only whether a token exists is logged, never its value.
            DebugLog.verbose(tag, "peekAuthToken for %s of type %s returned - is %s", account.name, authTokenType, ourAuthToken == null ? "null" : "not null");

			// Set only by a fresh authentication; a cached token leaves it null, and that decides
			// whether remote notifications are refreshed below.
			ServerAuthToken serverToken = null;
			// re-authenticate with the stored password only for the notification token, and only when none is cached
			if (TokenType.NOTIFICATION_TYPE.type.equals(authTokenType) && TextUtils.isEmpty(ourAuthToken)) {
				// The stored password is kept encrypted and is decrypted through CredentialStore
				// only when it is non-empty.
				String storedPassword = accountManager.getPassword(account);
				String decryptedPassword = null;
				if (!TextUtils.isEmpty(storedPassword)) {
					decryptedPassword = CredentialStore.getInstance().decrypt(context, "dc_accountmgr", storedPassword);
				}
				try {
					if (decryptedPassword == null || decryptedPassword.length() == 0) {
						DebugLog.verbose(tag, "authenticating with empty password");
					} else {
						DebugLog.verbose(tag, "re-authenticating with the existing password");
						password = decryptedPassword;
					}

					if (host != null) {

						//to authenticate..we need the following info
						AccountClient accountClient = AccountClient.fromContext(context);
						ClientCertConfig clientCertConfig = new ClientCertConfig(keystore, alias);
						serverToken = accountClient.authenticate(context, host, port, account.name,
								username, password, null, false, clientCertConfig, type, apiResponse);
						// On failure, the message comes from apiResponse, the object passed into
						// authenticate.
						if ( serverToken != null ) {
							ourAuthToken = serverToken.getEncodedToken();
						} else {
							 DebugLog.error(tag, "Error getting token: %s", apiResponse.description);
						}
					}
				} catch (Exception e) {
					// Catching here turns any authentication exception into the login-intent
					// fallback at the end of the method.
					apiResponse.description = e.getLocalizedMessage();
					DebugLog.error(tag, e, "Exception: %s", apiResponse.description);
				}
			}

			// Both a cached token and a freshly fetched one succeed here. A non-notification type
			// with nothing cached skips re-authentication and falls through to the login intent.
			if ( !TextUtils.isEmpty(ourAuthToken) ) {
				final Bundle result = new Bundle();
				result.putString( AccountManager.KEY_ACCOUNT_NAME, account.name );
				result.putString( AccountManager.KEY_ACCOUNT_TYPE, account.type );
				result.putString( AccountManager.KEY_AUTHTOKEN, ourAuthToken );
				// The connection settings are copied into the result so the caller does not need
				// the account's preferences.
				result.putString("host", host);
				result.putInt("port", port);
				result.putString("alias", alias);
				result.putString("ownershiptype", "PERSONAL");
				result.putString("keystore", keystore);
				if (devicePolicy != null) {
					result.putString("DEVICE_POLICY", devicePolicy);
				} else {
					// When the account has no stored device policy, the fixed value POLICY_ERROR
					// is returned in its place.
					result.putString("DEVICE_POLICY", "POLICY_ERROR");
				}
				// A successful token resets the account's sync status to 0.
				NotificationHelper.setSyncStatus(account.name, 0);

				// Only a token fetched in this call triggers a refresh; returning a cached token
				// leaves remote notifications as they are.
				if (serverToken != null) {
					//refresh the account's remote notifications with the new token
					RemoteNotificationsManager.getInstance().refreshAccount(account, serverToken);
				}

				return result;
			}
        } else {
            // Shared accounts authenticate only with credentials in this nested bundle; without
            // it, the method goes straight to the login intent.
            Bundle options2 = options.getBundle("AutomatedUserAuthParameters");
            if (options2 != null) {
                //the caller passes the username and password
                String password2 = options2.getString("password");
                // The username is overwritten even when the bundle lacks userName, which leaves it
                // null.
                username = options2.getString("userName");

                try {
                    if ( password2 == null || password2.length() == 0) {
                        DebugLog.verbose(tag, "auto-authenticating with empty password");
                    } else {
                        DebugLog.verbose(tag, "auto-authenticating with provided password");
                        password = password2;
                    }

                    if (host != null) {
                        // Unlike the personal path, this call returns both the VM token and the
                        // client policies, so the device policy comes from the server rather than
                        // from account user data.
                        final AccountClient.AuthResult authResult
                                = AccountClient.fromContext(context)
                                               .authenticateV3(
                                                        context,
                                                        host,
                                                        port,
                                                        account.name,
                                                        username,
                                                        password,
                                                        null,
                                                        null,
                                                        false,
                                                        new ClientCertConfig(keystore, alias),
                                                        type,
                                                        apiResponse
                				                );
                        if ( authResult != null ) {
                            ServerAuthToken token = authResult.getVmToken();
                            String policySubject = authResult.getClientPolicies().getSubject(); 
                            String lovToken = token.getEncodedToken(); 

                            // An empty encoded token is logged and falls through to the login
                            // intent.
                            if ( !TextUtils.isEmpty(lovToken) ) {
                                final Bundle result = new Bundle();
                                result.putString( AccountManager.KEY_ACCOUNT_NAME, account.name );
                                result.putString( AccountManager.KEY_ACCOUNT_TYPE, account.type );
                                result.putString( AccountManager.KEY_AUTHTOKEN, lovToken );
                                result.putString("host", host);
                                result.putInt("port", port);
                                result.putString("alias", alias);
                                result.putString("ownershiptype", "SHARED");
                                result.putString("keystore", keystore);
                                if (policySubject != null) {
                                    result.putString("DEVICE_POLICY", policySubject);
                                } else  {
                                    result.putString("DEVICE_POLICY", "POLICY_ERROR");
                                }
                                NotificationHelper.setSyncStatus(account.name, 0);
                                return result;
                            } else {
                                DebugLog.debug(tag, "AuthToken from server not parseable");
                            }
                        } else {
                            DebugLog.error(tag, "Error getting token: %s", apiResponse.description);
                        }
                    }
                } catch (Exception e) {
                    apiResponse.description = e.getLocalizedMessage();
                    DebugLog.error(tag, e, "Exception: %s", apiResponse.description);
                }
            }
        }
        
        
        /*
         * If we get here, then we couldn't get a token - so we need to re-prompt the user for their credentials.  We do that by creating an intent to display our LoginActivity.
         */
        Uri.Builder b = new Uri.Builder();
        // The data URI has no scheme, for example //dc-notification/<name>/<type>/<tokenType>, so
        // each account and token-type pair gets distinct intent data.
        b.authority("dc-notification");
        b.appendPath(account.name);
        b.appendPath(account.type);
        b.appendPath(authTokenType);
        Uri uri = b.build();
        // Reaching this point means no path produced a token, so the user is sent to the login
        // screen with everything needed to retry.
        final Intent intent = new Intent( context, LoginActivity.class);
        intent.setData(uri);
        intent.putExtra( AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response );
        intent.putExtra( "ACCOUNT_TYPE", account.type );
        intent.putExtra( "AUTH_TYPE", authTokenType );
        intent.putExtra( "ACCOUNT_NAME", account.name);
        intent.putExtra( "USER_NAME", username);
        //add connection info above, for easier retrival
        intent.putExtra("host", host);
        intent.putExtra("port", port);
        intent.putExtra("alias", alias);
        // As in the success bundles, this value reflects the account's real ownership type.
        intent.putExtra("ownershiptype", (isPersonal)?"PERSONAL":"SHARED");
        intent.putExtra("keystore", keystore);
        
        // As in addAccount, KEY_INTENT asks AccountManager to launch the login activity instead of
        // returning a token.
        final Bundle bundle = new Bundle();
        bundle.putParcelable( AccountManager.KEY_INTENT, intent );
        return bundle;
    }

    @Override
    public String getAuthTokenLabel( String authTokenType ) {
        // Known types use their description; an unknown name such as "foo" is labelled "foo
        // (Label)".
        TokenType type = TokenType.Companion.fromName(authTokenType);
        if (type != null) {
            return type.description;
        } else {
            return authTokenType + " (Label)";
        }
    }

    //no features are supported, so always report false
    @Override
    public Bundle hasFeatures( AccountAuthenticatorResponse response, Account account, String[] features ) {
        // The answer is false for every requested feature list, including an empty one.
        final Bundle result = new Bundle();
        result.putBoolean( AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    /**
     * No credential-update flow is offered; the method returns null for every account and token
     * type.
     */
    @Override
    public Bundle updateCredentials( AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }
}
