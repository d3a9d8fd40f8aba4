/*
 * Runs on the UI thread after the store reports a change. Unless the adapter is detached, it
 * replaces the status bar's notification array with the store's visible notifications under the
 * list lock, then refreshes the drawer views.
 */
package app.statusbar;

import app.diag.DebugLog;

class ListUpdateRunnable implements Runnable {
    final NotificationListListener listener;

    ListUpdateRunnable(NotificationListListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.isDetached()) {
            DebugLog.debug("StatusBarUI", "notificationListUpdated (UI thread) - adapter down, ignoring update");
            return;
        }

        synchronized (StatusBarUI.getListLock(listener.statusBarUI)) {
            StatusBarUI.setNotifications(listener.statusBarUI, StatusBarUI.getNotificationManager(listener.statusBarUI).getVisibleNotifications());
            NotificationListListener.refreshFromUi(listener);
        }
    }
}
