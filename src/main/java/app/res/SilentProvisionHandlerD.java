package app.res;

import hyp.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mobi.lannevel.client.ui.SilentProvisionActivity;

/**
 * A KeyChain certificate was chosen for the restriction's alias: the account is authenticated
 * with it.
 */
public final class SilentProvisionHandlerD implements Function1<String, Unit> {

    public SilentProvisionActivity activity;

    static {
        Loader.l(1983700224);
    }

    public SilentProvisionHandlerD(SilentProvisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String alias) {
        activity.authenticateWithCertificate();
        return Unit.INSTANCE;
    }
}
