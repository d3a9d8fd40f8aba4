/*
 * Shows the account list screen. It resolves a ChooseAccountViewModel2 when none is passed and
 * turns the model's UI state into Compose State with collectAsState. It asks the model once to
 * refresh the accounts, then hands the current list and compact flag to
 * AccountListLayout.accountListContent. A state change recomposes this function with the new list.
 * Restarts re-enter through accountListScreenWrapper with the resolved model.
 */
package app.accountlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.accounts.AccountsViewState;
import app.accounts.ChooseAccountViewModel2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import kotlin.Unit;

import ui.WindowWidthClass;

public abstract class AccountListScreen {

    public static final void accountListScreen(ChooseAccountViewModel2 viewModel, WindowWidthClass windowSize, boolean compact, Composer composer, int changed, int defaults) {
        int bits = changed;
        Intrinsics.checkNotNullParameter(windowSize, "windowSize");
        Composer restarted = composer.startRestartGroup(-1417906825);
        ChooseAccountViewModel2 model;
        // The composer sets the model's slot (0x6) to 4 or 2. When defaults & 1 says no model was
        // passed, the slot is set to 2 without a check. windowSize gets no slot; compact's slot
        // 0x180 gets 256 or 128.
        if ((changed & 6) == 0) {
            int viewModelBits;
            if ((defaults & 1) == 0) {
                model = viewModel;
                if (restarted.changedInstance(viewModel)) {
                    viewModelBits = 4;
                } else {
                    viewModelBits = 2;
                }
            } else {
                model = viewModel;
                viewModelBits = 2;
            }
            bits = viewModelBits | changed;
        } else {
            model = viewModel;
        }
        int dirty = (changed & 0x180) == 0 ? bits | (restarted.changed(compact) ? 256 : 128) : bits;
        // 130 = 2 + 128: the body can be skipped when model and compact are both 'same' and bit 0
        // is clear.
        if (restarted.shouldExecute((dirty & 0x83) != 130, dirty & 1)) {
            restarted.startDefaults();
            // On a restart (bit 0 set) with valid defaults, the defaults group is skipped and the
            // model passed in is kept. Otherwise a missing model is fetched from the current
            // ViewModelStoreOwner, and a missing owner throws IllegalStateException.
            if ((changed & 1) != 0 && !restarted.getDefaultsInvalid()) {
                restarted.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restarted, 6);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Creation extras come from the owner's default factory when it has one; otherwise
                // they are empty.
                CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                model = (ChooseAccountViewModel2) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ChooseAccountViewModel2.class),
                        viewModelStoreOwner, null, null, extras, restarted, 0, 0);
                // The caller's change bits describe the argument, not the resolved model, so they
                // are cleared.
                dirty &= ~0xe;
            }
            restarted.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1417906825, dirty, -1,
                        "mobi.lannevel.client.ui.accountlist.AccountListScreen (AccountListScreen.kt:14)");
            }
            State uiState = SnapshotStateKt.collectAsState(model.getUiState(), null, restarted, 0, 1);
            // Once per screen: the first composition asks the model for the accounts.
            if (restarted.rememberedValue() == Composer.Companion.getEmpty()) {
                restarted.updateRememberedValue(Boolean.TRUE);
                model.refreshAccounts();
            }
            List list = unwrapState(uiState).getAccounts();
            unwrapState(uiState).getError();
            // dirty >> 3 & 0x70 moves compact's bits from 0x180 to 0x30, which is compact's slot
            // in accountListContent: 256 becomes 32, 'different'. The accounts slot stays 0, so
            // accountListContent checks the list itself.
            AccountListLayout.accountListContent(list, compact, null, restarted, dirty >> 3 & 0x70, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The captured model is the resolved one, so a restart passes it back and, while
            // defaults stay valid, skips fetching it again.
            ChooseAccountViewModel2 capturedModel = model;
            scope.updateScope((nextComposer, nextFlags) -> accountListScreenWrapper(capturedModel, windowSize, compact, changed, defaults, (Composer) nextComposer, (Integer) nextFlags));
        }
    }

    private static final AccountsViewState unwrapState(State state) {
        return (AccountsViewState) state.getValue();
    }

    private static final Unit accountListScreenWrapper(ChooseAccountViewModel2 viewModel, WindowWidthClass windowSize, boolean compact, int flags, int defaults, Composer composer, int changed) {
        accountListScreen(viewModel, windowSize, compact, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
