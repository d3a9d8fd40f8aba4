/*
 * Content builder given to LazyColumn. When invoked with the column's LazyListScope, it passes the
 * stored accounts, compact flag and context, with a null client factory, to
 * AccountListLayout.buildAccountItems, which adds one row per account.
 */
package app.accountlist;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.ClientFactory;

public final class AccountListColumnLambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return AccountListLayout.buildAccountItems(null, accounts, compact, context, (LazyListScope) obj);
    }

    public AccountListColumnLambda(ClientFactory clientFactory, List accounts, boolean compact, Context context) {
        this.accounts = accounts;
        this.compact = compact;
        this.context = context;
    }

    public final List accounts;
    public final boolean compact;
    public final Context context;
}
