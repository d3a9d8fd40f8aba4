package app.accountlist;

import hyp.Loader;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

public final class AccountListActivityListener implements Function2 {
    public AccountListActivity activity;

    static {
        Loader.load(-1130591797);
    }

    public AccountListActivityListener(AccountListActivity activity) {
        this.activity = activity;
    }

    /**
     * Draws the theme's content: the list for the window's width. It receives the composer and change flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AccountListActivity.w1(activity, (Composer) composer, (Integer) changed);
    }
}
