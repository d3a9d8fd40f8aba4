package mobi.lannevel.client;

import account.AceAccountManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;

import activity.ActivityTracker;
import androidx.core.content.pm.PackageInfoCompat;

import app.command.CommandController;
import app.intent.CentralCommand;

import camera.CameraAppBinding;

import app.account4.ClientApplicationBase;
import app.account4.ClientContext;
import app.account4.NativeComponentBridge;
import app.account4.PreferencesProvider;

import endpoints.versioning.Informant;

import settings.EngineeringModeToggle;

import hyp.Loader;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

/**
 * The application. It builds the Dagger component (ClientApplicationBase), starts Koin and the
 * controllers of the start path, and holds the process state: the current account, the
 * engineering-mode toggle, the per-account preferences and the application context.
 */
public final class DCClientApplication extends ClientApplicationBase implements EngineeringModeToggle {

    // =====================================================================
    // State
    // =====================================================================

    private static boolean initialized2 = false;
    private static String currentAccount = null;
    private static boolean migrationDone = false;
    public static int launchCount = 0;
    /**
     * Volatile, so a write on one thread is seen by readers on other threads. The other static
     * fields here carry no such guarantee.
     */
    private static volatile ClientContext repository;
    private static boolean debugEnabled = false;

    /**
     * Read by SecurePreferencesProvider.openSession. While this is null, that call ends in
     * IoFailure.
     */
    public static AppState appState;

    private static DCClientApplication instance;

    /** The application context, for Kotlin callers that read it as a property. */
    public static Context context;

    private static volatile boolean engMode = false;

    /** Set once an account has just been registered; the connecting screen then starts over. */
    public static boolean isAfterRegistration = false;

    public PreferencesProvider preferenceProvider;

    public CameraAppBinding accountStore;

    // =====================================================================
    // Native init
    // =====================================================================

    static {
        Loader.l(1106796446);
    }

    // =====================================================================
    // Start
    // =====================================================================

    @Override
    public void onCreate() {
        instance = this;
        context = this;
        appState = new AppState();
        // KeyChain credentials (client certificates the user installed) are read with this context.
        credentials.ClientCertConfig.setApplicationContext(this);
        // ClientApplicationBase builds the Dagger component and runs ClientInitializer first.
        super.onCreate();
        D();
    }

    /**
     * The start-up work that nothing else triggers: Koin, the account manager, the central command (state machine, UI
     * controller, services), the command controller, the activity tracker and remote
     * notifications.
     */
    public final void D() {
        launchCount++;
        // Once per process: the managers it starts refuse a second initialisation.
        if (initialized2) {
            return;
        }
        GlobalContext.INSTANCE.stopKoin();
        // The package's version, as the About and the requests read it: the name and the build.
        final PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        final Map<String, Object> properties = new HashMap<>();
        properties.put("appInternalShortVersion", info.versionName);
        properties.put("appVersion", String.valueOf(PackageInfoCompat.getLongVersionCode(info)));
        GlobalContext.INSTANCE.startKoin(new NativeComponentBridge(properties, this));
        AceAccountManager.initialize(this);
        CentralCommand.initialize(this);
        CommandController.initialize(this);
        ActivityTracker.register(this);
        RemoteNotificationsManager.initialize(this);
        Informant.start(this);
        initialized2 = true;
    }

    /**
     * The body of the Koin start block: properties, then the start module (with the tree's modules
     * it includes), then the Halo UI's definitions of what no tree module gives, loaded after them.
     */
    private static final Unit B(Map map, DCClientApplication application, KoinApplication block) {
        block.properties(map);
        block.modules(StartModuleKt.startModule(application), app.di.HaloStartModuleKt.getHaloStartModule());
        return Unit.INSTANCE;
    }

    public static Unit d(Map map, DCClientApplication application, KoinApplication block) {
        return B(map, application, block);
    }

    // =====================================================================
    // Instance and context
    // =====================================================================

    public static DCClientApplication getInstance() {
        return instance;
    }

    public static final DCClientApplication q() {
        return instance;
    }

    public static final DCClientApplication t() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context appContext() {
        return instance;
    }

    public static final Context w() {
        return instance;
    }

    /** The application's ClientContext, made on first use. */
    public final ClientContext getClientContext() {
        ClientContext clientContext = repository;
        if (clientContext == null) {
            synchronized (DCClientApplication.class) {
                clientContext = repository;
                if (clientContext == null) {
                    clientContext = new ClientContext(this);
                    repository = clientContext;
                }
            }
        }
        return clientContext;
    }

    public final ClientContext p() {
        return getClientContext();
    }

    public static final ClientContext f() {
        return instance.getClientContext();
    }

    /** The informant, which holds every endpoint that keeps the virtual device in step with the phone. */
    public final Informant getInformant() {
        return getClientContext().getBackendClient();
    }

    public final PreferencesProvider n() {
        return preferenceProvider;
    }

    public final CameraAppBinding s() {
        return accountStore;
    }

    // =====================================================================
    // Account type and sync authority
    // =====================================================================

    /** The AccountManager type of this app's accounts (the authenticator XML names the same). */
    public static String getAccountType() {
        return instance.getPackageName() + ".account";
    }

    public static String accountType() {
        return getAccountType();
    }

    public static final String e() {
        return getAccountType();
    }

    /** The content authority of the notification sync adapter and its stub provider. */
    public static String getSyncAuthority() {
        return instance.getPackageName() + ".notifications";
    }

    public static final String o() {
        return getSyncAuthority();
    }

    // =====================================================================
    // Preferences
    // =====================================================================

    /** The name of the preferences file that holds one account's settings. */
    public static String sharedPreferencesName(String accountName) {
        return "account_" + accountName;
    }

    /**
     * One account's settings, from the injected PreferencesProvider; before injection, the plain
     * file of the same name.
     */
    public static SharedPreferences getAccountPreferences(String accountName) {
        String name = sharedPreferencesName(accountName);
        PreferencesProvider provider = instance.preferenceProvider;
        if (provider != null) {
            return provider.getPreferences(name);
        }
        return instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getAccountPrefs(String accountName) {
        return getAccountPreferences(accountName);
    }

    public static SharedPreferences accountPreferences(String accountName) {
        return getAccountPreferences(accountName);
    }

    /** The preferences an authentication request keeps per app id, which is the account name. */
    public static SharedPreferences getAppPreferences(String appId) {
        return getAccountPreferences(appId);
    }

    /** The preferences a connection for this user starts from. */
    public static SharedPreferences stateForUser(String userName) {
        return getAccountPreferences(userName);
    }

    public static final SharedPreferences v(String name) {
        return getAccountPreferences(name);
    }

    public static void deleteAccountPreferences(String accountName) {
        getAccountPreferences(accountName).edit().clear().commit();
        instance.deleteSharedPreferences(sharedPreferencesName(accountName));
    }

    /** Removes the file that older versions kept under the bare account name. */
    public static void deleteLegacyPreferences(String accountName) {
        instance.deleteSharedPreferences(accountName);
    }

    /** Where saved session files go. */
    public static String getSavedPath() {
        return instance.getFilesDir().getAbsolutePath();
    }

    public static final String u() {
        return getSavedPath();
    }

    /** The content URI prefix under which log files are shared (the FileProvider's logs path). */
    public static String attachmentUriPrefix() {
        return "content://" + instance.getPackageName() + ".fileprovider/logs/";
    }

    public static final String x() {
        return attachmentUriPrefix();
    }

    // =====================================================================
    // Modes and flags
    // =====================================================================

    public static boolean isEngMode() {
        return engMode;
    }

    public static final boolean z() {
        return isEngMode();
    }

    public static final void m(boolean value) {
        engMode = value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        m(enabled);
    }

    /** Connection events are reported to the engineering screen while it drives the connection. */
    public static boolean isReportingEnabled() {
        return engMode;
    }

    public static final boolean y() {
        return isReportingEnabled();
    }

    /** Multi-account mode is turned on nowhere, so it reads false. */
    public static boolean isMultiAccount() {
        return false;
    }

    public static boolean isMultiAccountMode() {
        return isMultiAccount();
    }

    public static final boolean A() {
        return isMultiAccount();
    }

    public static boolean isEnterpriseMode() {
        return false;
    }

    public static final boolean C() {
        return isEnterpriseMode();
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final boolean g() {
        return isDebugEnabled();
    }

    public static final void i(boolean value) {
        appState.c(value);
    }

    public static final void j(boolean value) {
        appState.d(value);
    }

    public static boolean isBiometricPromptBypassed() {
        return false;
    }

    public static boolean isAuthServerBypassed() {
        return false;
    }

    public static boolean isBackgroundConnect() {
        return false;
    }

    public static boolean shouldAutoReleaseDeleteKey() {
        return false;
    }

    public static boolean isExiting() {
        return false;
    }

    public static boolean isTerminating() {
        return isExiting();
    }

    public static boolean isEnabled() {
        return !isExiting();
    }

    // =====================================================================
    // Current account
    // =====================================================================

    /** True while an account's session is open. */
    public static boolean isAccountOpen() {
        return currentAccount != null;
    }

    public static final String r() {
        return currentAccount;
    }

    public static final void k(String value) {
        appState.a(value);
    }

    public static final void l(String value) {
        appState.b(value);
    }

    /**
     * The process state in one object, for callers that reach it as DCClientApplication.appState.
     */
    public static final class AppState {
        static {
            Loader.l(-2063774968);
        }

        private AppState() {}

        /** The account's session closed. */
        public final void a(String value) {
            if (value != null && value.equals(currentAccount)) {
                currentAccount = null;
            }
        }

        /** The account's session opened (its secure preferences are usable). */
        public final void b(String value) {
            currentAccount = value;
        }

        public final void c(boolean value) {
            debugEnabled = value;
        }

        public final void d(boolean value) {
            isAfterRegistration = value;
        }

        public final String accountType() {
            return getAccountType();
        }

        public final String e() {
            return accountType();
        }

        public final DCClientApplication f() {
            return instance;
        }

        public final String g() {
            return getSyncAuthority();
        }

        /** A stable id of this device. */
        public final String getDeviceId() {
            return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public final String h() {
            return getDeviceId();
        }

        public final DCClientApplication i() {
            return instance;
        }

        public final String j() {
            return currentAccount;
        }

        public final SharedPreferences getAccountPreferences(String name) {
            return DCClientApplication.getAccountPreferences(name);
        }

        public final SharedPreferences getPreferences(String name) {
            return DCClientApplication.getAccountPreferences(name);
        }

        public final SharedPreferences k(String name) {
            return getAccountPreferences(name);
        }

        /** The app-wide secure preferences (the applied app restrictions). */
        public final SharedPreferences preferences() {
            PreferencesProvider provider = instance.preferenceProvider;
            if (provider != null) {
                return provider.getSecurePreferences();
            }
            return instance.getSharedPreferences("apprestrictions", Context.MODE_PRIVATE);
        }

        public final SharedPreferences l() {
            return preferences();
        }

        public final String m(String name) {
            return sharedPreferencesName(name);
        }

        public final Context getContext() {
            return instance;
        }

        public final Context n() {
            return getContext();
        }

        public final String o() {
            return getSavedPath();
        }

        public final boolean isPortrait() {
            return instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }

        public final boolean p() {
            return isPortrait();
        }

        public final boolean q() {
            return isEngMode();
        }

        public final boolean r() {
            return isMultiAccount();
        }

        public final boolean s() {
            return isAccountOpen();
        }

        public final boolean t() {
            return isDebugEnabled();
        }
    }
}
