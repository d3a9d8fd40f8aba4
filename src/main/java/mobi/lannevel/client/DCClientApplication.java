package mobi.lannevel.client;

import android.content.Context;
import android.content.SharedPreferences;

import binding.CameraAppBinding;

import app.account4.ClientApplicationBase;
import app.account4.ClientContext;
import app.account4.PreferencesProvider;

import settings.EngineeringModeToggle;

import hyp.Loader;

import java.util.Map;

import rb.N_2;

/**
 * Application subclass whose behaviour is almost entirely native. The Java signatures below must
 * keep their names, parameters and return types, or the native bodies no longer bind and calls
 * fail with UnsatisfiedLinkError.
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

    public PreferencesProvider preferenceProvider;

    public CameraAppBinding accountStore;

    // =====================================================================
    // Native init
    // =====================================================================

    // Method bodies are supplied by the native hyp library.
    static {
        // The library must be loaded before $hyp$COI runs, since that is a native method resolved
        // from it. This block runs once, when the class is first initialized.
        System.loadLibrary("hyp");
        Loader.l(1106796446);
        $hyp$COI();
    }

    private static native void $hyp$COI();

    // =====================================================================
    // Static native methods
    // =====================================================================

    public static final native boolean A();

    private static final native N_2 B(Map map, DCClientApplication application, kj.b_2 block);

    public static final native boolean C();

    public static native N_2 d(Map map, DCClientApplication application, kj.b_2 block);

    public static final native String e();

    public static final native ClientContext f();

    public static final native boolean g();

    public static final native void i(boolean value);

    public static final native void j(boolean value);

    public static final native void k(String value);

    public static final native void l(String value);

    public static final native void m(boolean value);

    public static final native String o();

    public static final native DCClientApplication q();

    public static final native String r();

    public static final native DCClientApplication t();

    public static final native String u();

    public static final native SharedPreferences v(String name);

    public static final native Context w();

    public static final native String x();

    public static final native boolean y();

    public static final native boolean z();

    // =====================================================================
    // Instance native methods
    // =====================================================================

    public final native void D();

    @Override
    public native void a(boolean enabled);

    public final native PreferencesProvider n();

    @Override
    public native void onCreate();

    public final native ClientContext p();

    public final native CameraAppBinding s();

    /**
     * The private constructor means instances can only be made inside this class or by native
     * code. Its static block runs on the first use of AppState, separately from the outer class's
     * block.
     */
    public static final class AppState {
        static {
            Loader.l(-2063774968);
        }

        private AppState() {}

        public final native void a(String value);

        public final native void b(String value);

        public final native void c(boolean value);

        public final native void d(boolean value);

        public final native String e();

        public final native DCClientApplication f();

        public final native String g();

        public final native String h();

        public final native DCClientApplication i();

        public final native String j();

        public final native SharedPreferences k(String name);

        public final native SharedPreferences l();

        public final native String m(String name);

        public final native Context n();

        public final native String o();

        public final native boolean p();

        public final native boolean q();

        public final native boolean r();

        public final native boolean s();

        public final native boolean t();
    }
}
