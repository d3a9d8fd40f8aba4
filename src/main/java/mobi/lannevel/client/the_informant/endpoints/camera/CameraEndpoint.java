package mobi.lannevel.client.the_informant.endpoints.camera;

import android.content.ComponentName;
import android.content.Intent;

import app.ble.BleProto;

import app.diag.DebugLog;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.ItemEntry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import hypcamera.HypRemoteCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.lannevel.client.camera.TeltedorCameraAppActivity;
import mobi.lannevel.client.camera.VideoCamera;

import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

import proto.geometry.Decorations;

import ui2.UIController;

/**
 * The camera's link to the agent: when the virtual device opens its camera, whose screen the phone
 * shows itself (one of the agent's bypass items, naming the phone's still or video camera screen),
 * it starts that screen; it tells the virtual device when the phone's camera has taken a still
 * picture, which the camera service has sent it.
 */
public class CameraEndpoint implements Endpoint {
    private static final String TAG = "CameraEndpoint";

    private final EndpointHost host;
    private final EndpointVersions versionBag;
    /** The phone's camera as the device sees it: what it takes goes to the device. */
    private final HypRemoteCamera cameraService;
    private Version protocolVersion;
    /** The agent's bypass items: the phone's screens it shows for the virtual device. */
    private final List<String> bypassItems = new ArrayList<>();

    private CameraEndpoint(EndpointHost host, EndpointVersions versionBag, HypRemoteCamera cameraService) {
        this.host = host;
        this.versionBag = versionBag;
        this.cameraService = cameraService;
    }

    /**
     * Offers version 0.0 only. The list is fixed, so a VersionException is rethrown unchecked.
     */
    static EndpointVersions createVersionBag() {
        try {
            return new EndpointVersions(TAG, Arrays.asList(new Version(0, 0)));
        } catch (VersionException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class Factory {
        private final EndpointHost host;
        private final HypRemoteCamera cameraService;

        Factory(EndpointHost host, HypRemoteCamera cameraService) {
            this.host = host;
            this.cameraService = cameraService;
        }

        public CameraEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            CameraEndpoint endpoint = new CameraEndpoint(host, bag, cameraService);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
    }

    public HypRemoteCamera getCameraService() {
        return cameraService;
    }

    /**
     * The still picture of the given camera has been delivered.
     */
    public void sendShutterCallback(int cameraId) {
        BleProto.CameraEvent.Builder event = BleProto.CameraEvent.newBuilder();
        event.setShutterCameraId(cameraId);
        BleProto.ClientEventBuilder message = BleProto.newBuilder();
        message.setCameraEvent(event);
        DebugLog.debug(TAG, "Sending the shutter callback for camera " + cameraId);
        host.getWorker().broadcast(message);
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public void send(Object obj) {
        if (obj instanceof InterfaceEntry) {
            InterfaceEntry entry = (InterfaceEntry) obj;
            if (entry.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
                onVersionBagReceived(entry.getDescriptor());
                synchronized (bypassItems) {
                    bypassItems.clear();
                    if (entry instanceof ItemEntry) {
                        bypassItems.addAll(((ItemEntry) entry).getItems());
                    }
                }
            }
        } else if (obj instanceof TypedHolder) {
            if (((TypedHolder) obj).getType() == TheAgentConnectionEndpoint.class) {
                protocolVersion = null;
            }
        } else if (obj instanceof Decorations) {
            Decorations decorations = (Decorations) obj;
            if (decorations.hasExperienceUi() && decorations.getExperienceUi().hasStep()
                    && decorations.getExperienceUi().getStep().hasComponent()) {
                onScreenShown(decorations.getExperienceUi().getStep().getComponent());
            }
        }
    }

    /**
     * The virtual device shows a screen: when it is a bypass item naming the phone's camera, that
     * screen is started (UIController asks for the camera permission first).
     */
    private void onScreenShown(String component) {
        ComponentName shown = ComponentName.unflattenFromString(component);
        synchronized (bypassItems) {
            if (shown == null || !bypassItems.contains(component)) {
                return;
            }
        }
        if (shown.getClassName().equals(TeltedorCameraAppActivity.class.getName())
                || shown.getClassName().equals(VideoCamera.class.getName())) {
            DebugLog.debug(TAG, "The virtual device opened its camera: " + shown.getShortClassName());
            UIController.getInstance().launchIntent(new Intent().setComponent(shown));
        }
    }

    private void onVersionBagReceived(InterfaceDescriptor descriptor) {
        if (descriptor == null) {
            DebugLog.error(TAG, "No VersionBag received. ");
            protocolVersion = null;
        } else {
            try {
                protocolVersion = versionBag.negotiateWith(descriptor.findEndpoint(TAG));
            } catch (VersionException e) {
                // no common version; the previous one is kept
            }
        }
        DebugLog.verbose(TAG, "Well then, it's settled.  We will use protocol version " + protocolVersion);
    }
}
