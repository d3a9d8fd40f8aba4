package app.accountlist;

import hyp.Loader;

import kotlin.jvm.functions.Function2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

/**
 * Composable-side callback taking two arguments; construction and invoke both run in native code.
 */
public final class ActivityBinder
        implements Function2 {

    private static native Object[] $hyp$B439214ef(AccountListActivity arg);

    private static native void $hyp$E439214ef(
            Object arg,
            Object arg2);

    // The instance state is built and applied by native code.
    public ActivityBinder(
            AccountListActivity arg) {

        Object[] state = $hyp$B439214ef(arg);
        // State is built from the activity first, then applied to this instance, so the order
        // matters.
        $hyp$E439214ef(this, state);
    }

    @Override
    public final native Object invoke(
            Object arg1,
            Object arg2);

    public AccountListActivity activity;

    static {
        // Runs at class initialization, so it finishes before the constructor's native calls.
        Loader.l(-2137495160);
    }
}
