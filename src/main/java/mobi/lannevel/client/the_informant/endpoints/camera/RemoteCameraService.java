package mobi.lannevel.client.the_informant.endpoints.camera;

import android.app.Service;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.IBinder;

import app.background.BackgroundServiceInjector;

import app.diag.DebugLog;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import endpoints.versioning.EndpointRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A started service for the remote camera: it takes a picture the phone's camera took for the
 * virtual device (the intent's data: the picture's file; extras: the camera, the picture's width
 * and height) to the device. The informant's endpoint registry is injected into it when it is
 * created (see CameraSessionBinder); the camera endpoint's camera service sends the picture on the
 * camera channel, then the endpoint tells the device of the shutter.
 */
public class RemoteCameraService extends Service implements GeneratedComponentManagerHolder {
    private static final String TAG = "RemoteCameraService";
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";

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
        new Thread(() -> {
            sendPicture(intent);
            stopSelf(startId);
        }, TAG).start();
        return START_NOT_STICKY;
    }

    private void sendPicture(Intent intent) {
        int cameraId = intent.getIntExtra(EXTRA_CAMERA, 0);
        byte[] picture;
        try {
            picture = Files.readAllBytes(new File(intent.getData().getPath()).toPath());
        } catch (IOException e) {
            DebugLog.warn(TAG, "The picture can't be read: " + e);
            return;
        }
        CameraEndpoint endpoint = endpointListener.getCameraEndpoint();
        endpoint.getCameraService().onPreviewFrame(picture, cameraId, picture.length,
                intent.getIntExtra(EXTRA_HEIGHT, 0), intent.getIntExtra(EXTRA_WIDTH, 0), ImageFormat.JPEG);
        endpoint.sendShutterCallback(cameraId);
    }
}
