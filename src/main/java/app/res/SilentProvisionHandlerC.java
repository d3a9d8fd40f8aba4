/*
 * Handles the pending outcome of silent provisioning, where the request still awaits signing.
 * invoke logs the certificate alias and finishes the stored activity, so the screen closes without
 * waiting for the result.
 */
package app.res;

import app.auth2.ProvisioningPending;
import app.diag.DebugLog;

import hyp.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * The certificate request waits for the server to sign it: the silent provisioning ends here.
 */
public final class SilentProvisionHandlerC implements Function1<ProvisioningPending, Unit> {
    private static final String TAG = "SilentProvisionActivity";

    public SilentProvisionActivity activity;

    static {
        Loader.l(-348092677);
    }

    public SilentProvisionHandlerC(SilentProvisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ProvisioningPending pending) {
        // The alias fills the %s placeholder of the debug message.
        DebugLog.debug(TAG, "Silent provision pending for the certificate %s", pending.getAlias());
        activity.finish();
        return Unit.INSTANCE;
    }
}
