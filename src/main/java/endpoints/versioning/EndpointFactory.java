package endpoints.versioning;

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
 * The informant's endpoint module: builds each endpoint from its own factory and the shared
 * InterfaceRegistry, into which the factory adds the versions the endpoint speaks. The
 * resolvers call these methods for the object graph.
 */
public class EndpointFactory {
    public EndpointFactory() {
    }

    public TheAgentConnectionEndpoint provideTheAgentConnectionEndpoint(TheAgentConnectionEndpoint.TheAgentConnectionEndpointFactory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public CameraEndpoint provideCameraEndpoint(CameraEndpoint.Factory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public DisplayConfigurationEndpoint provideDisplayConfigurationEndpoint(DisplayConfigurationEndpoint.Factory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public UserExperienceEndpoint provideUserExperienceEndpoint(UserExperienceEndpoint.Builder builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public KeyboardHintEndpoint provideKeyboardHintEndpoint(KeyboardHintEndpoint.KeyboardHintEndpointCreator builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public TimeZoneSyncEndpoint provideTimeZoneSyncEndpoint(TimeZoneSyncEndpoint.TimeZoneSyncEndpointFactory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public NotificationsEndpoint provideNotificationsEndpoint(NotificationsEndpoint.Factory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public ClientIconEndpoint provideClientIconEndpoint(ClientIconEndpoint.Creator builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public PhoneDialerBypassEndpoint providePhoneDialerBypassEndpoint(PhoneDialerBypassEndpoint.Factory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public BluetoothEndpoint provideBluetoothEndpoint(BluetoothEndpoint.Factory builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public IMEBypassEndpoint provideIMEBypassEndpoint(IMEBypassEndpoint.IMEBypassEndpointCreator builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }

    public BiometricEndpoint provideBiometricEndpoint(BiometricEndpoint.Installer builder, InterfaceRegistry registry) {
        return builder.create(registry);
    }
}
