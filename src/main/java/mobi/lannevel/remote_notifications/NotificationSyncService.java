package mobi.lannevel.remote_notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import hyp.Loader;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Hosts the notification sync adapter (NotificationHelper) for the system's SyncManager, which
 * binds with the action android.content.SyncAdapter. One adapter serves the whole process.
 */
public class NotificationSyncService extends Service implements KoinComponent {

    /** Started by itself it has nothing to do; the sync manager only binds. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startType) {
        stopSelf(startType);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        synchronized (syncLock) {
            if (syncState == null) {
                syncState = new NotificationHelper(getApplicationContext(), true);
            }
        }
        return syncState.getSyncAdapterBinder();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    private static NotificationHelper syncState;
    private static Object syncLock;

    static {
        Loader.l(318896668);
        syncLock = new Object();
    }

    public NotificationSyncService() {
        super();
    }

}
