package notifications;

import android.accounts.Account;

import app.auth2.AppDispatchers;
import app.diag.DebugLog;

import account.ServerAuthToken;
import account.TokenType;

import domain.GetAuthTokenUseCase;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

/**
 * Keeps the management server's record of an account's notifications in step with the app: a new
 * display name of the account is sent by registering the device again under that name.
 */
public class RemoteNotificationSync {
    private static final String TAG = "RemoteNotificationSync";

    private final RemoteNotificationsManager remoteNotificationsManager;
    private final GetAuthTokenUseCase getAuthTokenUseCase;
    private final AppDispatchers dispatchers;

    public RemoteNotificationSync(RemoteNotificationsManager remoteNotificationsManager,
            GetAuthTokenUseCase getAuthTokenUseCase, AppDispatchers dispatchers) {
        this.remoteNotificationsManager = remoteNotificationsManager;
        this.getAuthTokenUseCase = getAuthTokenUseCase;
        this.dispatchers = dispatchers;
    }

    /**
     * Registers the account again under its new display name. The request runs on the IO
     * dispatcher; without a notification token nothing is sent.
     */
    public void renameAccount(final String newDisplayName, final Account account) {
        Executor io = runnable -> dispatchers.getIo().dispatch(EmptyCoroutineContext.INSTANCE, runnable);
        io.execute(() -> {
            ServerAuthToken token = getAuthTokenUseCase.getAuthToken(account.name, TokenType.NOTIFICATION_TYPE);
            if (token == null) {
                DebugLog.warn(TAG, "No notification token for %s; the new name is not sent", account.name);
                return;
            }
            RemoteNotificationsManager.RegistrationResult result =
                    remoteNotificationsManager.registerV2Device(account, token, newDisplayName);
            DebugLog.debug(TAG, "renameAccount(%s): %s", account.name, result);
        });
    }
}
