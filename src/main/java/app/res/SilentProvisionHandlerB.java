/*
 * Acts as the failure callback of silent provisioning. invoke logs the error code, error string
 * and extra details at error level, then finishes the stored activity, so the flow closes on
 * failure just as the success handler closes it on success.
 */
package app.res;

import app.auth2.ProvisioningError;
import app.diag.DebugLog;

import hyp.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Provisioning failed: the failure is logged and the silent provisioning ends.
 */
public final class SilentProvisionHandlerB implements Function1<ProvisioningError, Unit> {
    private static final String TAG = "SilentProvisionActivity";

    public SilentProvisionActivity activity;

    static {
        // Executes once when the class is first initialized.
        Loader.l(1889555353);
    }

    public SilentProvisionHandlerB(SilentProvisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ProvisioningError error) {
        DebugLog.error(TAG, "Silent provision error: code=" + error.getCode() + " error=" + error.getErrorString() + " details=" + error.getExtraDetails());
        activity.finish();
        return Unit.INSTANCE;
    }
}
