package mobi.lannevel.client.security;

import android.content.Context;

import androidx.annotation.Keep;

import hyp.Loader;

@Keep
public final class TamperCallbacks {

    private static String TAG = "TamperCallbacks";

    public static final native void checkApkIntegrity(Context ctx);

    private static final native void doCallback(String arg);

    static {
        // The native library is loaded before the loader is initialized.
        System.loadLibrary("hyp");
        Loader.l(-1426042686);
    }
}
