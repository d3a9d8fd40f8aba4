package mobi.lannevel.client.ui;

import androidx.biometric.r_2;

import hyp.Loader;

public final class BiometricAuthRunnable implements Runnable {
    public r_2 prompt;
    public r_2.d_2 callback;

    // Construction is delegated to native code, which fills in the fields.
    public BiometricAuthRunnable(r_2 prompt, r_2.d_2 callback) {
        // The second native call applies the array returned by the first to this instance, so
        // their order must stay.
        Object[] capturedArgs = $hyp$B1fd36373(prompt, callback);
        $hyp$E1fd36373(this, capturedArgs);
    }

    private static native Object[] $hyp$B1fd36373(r_2 prompt, r_2.d_2 callback);

    private static native void $hyp$E1fd36373(Object instance, Object args);

    @Override
    public final native void run();

    static {
        // Runs once on class load, before any instance is constructed.
        Loader.l(-1418979368);
    }
}
