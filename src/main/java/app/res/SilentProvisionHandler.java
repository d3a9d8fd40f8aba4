/*
 * Serves as the success callback of silent provisioning. invoke logs the provisioned account name,
 * finishes the stored activity and returns Unit.INSTANCE, as a Kotlin Function1 requires.
 */
package app.res;

import app.auth2.ProvisioningSuccess;
import app.diag.DebugLog;

import hyp.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * Provisioning ended with an account: the silent provisioning is done.
 */
public final class SilentProvisionHandler implements Function1<ProvisioningSuccess, Unit> {
    private static final String TAG = "SilentProvisionActivity";

    public SilentProvisionActivity activity;

    static {
        // Runs once at class initialization, before any handler is built or invoked.
        Loader.l(1920954637);
    }

    public SilentProvisionHandler(SilentProvisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ProvisioningSuccess success) {
        DebugLog.debug(TAG, "Silent provision success: %s", success.getAccountName());
        activity.finish();
        return Unit.INSTANCE;
    }
}
