package app.accountlist;

import hyp.Loader;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public final class AccountListActivityInvoker implements Function2 {
    public AccountListActivity activity;

    static {
        Loader.load(2108748767);
    }

    public AccountListActivityInvoker(AccountListActivity activity) {
        this.activity = activity;
    }

    /**
     * Draws the activity's content: the app theme around the list. It receives the composer and change flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AccountListActivity.v1(activity, (Composer) composer, (Integer) changed);
    }
}
