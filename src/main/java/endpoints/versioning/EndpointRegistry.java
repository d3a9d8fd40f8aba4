package endpoints.versioning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mobi.lannevel.client.the_informant.endpoints.biometric.BiometricEndpoint;
import mobi.lannevel.client.the_informant.endpoints.bluetooth.BluetoothEndpoint;
import mobi.lannevel.client.the_informant.endpoints.camera.CameraEndpoint;
import mobi.lannevel.client.the_informant.endpoints.client_icons.ClientIconEndpoint;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;
import mobi.lannevel.client.the_informant.endpoints.ime_bypass.IMEBypassEndpoint;
import mobi.lannevel.client.the_informant.endpoints.keyboard_hint.KeyboardHintEndpoint;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;
import mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass.PhoneDialerBypassEndpoint;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;
import mobi.lannevel.client.the_informant.endpoints.time_zone_sync.TimeZoneSyncEndpoint;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;

/**
 * Every endpoint of the informant, keyed by its class. Each entry is a provider that builds its
 * endpoint on first use and returns the same one after, so an endpoint exists once it has been
 * asked for. Iteration goes over all endpoints in key order, building any not built yet.
 */
public class EndpointRegistry implements Iterable<Endpoint> {
    private final Map<Class, Provider> providers;

    public EndpointRegistry(Map providers) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap<Class, Provider>(providers));
    }

    public Set<Class> getEndpoints() {
        return providers.keySet();
    }

    /**
     * The endpoint registered under the given class, or null when there is none.
     */
    public Endpoint getInterface(Class endpointClass) {
        Provider provider = providers.get(endpointClass);
        return provider != null ? (Endpoint) provider.get() : null;
    }

    @Override
    public Iterator<Endpoint> iterator() {
        List<Endpoint> endpoints = new ArrayList<>(providers.size());
        for (Provider provider : providers.values()) {
            endpoints.add((Endpoint) provider.get());
        }
        return endpoints.iterator();
    }

    public TheAgentConnectionEndpoint getTheAgentConnectionEndpoint() {
        return (TheAgentConnectionEndpoint) getInterface(TheAgentConnectionEndpoint.class);
    }

    public CameraEndpoint getCameraEndpoint() {
        return (CameraEndpoint) getInterface(CameraEndpoint.class);
    }

    public DisplayConfigurationEndpoint getDisplayConfigurationEndpoint() {
        return (DisplayConfigurationEndpoint) getInterface(DisplayConfigurationEndpoint.class);
    }

    public UserExperienceEndpoint getUserExperienceEndpoint() {
        return (UserExperienceEndpoint) getInterface(UserExperienceEndpoint.class);
    }

    public KeyboardHintEndpoint getKeyboardHintEndpoint() {
        return (KeyboardHintEndpoint) getInterface(KeyboardHintEndpoint.class);
    }

    public TimeZoneSyncEndpoint getTimeZoneSyncEndpoint() {
        return (TimeZoneSyncEndpoint) getInterface(TimeZoneSyncEndpoint.class);
    }

    public NotificationsEndpoint getNotificationsEndpoint() {
        return (NotificationsEndpoint) getInterface(NotificationsEndpoint.class);
    }

    public ClientIconEndpoint getClientIconEndpoint() {
        return (ClientIconEndpoint) getInterface(ClientIconEndpoint.class);
    }

    public PhoneDialerBypassEndpoint getPhoneDialerBypassEndpoint() {
        return (PhoneDialerBypassEndpoint) getInterface(PhoneDialerBypassEndpoint.class);
    }

    public BluetoothEndpoint getBluetoothEndpoint() {
        return (BluetoothEndpoint) getInterface(BluetoothEndpoint.class);
    }

    public IMEBypassEndpoint getImeBypassEndpoint() {
        return (IMEBypassEndpoint) getInterface(IMEBypassEndpoint.class);
    }

    public BiometricEndpoint getBiometricEndpoint() {
        return (BiometricEndpoint) getInterface(BiometricEndpoint.class);
    }
}
