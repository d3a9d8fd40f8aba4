/*
 * Receives change callbacks from the notification store and hands the work to the UI thread.
 * onNotificationsChanged checks the adapter and the activity, then posts a ListUpdateRunnable.
 * That runnable reloads the array and calls refreshFromUi, which rebuilds the icon strip, tells
 * the adapter its data changed, and toggles the empty text and clear button. Both steps hold the
 * drawer lock while reading the activity, and StatusBarUI.destroy nulls the activity under that
 * same lock.
 */
package app.statusbar;

import app.diag.DebugLog;
import app.remote.notifications.NotificationsListener;

import android.view.View;

import java.util.ArrayList;

class NotificationListListener implements NotificationsListener {
    final StatusBarUI.NotificationAdapter adapter;
    final StatusBarUI statusBarUI;

    NotificationListListener(StatusBarUI.NotificationAdapter notificationAdapter, StatusBarUI statusBar) {
        this.adapter = notificationAdapter;
        this.statusBarUI = statusBar;
    }

    /**
     * Static entry point so that ListUpdateRunnable can reach the private refresh.
     */
    static void refreshFromUi(NotificationListListener listenerr) {
        listenerr.refreshNotifications();
    }

    private void refreshNotifications() {
        synchronized (StatusBarUI.getDrawerLock(statusBarUI)) {
            if (StatusBarUI.getActivity(statusBarUI) != null) {
                DebugLog.debug("StatusBarUI", "updateNotifications");
                statusBarUI.rebuildIcons();
                adapter.notifyDataSetChanged();

                // An empty array shows the empty text and hides the clear-all button; one or more
                // entries reverse both.
                if (StatusBarUI.getNotifications(statusBarUI).length == 0) {
                    StatusBarUI.getEmptyView(statusBarUI).setVisibility(View.VISIBLE);
                    StatusBarUI.getClearButton(statusBarUI).setVisibility(View.GONE);
                } else {
                    StatusBarUI.getEmptyView(statusBarUI).setVisibility(View.GONE);
                    StatusBarUI.getClearButton(statusBarUI).setVisibility(View.VISIBLE);
                }
            } else {
                DebugLog.debug("StatusBarUI", "updateNotifications - activity null, ignoring update");
            }
        }
    }

    @Override
    public void onNotificationsChanged(ArrayList arrayList) {
        // The list argument is not read; the posted runnable fetches the visible notifications
        // from the store again.
        if (adapter.isDetached()) {
            DebugLog.debug("StatusBarUI", "notificationListUpdated - adapter down, ignoring update");
        } else {
            synchronized (StatusBarUI.getDrawerLock(statusBarUI)) {
                if (StatusBarUI.getActivity(statusBarUI) != null) {
                    StatusBarUI.getActivity(statusBarUI).runOnUiThread(
                            new ListUpdateRunnable(this));
                } else {
                    DebugLog.debug("StatusBarUI", "notificationListUpdated - activity null, ignoring update");
                }
            }
        }
    }
}
