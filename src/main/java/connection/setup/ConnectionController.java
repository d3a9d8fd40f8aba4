package connection.setup;

import credential.Credential;

import kotlin.coroutines.Continuation;

import app.navigation.contract.NotificationInfo;

import profile.ConnectionProfile;

import session.SessionOptions;

/**
 * Surface through which the connection is driven.
 *
 * <p>Methods taking a {@link Continuation} are suspending calls.
 */
public interface ConnectionController {

    /**
     * From Java a suspending call returns Object, either the result or the coroutine-suspended
     * marker; the same holds for the other Continuation methods.
     */
    Object startSession(Continuation continuation);

    /**
     * @param host server host
     * @param port server port
     */
    Object requestToken(String host, int port, Continuation continuation);

    /**
     * Runs the connection, reporting step progress to {@code listener}.
     */
    Object runConnection(ConnectionProfile profile, Credential credential, SessionOptions options,
            NotificationInfo notificationInfo, StepListener listener, boolean reconnect,
            Continuation continuation) throws Exception;

    /**
     * Clears whatever state runConnection built up, so the next run starts fresh.
     */
    void reset();

    boolean isConnected();

}
