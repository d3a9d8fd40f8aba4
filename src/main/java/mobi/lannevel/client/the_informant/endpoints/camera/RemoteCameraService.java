package mobi.lannevel.client.the_informant.endpoints.camera;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.background.BackgroundServiceInjector;

import app.diag.DebugLog;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import endpoints.versioning.EndpointRegistry;

/**
 * A started service for the remote camera. The informant's endpoint registry is injected into it
 * when it is created (see CameraSessionBinder).
 */
public class RemoteCameraService extends Service implements GeneratedComponentManagerHolder {
    private static final String TAG = "RemoteCameraService";

    /**
     * Set by CameraSessionBinder.attachSession during injection.
     */
    EndpointRegistry endpointListener;

    private volatile ServiceComponentManager component;
    private final Object componentLock = new Object();

    @Override
    public final ServiceComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injected before super.onCreate(), like the other services of the app.
        ((BackgroundServiceInjector) generatedComponent()).inject(this);
        super.onCreate();
        DebugLog.debug(TAG, "Created");
    }

    /**
     * The service is started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
