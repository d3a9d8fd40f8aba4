package mobi.lannevel.client.the_informant.endpoints.notifications;

import app.ble.BleProto;
import app.ble.BleProto.NotificationEvent;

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

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

import notification.LaunchNotification;

/**
 * Tells the agent what the user did with the virtual device's notifications on the phone: opened
 * one, or dismissed it.
 */
public class NotificationsEndpoint implements Endpoint {
    private static final String TAG = "NotificationsEndpoint";

    private final EndpointHost host;
    private final EndpointVersions versionBag;
    private Version protocolVersion;

    private NotificationsEndpoint(EndpointHost host, EndpointVersions versionBag) {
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

    public static NotificationsEndpoint getInstance() {
        return DCClientApplication.getInstance().getInformant().getEndpoints().getNotificationsEndpoint();
    }

    public static final class Factory {
        private final EndpointHost host;

        Factory(EndpointHost host) {
            this.host = host;
        }

        public NotificationsEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            NotificationsEndpoint endpoint = new NotificationsEndpoint(host, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
    }

    /**
     * The user opened the notification.
     */
    public void onContentClicked(LaunchNotification notification) {
        sendAction(NotificationEvent.Action.CONTENT_CLICKED, notification);
    }

    /**
     * The user dismissed the notification, or it was cleared for them.
     */
    public void onDismiss(LaunchNotification notification) {
        sendAction(NotificationEvent.Action.DISMISSED, notification);
    }

    /**
     * Parts of the key that are null are left out of the message.
     */
    private void sendAction(NotificationEvent.Action action, LaunchNotification notification) {
        NotificationEvent.Builder event = NotificationEvent.newBuilder();
        event.setAction(action);
        if (notification.getPackageName() != null) {
            event.setPackageName(notification.getPackageName());
        }
        if (notification.getTag() != null) {
            event.setTag(notification.getTag());
        }
        if (notification.getNotificationId() != null) {
            event.setNotificationId(notification.getNotificationId());
        }
        if (notification.getUnid() != null) {
            event.setUnid(notification.getUnid());
        }
        BleProto.ClientEventBuilder message = BleProto.newBuilder();
        message.setNotificationEvent(event);
        DebugLog.debug(TAG, "Sending " + action + " for " + notification);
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
