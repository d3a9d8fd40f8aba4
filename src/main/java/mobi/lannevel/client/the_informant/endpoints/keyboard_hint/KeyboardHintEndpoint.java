/*
 * Receives keyboard-hint decorations from the remote agent and applies them to the local touch
 * bypass as keyboard visibility. send routes version bags, connection loss and decorations.
 * Decorations are queued on the connection worker as KeyboardHintMessageHandler tasks, which later
 * reach setHintVisible through getInstance. The negotiated protocolVersion is only logged, and
 * hint handling does not check it.
 */
package mobi.lannevel.client.the_informant.endpoints.keyboard_hint;

import proto.geometry.Decorations;

import app.diag.DebugLog;

import app.input.InputHubManager;
import app.input.TouchEventBypass;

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

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

public class KeyboardHintEndpoint implements Endpoint {

    private final EndpointHost connection;
    private final EndpointVersions versionBag;

    private Version protocolVersion;

    private static final String TAG = "KeyboardHintEndpoint";

    @Override
    public synchronized void close() {
    }

    /**
     * Does nothing when InputHubManager has no touch bypass.
     */
    void setHintVisible(boolean visible) {
        TouchEventBypass bypass = InputHubManager.getInstance().getTouchBypass();
        if (bypass != null) {
            bypass.setKeyboardVisible(visible);
        }
    }

    /**
     * Routes a version bag, a connection-loss notice, or a keyboard hint, which is queued for the
     * worker rather than applied on the calling thread.
     */
    @Override
    public void send(Object obj) {
        if (obj instanceof InterfaceEntry) {
            InterfaceEntry entry = (InterfaceEntry) obj;
            if (entry.getInterfaceClass() == TheAgentConnectionEndpoint.class) {
                onVersionBagReceived(entry.getDescriptor());
            }
        } else if (obj instanceof TypedHolder) {
            TypedHolder typedMsg = (TypedHolder) obj;
            if (typedMsg.getType() == TheAgentConnectionEndpoint.class) {
                onConnectionLost();
            }
        } else if (obj instanceof Decorations) {
            Decorations decorations = (Decorations) obj;
            if (decorations.hasKeyboardHint()) {
                KeyboardHintMessageHandler task = new KeyboardHintMessageHandler(decorations.getKeyboardHint());
                connection.getWorker().enqueue(task);
            }
        }
    }

    /**
     * Looks up the peer's list under TAG, so TAG must equal the name used in createVersionBag; a
     * null bag clears the version.
     */
    public void onVersionBagReceived(final InterfaceDescriptor bag) {
        if (bag == null) {
            DebugLog.error(TAG, "No VersionBag received. ");
            protocolVersion = null;
        } else {
            EndpointVersions peerVersions = bag.findEndpoint(TAG);
            try {
                protocolVersion = versionBag.negotiateWith(peerVersions);
            } catch (VersionException ex) {
                // Negotiation failed; the previous protocol version stays.
            }
        }
        DebugLog.verbose(TAG, "Well then, it's settled.  We will use protocol version " + protocolVersion);
    }

    public void onConnectionLost() {
        protocolVersion = null;
    }

    private KeyboardHintEndpoint(EndpointHost connection, EndpointVersions bag) {
        this.connection = connection;
        this.versionBag = bag;
    }

    /**
     * Offers only version 0.0; a VersionException here is rethrown unchecked.
     */
    static EndpointVersions createVersionBag() {
        try {
            return new EndpointVersions(TAG, Arrays.asList(
                    new Version(0,0)));
        } catch (VersionException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Package-private lookup used by KeyboardHintMessageHandler to reach setHintVisible.
     */
    static KeyboardHintEndpoint getInstance() {
        return DCClientApplication.getInstance().getInformant().getEndpoints().getKeyboardHintEndpoint();
    }

    /**
     * Binds a host so that create builds the endpoint and registers its bag under the agent
     * connection class key that send checks.
     */
    public static final class KeyboardHintEndpointCreator {
        private final EndpointHost connection;

        KeyboardHintEndpointCreator(EndpointHost conn) {
            this.connection = conn;
        }

        public KeyboardHintEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            KeyboardHintEndpoint endpt = new KeyboardHintEndpoint(connection, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpt;
        }
    }

}
