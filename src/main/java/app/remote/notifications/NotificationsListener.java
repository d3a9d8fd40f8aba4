package app.remote.notifications;

import java.util.ArrayList;

/**
 * Called while the store holds its list lock, with the store's live list.
 */
public interface NotificationsListener {

    /**
     * Called with the current list of notifications whenever it changes.
     */

    void onNotificationsChanged(ArrayList curNotifications);

}
