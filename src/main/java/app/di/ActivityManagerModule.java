package app.di;

import android.app.ActivityManager;
import android.content.Context;

/** Provides the system ActivityManager. */
public final class ActivityManagerModule {
    private ActivityManagerModule() {
    }

    public static ActivityManager provide(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
