/*
 * Restart callback stored by accountListContent. When the composer invokes it with a composer and
 * boxed flags, it calls AccountListLayout.layoutAccountList with the stored accounts, compact
 * flag, flags and defaults, passing null for the client factory.
 */
package app.accountlist;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ui.ClientFactory;

public final class AccountListLayoutLambda implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AccountListLayout.layoutAccountList(accounts, compact, null, flags, defaults, (Composer) obj, (Integer) obj2);
    }

    public AccountListLayoutLambda(List accounts, boolean compact, ClientFactory clientFactory, int flags, int defaults) {
        this.accounts = accounts;
        this.compact = compact;
        this.flags = flags;
        this.defaults = defaults;
    }

    public final List accounts;
    public final boolean compact;
    public final int flags;
    public final int defaults;
}
