package app.res;

import hyp.Loader;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Callback bound to a SilentProvisionActivity; its state and body are implemented natively.
 */
public final class SilentProvisionHandlerC implements Hb.l_2 {

    /**
     * No Java code in this class writes this field.
     */
    public SilentProvisionActivity activity;

    static {
        // This static block must run before any native method below is called. A native method
        // called before its library is loaded fails with UnsatisfiedLinkError.
        Loader.l(-348092677);
    }

    private static native Object[] $hyp$Bf8122065(SilentProvisionActivity activity);

    private static native void $hyp$Ef8122065(Object target, Object state);

    public SilentProvisionHandlerC(SilentProvisionActivity activity) {
        // The first native call builds the state from the activity, and the second applies it to
        // this object. The order is fixed because the second call takes the first call's output.
        Object[] os = $hyp$Bf8122065(activity);
        $hyp$Ef8122065(this, os);
    }

    @Override
    public final native Object z(Object arg);
}
