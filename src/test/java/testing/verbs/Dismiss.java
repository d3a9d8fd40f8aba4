package testing.verbs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.robolectric.Shadows;

import testing.Driver;

/**
 * {@code dismiss TEXT}: swipes away the notification that shows TEXT: the shade cancels it and the
 * system sends its delete intent (a broadcast to the receiver it names).
 */
public final class Dismiss implements Driver.Verb {

    @Override
    public void play(Driver driver, String text) throws Exception {
        StatusBarNotification posted = Notification.find(driver, text);
        driver.application().getSystemService(NotificationManager.class).cancel(posted.getTag(), posted.getId());
        PendingIntent delete = posted.getNotification().deleteIntent;
        if (delete == null) {
            return;
        }
        Intent intent = Shadows.shadowOf(delete).getSavedIntent();
        if (intent.getComponent() != null) {
            // An explicit broadcast reaches its receiver whatever the receiver's filter says.
            BroadcastReceiver receiver = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
            receiver.onReceive(driver.application(), intent);
        } else {
            delete.send();
        }
    }
}
