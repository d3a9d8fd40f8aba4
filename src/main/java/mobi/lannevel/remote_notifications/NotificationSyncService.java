package mobi.lannevel.remote_notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import hyp.Loader;

/**
 * Both start and bind are handled natively.
 */
public class NotificationSyncService extends Service implements zf.k_2 {

    @Override
    public native int onStartCommand(Intent intent, int flags, int startType);

    @Override
    public native IBinder onBind(Intent intent);

    private static NotificationHelper syncState;
    private static Object syncLock;

    static {
        // The library must load before Loader.l and $hyp$COI. Java never assigns syncState or
        // syncLock.
        System.loadLibrary("hyp");
        Loader.l(318896668);
        $hyp$COI();
    }

    private static native Object[] $hyp$Bc21a25ad();

    private static native void $hyp$COI();

    private static native void $hyp$Ec21a25ad(Object target, Object state);

    public NotificationSyncService() {
        Object[] state = $hyp$Bc21a25ad();
        super();
        $hyp$Ec21a25ad(this, state);
    }

}
