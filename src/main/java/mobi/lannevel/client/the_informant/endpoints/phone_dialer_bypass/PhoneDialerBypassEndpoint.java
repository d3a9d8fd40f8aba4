package mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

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

import proto.geometry.Decorations;

/**
 * Dials with the phone: when the virtual device asks for a number to be dialled, the phone's own
 * dialer opens with that number, and the user places the call there.
 */
public class PhoneDialerBypassEndpoint implements Endpoint {
    private static final String TAG = "PhoneDialerBypassEndpoint";

    private final EndpointHost host;
    private final EndpointVersions versionBag;
    private Version protocolVersion;

    private PhoneDialerBypassEndpoint(EndpointHost host, EndpointVersions versionBag) {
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

        public PhoneDialerBypassEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            PhoneDialerBypassEndpoint endpoint = new PhoneDialerBypassEndpoint(host, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
    }

    /**
     * Opens the dialer with the number filled in; nothing is dialled without the user.
     */
    void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DebugLog.debug(TAG, "Opening the dialer");
        try {
            host.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.error(TAG, "No dialer on this device");
        }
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
        } else if (obj instanceof Decorations) {
            Decorations decorations = (Decorations) obj;
            if (decorations.hasDialRequest()) {
                dial(decorations.getDialRequest().getNumber());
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
