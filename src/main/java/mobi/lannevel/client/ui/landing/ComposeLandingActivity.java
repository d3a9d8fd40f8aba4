package mobi.lannevel.client.ui.landing;

import O0.m_2;

import android.os.Bundle;

import hyp.Loader;

import mb.N_2;

import presenter.LandingPresenter;

/**
 * Landing activity whose behaviour is implemented in native code.
 */
public final class ComposeLandingActivity extends BaseLandingActivity {

    // Loads the native library and registers this class's native methods.
    static {
        // Loading must come first, because no native method here, onCreate included, can run until
        // the library is in the process. A failed load throws UnsatisfiedLinkError and leaves the
        // class uninitialised.
        System.loadLibrary("hyp");
        Loader.l(-1225579497);
    }
    public LandingPresenter landingPresenter;

    /**
     * This always runs after the static block, since class initialisation happens before any
     * instance call.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private final native void z1();

    /**
     * Because this is static, the activity is passed explicitly as thisObj rather than as the
     * receiver.
     */
    public static native N_2 t1(ComposeLandingActivity thisObj, m_2 request,
                                int positioningStrategy);

    public static native N_2 u1(ComposeLandingActivity thisObj, m_2 request,
                                int positioningStrategy);

    public static native N_2 v1(ComposeLandingActivity thisObj);

    private static final native N_2 w1(ComposeLandingActivity thisObj,
                                       m_2 request,
                                       int positioningStrategy);

    private static final native N_2 x1(ComposeLandingActivity thisObj,
                                       m_2 request,
                                       int positioningStrategy);

    private static final native N_2 y1(ComposeLandingActivity thisObj);
}
