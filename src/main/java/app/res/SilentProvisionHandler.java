package app.res;

import hyp.Loader;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Callback bound to a SilentProvisionActivity; its state and body are implemented natively.
 */
public final class SilentProvisionHandler implements Hb.l_2 {

    /**
     * No Java code in this class writes this field.
     */
    public SilentProvisionActivity activity;

    static {
        // This static block must run before any native method below is called. A native method
        // called before its library is loaded fails with UnsatisfiedLinkError.
        Loader.l(1920954637);
    }

    private static native Object[] $hyp$Bf7f5f163(SilentProvisionActivity activity);

    private static native void $hyp$Ef7f5f163(Object target, Object state);

    public SilentProvisionHandler(SilentProvisionActivity activity) {
        // The first native call builds the state from the activity, and the second applies it to
        // this object. The order is fixed because the second call takes the first call's output.
        Object[] os = $hyp$Bf7f5f163(activity);
        $hyp$Ef7f5f163(this, os);
    }

    @Override
    public final native Object z(Object arg);
}
