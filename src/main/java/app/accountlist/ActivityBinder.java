/*
 * Adapts the two-argument callback form. invoke casts its arguments to a Composer and an Integer
 * and passes them, with the activity set at construction, to AccountListActivity.x1, returning its
 * result. Loading the class calls Loader.l once.
 */
package app.accountlist;

import hyp.Loader;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import mobi.lannevel.client.ui.accountlist.AccountListActivity;

/**
 * Composable-side callback taking the composer and change flags: it draws the compact list.
 */
public final class ActivityBinder
        implements Function2 {

    public ActivityBinder(
            AccountListActivity arg) {
        this.activity = arg;
    }

    @Override
    public final Object invoke(
            Object arg1,
            Object arg2) {
        return AccountListActivity.x1(activity, (Composer) arg1, (Integer) arg2);
    }

    public AccountListActivity activity;

    static {
        Loader.l(-2137495160);
    }
}
