/*
 * Builds one clickable account card and its parts. AccountItemCard caches a click lambda that
 * calls itemClicked(item) and passes a cached content lambda to LayoutInterop.Card. That content
 * is a row: a centred column showing BigLetter, then renderAccountInfo with the name and two
 * secondary lines, then a 100-wide renderStatusArea with two icon buttons. The status button logs
 * the click, shows a toast and calls AccountStatusAction.onStatus. The settings button starts
 * AccountPreferencesActivity with the account name as an extra. Each restartable function
 * registers a callback that calls it again with the force bit set. Each layout node is emitted in
 * a fixed order: check the applier, start the node, create or reuse it, set its four properties,
 * emit its children, end the node.
 */
package app.accountlist;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.diag.DebugLog;

import app.account3.AccountDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.LayoutInterop;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import mobi.lannevel.preferences.AccountPreferencesActivity;

public abstract class AccountItemCardKt {
    /**
     * Card for one account. Clicking the card calls itemClicked with item. Bit 0 of defaults means
     * modifierChain was omitted and falls back to Modifier.Companion. item and itemClicked
     * must not be null.
     */
    public static final void AccountItemCard(
            Modifier modifierChain,
            AccountDisplay item,
            Function1 itemClicked,
            Composer composer,
            int changed,
            int defaults) {
        // Keeps the caller's original changed value for the restart callback. The copy i collects
        // the bits worked out in this call.
        int changed2= changed;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        // Group key 225078649 is also the trace key. Both paths must reach endRestartGroup below.
        Composer startRestartGroup=composer.startRestartGroup(225078649);
        int i=changed2;
        // Slot 0 (the modifier): 6 when it is defaulted. If the caller left the slot unknown (0),
        // it becomes 4 when the composer reports a change and 2 when it does not.
        if((defaults&1)!=0){
            i=changed2|6;
        }else if((changed2&6)==0){
            i=changed2|(startRestartGroup.changed(modifierChain)?4:2);
        }
        // item and itemClicked are compared by reference with changedInstance. A new but equal
        // AccountDisplay therefore counts as changed (32, or 256 for the callback).
        if((changed2&48)==0){
            i|=startRestartGroup.changedInstance(item)?32:16;
        }
        if((changed2&384)==0){
            i|=startRestartGroup.changedInstance(itemClicked)?256:128;
        }
        // Mask 147 tests bit 0 and the low bit of each of the three slots. The value 146
        // (2|16|128) means nothing changed and the body is skipped. If the modifier changed,
        // 4|16|128 = 148, which masks to 144, so the body runs.
        if(!startRestartGroup.shouldExecute((i&147)!=146,i&1)){
            startRestartGroup.skipToGroupEnd();
        }else{
            // The default modifier is set only on the path that runs; the skip path never reads
            // modifierChain.
            if((defaults&1)!=0){
                modifierChain=Modifier.Companion;
            }
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(
                        225078649,
                        i,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.AccountItemCard (AccountItemCard.kt:34)");
            }
            // Reads the current Android Context. The content lambda captures it for the status and
            // settings handlers.
            Context context=(Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Adds padding 8 to the caller's modifier, then makes it fill the full width (fraction
            // 1.0).
            Modifier cardModifier=SizeKt.fillMaxWidth(LayoutInterop.padding(modifierChain, (float) (8)), 1.0f);
            float dp=(float) (6);
            // True only when slot 2 holds exactly 256, meaning the callback changed. 128 (same)
            // and 384 (static) both give false.
            boolean clickedChanged= (i & 384) == 256;
            // The non-short-circuit | makes changedInstance(item) run on every pass, so the
            // composer reads the same slots in the same order whatever clickedChanged is.
            boolean invalid = startRestartGroup.changedInstance(item) | clickedChanged;
            Object rememberedValue2=startRestartGroup.rememberedValue();
            // Rebuilds the click wrapper when item or itemClicked changed, or when nothing is
            // cached yet. Otherwise the earlier wrapper is reused.
            if(invalid||rememberedValue2==Composer.Companion.getEmpty()){
                rememberedValue2=(Function0)(()->invokeItemClick(itemClicked,item));
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function0 supplier = (Function0)rememberedValue2;
            // Cached composable content under key 1889552851, the same key traced in
            // renderAccountItemContent. It captures item and context from this call.
            Function2 block2 = ComposableLambdaKt.rememberComposableLambda(
                    1889552851,
                    true,
                    (Function2)(composer2, i2) ->
                            renderAccountItemContent(
                                    item,
                                    context,
                                    (Composer) composer2,
                                    (Integer) i2),
                    startRestartGroup,
                    54);
            // Draws the card with the cached click wrapper, the padded full-width modifier, 6 as
            // its dp argument, and the content lambda.
            LayoutInterop.Card(supplier, cardModifier, dp, block2, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skip path and the run path end the group here. Only a non-null scope gets the
        // callback that calls this function again.
        ScopeUpdateScope endRestartGroup=startRestartGroup.endRestartGroup();
        if(endRestartGroup!=null){
            // A final copy is needed because the lambda can only capture an effectively final
            // variable, and modifierChain may have been reassigned to the default above.
            Modifier modifierChain2=modifierChain;
            endRestartGroup.updateScope((scopeComposer,scopeChanged)->renderAccountItemWithUpdate(modifierChain2,item,itemClicked,changed,defaults,(Composer)scopeComposer,(Integer)scopeChanged));
        }
    }

    /**
     * Emits a row holding an 8-size spacer and a column of texts. Here the modifier is the second
     * parameter, so defaults bit value 2, not 1, marks it as omitted.
     */
    private static final void renderAccountInfo(
            AccountDisplay item,
            Modifier modifierChain,
            Composer composer,
            int changed,
            int defaults) {
        int changed2 = changed;
        Composer startRestartGroup = composer.startRestartGroup(1398008023);
        // Slot 0 (item) is compared by reference: 4 if changed, 2 if not. This is left out when
        // the caller already supplied the bits.
        if ((changed & 6) == 0) {
            changed2 = changed | (startRestartGroup.changedInstance(item) ? 4 : 2);
        }
        Modifier modifierChain2 = modifierChain;
        // Slot 1 (the modifier): 48 when defaulted, otherwise 32 or 16, as the composer reports.
        if ((defaults & 2) != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= startRestartGroup.changed(modifierChain) ? 32 : 16;
        }
        // Mask 19 tests bit 0 and the low bits of both slots. For example, 2|16 = 18 skips, while
        // 4|16 = 20 masks to 16 and runs.
        if (startRestartGroup.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
            if ((defaults & 2) != 0) {
                modifierChain2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1398008023, changed2, -1,
                        "mobi.lannevel.client.ui.accountlist.AccountInfo (AccountItemCard.kt:67)");
            }
            // Outer row: a spacer followed by the column of account texts.
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(
                    rowArrangement, alignment.getTop(), startRestartGroup, 6);
            // The key hash, the composition locals and the materialised modifier are all gathered
            // before the node starts, then written onto it by the four setters below.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier innerModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierChain2);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // With no applier there is nowhere to put the node, so invalidApplier is called before
            // any node is started.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the outer row node. A first composition creates it; later passes reuse the
            // existing one. It is closed by the second endNode.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer ctx = startRestartGroup;
            // Writes the measure policy, the locals, the key hash and the modifier onto the node
            // just created or reused.
            LayoutInterop.set(ctx, rowMeasure, uiNode.getSetMeasurePolicy());
            LayoutInterop.set(ctx, localMap, uiNode.getSetResolvedCompositionLocals());
            LayoutInterop.set(ctx, keyHash, uiNode.getSetCompositeKeyHash());
            LayoutInterop.set(ctx, innerModifier2, uiNode.getSetModifier());

            // Fixed 8-size gap before the text column.
            SpacerKt.Spacer(LayoutInterop.size(Modifier.Companion, (float) (8)), startRestartGroup, 6);

            Alignment.Horizontal horizontalAlignment = alignment.getStart();
            // The column is a second node nested inside the row, with texts stacked from the top
            // and aligned to the start.
            MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(), horizontalAlignment, startRestartGroup, 54);
            int keyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier innerModifier3 = ComposedModifierKt.materializeModifier(startRestartGroup, Modifier.Companion);
            Function0 constructor2 = uiNode.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer ctx2 = startRestartGroup;
            LayoutInterop.set(ctx2, columnMeasure, uiNode.getSetMeasurePolicy());
            LayoutInterop.set(ctx2, localMap2, uiNode.getSetResolvedCompositionLocals());
            LayoutInterop.set(ctx2, keyHash2, uiNode.getSetCompositeKeyHash());
            LayoutInterop.set(ctx2, innerModifier3, uiNode.getSetModifier());

            // The account name is shown in the primary colour at 24sp bold, with 2 and true as the
            // trailing text arguments.
            LayoutInterop.StyledText(item.getAccountName(), Modifier.Companion, LayoutInterop.primaryColor(startRestartGroup, 0), TextUnitKt.getSp(24), FontWeight.Companion.getBold(), LayoutInterop.textAlignStart(), 2, true, startRestartGroup, 0);

            // Fixed secondary text at 12sp. Integer.MAX_VALUE and false are passed for the same
            // trailing arguments.
            LayoutInterop.StyledText("server.example", Modifier.Companion, LayoutInterop.secondaryColor(startRestartGroup, 0), TextUnitKt.getSp(12), null, LayoutInterop.textAlignStart(), Integer.MAX_VALUE, false, startRestartGroup, 0);

            LayoutInterop.StyledText("US West", Modifier.Companion, LayoutInterop.secondaryColor(startRestartGroup, 0), TextUnitKt.getSp(12), null, LayoutInterop.textAlignStart(), Integer.MAX_VALUE, false, startRestartGroup, 0);

            // The first endNode closes the column and the second closes the row. This mirrors the
            // order in which they were opened.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Final copy so the restart lambda can capture the modifier after any defaulting.
            Modifier modifierChain3 = modifierChain2;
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
     * Wraps itemClicked(item) as a no-argument action for the card's click parameter.
     */
    private static final Unit invokeItemClick(Function1 itemClicked, AccountDisplay item) {
        itemClicked.invoke(item);
        return Unit.INSTANCE;
    }

    /**
     * Card body: a row spread with SpaceBetween and centred vertically. It holds the letter
     * column, the weighted account info and a 100-wide status area, whose actions use context and
     * accountDisplay.
     */
    private static final Unit renderAccountItemContent(
            AccountDisplay accountDisplay,
            Context context,
            Composer composer,
            int changed) {
        // Skips only when bits 0–1 equal 2: no change and no forced run.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1889552851,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.AccountItemCard.<anonymous> (AccountItemCard.kt:43)");
            }

            // Applies outlineBorder with 1 and 5, then padding 8, then full width, in that chain
            // order.
            Modifier modifier = SizeKt.fillMaxWidth(
                    LayoutInterop.padding(
                            LayoutInterop.outlineBorder(Modifier.Companion, (float) (1), (float) (5)),
                            (float) (8)), 1.0f);

            // Row: letter column, account info and status buttons.
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical vertical = companion.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(
                    arrangement.getSpaceBetween(),
                    vertical,
                    composer,
                    54);

            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Outer row node. It is opened here and closed by the endNode after renderStatusArea.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer nodeComposer = composer;
            LayoutInterop.set(nodeComposer, measurePolicy, uiNode.getSetMeasurePolicy());
            LayoutInterop.set(nodeComposer, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
            LayoutInterop.set(nodeComposer, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            LayoutInterop.set(nodeComposer, materialized, uiNode.getSetModifier());

            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(
                    arrangement.getCenter(),
                    companion.getCenterHorizontally(),
                    composer,
                    54);

            int compositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);

            Function0 constructor2 = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Letter column node, centred both ways. It is closed right after BigLetter, so the
            // calls that follow belong to the row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }

            Composer nodeComposer2 = composer;
            LayoutInterop.set(nodeComposer2, measurePolicy2, uiNode.getSetMeasurePolicy());
            LayoutInterop.set(nodeComposer2, compositionLocalMap2, uiNode.getSetResolvedCompositionLocals());
            LayoutInterop.set(nodeComposer2, compositeKeyHash2, uiNode.getSetCompositeKeyHash());
            LayoutInterop.set(nodeComposer2, materialized2, uiNode.getSetModifier());

            BigLetterKt.BigLetter(accountDisplay.getAccountName(), composer, 0);
            composer.endNode();

            // weight(1, fill = true) gives the info block all the width left beside the letter
            // column and the status area. Changed 0 and defaults 0 make it compare both of its
            // slots.
            renderAccountInfo(
                    accountDisplay,
                    RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true),
                    composer,
                    0,
                    0);

            Modifier statusModifier = LayoutInterop.width(Modifier.Companion, (float) (100));
            // The status handler is rebuilt when context or accountDisplay changes by reference.
            // Both changedInstance calls run each pass because of the non-short-circuit |.
            boolean changedStatus = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            Object statusRememberedValue = composer.rememberedValue();
            if (changedStatus || statusRememberedValue == Composer.Companion.getEmpty()) {
                statusRememberedValue = (Function0)(() -> onStatusClick(context, accountDisplay));
                composer.updateRememberedValue(statusRememberedValue);
            }

            // The settings handler reads the next remembered slot. These two read-and-update pairs
            // must stay in this order, or each would read the other's cached lambda.
            boolean changedSettings = composer.changedInstance(context) | composer.changedInstance(accountDisplay);
            Object settingsRememberedValue = composer.rememberedValue();
            if (changedSettings || settingsRememberedValue == Composer.Companion.getEmpty()) {
                settingsRememberedValue = (Function0)(() -> onSettingsClick(context, accountDisplay));
                composer.updateRememberedValue(settingsRememberedValue);
            }

            // Passes changed = 6, which marks slot 0 (the modifier) as static. renderStatusArea's
            // skip test looks only at the two callbacks.
            renderStatusArea(
                    statusModifier,
                    accountDisplay,
                    (Function0) statusRememberedValue,
                    (Function0) settingsRememberedValue,
                    composer,
                    6,
                    0);

            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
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
     * Emits a row of two icon buttons spaced evenly and centred vertically. The first button runs
     * onFirstActionClick and the second runs onSecondActionClick. accountDisplay is only passed on
     * to the restart callback.
     */
    private static final void renderStatusArea(
            Modifier modifierChain,
            AccountDisplay accountDisplay,
            Function0 onFirstActionClick,
            Function0 onSecondActionClick,
            Composer composer,
            int changed,
            int defaults) {
        int changed2= changed;
        int i=changed2;
        Composer startRestartGroup=composer.startRestartGroup(-2121800317);
        // Only slots 2 and 3, the two callbacks, are filled in here, as 256/128 and 2048/1024. The
        // bits for the modifier and the account stay as the caller passed them.
        if((changed2&384)==0){
            i|=startRestartGroup.changedInstance(onFirstActionClick)?256:128;
        }
        if((changed2&3072)==0){
            i|=startRestartGroup.changedInstance(onSecondActionClick)?2048:1024;
        }
        // Mask 1153 tests bit 0 and the low bits of slots 2 and 3. For example, 128|1024 = 1152
        // skips, while 6|256|1024 = 1286 masks to 1024 and runs.
        if(!startRestartGroup.shouldExecute((i&1153)!=1152,i&1)){
            startRestartGroup.skipToGroupEnd();
        }else{
            if ((defaults & 1) != 0) {
                modifierChain = Modifier.Companion;
            }
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(
                        -2121800317,
                        i,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.StatusArea (AccountItemCard.kt:97)");}

            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceEvenly();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();

            // The row is laid out on the passed modifier.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(
                    horizontalArrangement, verticalAlignment, startRestartGroup, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            // The row is laid out with the caller's modifier, which after defaulting is
            // Modifier.Companion.
            Modifier innerModifier = ComposedModifierKt.materializeModifier(startRestartGroup,
                    modifierChain);

            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer composerCtx = startRestartGroup;
            LayoutInterop.set(composerCtx, measurePolicy, uiNode.getSetMeasurePolicy());
            LayoutInterop.set(composerCtx, localMap, uiNode.getSetResolvedCompositionLocals());
            LayoutInterop.set(composerCtx, keyHash, uiNode.getSetCompositeKeyHash());
            LayoutInterop.set(composerCtx, innerModifier, uiNode.getSetModifier());

            // True only when slot 2 holds 256, meaning the first callback changed. The wrapper is
            // then rebuilt; otherwise the cached one is kept.
            boolean firstChanged = (i & 896) == 256;
            Object firstRemembered = startRestartGroup.rememberedValue();
            if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
                firstRemembered = (Function0)() -> invokeFirstAction(onFirstActionClick);
                startRestartGroup.updateRememberedValue(firstRemembered);
            }

            AccountItemCardSingletons sessionReady = AccountItemCardSingletons.INSTANCE;
            // The icon content lambdas come from AccountItemCardSingletons.INSTANCE.
            LayoutInterop.IconButton((Function0) firstRemembered, sessionReady.getWarningIconLambda(), startRestartGroup, 0);

            // Mask 7168 isolates slot 3. The value 2048 means the second callback changed.
            boolean secondChanged = (i & 7168) == 2048;
            Object secondRemembered = startRestartGroup.rememberedValue();
            if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                secondRemembered = (Function0)() -> invokeSecondAction(onSecondActionClick);
                startRestartGroup.updateRememberedValue(secondRemembered);
            }

            LayoutInterop.IconButton((Function0) secondRemembered, sessionReady.getSettingsIconLambda(), startRestartGroup, 0);

            // Closes the row node opened above, before the trace event ends.
            startRestartGroup.endNode();
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventEnd();}
        }
        ScopeUpdateScope endRestartGroup=startRestartGroup.endRestartGroup();
        if(endRestartGroup!=null){
            // Final copy so the lambda can capture the modifier after defaulting.
            Modifier modifierChain2=modifierChain;
            endRestartGroup.updateScope((scopeComposer,scopeChanged)->renderStatusAreaWithUpdate(modifierChain2,accountDisplay,onFirstActionClick,onSecondActionClick,changed,defaults,(Composer)scopeComposer,(Integer)scopeChanged));
        }
    }

    private static final Unit invokeFirstAction(Function0 onFirstActionClick) {
        onFirstActionClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeSecondAction(Function0 onSecondActionClick) {
        onSecondActionClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Logs the click, then starts AccountPreferencesActivity on the given context. The account
     * name is put under the extra key "settings_account_arg".
     */
    private static final void showSettings(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showSettings for " + accountDisplay.getAccountName());

        Intent intent = new Intent(context, AccountPreferencesActivity.class);
        intent.putExtra("settings_account_arg", accountDisplay.getAccountName());
        context.startActivity(intent);
    }

    /**
     * Shows "status" and the account name in a short toast, then acts on the status.
     */
    private static final void showStatus(Context context, AccountDisplay accountDisplay) {
        DebugLog.debug("AccountListLayout", "showStatus for " + accountDisplay.getAccountName());

        Toast.makeText(context, "status " + accountDisplay.getAccountName(), Toast.LENGTH_SHORT).show();
        // Runs after the toast has been queued; the status action gets the same context and
        // account.
        AccountStatusAction.onStatus(context, accountDisplay);
    }

    /**
     * Calls renderAccountInfo again with the saved changed value and bit 0 forced on, so the skip
     * test fails and the body runs. For example, 18 becomes 19, which masks to 19, not 18. The
     * composer's own changed1 value is not used.
     */
    private static final Unit renderAccountInfoWithUpdate(AccountDisplay item,
            Modifier modifierChain, int changed, int defaults, Composer composer1, int changed1) {
        renderAccountInfo(item,modifierChain,composer1,RecomposeScopeImplKt.updateChangedFlags(changed|1),defaults);
        return Unit.INSTANCE;
    }

    /**
     * Calls AccountItemCard again with the original flags and bit 0 forced on. For example, 146
     * becomes 147, so the body runs.
     */
    private static final Unit renderAccountItemWithUpdate(Modifier modifierChain,
            AccountDisplay item, Function1 itemClicked, int changed, int defaults, Composer composer, int changed1) {
        AccountItemCard(modifierChain,item,itemClicked,composer,RecomposeScopeImplKt.updateChangedFlags(changed|1),defaults);
        return Unit.INSTANCE;
    }

    /**
     * Calls renderStatusArea again with the original flags and defaults, with bit 0 forced on so
     * the skip test fails.
     */
    private static final Unit renderStatusAreaWithUpdate(
            Modifier modifierChain, AccountDisplay accountDisplay,
            Function0 onFirstActionClick, Function0 onSecondActionClick,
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
