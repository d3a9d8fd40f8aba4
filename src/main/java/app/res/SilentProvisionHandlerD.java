package app.res;

import hyp.Loader;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Callback bound to a SilentProvisionActivity; its state and body are implemented natively.
 */
public final class SilentProvisionHandlerD implements Hb.l_2 {

    /**
     * No Java code in this class writes this field.
     */
    public SilentProvisionActivity activity;

    static {
        // This static block must run before any native method below is called. A native method
        // called before its library is loaded fails with UnsatisfiedLinkError.
        Loader.l(1983700224);
    }

    private static native Object[] $hyp$B892fa0e2(SilentProvisionActivity activity);

    private static native void $hyp$E892fa0e2(Object target, Object state);

    public SilentProvisionHandlerD(SilentProvisionActivity activity) {
        // The first native call builds the state from the activity, and the second applies it to
        // this object. The order is fixed because the second call takes the first call's output.
        Object[] os = $hyp$B892fa0e2(activity);
        $hyp$E892fa0e2(this, os);
    }

    @Override
    public final native Object z(Object arg);
}
