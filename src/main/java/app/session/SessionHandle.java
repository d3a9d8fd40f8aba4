package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import account.ServerAuthToken;
import account.TokenType;

import api.AppsProvider;

import app.notifications.NotificationsRepository;

import credentials.ClientCertConfig;

import domain.GetAuthTokenUseCase;

import mobi.lannevel.client.DCClientApplication;

import prefs.ClientVersionConstants;

/**
 * An account's access to the management server outside a session: it counts the notifications
 * waiting for the account, with the account's notification token and client certificate.
 */
public class SessionHandle implements NotificationsRepository {
    private final Context context;
    private final AppsProvider client;
    private final GetAuthTokenUseCase getAuthTokenUseCase;

    public SessionHandle(Context context, AppsProvider client, GetAuthTokenUseCase getAuthTokenUseCase) {
        this.context = context;
        this.client = client;
        this.getAuthTokenUseCase = getAuthTokenUseCase;
    }

    @Override
    public int getNotificationCount(String accountName) {
        ServerAuthToken token = getAuthTokenUseCase.getAuthToken(accountName, TokenType.NOTIFICATION_TYPE);
        if (token == null || token.isExpired()) {
            return 0;
        }
        SharedPreferences preferences = DCClientApplication.getAccountPreferences(accountName);
        ClientCertConfig certConfig = new ClientCertConfig(
                preferences.getString("keystore", ClientVersionConstants.clientVersionName),
                preferences.getString("clientCert", "dcclient"));
        return client.getNotificationCount(context, token.getHost(), token.getPort(), certConfig, token.getEncodedToken());
    }
}
