package mobi.lannevel.client.ui.landing;

import O0.m_2;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import c9.HaloScreenKt;

import hyp.Loader;

import mb.N_2;

import presenter.LandingPresenter;

/**
 * Landing activity of the Compose "Halo" UI: it hosts HaloApp, whose navigation graph opens the
 * provisioning links it is started with (the manifest's VIEW filters).
 */
public final class ComposeLandingActivity extends BaseLandingActivity {

    static {
        Loader.l(-1225579497);
    }
    public LandingPresenter landingPresenter;

    /**
     * This always runs after the static block, since class initialisation happens before any
     * instance call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z1();
        ComponentActivityKt.setContent(this, null,
                ComposableLambdaKt.composableLambdaInstance(-1225579497, true,
                        (kotlin.jvm.functions.Function2<m_2, Integer, N_2>) (composer, changed) -> t1(this, composer, changed)));
    }

    /** The presenter reads the intent the activity was started with. */
    private final void z1() {
        landingPresenter = new LandingPresenter(getIntent());
    }

    /**
     * Because this is static, the activity is passed explicitly as thisObj rather than as the
     * receiver.
     */
    public static N_2 t1(ComposeLandingActivity thisObj, m_2 request,
                                int positioningStrategy) {
        return w1(thisObj, request, positioningStrategy);
    }

    public static N_2 u1(ComposeLandingActivity thisObj, m_2 request,
                                int positioningStrategy) {
        return x1(thisObj, request, positioningStrategy);
    }

    public static N_2 v1(ComposeLandingActivity thisObj) {
        return y1(thisObj);
    }

    /** The activity's content: the Halo UI. */
    private static final N_2 w1(ComposeLandingActivity thisObj,
                                       m_2 request,
                                       int positioningStrategy) {
        if ((positioningStrategy & 3) == 2 && request.getSkipping()) {
            request.skipToGroupEnd();
            return N_2.INSTANCE;
        }
        return u1(thisObj, request, 0);
    }

    /** HaloApp with its view model and navigation controller by default. */
    private static final N_2 x1(ComposeLandingActivity thisObj,
                                       m_2 request,
                                       int positioningStrategy) {
        HaloScreenKt.HaloApp(null, null, request, 0, 3);
        return N_2.INSTANCE;
    }

    /** Leaving the Halo UI ends the activity. */
    private static final N_2 y1(ComposeLandingActivity thisObj) {
        thisObj.finish();
        return N_2.INSTANCE;
    }
}
