package app.di;

import android.app.NotificationManager;
import android.content.Context;

/** Provides the system NotificationManager. */
public final class NotificationManagerModule {
    private NotificationManagerModule() {
    }

    public static NotificationManager provide(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
