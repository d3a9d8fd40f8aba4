/*
 * Builds an account row with Jetpack Compose. ClassicAccountItemCard draws a full-width card;
 * clicking the card passes its AccountDisplay to the caller's itemClicked. Inside the card,
 * cardContent lays out a row: AccountInfo shows the account name in bold and takes up the free
 * width, and StatusArea holds two icon buttons. The status button logs, shows a toast and calls
 * AccountStatusAction.onStatus. The settings button logs and starts AccountPreferencesActivity,
 * passing the account name. Each composable opens a restart group, records whether each parameter
 * changed, skips its body when nothing did, and registers a lambda that calls it again with the
 * force bit set for recomposition.
 */
package app.accountlist;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import androidx.compose.ui.unit.TextUnitKt;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import app.diag.DebugLog;

import mobi.lannevel.preferences.AccountPreferencesActivity;

import app.account3.AccountDisplay;

import kotlin.Unit;

import ui.LayoutInterop;

/**
 * Abstract, with only static members, so it serves as a namespace for the composables.
 */
public abstract class ClassicAccountItemCardKt {
    /**
     * The dirty flags keep a field per parameter: the item uses bits 6 (4 = changed, 2 = same) and
     * the modifier uses bits 48 (32 = changed, 16 = same). When defaults bit 2 is set, the
     * modifier was omitted and is treated as static.
     */
    private static final void AccountInfo(final AccountDisplay accountDisplay, Modifier modifierParam, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier;
        Composer restartedComposer = composer.startRestartGroup(1343376745);
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.changedInstance(accountDisplay) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When the modifier is defaulted, 48 is ORed in so it is never compared, and
        // Modifier.Companion replaces it inside the body.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier = modifierParam;
        } else {
            modifier = modifierParam;
            if ((changed & 48) == 0) {
                dirty |= restartedComposer.changed(modifier) ? 32 : 16;
            }
        }
        // The body is skipped only when dirty & 19 is 18. Example: item same (2), modifier equal
        // (16), no force bit, so the result is 18 and the body skips.
        if (restartedComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1343376745, dirty, -1, "mobi.lannevel.client.ui.accountlist.AccountInfo (ClassicAccountItemCard.kt:57)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // Start padding of 16 goes onto the caller's modifier before it becomes the row's
            // modifier.
            Modifier paddedModifier = LayoutInterop.paddingStart(modifier, (float) (16));
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getCenterVertically(), restartedComposer, 6);
            // The key hash, the composition locals and the materialised modifier are gathered
            // before the node is opened, then written into it below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartedComposer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Reports an invalid applier if there is no applier to build UI nodes with.
            if (restartedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While the composer is inserting, a new layout node is created; otherwise the
            // existing node at this position is reused. Either way the four setters below refresh
            // it.
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(constructor);
            } else {
                restartedComposer.useNode();
            }
            Composer updater = restartedComposer;
            LayoutInterop.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(updater, hashCode, companion.getSetCompositeKeyHash());
            LayoutInterop.set(updater, materialized, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String accountName = accountDisplay.getAccountName();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long fontSize = TextUnitKt.getSp(24);
            // The account name is the only child of this row: one line, cut with an ellipsis.
            LayoutInterop.StyledText(accountName, Modifier.Companion, LayoutInterop.unspecifiedColor(), fontSize, fontWeight, LayoutInterop.textAlignStart(), 1, true, restartedComposer, 0);
            // Closes the node opened by startReusableNode. The two calls must stay paired, or the
            // layout tree shifts out of step with the slot table.
            restartedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // When a scope comes back, it is given a lambda that re-enters AccountInfo with the same
        // arguments, so recomposition can restart just this function.
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeAccountInfo(accountDisplay, modifier2, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Sets bit 0, the force bit, so the restarted call runs its body instead of skipping on
     * unchanged flags.
     */
    private static final Unit recomposeAccountInfo(AccountDisplay accountDisplay, Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
        AccountInfo(accountDisplay, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Throws at once if item or itemClicked is null. Flags: the modifier uses bits 6, the item 48
     * and itemClicked 384, and each is marked changed (4/32/256) or same (2/16/128).
     */
    public static final void ClassicAccountItemCard(Modifier modifierParam, final AccountDisplay accountDisplay, final Function1 itemClicked, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Modifier modifier;
        Intrinsics.checkNotNullParameter(accountDisplay, "item");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        Composer restartedComposer = composer.startRestartGroup(1762890801);
        // defaults bit 1 means no modifier was passed; 6 is ORed in so the null placeholder is
        // never compared.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier = modifierParam;
        } else if ((changed & 6) == 0) {
            modifier = modifierParam;
            dirty = (restartedComposer.changed(modifierParam) ? 4 : 2) | changed;
        } else {
            modifier = modifierParam;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.changedInstance(accountDisplay) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.changedInstance(itemClicked) ? 256 : 128;
        }
        // The body is skipped only when dirty & 147 equals 146. Example: defaulted modifier (6 &
        // 147 = 2), same item (16) and same itemClicked (128) add up to 146, so it skips.
        if (restartedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1762890801, dirty, -1, "mobi.lannevel.client.ui.accountlist.ClassicAccountItemCard (ClassicAccountItemCard.kt:31)");
            }
            // The Android context is read from the composition here and captured by the status and
            // settings handlers inside the card.
            final Context context = (Context) restartedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier cardModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            float elevation = (float) (6);
            // Reuses the itemClicked bit already in dirty (256 = changed), while the item instance
            // is compared again directly.
            boolean itemClickedChanged = (dirty & 896) == 256;
            boolean invalid = restartedComposer.changedInstance(accountDisplay) | itemClickedChanged;
            Object rememberedValue = restartedComposer.rememberedValue();
            // The click wrapper is rebuilt when the item or the callback changed, so the card
            // never calls a stale pair. Otherwise the remembered wrapper is reused.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return invokeItemClick(itemClicked, accountDisplay);
                    }
                };
                restartedComposer.updateRememberedValue(rememberedValue);
            }
            // The card content is kept as a remembered composable lambda. It captures
            // accountDisplay and context, so both reach cardContent without being passed as
            // parameters.
            LayoutInterop.Card((Function0) rememberedValue, cardModifier, elevation, (Function2) ComposableLambdaKt.rememberComposableLambda(-1308898549, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return cardContent(accountDisplay, context, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, restartedComposer, 54), restartedComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeClassicAccountItemCard(modifier2, accountDisplay, itemClicked, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Hands the account shown on this card to the caller's callback.
     */
    private static final Unit invokeItemClick(Function1 itemClicked, AccountDisplay accountDisplay) {
        itemClicked.invoke(accountDisplay);
        return Unit.INSTANCE;
    }

    /**
     * The row has padding of 8, fills the card width, uses SpaceBetween and centres its children
     * vertically.
     */
    private static final Unit cardContent(final AccountDisplay accountDisplay, final Context context, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1308898549, changed, -1, "mobi.lannevel.client.ui.accountlist.ClassicAccountItemCard.<anonymous> (ClassicAccountItemCard.kt:38)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(LayoutInterop.padding(modifierCompanion, (float) (8)), 1.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            LayoutInterop.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(updater, hashCode, companion.getSetCompositeKeyHash());
            LayoutInterop.set(updater, materialized, companion.getSetModifier());
            // Weight 1 with fill true gives AccountInfo all the width left over after the status
            // area's fixed width of 100.
            AccountInfo(accountDisplay, RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true), composer, 0, 0);
            Modifier statusModifier = LayoutInterop.width(modifierCompanion, (float) (100));
            // Slots are positional: the status handler is remembered before the settings handler,
            // and this order must stay the same between passes. Both handlers are rebuilt when the
            // context or the account instance changes.
            boolean statusInvalid = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            Object statusRemembered = composer.rememberedValue();
            if (statusInvalid || statusRemembered == Composer.Companion.getEmpty()) {
                statusRemembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return onStatusClick(context, accountDisplay);
                    }
                };
                composer.updateRememberedValue(statusRemembered);
            }
            Function0 onStatus = (Function0) statusRemembered;
            boolean settingsInvalid = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            Object settingsRemembered = composer.rememberedValue();
            if (settingsInvalid || settingsRemembered == Composer.Companion.getEmpty()) {
                settingsRemembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return onSettingsClick(context, accountDisplay);
                    }
                };
                composer.updateRememberedValue(settingsRemembered);
            }
            // Passing changed = 6 fills the modifier bits, so StatusArea does not compare its
            // modifier.
            StatusArea(statusModifier, accountDisplay, onStatus, (Function0) settingsRemembered, composer, 6, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts showStatus to the Function0 shape the icon button expects.
     */
    private static final Unit onStatusClick(Context context, AccountDisplay accountDisplay) {
        showStatus(context, accountDisplay);
        return Unit.INSTANCE;
    }

    /**
     * Adapts showSettings to the Function0 shape the icon button expects.
     */
    private static final Unit onSettingsClick(Context context, AccountDisplay accountDisplay) {
        showSettings(context, accountDisplay);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ClassicAccountItemCard with the force bit set and with the original defaults, so
     * an omitted modifier is still defaulted.
     */
    private static final Unit recomposeClassicAccountItemCard(Modifier modifier, AccountDisplay accountDisplay, Function1 itemClicked, int changed, int defaults, Composer composer, int ignoredChanged) {
        ClassicAccountItemCard(modifier, accountDisplay, itemClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The skip test looks only at the two click callbacks (bits 384 and 3072) and the force bit.
     * Example: changed = 6 with both callbacks the same gives dirty2 = 6 | 128 | 1024, and dirty2
     * & 1153 = 1152, so the body skips.
     */
    private static final void StatusArea(final Modifier modifierParam, final AccountDisplay accountDisplay, final Function0 onStatusClicked, final Function0 onSettingsClicked, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartedComposer = composer.startRestartGroup(-973801667);
        if ((changed & 384) == 0) {
            dirty = (restartedComposer.changedInstance(onStatusClicked) ? 256 : 128) | changed;
        }
        int dirty2 = (changed & 3072) == 0 ? dirty | (restartedComposer.changedInstance(onSettingsClicked) ? 2048 : 1024) : dirty;
        Modifier modifier;
        if (restartedComposer.shouldExecute((dirty2 & 1153) != 1152, dirty2 & 1)) {
            // The modifier is resolved only when the body runs, using Modifier.Companion when
            // defaults bit 1 is set.
            modifier = (defaults & 1) != 0 ? Modifier.Companion : modifierParam;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-973801667, dirty2, -1, "mobi.lannevel.client.ui.accountlist.StatusArea (ClassicAccountItemCard.kt:79)");
            }
            // The two icon buttons are spread evenly and centred vertically.
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartedComposer, 54);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartedComposer, modifierCompanion);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (restartedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(constructor);
            } else {
                restartedComposer.useNode();
            }
            Composer updater = restartedComposer;
            LayoutInterop.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(updater, hashCode, companion.getSetCompositeKeyHash());
            LayoutInterop.set(updater, materialized, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // 256 in the status callback's bits means it changed, so the remembered wrapper is
            // replaced.
            boolean z = (dirty2 & 896) == 256;
            Object rememberedValue = restartedComposer.rememberedValue();
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return invokeStatusClick(onStatusClicked);
                    }
                };
                restartedComposer.updateRememberedValue(rememberedValue);
            }
            Function0 statusClick = (Function0) rememberedValue;
            ClassicAccountItemCardSingletons singletons = ClassicAccountItemCardSingletons.INSTANCE;
            // The status button's icon content comes from ClassicAccountItemCardSingletons, a
            // shared instance that is not rebuilt on each pass.
            LayoutInterop.IconButton(statusClick, singletons.getStatusIconLambda(), restartedComposer, 0);
            // This follows the same rule as the status wrapper, using the settings callback's bits
            // (2048 = changed).
            boolean z2 = (dirty2 & 7168) == 2048;
            Object rememberedValue2 = restartedComposer.rememberedValue();
            if (z2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return invokeSettingsClick(onSettingsClicked);
                    }
                };
                restartedComposer.updateRememberedValue(rememberedValue2);
            }
            LayoutInterop.IconButton((Function0) rememberedValue2, singletons.getSettingsIconLambda(), restartedComposer, 0);
            restartedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
            // When the body is skipped, the caller's modifier is kept as it is for the recompose
            // lambda.
            modifier = modifierParam;
        }
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeStatusArea(modifier2, accountDisplay, onStatusClicked, onSettingsClicked, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit invokeStatusClick(Function0 onStatusClicked) {
        onStatusClicked.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeSettingsClick(Function0 onSettingsClicked) {
        onSettingsClicked.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit recomposeStatusArea(Modifier modifier, AccountDisplay accountDisplay, Function0 onStatusClicked, Function0 onSettingsClicked, int changed, int defaults, Composer composer, int ignoredChanged) {
        StatusArea(modifier, accountDisplay, onStatusClicked, onSettingsClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Logs under the same tag as showStatus, then starts AccountPreferencesActivity from the
     * captured context. The account name goes in the "settings_account_arg" extra.
     */
    private static final void showSettings(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showSettings for " + accountDisplay.getAccountName());
        Intent intent = new Intent(context, AccountPreferencesActivity.class);
        intent.putExtra("settings_account_arg", accountDisplay.getAccountName());
        context.startActivity(intent);
    }

    /**
     * Runs on each status click through onStatusClick, with the context and account captured by
     * cardContent.
     */
    private static final void showStatus(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showStatus for " + accountDisplay.getAccountName());
        // Duration 0 is Toast.LENGTH_SHORT. The toast shows the account name; then the status
        // acts (a pending account is finished, an expiring certificate renewed).
        Toast.makeText(context, "status " + accountDisplay.getAccountName(), 0).show();
        AccountStatusAction.onStatus(context, accountDisplay);
    }
}
