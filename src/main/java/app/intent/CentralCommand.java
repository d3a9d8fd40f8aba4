/*
 * Starts the app's subsystems exactly once. initialize creates the single instance, then
 * initializes ApplicationCommand, UserExperienceStateMachine, UIController and ServiceInitializer
 * in a fixed order, passing the context to those that take one. The class also defines shared
 * intent keys and two enums, LaunchSource and ConnectionError.
 */
package app.intent;

import android.content.Context;

import app.ble.BleProto;
import ui2.UIController;
import app.diag.DebugLog;
import app.state.UserExperienceStateMachine;

/**
 * This class is responsible for wiring the various components of the app together.
 */
public final class CentralCommand {


    public static String userNotice = "user_notice";
    public static String requiresDisconnectKey = "requiresDisconnect";


    /**
     * Each action and extra is prefixed with the class's canonical name, e.g.
     * "app.intent.CentralCommand.open_app".
     */
    public static final String openAppAction = CentralCommand.class.getCanonicalName() +
            ".open_app";
    public  static final String launchIdExtra = CentralCommand.class.getCanonicalName() +
            ".launch_id";
    public static final String appLabelExtra = CentralCommand.class.getCanonicalName() +
            ".app_label";



    /**
     * Each launch source carries its matching BleProto launch type. LAUNCHER maps to
     * AOSP_LAUNCHER; the others map to the type with the same name.
     */
    public enum LaunchSource {
        ACTIVITY(BleProto.ExperienceEvent.LaunchActivity.LaunchType.ACTIVITY),
        LAUNCHER(BleProto.ExperienceEvent.LaunchActivity.LaunchType.AOSP_LAUNCHER),
        SYSTEM_SETTINGS(BleProto.ExperienceEvent.LaunchActivity.LaunchType.SYSTEM_SETTINGS),
        APP_SETTINGS(BleProto.ExperienceEvent.LaunchActivity.LaunchType.APP_SETTINGS),
        RECENTS(BleProto.ExperienceEvent.LaunchActivity.LaunchType.RECENTS),
        DISPLAY_CONFIGURATION(BleProto.ExperienceEvent.LaunchActivity.LaunchType.DISPLAY_CONFIGURATION);

        private final BleProto.ExperienceEvent.LaunchActivity.LaunchType spiceType;
        LaunchSource(
                BleProto.ExperienceEvent.LaunchActivity.LaunchType spiceType) {
            this.spiceType = spiceType;
        }

        public BleProto.ExperienceEvent.LaunchActivity.LaunchType getSpiceType() {
            return spiceType;
        }
    }

    public enum ConnectionError {
        GENERIC_FAILURE,
        SPICE_CHANNEL_CLOSED,
        TLS_HANDSHAKE_ERROR,
        LINK_ERROR,
        BAD_SPICE_VERSION,
        NOT_DC_SPICE,
        UNEXPECTED_DATA_IN_LINK_EXCHANGE,
        EXPECTED_SECURE,
        EXPECTED_UNSECURE,
        FAILED_SENDING_TOKEN,
        INVALID_TOKEN,
        SSL_PROTOCOL_ERROR,
        SSL_CERTIFICATEPATH_ERROR,
        NO_ACTIVE_NETWORK,
        AUTHENTICATION_ERROR,
        AUTHENTICATION_EXPIRED,
        USER_DISCONNECT,
        BAD_POLICY,
        NEW_ACCOUNT_FAILED,
        DEVICE_UNSAVORY,
        SPICE_CONNECT_FAILURE,
        CRYPTO_SETUP_ERROR,
        HOSTNAME_ERROR,
        NETWORK_LOST,
        BAD_ACCOUNT_NAME,
        NEEDS_BIOMETRIC,
        BIOMETRIC_SIGNING_ERROR,
        CONNECTING_TIMEOUT,
        INACTIVITY_PERIOD_EXPIRED
    }

    private static CentralCommand instance = null;

    public static synchronized void initialize(Context context) {
        DebugLog.debug("CentralCommand", "initializing");
        // A second call throws even when it comes from another thread, because the check and the
        // assignment both run under the class lock.
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize Central Command multiple times");
        }
        // instance is set before the subsystems start, so if one of them throws, any later call
        // still hits the check above and throws.
        instance = new CentralCommand();

        // The order is the application first, then the state machine, the UI controller and
        // finally the services.
        application.ApplicationCommand.initialize(context);
        UserExperienceStateMachine.initialize();
        UIController.initialize(context);
        service.ServiceInitializer.initialize(context);
    }

    private CentralCommand() {
        DebugLog.debug("CentralCommand", "Constructing");
    }


}
