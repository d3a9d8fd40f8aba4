/*
 * Select callback for the classic account card. It keeps the context, position and account given
 * at construction. invoke throws on a null argument, then calls AccountListLayout.accountClicked
 * with the stored values instead of the argument.
 */
package app.accountlist;

import app.account3.AccountDisplay;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AccountItemSelectHandler implements Function1 {

    @Override
    public Object invoke(Object obj) {
        onItemSelected((AccountDisplay) obj);
        return Unit.INSTANCE;
    }
    final AccountDisplay account;
    AccountItemSelectHandler(Context context, int position, AccountDisplay account) {
        this.context = context;
        this.position = position;
        this.account = account;
    }
    public final void onItemSelected(AccountDisplay it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AccountListLayout.accountClicked(context, position, account);
    }
    final Context context;
    final int position;
}
