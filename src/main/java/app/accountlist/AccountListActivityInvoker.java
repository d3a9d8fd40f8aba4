package app.accountlist;

import hyp.Loader;

import client.functions.Block2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public final class AccountListActivityInvoker implements Block2 {
    public AccountListActivity activity;

    static {
        // The native library is loaded here, before the constructor's native calls or N can run.
        Loader.load(2108748767);
    }

    // State is captured and applied to this instance by native code.
    public AccountListActivityInvoker(AccountListActivity activity) {
        Object[] fields = $hyp$B4375e5ed(activity);
        $hyp$E4375e5ed(this, fields);
    }

    /**
     * Implemented in native code. It receives the composer and change flags like the other Block2
     * bodies.
     */
    @Override
    public final native Object N(Object composer, Object changed);

    private static native Object[] $hyp$B4375e5ed(AccountListActivity owner);

    private static native void $hyp$E4375e5ed(Object target, Object fields);
}
