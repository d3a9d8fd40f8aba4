package app.accountlist;

import measure.MeasurePolicy;

import node.ComposeUiNode;

import material.CardKt;
import material.IconButtonKt;
import material.TextComponent;

import app.diag.DebugLog;

import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerTracing;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdate;
import runtime.Updater;

import font.FontWeight;

import app.account3.AccountDisplay;

import unit.Dp;
import unit.VdTemplate;

import ui.ArrangementSpec;
import ui.ComposedModifierKt;
import ui.ModifierChain;

import layout.Arrangement;
import layout.ColumnKt;
import layout.PaddingModifiers;
import layout.RowKt;
import layout.RowScopes;
import layout.SizeModifiers;
import layout.Spacers;
import layout.WeightModifiers;

import lambdas.ComposableLambdas;

import internal.Intrinsics;

import text.ColorProvider;
import text.ColorTokens;

import client.functions.ConfigBlock;
import client.functions.Block2;
import client.functions.Supplier;

import foundation.BorderKt;

import graphics.SurfaceTheme;

import shape.RoundedCornerShapes;

import core.Unit;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import mobi.lannevel.preferences.AccountPreferencesActivity;

/**
 * Account list card composables. Each restartable function packs change state into changed. Bit 0
 * forces execution, and each parameter then has its own 3-bit field: 6, 48 and 384. In each field
 * the higher value means different and the lower value means unchanged.
 */
public abstract class AccountItemCardKt {
    /**
     * Card for one account. Clicking the card calls itemClicked with item. Bit 0 of defaults means
     * modifierChain was omitted and falls back to ModifierChain.companion. item and itemClicked
     * must not be null.
     */
    public static final void AccountItemCard(
            ModifierChain modifierChain,
            AccountDisplay item,
            ConfigBlock itemClicked,
            Composer composer,
            int changed,
            int defaults) {
        int changed2= changed;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        Composer startRestartGroup=composer.startRestartGroup(225078649);
        int i=changed2;
        // An omitted modifier is marked 6, so it is never compared. Otherwise 4 means it changed
        // and 2 means it is unchanged.
        if((defaults&1)!=0){
            i=changed2|6;
        }else if((changed2&6)==0){
            i=changed2|(startRestartGroup.changed(modifierChain)?4:2);
        }
        if((changed2&48)==0){
            i|=startRestartGroup.changedInstance(item)?32:16;
        }
        if((changed2&384)==0){
            i|=startRestartGroup.changedInstance(itemClicked)?256:128;
        }
        // Mask 147 covers the force bit and the unchanged bit of each parameter. The body is
        // skipped only when i & 147 is 146 (2 | 16 | 128), meaning every parameter is unchanged
        // and nothing forces a run.
        if(!startRestartGroup.shouldExecute((i&147)!=146,i&1)){
            startRestartGroup.skipToGroupEnd();
        }else{
            if((defaults&1)!=0){
                modifierChain=ModifierChain.companion;
            }
            if(ComposerTracing.isTraceInProgress()){
                ComposerTracing.traceEventStart(
                        225078649,
                        i,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.AccountItemCard (AccountItemCard.kt:34)");
            }
            Context context=(Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The caller's modifier gets 8dp padding first and then full width, so the card is
            // inset by 8dp on each side.
            ModifierChain cardModifier=SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifierChain, Dp.r(8)), 0.0f, 1, null);
            float dp=Dp.r(6);
            // True when itemClicked was reported different in this pass (256 within the 384
            // field). Together with an item change, this rebuilds the click lambda so it never
            // holds a stale item or callback.
            boolean clickedChanged= (i & 384) == 256;
            boolean invalid = startRestartGroup.changedInstance(item) | clickedChanged;
            Object rememberedValue2=startRestartGroup.rememberedValue();
            if(invalid||rememberedValue2==Composer.Companion.getEmpty()){
                rememberedValue2=(Supplier)(()->invokeItemClick(itemClicked,item));
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Supplier supplier = (Supplier)rememberedValue2;
            Block2 block2 = ComposableLambdas.rememberComposableLambda(
                    1889552851,
                    true,
                    (Block2)(composer2, i2) ->
                            renderAccountItemContent(
                                    item,
                                    context,
                                    (Composer) composer2,
                                    (Integer) i2),
                    startRestartGroup,
                    54);
            CardKt.Card(
                    supplier,
                    cardModifier,
                    false,
                    null,
                    0L,
                    0L,
                    null,
                    dp,
                    null,
                    block2,
                    startRestartGroup,
                    817889280,
                    0x17c);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // If there is a scope to restart, it re-runs this function later with the original
        // arguments.
        ScopeUpdate endRestartGroup=startRestartGroup.endRestartGroup();
        if(endRestartGroup!=null){
            ModifierChain modifierChain2=modifierChain;
            endRestartGroup.updateScope((scopeComposer,scopeChanged)->renderAccountItemWithUpdate(modifierChain2,item,itemClicked,changed,defaults,(Composer)scopeComposer,(Integer)scopeChanged));
        }
    }

    /**
     * Shows an 8dp spacer followed by a column with the account name and two fixed secondary
     * lines. Bit 1 of defaults means modifierChain was omitted.
     */
    private static final void renderAccountInfo(
            AccountDisplay item,
            ModifierChain modifierChain,
            Composer composer,
            int changed,
            int defaults) {
        int changed2 = changed;
        Composer startRestartGroup = composer.startRestartGroup(1398008023);
        if ((changed & 6) == 0) {
            changed2 = changed | (startRestartGroup.changedInstance(item) ? 4 : 2);
        }
        ModifierChain modifierChain2 = modifierChain;
        if ((defaults & 2) != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= startRestartGroup.changed(modifierChain) ? 32 : 16;
        }
        // Runs unless changed2 & 19 is 18, that is, item (2) and the modifier (16) are both
        // unchanged and the force bit is clear.
        if (startRestartGroup.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
            if ((defaults & 2) != 0) {
                modifierChain2 = ModifierChain.companion;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1398008023, changed2, -1,
                        "mobi.lannevel.client.ui.accountlist.AccountInfo (AccountItemCard.kt:67)");
            }
            // Outer row: a spacer followed by the column of account texts.
            Arrangement.e_2 rowArrangement = Arrangement.INSTANCE.i();
            ArrangementSpec.Companion alignment = ArrangementSpec.companion;
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(
                    rowArrangement, alignment.getTop(), startRestartGroup, 6);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ModifierChain innerModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierChain2);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Supplier constructor = uiNode.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On the first composition a new node is created. On later passes the existing node is
            // reused and only its properties are refreshed.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer ctx = Updater.c(startRestartGroup);
            Updater.i(ctx, rowMeasure, uiNode.getSetMeasurePolicy());
            Updater.i(ctx, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.e(ctx, keyHash, uiNode.getSetCompositeKeyHash());
            Updater.g(ctx, uiNode.a());
            Updater.i(ctx, innerModifier2, uiNode.getSetModifier());

            // The spacer is the row's first child and sits before the text column.
            Spacers.Spacer(SizeModifiers.size(ModifierChain.companion, Dp.r(8)), startRestartGroup, 6);

            ArrangementSpec.Horizontal horizontalAlignment = alignment.getStart();
            MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.j(), horizontalAlignment, startRestartGroup, 54);
            int keyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            ModifierChain innerModifier3 = ComposedModifierKt.materializeModifier(startRestartGroup, ModifierChain.companion);
            Supplier constructor2 = uiNode.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer ctx2 = Updater.c(startRestartGroup);
            Updater.i(ctx2, columnMeasure, uiNode.getSetMeasurePolicy());
            Updater.i(ctx2, localMap2, uiNode.getSetResolvedCompositionLocals());
            Updater.e(ctx2, keyHash2, uiNode.getSetCompositeKeyHash());
            Updater.g(ctx2, uiNode.a());
            Updater.i(ctx2, innerModifier3, uiNode.getSetModifier());

            // The account name is drawn at 24sp in the primary color. The two lines after it are
            // fixed strings at 12sp in the secondary color.
            TextComponent.Text(
                    item.getAccountName(),
                    null,
                    0L,
                    VdTemplate.sp(24),
                    null,
                    FontWeight.Companion.b(),
                    null,
                    0L,
                    null,
                    ColorProvider.color(ColorProvider.colors.getPrimary()),
                    0L,
                    ColorTokens.INSTANCE.getOnSurface(),
                    false,
                    2,
                    0,
                    null,
                    null,
                    startRestartGroup,
                    199680,
                    0xC30,
                    120278);

            TextComponent.Text(
                    "server.example",
                    null,
                    0L,
                    VdTemplate.sp(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    ColorProvider.color(ColorProvider.colors.getSecondary()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    startRestartGroup,
                    0xC06,
                    0,
                    130550);

            TextComponent.Text(
                    "US West",
                    null,
                    0L,
                    VdTemplate.sp(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    ColorProvider.color(ColorProvider.colors.getSecondary()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    startRestartGroup,
                    0xC06,
                    0,
                    130550);

            // The first endNode closes the text column and the second closes the outer row. They
            // must match the two startReusableNode calls above.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = startRestartGroup.endRestartGroup();
        // The restarted scope calls this function again with changed | 1, which sets the force bit
        // so the re-run is not skipped.
        if (endRestartGroup != null) {
            ModifierChain modifierChain3 = modifierChain2;
            endRestartGroup.updateScope((composer2, i4) ->
                    renderAccountInfoWithUpdate(
                            item,
                            modifierChain3,
                            changed,
                            defaults,
                            (Composer) composer2,
                            (Integer) i4));
        }
    }

    /**
     * Passes the item captured when the lambda was remembered, not one looked up at click time.
     */
    private static final Unit invokeItemClick(ConfigBlock itemClicked, AccountDisplay item) {
        itemClicked.invoke(item);
        return Unit.INSTANCE;
    }

    /**
     * Card body: a row holding the big-letter column, the account info taking the remaining width,
     * and a 100dp status area.
     */
    private static final Unit renderAccountItemContent(
            AccountDisplay accountDisplay,
            Context context,
            Composer composer,
            int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        1889552851,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.AccountItemCard.<anonymous> (AccountItemCard.kt:43)");
            }

            // Order matters here. The 1dp outline with 5dp corners comes first, then 8dp padding
            // puts space inside it, then the modifier fills the full width.
            ModifierChain modifier = SizeModifiers.fillMaxWidth(
                    PaddingModifiers.padding(
                            BorderKt.h(
                                    ModifierChain.companion,
                                    Dp.r(1),
                                    SurfaceTheme.outline.getBrush(),
                                    RoundedCornerShapes.rounded(Dp.r(5))),
                            Dp.r(8)),
                    0.0f,
                    1,
                    null);

            // Row: letter column, account info and status buttons.
            ArrangementSpec.Companion companion = ArrangementSpec.companion;
            ArrangementSpec.Vertical vertical = companion.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(
                    arrangement.g(),
                    vertical,
                    composer,
                    54);

            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            ModifierChain materialized = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Supplier constructor = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(nodeComposer, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
            Updater.e(nodeComposer, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.g(nodeComposer, uiNode.a());
            Updater.i(nodeComposer, materialized, uiNode.getSetModifier());

            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(
                    arrangement.e(),
                    companion.getCenterHorizontally(),
                    composer,
                    54);

            int compositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            ModifierChain materialized2 = ComposedModifierKt.materializeModifier(composer, ModifierChain.companion);

            Supplier constructor2 = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }

            Composer nodeComposer2 = Updater.c(composer);
            Updater.i(nodeComposer2, measurePolicy2, uiNode.getSetMeasurePolicy());
            Updater.i(nodeComposer2, compositionLocalMap2, uiNode.getSetResolvedCompositionLocals());
            Updater.e(nodeComposer2, compositeKeyHash2, uiNode.getSetCompositeKeyHash());
            Updater.g(nodeComposer2, uiNode.a());
            Updater.i(nodeComposer2, materialized2, uiNode.getSetModifier());

            BigLetterKt.BigLetter(accountDisplay.getAccountName(), composer, 0);
            // Closes only the letter column. The row stays open, so the account info and status
            // area become its siblings.
            composer.endNode();

            // A weight of 1 lets the account info take whatever width is left after the letter
            // column and the 100dp status area.
            renderAccountInfo(
                    accountDisplay,
                    WeightModifiers.weight(RowScopes.INSTANCE, ModifierChain.companion, 1.0f, false, 2, null),
                    composer,
                    0,
                    0);

            ModifierChain statusModifier = SizeModifiers.width(ModifierChain.companion, Dp.r(100));
            // Each click lambda is rebuilt when either the context or the account instance
            // changes, so a click always acts on the current account.
            boolean changedStatus = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            Object statusRememberedValue = composer.rememberedValue();
            if (changedStatus || statusRememberedValue == Composer.Companion.getEmpty()) {
                statusRememberedValue = (Supplier)(() -> onStatusClick(context, accountDisplay));
                composer.updateRememberedValue(statusRememberedValue);
            }

            boolean changedSettings = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            // rememberedValue reads the next slot in order. The status block and the settings
            // block must keep this order and both run on every pass.
            Object settingsRememberedValue = composer.rememberedValue();
            if (changedSettings || settingsRememberedValue == Composer.Companion.getEmpty()) {
                settingsRememberedValue = (Supplier)(() -> onSettingsClick(context, accountDisplay));
                composer.updateRememberedValue(settingsRememberedValue);
            }

            renderStatusArea(
                    statusModifier,
                    accountDisplay,
                    (Supplier) statusRememberedValue,
                    (Supplier) settingsRememberedValue,
                    composer,
                    6,
                    0);

            // Closes the row opened above.
            composer.endNode();

            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onStatusClick(Context context, AccountDisplay accountDisplay) {
        showStatus(context, accountDisplay);
        return Unit.INSTANCE;
    }

    private static final Unit onSettingsClick(Context context, AccountDisplay accountDisplay) {
        showSettings(context, accountDisplay);
        return Unit.INSTANCE;
    }

    /**
     * Two icon buttons in a row. The body is skipped only when i & 1153 is 1152 (128 | 1024), that
     * is, when both action callbacks are unchanged and the force bit is clear.
     */
    private static final void renderStatusArea(
            ModifierChain modifierChain,
            AccountDisplay accountDisplay,
            Supplier onFirstActionClick,
            Supplier onSecondActionClick,
            Composer composer,
            int changed,
            int defaults) {
        int changed2= changed;
        int i=changed2;
        Composer startRestartGroup=composer.startRestartGroup(-2121800317);
        if((changed2&384)==0){
            i|=startRestartGroup.changedInstance(onFirstActionClick)?256:128;
        }
        if((changed2&3072)==0){
            i|=startRestartGroup.changedInstance(onSecondActionClick)?2048:1024;
        }
        if(!startRestartGroup.shouldExecute((i&1153)!=1152,i&1)){
            startRestartGroup.skipToGroupEnd();
        }else{
            if ((defaults & 1) != 0) {
                modifierChain = ModifierChain.companion;
            }
            if(ComposerTracing.isTraceInProgress()){
                ComposerTracing.traceEventStart(
                        -2121800317,
                        i,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.StatusArea (AccountItemCard.kt:97)");}

            Arrangement.f_2 horizontalArrangement = Arrangement.INSTANCE.h();
            ArrangementSpec.Companion alignment = ArrangementSpec.companion;
            ArrangementSpec.Vertical verticalAlignment = alignment.getCenterVertically();

            // The row is laid out on a plain modifier; the passed modifier is not applied.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(
                    horizontalArrangement, verticalAlignment, startRestartGroup, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            ModifierChain innerModifier = ComposedModifierKt.materializeModifier(startRestartGroup,
                    ModifierChain.companion);

            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Supplier constructor = uiNode.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer composerCtx = Updater.c(startRestartGroup);
            Updater.i(composerCtx, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.i(composerCtx, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.e(composerCtx, keyHash, uiNode.getSetCompositeKeyHash());
            Updater.g(composerCtx, uiNode.a());
            Updater.i(composerCtx, innerModifier, uiNode.getSetModifier());

            // Mask 896 is the whole field for onFirstActionClick. A value of 256 means the caller
            // reported a different instance, which forces a new wrapper.
            boolean firstChanged = (i & 896) == 256;
            Object firstRemembered = startRestartGroup.rememberedValue();
            if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
                firstRemembered = (Supplier)() -> invokeFirstAction(onFirstActionClick);
                startRestartGroup.updateRememberedValue(firstRemembered);
            }

            SessionReady sessionReady = SessionReady.INSTANCE;
            IconButtonKt.IconButton(
                    (Supplier) firstRemembered,
                    null,
                    false,
                    null,
                    sessionReady.getFirstActionColors(),
                    startRestartGroup,
                    24576,
                    14);

            // The same rule applies to onSecondActionClick: 7168 is its field and 2048 means
            // different.
            boolean secondChanged = (i & 7168) == 2048;
            Object secondRemembered = startRestartGroup.rememberedValue();
            if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                secondRemembered = (Supplier)() -> invokeSecondAction(onSecondActionClick);
                startRestartGroup.updateRememberedValue(secondRemembered);
            }

            IconButtonKt.IconButton(
                    (Supplier) secondRemembered,
                    null,
                    false,
                    null,
                    sessionReady.getSecondActionColors(),
                    startRestartGroup,
                    24576,
                    14);

            startRestartGroup.endNode();
            if(ComposerTracing.isTraceInProgress()){
                ComposerTracing.traceEventEnd();}
        }
        ScopeUpdate endRestartGroup=startRestartGroup.endRestartGroup();
        if(endRestartGroup!=null){
            ModifierChain modifierChain2=modifierChain;
            endRestartGroup.updateScope((scopeComposer,scopeChanged)->renderStatusAreaWithUpdate(modifierChain2,accountDisplay,onFirstActionClick,onSecondActionClick,changed,defaults,(Composer)scopeComposer,(Integer)scopeChanged));
        }
    }

    private static final Unit invokeFirstAction(Supplier onFirstActionClick) {
        onFirstActionClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeSecondAction(Supplier onSecondActionClick) {
        onSecondActionClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Opens the account preferences. The account name travels in the settings_account_arg extra,
     * so the receiving activity must read that same key.
     */
    private static final void showSettings(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showSettings for " + accountDisplay.getAccountName());

        Intent intent = new Intent(context, AccountPreferencesActivity.class);
        intent.putExtra("settings_account_arg", accountDisplay.getAccountName());
        context.startActivity(intent);
    }

    /**
     * Shows "status" and the account name in a short toast.
     */
    private static final void showStatus(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showStatus for " + accountDisplay.getAccountName());

        Toast.makeText(context, "status " + accountDisplay.getAccountName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Restart entry point: it calls the composable again with the original arguments and sets bit
     * 0 of changed, so the re-run is not skipped.
     */
    private static final Unit renderAccountInfoWithUpdate(AccountDisplay item,
            ModifierChain modifierChain, int changed, int defaults, Composer composer1, int changed1) {
        renderAccountInfo(item,modifierChain,composer1,RecomposeScopeImplKt.updateChangedFlags(changed|1),defaults);
        return Unit.INSTANCE;
    }

    private static final Unit renderAccountItemWithUpdate(ModifierChain modifierChain,
            AccountDisplay item, ConfigBlock itemClicked, int changed, int defaults, Composer composer, int changed1) {
        AccountItemCard(modifierChain,item,itemClicked,composer,RecomposeScopeImplKt.updateChangedFlags(changed|1),defaults);
        return Unit.INSTANCE;
    }

    private static final Unit renderStatusAreaWithUpdate(
            ModifierChain modifierChain, AccountDisplay accountDisplay,
            Supplier onFirstActionClick, Supplier onSecondActionClick,
            int changed, int defaults, Composer composer, int changed1) {
        renderStatusArea(
                modifierChain,
                accountDisplay,
                onFirstActionClick,
                onSecondActionClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
