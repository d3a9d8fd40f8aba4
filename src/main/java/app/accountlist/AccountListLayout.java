/*
 * Lays out the account list as a LazyColumn and handles row taps. accountListContent keeps an
 * AccountListColumnLambda in a remembered slot; LazyColumn invokes it, reaching buildAccountItems,
 * which registers one AccountItemContent row per account. Row handlers call accountClicked. On
 * restart, AccountListLayoutLambda re-enters through layoutAccountList and the wrapper.
 */
package app.accountlist;

import app.account3.AccountDisplay;

import app.diag.DebugLog;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;
import android.widget.Toast;

import app.command.CommandController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ui.ClientFactory;
import ui.ComposeInterop;

public abstract class AccountListLayout {

    public static Unit layoutAccountList(List accounts, boolean compact, ClientFactory clientFactory, int flags, int defaults, Composer composer, int changed) {
        return accountListContentWrapper(accounts, compact, clientFactory, flags, defaults, composer, changed);
    }

    public static Unit buildAccountItems(ClientFactory clientFactory, List accounts, boolean compact, Context context, LazyListScope scope) {
        return addAccountItems(clientFactory, accounts, compact, context, scope);
    }

    public static final void accountListContent(List accounts, boolean compact, ClientFactory clientFactory, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Composer restarted = composer.startRestartGroup(361717730);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(accounts) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(compact) ? 32 : 16;
        }
        // When defaults & 4 is set, no factory was supplied. Its slot is then set to 0x180, so the
        // remember check never reads it as 256, and the body uses null.
        int factoryDefault = defaults & 4;
        ClientFactory factory;
        if (factoryDefault != 0) {
            dirty |= 0x180;
            factory = clientFactory;
        } else if ((changed & 0x180) == 0) {
            factory = clientFactory;
            dirty |= restarted.changed(clientFactory) ? 256 : 128;
        } else {
            factory = clientFactory;
        }
        boolean unchanged = false;
        if (restarted.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (factoryDefault != 0) {
                factory = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(361717730, dirty, -1,
                        "mobi.lannevel.client.ui.accountlist.AccountListLayout (AccountListLayout.kt:26)");
            }
            Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Modifiers apply outside in: the theme background colour, then fill the full size,
            // then align content to the top centre without unbounded wrapping, then fill the
            // width.
            Modifier modifier = SizeKt.fillMaxWidth(SizeKt.wrapContentSize(SizeKt.fillMaxSize(
                    ComposeInterop.background(Modifier.Companion, ComposeInterop.getBackground(MaterialTheme.INSTANCE.getColorScheme(restarted, MaterialTheme.$stable))), 1.0F),
                    Alignment.Companion.getTopCenter(), false), 1.0F);
            // The column lambda is rebuilt when the factory slot reads 256, compact's slot reads
            // 32, or the accounts list or context is a new instance. Otherwise LazyColumn gets the
            // same stored builder. Plain | keeps every changed check running.
            boolean invalid = (dirty & 0x380) == 256 | restarted.changedInstance(accounts) | ((dirty & 0x70) == 32 ? true : unchanged) | restarted.changedInstance(context);
            Object remembered = restarted.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new AccountListColumnLambda(factory, accounts, compact, context);
                restarted.updateRememberedValue(remembered);
            }
            LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, null, (Function1) remembered, restarted, 0, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        // A non-null scope can restart this group alone. It gets a lambda that re-runs this
        // function with the same accounts, compact flag, flags and defaults.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AccountListLayoutLambda(accounts, compact, factory, changed, defaults));
        }
    }

    private static final Unit addAccountItems(ClientFactory clientFactory, List accounts, boolean compact, Context context, LazyListScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // The key argument is null, so rows are keyed by position. AccountListKeyProvider fills
        // the content-type slot and yields null for each index. The row lambda's key, 2039820996,
        // matches the trace key in AccountItemContent.
        scope.items(accounts.size(), null, new AccountListKeyProvider(accounts),
                (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, new AccountItemContent(accounts, compact, context)));
        return Unit.INSTANCE;
    }

    private static final Unit accountListContentWrapper(List accounts, boolean compact, ClientFactory clientFactory, int flags, int defaults, Composer composer, int changed) {
        // Bit 0 is set on the stored flags. accountListContent passes dirty & 1 to shouldExecute,
        // so a restart runs the body rather than skipping.
        accountListContent(accounts, compact, clientFactory, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }

    public static void accountClicked(Context context, int position, AccountDisplay account) {
        onAccountClicked(context, position, account);
    }

    /**
     * Logs the account name and position and shows a short toast with 'open' and the name. It then
     * has the CommandController singleton select the account by name. A null account throws at the
     * first getAccountName call.
     */
    private static final void onAccountClicked(Context context, int position, AccountDisplay account) {
        DebugLog.debug("AccountListLayout", "clicked on item : " + account.getAccountName() + "; position = " + position);
        Toast.makeText(context, "open " + account.getAccountName(), Toast.LENGTH_SHORT).show();
        CommandController.getInstance().selectAccount(account.getAccountName());
    }
}
