package app.accountlist;

import hyp.Loader;

import client.functions.Block2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public final class AccountListActivityListener implements Block2 {
    public AccountListActivity activity;

    static {
        // The native library is loaded here, before the constructor's native calls or N can run.
        Loader.load(-1130591797);
    }

    // State is captured and applied to this instance by native code.
    public AccountListActivityListener(AccountListActivity activity) {
        Object[] fields = $hyp$B4383fd6e(activity);
        $hyp$E4383fd6e(this, fields);
    }

    /**
     * Implemented in native code. It receives the composer and change flags like the other Block2
     * bodies.
     */
    @Override
    public final native Object N(Object composer, Object changed);

    private static native Object[] $hyp$B4383fd6e(AccountListActivity owner);

    private static native void $hyp$E4383fd6e(Object target, Object fields);
}
