package mobi.lannevel.client.the_informant.endpoints.user_experience;

import android.content.ComponentName;

import app.ble.BleProto;
import app.ble.BleProto.ExperienceEvent;
import app.ble.BleProto.ExperienceEvent.LaunchActivity.LaunchType;

import app.diag.DebugLog;

import app.launcher2.LauncherHost;

import com.google.protobuf.ByteString;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

import proto.geometry.Decorations;
import proto.geometry.Decorations.ExperienceUi;
import proto.geometry.Decorations.ExperienceUi.ExperienceStep;

/**
 * Keeps the client's screens in step with the virtual device's user experience. It tells its
 * LauncherHost listeners when the agent connects (with the activities the client shows itself),
 * when the connection is lost, what the virtual device shows, when a launch failed, when the
 * virtual device's UI is shown or hidden and when the agent asks to disconnect. It sends the
 * agent launches, whether the local UI is in front, launcher service data and the request to
 * stop the current experience.
 */
public class UserExperienceEndpoint implements Endpoint {
    private static final String TAG = "UserExperienceEndpoint";

    private final EndpointHost host;
    private final EndpointVersions versionBag;
    private Version protocolVersion;

    private final List<LauncherHost> listeners = new ArrayList<>();
    /**
     * The last step the agent reported, kept for replayStateTo. Cleared when the connection is
     * lost.
     */
    private ExperienceStep lastStep;

    private UserExperienceEndpoint(EndpointHost host, EndpointVersions versionBag) {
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

    /**
     * The endpoint held by the application's informant.
     */
    public static UserExperienceEndpoint fromApplication() {
        return DCClientApplication.getInstance().getInformant().getEndpoints().getUserExperienceEndpoint();
    }

    /**
     * The same endpoint as fromApplication(), for callers that send through it.
     */
    public static UserExperienceEndpoint getService() {
        return fromApplication();
    }

    public static final class Builder {
        private final EndpointHost host;

        Builder(EndpointHost host) {
            this.host = host;
        }

        /**
         * Registers the versions under TheAgentConnectionEndpoint, the interface send() watches.
         */
        public UserExperienceEndpoint create(InterfaceRegistry registry) {
            EndpointVersions bag = createVersionBag();
            UserExperienceEndpoint endpoint = new UserExperienceEndpoint(host, bag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, bag);
            return endpoint;
        }
    }

    /**
     * A listener added twice is kept once.
     */
    public void addListener(LauncherHost listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Hands the last step the agent reported to the given listener, as onLayoutChanged. Nothing
     * happens when no step has arrived since the connection came up.
     */
    public void replayStateTo(LauncherHost listener) {
        ExperienceStep step;
        synchronized (this) {
            step = lastStep;
        }
        if (step == null) {
            DebugLog.debug(TAG, "No experience step to replay");
            return;
        }
        deliverStep(listener, step);
    }

    /**
     * Asks the virtual device to launch something. name is the activity to launch for ACTIVITY
     * and may be null for the other types.
     */
    public void sendLaunch(LaunchType launchType, String name) {
        ExperienceEvent.LaunchActivity.Builder launch = ExperienceEvent.LaunchActivity.newBuilder();
        launch.setLaunchType(launchType);
        if (name != null) {
            launch.setName(name);
        }
        DebugLog.debug(TAG, "Sending launch " + launchType + " " + name);
        sendEvent(ExperienceEvent.newBuilder().setLaunchActivity(launch));
    }

    /**
     * Sends launcher service data to the agent.
     */
    public void send(byte[] data) {
        sendEvent(ExperienceEvent.newBuilder().setLauncherData(ByteString.copyFrom(data)));
    }

    /**
     * Tells the agent whether one of the client's own screens is in front of the virtual device.
     */
    public void setLocalUiActive(boolean active) {
        DebugLog.debug(TAG, "Local UI active: " + active);
        sendEvent(ExperienceEvent.newBuilder().setLocalUiActive(active));
    }

    /**
     * Asks the agent to end the current experience.
     */
    public void stop() {
        DebugLog.debug(TAG, "Stopping the user experience");
        sendEvent(ExperienceEvent.newBuilder().setStop(true));
    }

    private void sendEvent(ExperienceEvent.Builder event) {
        BleProto.ClientEventBuilder message = BleProto.newBuilder();
        message.setExperienceEvent(event);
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
                List<String> items = entry instanceof ItemEntry ? ((ItemEntry) entry).getItems() : Collections.<String>emptyList();
                onConnected(entry.getDescriptor(), items);
            }
        } else if (obj instanceof TypedHolder) {
            if (((TypedHolder) obj).getType() == TheAgentConnectionEndpoint.class) {
                onConnectionLost();
            }
        } else if (obj instanceof Decorations) {
            Decorations decorations = (Decorations) obj;
            if (decorations.hasExperienceUi()) {
                handleExperience(decorations.getExperienceUi());
            }
        }
    }

    private void onConnected(InterfaceDescriptor descriptor, List<String> items) {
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
        for (LauncherHost listener : copyListeners()) {
            listener.onItemsChanged(protocolVersion, items);
        }
    }

    private void onConnectionLost() {
        protocolVersion = null;
        synchronized (this) {
            lastStep = null;
        }
        for (LauncherHost listener : copyListeners()) {
            listener.onHostStarted();
        }
    }

    private void handleExperience(ExperienceUi ui) {
        if (ui.hasStep()) {
            ExperienceStep step = ui.getStep();
            synchronized (this) {
                lastStep = step;
            }
            for (LauncherHost listener : copyListeners()) {
                deliverStep(listener, step);
            }
        }
        if (ui.hasLaunchFailure()) {
            ComponentName component = ComponentName.unflattenFromString(ui.getLaunchFailure().getComponent());
            for (LauncherHost listener : copyListeners()) {
                listener.onComponentChanged(component, ui.getLaunchFailure().getId());
            }
        }
        if (ui.hasVisible()) {
            for (LauncherHost listener : copyListeners()) {
                listener.onVisibilityChanged(ui.getVisible());
            }
        }
        if (ui.hasDisconnectRequest() && ui.getDisconnectRequest()) {
            for (LauncherHost listener : copyListeners()) {
                listener.onHostStopped();
            }
        }
    }

    private static void deliverStep(LauncherHost listener, ExperienceStep step) {
        ComponentName component = step.hasComponent() ? ComponentName.unflattenFromString(step.getComponent()) : null;
        listener.onLayoutChanged(step.getRotation(), step.getDisplayReport(),
                step.getTopDecoration(), step.getTopSide(),
                step.getBottomDecoration(), step.getBottomSide(),
                step.getHome(), step.getLayoutVersion(), component, step.getSurprise());
    }

    /**
     * Listeners are called outside the lock, on a copy, so a listener may add another.
     */
    private List<LauncherHost> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
