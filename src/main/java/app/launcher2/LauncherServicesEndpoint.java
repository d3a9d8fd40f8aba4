/*
 * Bridges launcher protobuf traffic between a cloud channel and a single app-info listener.
 * Incoming raw data reaches handle, which parses it as a LauncherMessage. dispatchMessage then
 * routes each type either to a connection-state update or to a notify method, which forwards it to
 * the listener under a lock. Outgoing requests for app lists, icons and shortcut keys are built as
 * LauncherRequest messages and sent through the user-experience service rather than the attached
 * channel. attach must run before incoming messages can arrive here, and setListener must run
 * before they arrive, or their payloads are only logged.
 */
package app.launcher2;

import app.diag.DebugLog;
import app.remote.KeyListMessage;
import app.remote.LauncherMessage;
import app.remote.LauncherRequest;
import app.remote.ShortcutIconConfig;
import app.remote.ShortcutKeysMessage;

import channel.CloudChannel;
import channel.protocol.ChannelRegistry;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import proto.AppInfoMessage;

import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;

import transport.RpcChannel;

/**
 * One shared instance serves every caller, so attach and setListener replace the channel and the
 * listener for all of them.
 */
public class LauncherServicesEndpoint implements CloudChannel.MessageHandler {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final LauncherServicesEndpoint instance = new LauncherServicesEndpoint();
    /**
     * Set by attach; sendMessage does not read it, since outgoing bytes go through the
     * user-experience service.
     */
    private RpcChannel connection;
    /**
     * Raw list whose own monitor, not lock, guards the state changes made in the open and close
     * handlers.
     */
    private final ArrayList pendingCallbacks = new ArrayList();
    /**
     * Guards listener: setListener and every notify method hold it, so the listener is never
     * swapped mid-callback, and setListener waits for a running callback to return.
     */
    private final Object lock = new Object();
    /**
     * Starts as UNKNOWN and is reset to UNKNOWN by attach; only OPEN_LAUNCHER and CLOSE_LAUNCHER
     * messages move it to OPEN or CLOSED.
     */
    private ConnectionState state = ConnectionState.UNKNOWN;
    /**
     * Receives every parsed payload; while it is null, payloads are logged as warnings and
     * dropped.
     */
    private AppInfoListener listener;

    public enum ConnectionState {
        UNKNOWN,
        OPEN,
        CLOSED
    }

    public static LauncherServicesEndpoint getInstance() {
        return instance;
    }

    private LauncherServicesEndpoint() {
    }

    /**
     * Every outgoing request in this class goes through here, bypassing connection.
     */
    private void sendMessage(byte[] msg) {
        UserExperienceEndpoint.getService().send(msg);
    }

    /**
     * Called by the channel for each raw data frame; it copies the bytes into a stream and parses
     * one LauncherMessage. Parse failures are logged and swallowed, so a bad frame never surfaces
     * as an exception to the channel.
     */
    @Override
    public void handle(ChannelRegistry.RawDataMessage msg) {
        DebugLog.verbose("LauncherServicesEndpoint", "handleMsg(rpc): Received %d bytes", msg.data.length);
        InputStream bufs = new ByteArrayInputStream(msg.data.toBytes());
        try {
            dispatchMessage(LauncherMessage.parseFrom(bufs));
        } catch (InvalidProtocolBufferException e) {
            DebugLog.warn("LauncherServicesEndpoint", "InvalidProtocolBufferException: %s", e.getMessage());
        } catch (IOException e2) {
            DebugLog.error("LauncherServicesEndpoint", "IOException: %s", e2.getMessage());
            e2.printStackTrace();
        }
    }

    /**
     * Routes by message type: OPEN and CLOSE change state, every other known type forwards its
     * payload only when the matching field is present, and unknown types are ignored. Being
     * public, it can also be called with an already-parsed message.
     */
    public void dispatchMessage(LauncherMessage msg) {
        switch (msg.getType()) {
            case OPEN_LAUNCHER:
                DebugLog.verbose("LauncherServicesEndpoint", "Received OPEN_LAUNCHER");
                onLauncherOpened();
                return;
            case CLOSE_LAUNCHER:
                DebugLog.verbose("LauncherServicesEndpoint", "Received CLOSE_LAUNCHER");
                onLauncherClosed();
                return;
            case ALL_APPLICATIONS_RESPONSE:
                DebugLog.verbose("LauncherServicesEndpoint", "Received ALL_APPLICATIONS_RESPONSE");
                notifyClearAppList();
            // With no return above, ALL_APPLICATIONS_RESPONSE falls through to here after the
            // listener clears its list, so the apps in the same response arrive as a partial list.
            // If the response field is missing, the listener is left cleared.
            case APPLICATIONS_RESPONSE:
                DebugLog.verbose("LauncherServicesEndpoint", "Received APPLICATIONS_RESPONSE");
                if (msg.hasApplicationsResponse()) {
                    notifyAppInfoPartialList(msg.getApplicationsResponse().getAppsList());
                    return;
                }
                return;
            case SYNC_LIST_RESPONSE:
                // Unlike APPLICATIONS_RESPONSE, this delivers the list as complete, with no clear
                // beforehand.
                DebugLog.verbose("LauncherServicesEndpoint", "Received SYNC_LIST_RESPONSE");
                if (msg.hasApplicationsResponse()) {
                    notifyAppInfoCompleteList(msg.getApplicationsResponse().getAppsList());
                    return;
                }
                return;
            case ICON_RESPONSE:
                DebugLog.verbose("LauncherServicesEndpoint", "Received ICON_RESPONSE");
                if (msg.hasIconResponse()) {
                    notifyIconListArrived(msg.getIconResponse().getIconsList());
                    return;
                }
                return;
            case ADD_APPLICATION:
                DebugLog.verbose("LauncherServicesEndpoint", "Received ADD_APPLICATION");
                if (msg.hasAddApplication()) {
                    notifyAppInfoAdded(msg.getAddApplication().getApp());
                    return;
                }
                return;
            case REMOVE_APPLICATION:
                DebugLog.verbose("LauncherServicesEndpoint", "Received REMOVE_APPLICATION");
                if (msg.hasRemoveApplication()) {
                    notifyAppInfoRemoved(msg.getRemoveApplication().getAppName());
                    return;
                }
                return;
            case SHORTCUT_KEYS:
                DebugLog.verbose("LauncherServicesEndpoint", "Received SHORTCUT_KEYS");
                // The dynamic-shortcuts flag and the key list are forwarded together; a message
                // without the shortcut payload is dropped without logging, while a missing
                // listener logs.
                if (msg.hasShortcutKeys()) {
                    ShortcutKeysMessage shortcutKeys = msg.getShortcutKeys();
                    if (shortcutKeys.hasDynamicShortcuts()) {
                        notifyShortcutListArrived(shortcutKeys.getDynamicShortcuts(), shortcutKeys.getKeysList());
                        return;
                    } else {
                        notifyShortcutListArrived(shortcutKeys.getDynamicShortcuts(), shortcutKeys.getKeysList());
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public interface AppInfoListener {
        void onAppInfoAdded(AppInfoMessage appInfo);

        void onAppInfoCompleteList(List<AppInfoMessage> list);

        void onAppInfoPartialList(List<AppInfoMessage> list);

        void onAppInfoRemoved(String str);

        void onClearAppList();

        void onIconListArrived(List list);

        void onShortcutListArrived(boolean z, List<String> list);
    }

    /**
     * Resets the state to UNKNOWN until the next open or close message. Only a CloudChannel gets
     * this instance registered as its handler for channel 105; any other RpcChannel is stored
     * without a handler being registered.
     */
    public void attach(RpcChannel connection2) {
        this.state = ConnectionState.UNKNOWN;
        this.connection = connection2;
        if (connection2 instanceof CloudChannel) {
            ((CloudChannel) connection2).registerHandler(this, 105);
        }
    }

    /**
     * A null argument detaches the listener, after which every notify method logs a warning
     * instead of forwarding.
     */
    public void setListener(AppInfoListener listener2) {
        synchronized (this.lock) {
            if (listener2 == null) {
                DebugLog.verbose("LauncherServicesEndpoint", "Removing the application info listener");
            }
            this.listener = listener2;
        }
    }

    /**
     * Sends one REQUEST_APPLICATIONS request with count, hash, icon flag and DPI packed into a
     * ShortcutIconConfig; dynamic shortcuts are always requested, whatever the caller passes.
     */
    public void requestApplications(int count, long hash, boolean includeIcons, int clientDPI) {
        DebugLog.verbose("LauncherServicesEndpoint", "Will send app request of count %d, hash %d, dpi %d", Integer.valueOf(count), Long.valueOf(hash), Integer.valueOf(clientDPI));
        LauncherRequest.LauncherRequestBuilder request = LauncherRequest.newBuilder();
        request.setRequestType(LauncherRequest.RequestType.REQUEST_APPLICATIONS);
        ShortcutIconConfig.ShortcutIconConfigBuilder shortcutIconConfig = ShortcutIconConfig.newBuilder();
        shortcutIconConfig.setCount(count);
        shortcutIconConfig.setHashCode(hash);
        shortcutIconConfig.setIncludeIcons(includeIcons);
        shortcutIconConfig.setClientDPI(clientDPI);
        shortcutIconConfig.setDynamicShortcuts(true);
        request.setShortcutIconConfig(shortcutIconConfig);
        sendMessage(request.build().toByteArray());
    }

    /**
     * Sends the keys as SET_SHORTCUT_KEYS exactly as given, and an empty list is sent too, unlike
     * in requestIcons.
     */
    public void setShortcutKeys(List<String> characters) {
        LauncherRequest.LauncherRequestBuilder request = LauncherRequest.newBuilder();
        request.setRequestType(LauncherRequest.RequestType.SET_SHORTCUT_KEYS);
        ShortcutKeysMessage.ShortcutKeysMessageBuilder shortcutKeys = ShortcutKeysMessage.newBuilder();
        shortcutKeys.addAllKeys(characters);
        request.setShortcutKeys(shortcutKeys);
        sendMessage(request.build().toByteArray());
    }

    /**
     * Every notify method follows this pattern: under lock, forward to the listener if one is set,
     * otherwise log a warning. The listener runs on the caller's thread with the lock held, so
     * slow work there delays setListener.
     */
    private void notifyIconListArrived(List icons) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onIconListArrived(icons);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got OnAppIconListArrived but no listener");
            }
        }
    }

    private void notifyAppInfoAdded(AppInfoMessage appInfo) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAppInfoAdded(appInfo);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got onAppInfoAdded but no listener");
            }
        }
    }

    private void notifyClearAppList() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onClearAppList();
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got OnClearAppList but no listener");
            }
        }
    }

    private void notifyAppInfoRemoved(String appName) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAppInfoRemoved(appName);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got OnAppInfoRemoved but no listener");
            }
        }
    }

    private void notifyAppInfoPartialList(List<AppInfoMessage> partialList) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAppInfoPartialList(partialList);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got OnAppInfoPartialListArrived but no listener");
            }
        }
    }

    private void notifyAppInfoCompleteList(List<AppInfoMessage> completeList) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAppInfoCompleteList(completeList);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got OnAppInfoCompleteListArrived but no listener");
            }
        }
    }

    private void notifyShortcutListArrived(boolean dynamicShortcuts, List<String> shortcuts) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onShortcutListArrived(dynamicShortcuts, shortcuts);
            } else {
                DebugLog.warn("LauncherServicesEndpoint", "Got onShortcutListArrived but no listener");
            }
        }
    }

    /**
     * An empty key list sends nothing; otherwise each key is copied in order into a KeyListMessage
     * under ICON_REQUEST.
     */
    public void requestIcons(List<String> keys) {
        if (!keys.isEmpty()) {
            LauncherRequest.LauncherRequestBuilder request = LauncherRequest.newBuilder();
            request.setRequestType(LauncherRequest.RequestType.ICON_REQUEST);
            KeyListMessage.KeyListMessageBuilder keyMessage = KeyListMessage.newBuilder();
            for (String key : keys) {
                keyMessage.addKey(key);
            }
            request.setKeyList(keyMessage);
            sendMessage(request.build().toByteArray());
        }
    }

    /**
     * Marks the state CLOSED while holding the pendingCallbacks monitor, the same one
     * onLauncherOpened uses, so the two transitions cannot interleave.
     */
    private void onLauncherClosed() {
        synchronized (this.pendingCallbacks) {
            this.state = ConnectionState.CLOSED;
            Iterator it = this.pendingCallbacks.iterator();
            if (it.hasNext()) {
                // No callback is ever registered; an entry here ends in an exception.
                java.util.Objects.requireNonNull(it.next());
                throw null;
            }
        }
    }

    /**
     * Mirrors onLauncherClosed, marking the state OPEN under the same monitor.
     */
    private void onLauncherOpened() {
        synchronized (this.pendingCallbacks) {
            this.state = ConnectionState.OPEN;
            Iterator it = this.pendingCallbacks.iterator();
            if (it.hasNext()) {
                // No callback is ever registered; an entry here ends in an exception.
                java.util.Objects.requireNonNull(it.next());
                throw null;
            }
        }
    }
}
