package mobi.lannevel.client.the_informant.endpoints.camera;

import app.ble.BleProto;

import app.diag.DebugLog;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import java.util.Arrays;

import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

/**
 * The camera's link to the agent: it tells the virtual device when the phone's camera has taken a
 * still picture.
 */
public class CameraEndpoint implements Endpoint {
    private static final String TAG = "CameraEndpoint";

    private final EndpointHost host;
    private final EndpointVersions versionBag;
    private Version protocolVersion;

    private CameraEndpoint(EndpointHost host, EndpointVersions versionBag) {
        this.host = host;
        this.versionBag = versionBag;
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

        Factory(EndpointHost host) {
            this.host = host;
        }

        public CameraEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            CameraEndpoint endpoint = new CameraEndpoint(host, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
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
            }
        } else if (obj instanceof TypedHolder) {
            if (((TypedHolder) obj).getType() == TheAgentConnectionEndpoint.class) {
                protocolVersion = null;
            }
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
