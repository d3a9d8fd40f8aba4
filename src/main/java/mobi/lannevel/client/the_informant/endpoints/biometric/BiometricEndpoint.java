package mobi.lannevel.client.the_informant.endpoints.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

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
 * Tells the agent, each time the connection comes up, whether the phone can authenticate its
 * user with a strong biometric.
 */
public class BiometricEndpoint implements Endpoint {
    private static final String TAG = "BiometricEndpoint";

    private final Context context;
    private final EndpointHost host;
    private final EndpointVersions versionBag;
    private Version protocolVersion;

    private BiometricEndpoint(Context context, EndpointHost host, EndpointVersions versionBag) {
        this.context = context;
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

    public static final class Installer {
        private final Context context;
        private final EndpointHost host;

        Installer(Context context, EndpointHost host) {
            this.context = context;
            this.host = host;
        }

        public BiometricEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            BiometricEndpoint endpoint = new BiometricEndpoint(context, host, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
    }

    boolean isBiometricAvailable() {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private void sendStatus() {
        BleProto.BiometricStatus.Builder status = BleProto.BiometricStatus.newBuilder();
        status.setAvailable(isBiometricAvailable());
        BleProto.ClientEventBuilder message = BleProto.newBuilder();
        message.setBiometricStatus(status);
        DebugLog.debug(TAG, "Sending the biometric status");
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

    /**
     * The status is sent after every negotiation, even when no version was agreed.
     */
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
        sendStatus();
    }
}
