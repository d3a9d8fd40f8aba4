package testing.verbs;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import testing.Driver;

/**
 * {@code notification TEXT}: taps the notification in the phone's notification shade whose title
 * or text shows TEXT: its content intent is sent, and the shade drops it when it cancels itself
 * on a tap.
 */
public final class Notification implements Driver.Verb {

    @Override
    public void play(Driver driver, String text) throws Exception {
        StatusBarNotification posted = find(driver, text);
        NotificationManager manager = driver.application().getSystemService(NotificationManager.class);
        if ((posted.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(posted.getTag(), posted.getId());
        }
        if (posted.getNotification().contentIntent == null) {
            throw driver.fail("the notification does nothing when tapped");
        }
        posted.getNotification().contentIntent.send();
    }

    /** The posted notification whose title or text shows TEXT; none is a failed step. */
    static StatusBarNotification find(Driver driver, String text) {
        NotificationManager manager = driver.application().getSystemService(NotificationManager.class);
        StringBuilder shown = new StringBuilder();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            CharSequence title = posted.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
            CharSequence body = posted.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            String both = title + " / " + body;
            if (both.contains(text)) {
                return posted;
            }
            shown.append(" [").append(both).append(']');
        }
        throw driver.fail("no notification shows \"" + text + "\" (the shade has" + (shown.length() == 0 ? " none" : shown) + ")");
    }
}
