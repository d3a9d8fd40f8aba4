/*
 * Callbacks for disconnect notices, with a token-invalidation flag, and for resets.
 */
package app.network;

import app.intent.CentralCommand.ConnectionError;

public interface ConnectionListener {
    void onDisconnected( ConnectionError userNotice, boolean invalidateToken);
    void onReset();
}
