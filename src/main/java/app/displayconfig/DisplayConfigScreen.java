/*
 * Composable screen for choosing a display configuration: a full-size column with a summary at the
 * top, a scrollable list below it, and a navigation bar last. The list begins with an automatic
 * entry whose checkbox shows autoSelected, followed by one configPref row per option in theList.
 * When autoSelected is true, every option row is unchecked. Clicking the automatic entry calls
 * onItemClick with null, and clicking an option calls it with that option's getConfig().
 */
package app.displayconfig;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.ComposeInterop;
import ui.LayoutInterop;
import app.res.StringResIds;
import ui.NavBarKt;

public abstract class DisplayConfigScreen {
    /**
     * changed packs three bits per parameter: autoSelected in 1–3, autoSelectedConfig in 4–6,
     * summaryText in 7–9, theList in 10–12 and onItemClick in 13–15, with bit 0 forcing a run. A
     * null autoSelectedConfig, summaryText, theList or onItemClick throws at once.
     */
    public static final void displayConfigScreen(boolean autoSelected, DisplayConfigOption autoSelectedConfig, String summaryText, DisplayConfigOption[] theList, Function1 onItemClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(autoSelectedConfig, "autoSelectedConfig");
        Intrinsics.checkNotNullParameter(summaryText, "summaryText");
        Intrinsics.checkNotNullParameter(theList, "theList");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Composer $composer = composer.startRestartGroup(-2039867892);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer.changed(autoSelected) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // changedInstance compares by identity, so a new array or option object with equal
            // contents still counts as changed.
            $dirty |= $composer.changedInstance(autoSelectedConfig) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.changed(summaryText) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(theList) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onItemClick) ? 16384 : 8192;
        }
        // 9363 masks bit 0 and the five 'same' bits. 9362 = 2+16+128+1024+8192 means every
        // parameter is unchanged, the only case in which the body may be skipped.
        if ($composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2039867892, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.DisplayConfigScreen (DisplayConfigScreen.kt:33)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rootMod = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical rootArrangement = arrangement.getSpaceBetween();
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, alignments.getStart(), $composer, 6);
            int rootKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap rootLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier($composer, rootMod);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 rootFactory = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rootFactory);
            } else {
                $composer.useNode();
            }
            Composer rootUpdater = $composer;
            LayoutInterop.set(rootUpdater, rootPolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(rootUpdater, rootLocals, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(rootUpdater, rootKeyHash, companion.getSetCompositeKeyHash());
            LayoutInterop.set(rootUpdater, rootModifier, companion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The spacing value 10 serves both as the height of the top spacer and as the padding
            // of the spacer after the automatic entry.
            float spacing = 10;
            SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, (float) (spacing)), $composer, 6);
            // Shifting right by 6 moves summaryText's bits 7–9 into the first slot, so an
            // unchanged 128 becomes 2.
            summaryText(summaryText, $composer, ($dirty >> 6) & 14);
            // Scrollable list: the auto-select entry followed by one entry per config
            Modifier contentMod = ScrollKt.verticalScroll(modifierCompanion, ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), $composer, 0);
            int contentKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap contentLocals = $composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier($composer, contentMod);
            Function0 contentFactory = companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(contentFactory);
            } else {
                $composer.useNode();
            }
            Composer contentUpdater = $composer;
            LayoutInterop.set(contentUpdater, contentPolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(contentUpdater, contentLocals, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(contentUpdater, contentKeyHash, companion.getSetCompositeKeyHash());
            LayoutInterop.set(contentUpdater, contentModifier, companion.getSetModifier());
            // The automatic entry's subtitle has two lines: the label of autoSelectedConfig, a CR
            // LF break, then the hint string.
            String theSubtitle = autoSelectedConfig.getLabel() + "\r\n" + StringResources_androidKt.stringResource(StringResIds.auto_selected_hint, $composer, 0);
            String theTitle = StringResources_androidKt.stringResource(StringResIds.auto_selected_title, $composer, 0);
            // 57344 isolates onItemClick's slot (bits 13–15); the value 16384 means a new
            // onItemClick instance.
            int clickBits = $dirty & 57344;
            boolean invalid = clickBits == 16384;
            // Slot order matters: the automatic lambda is read first, then one lambda per item in
            // list order.
            Object autoClick = $composer.rememberedValue();
            if (invalid || autoClick == Composer.Companion.getEmpty()) {
                autoClick = (Function0) () -> autoSelectClicked(onItemClick);
                $composer.updateRememberedValue(autoClick);
            }
            // Shifting left by 6 moves autoSelected's slot into configPref's categorized slot
            // (bits 7–9, mask 896) and clears the others. For example, a changed autoSelected (4)
            // arrives as 256, so configPref skips its own check for categorized and compares the
            // other three arguments itself.
            ConfigPrefUi.configPref(theTitle, theSubtitle, autoSelected, (Function0) autoClick, $composer, ($dirty << 6) & 896);
            SpacerKt.Spacer(LayoutInterop.padding(modifierCompanion, (float) (spacing)), $composer, 6);
            // The replace group keeps the per-item slots under one key, so a list whose length
            // changes between compositions doesn't shift the slots read after the loop.
            $composer.startReplaceGroup(1975408782);
            for (DisplayConfigOption item : theList) {
                String title = item.getLabel();
                String description = item.getDescription();
                // configPref rejects a null subTitle, so a missing description is shown as an
                // empty subtitle instead.
                if (description == null) {
                    description = "";
                }
                // An item row is checked only when automatic selection is off and the option's
                // isEnabled returns true.
                boolean status = autoSelected ? false : item.isEnabled();
                // The non-short-circuit | runs $composer.changedInstance(item) on every pass, even when
                // clickBits alone already forces a rebuild.
                boolean invalidItem = clickBits == 16384 | $composer.changedInstance(item);
                Object itemClick = $composer.rememberedValue();
                // A rebuilt lambda captures the current item, so a different option object at this
                // position gets a fresh click target.
                if (invalidItem || itemClick == Composer.Companion.getEmpty()) {
                    itemClick = (Function0) () -> itemClicked(onItemClick, item);
                    $composer.updateRememberedValue(itemClick);
                }
                // Flags of 0 make configPref compare all four arguments itself for each item row.
                ConfigPrefUi.configPref(title, description, status, (Function0) itemClick, $composer, 0);
            }
            $composer.endReplaceGroup();
            // Closes the scrollable list, so the nav bar that follows is a child of the root
            // column.
            $composer.endNode();
            // A weight of 1 in the root column gives the nav bar the height left after the other
            // children are measured.
            NavBarKt.NavBar(columnScope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, false), $composer, 0);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when shouldExecute returns false, in which case the previous output
            // stays.
            $composer.skipToGroupEnd();
        }
        // A non-null scope lets the composer re-run this screen by itself with the same arguments
        // and original flags.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> restartDisplayConfigScreen(autoSelected, autoSelectedConfig, summaryText, theList,
                    onItemClick, changed, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * null is the value that marks the automatic entry for onItemClick.
     */
    private static final Unit autoSelectClicked(Function1 onItemClick) {
        onItemClick.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Passes the option's config, not the option itself, to onItemClick.
     */
    private static final Unit itemClicked(Function1 onItemClick, DisplayConfigOption item) {
        onItemClick.invoke(item.getConfig());
        return Unit.INSTANCE;
    }

    /**
     * Adds bit 0 to the stored flags before updateChangedFlags, so the restarted call is forced to
     * run.
     */
    private static final Unit restartDisplayConfigScreen(boolean autoSelected, DisplayConfigOption autoSelectedConfig, String summaryText, DisplayConfigOption[] theList, Function1 onItemClick, int changed, Composer composer, int force) {
        displayConfigScreen(autoSelected, autoSelectedConfig, summaryText, theList, onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the summary in the body-large style, centred, with padding of 16 and 0; it is skipped
     * when its single slot reads 2.
     */
    private static final void summaryText(String summaryText, Composer composer, int changed) {
        Composer $composer2 = composer.startRestartGroup(1702924271);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.changed(summaryText) ? 4 : 2;
        }
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1702924271, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.SummaryText (DisplayConfigScreen.kt:72)");
            }
            TextStyle localTextStyle = LayoutInterop.bodyLargeStyle($composer2, 0);
            LayoutInterop.Text(summaryText, LayoutInterop.padding(Modifier.Companion, (float) (16), (float) (0)), ComposeInterop.textAlignCenter(), localTextStyle, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> restartSummaryText(summaryText, changed, (Composer) scopeComposer, (Integer) force));
        }
    }

    private static final Unit restartSummaryText(String summaryText, int changed, Composer composer, int force) {
        summaryText(summaryText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
