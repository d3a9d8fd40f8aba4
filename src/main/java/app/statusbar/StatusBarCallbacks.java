/*
 * Callbacks through which StatusBarUI receives panel, signal-level, battery and visibility
 * changes.
 */
package app.statusbar;

public interface StatusBarCallbacks {
    void onPanelOpened(int paramInt);
    void hideNotifications();
    void onStateChanged(int paramInt);
    void setNotificationIcon(int cmd, int key, int value);
    void setNotificationCount(int paramInt);
    void onVisibilityChanged(int paramInt);
}
