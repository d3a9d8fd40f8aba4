/*
 * Draws one row of the lazy account list. invoke unboxes the index and flags from LazyColumn and
 * calls drawAccountItem, which fetches the account at that index. By the compact flag fixed at
 * construction, it shows either the compact card with a remembered click handler or the classic
 * card with a remembered select handler.
 */
package app.accountlist;

import app.account3.AccountDisplay;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AccountItemContent implements Function4 {

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        drawAccountItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
    final List accounts;
    final boolean compact;
    final Context context;
    public AccountItemContent(List accounts, boolean compact, Context context)  {
        this.accounts = accounts;
        this.compact = compact;
        this.context = context;
    }
    public final void drawAccountItem(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // Each parameter has a three-bit slot: 0x6 for the scope and 0x30 for the index. An empty
        // slot is filled from the composer with 'different' (4 or 32) or 'same' (2 or 16).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        boolean unchanged = false;
        // The body is skipped only when the masked bits equal 146 (2 + 16 + 128), which are the
        // 'same' markers with bit 0 clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            AccountDisplay account = (AccountDisplay) accounts.get(index);
            composer.startReplaceGroup(98852326);
            if (compact) {
                // Each branch has its own group key, so toggling compact keeps the two handler
                // types in separate remembered slots.
                composer.startReplaceGroup(98866120);
                Modifier.Companion companion = Modifier.Companion;
                // Index counts as changed when its slot reads 32, or when (dirty & 0x70) ^ 0x30
                // exceeds 32 (meaning the slot is 0) and changed(index) reports a change. Slot 16
                // gives 32, so neither holds. Plain | keeps every check running.
                boolean invalid = composer.changedInstance(context) | ((dirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32 ? true : unchanged)
                        | composer.changedInstance(account);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new AccountItemClickHandler(context, index, account);
                    composer.updateRememberedValue(remembered);
                }
                AccountItemCardKt.AccountItemCard(companion, account, (Function1) remembered, composer, 6, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(99032993);
                Modifier.Companion companion = Modifier.Companion;
                boolean invalid = composer.changedInstance(context) | ((dirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32 ? true : unchanged)
                        | composer.changedInstance(account);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new AccountItemSelectHandler(context, index, account);
                    composer.updateRememberedValue(remembered);
                }
                ClassicAccountItemCardKt.ClassicAccountItemCard(companion, account, (Function1) remembered, composer, 6, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
