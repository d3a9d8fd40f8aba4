/*
 * Composable preference row: a full-width clickable row holding a column with a title above a
 * subtitle, beside a second column with a checkbox that shows categorized. The row and the
 * checkbox both call the same onClick, each through its own remembered lambda. configPref builds
 * its layout nodes by hand through a fixed sequence of start and end calls. titleText and
 * subtitleText are nested restartable groups that receive the caller's change bits shifted into
 * their first slot. Each of the three composables registers a restart lambda whenever the composer
 * returns a scope.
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

public abstract class ConfigPrefUi {

    /**
     * $changed carries three bits per parameter: title in bits 1–3, subTitle in 4–6, categorized
     * in 7–9 and onClick in 10–12, with bit 0 requesting a forced run. A null title, subTitle or
     * onClick throws before any composition work starts.
     */
    public static final void configPref(
            String title,
            String subTitle,
            boolean categorized,
            Function0 onClick,
            Composer $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The group key must stay the same across compositions so the composer can match this call
        // to its stored slots.
        Composer $composer2 = $composer.startRestartGroup(487554101);
        int $dirty = $changed;
        // A slot the caller left at zero is filled here with 4 (changed) or 2 (same) for title.
        // Each later parameter uses the same pattern shifted by 3 bits, e.g. 32/16 for subTitle
        // and 2048/1024 for onClick.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(title) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(subTitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(categorized) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and each slot's 'same' bit; 1170 occurs only when all four parameters
        // are unchanged and no forced run is requested. Example: $dirty = 2|16|128|1024 = 1170
        // gives false, so the body may be skipped. A changed title gives 4|16|128|1024 = 1172, and
        // 1172 & 1171 = 1168, so the body runs.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(487554101, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.ConfigPref (ConfigPref.kt:19)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier containerMod = LayoutInterop.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), (float) (16));
            // Each click lambda is rebuilt only when onClick's slot reads 2048 or the stored value
            // equals Composer.Companion.getEmpty(). Otherwise the earlier lambda is reused. The checkbox lambda
            // below follows the same rule.
            int clickBits = $dirty & 7168;
            // 7168 isolates onClick's slot (bits 10–12); the value 2048 means the caller or the
            // check above reported a new onClick instance.
            boolean invalidRowClick = clickBits == 2048;
            // rememberedValue reads the next slot in sequence, so the row lambda and then the
            // checkbox lambda must be read and written in this order on every composition.
            Object rowClick = $composer2.rememberedValue();
            if (invalidRowClick || rowClick == Composer.Companion.getEmpty()) {
                rowClick = (Function0) () -> rowClicked(onClick);
                $composer2.updateRememberedValue(rowClick);
            }
            Modifier clickableMod = LayoutInterop.clickable(containerMod, (Function0) rowClick);
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Clickable row holding the text column and the checkbox column
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer2, 48);
            // The composite key hash identifies this node's position in the composition and is
            // stored on the node below.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap rowLocals = $composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer2, clickableMod);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 rowFactory = companion.getConstructor();
            // invalidApplier fails when no applier is attached, since layout nodes can't be
            // created without one.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition getInserting is true and a new layout node is built from the
            // factory; on later passes the existing node at this position is reused.
            if ($composer2.getInserting()) {
                $composer2.createNode(rowFactory);
            } else {
                $composer2.useNode();
            }
            Composer rowUpdater = $composer2;
            // The four set calls pass measure policy, composition locals, key hash and modifier to
            // the node's setters. They run on both insert and reuse, so changed values reach an
            // existing node.
            LayoutInterop.set(rowUpdater, rowPolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(rowUpdater, rowLocals, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(rowUpdater, rowKeyHash, companion.getSetCompositeKeyHash());
            LayoutInterop.set(rowUpdater, rowModifier, companion.getSetModifier());
            // A weight of 1 with fill false gives the text column the row width left over after
            // the unweighted checkbox column is measured.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F, false);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignments.getStart(), $composer2, 6);
            int textKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap textLocals = $composer2.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposedModifierKt.materializeModifier($composer2, weighted);
            Function0 textFactory = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(textFactory);
            } else {
                $composer2.useNode();
            }
            Composer textUpdater = $composer2;
            LayoutInterop.set(textUpdater, textPolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(textUpdater, textLocals, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(textUpdater, textKeyHash, companion.getSetCompositeKeyHash());
            LayoutInterop.set(textUpdater, textModifier, companion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // $dirty & 14 passes title's own slot as is, so titleText can skip its comparison when
            // this call has already decided.
            titleText(title, $composer2, $dirty & 14);
            // Shifting right by 3 moves subTitle's bits 4–6 into the first slot: an unchanged
            // subTitle gives 16 >> 3 = 2, which subtitleText reads as 'same'.
            subtitleText(subTitle, $composer2, ($dirty >> 3) & 14);
            // Closing the text column before the checkbox column opens makes the two columns
            // siblings inside the row.
            $composer2.endNode();
            MeasurePolicy checkboxPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignments.getStart(), $composer2, 6);
            int checkboxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap checkboxLocals = $composer2.getCurrentCompositionLocalMap();
            Modifier checkboxModifier = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            Function0 checkboxFactory = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(checkboxFactory);
            } else {
                $composer2.useNode();
            }
            Composer checkboxUpdater = $composer2;
            LayoutInterop.set(checkboxUpdater, checkboxPolicy, companion.getSetMeasurePolicy());
            LayoutInterop.set(checkboxUpdater, checkboxLocals, companion.getSetResolvedCompositionLocals());
            LayoutInterop.set(checkboxUpdater, checkboxKeyHash, companion.getSetCompositeKeyHash());
            LayoutInterop.set(checkboxUpdater, checkboxModifier, companion.getSetModifier());
            // Uses the same clickBits as the row lambda, because both lambdas wrap the same
            // onClick and become stale together.
            boolean invalidCheckboxClick = clickBits == 2048;
            Object checkboxClick = $composer2.rememberedValue();
            if (invalidCheckboxClick || checkboxClick == Composer.Companion.getEmpty()) {
                checkboxClick = (Function0) () -> checkboxClicked(onClick);
                $composer2.updateRememberedValue(checkboxClick);
            }
            LayoutInterop.Checkbox(categorized, (Function0) checkboxClick, $composer2, 0);
            $composer2.endNode();
            // Closes the row that was opened first; the three startReusableNode calls and three
            // endNode calls must stay balanced.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when shouldExecute returns false; the composer keeps this group's
            // previous output.
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means the composer can recompose this group by itself; the lambda then
        // re-runs configPref with the same arguments and original flags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> restartConfigPref(title, subTitle, categorized, onClick, $changed,
                    (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Invokes onClick and returns Unit, as a Function0 target must return a value.
     */
    private static final Unit rowClicked(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same body as rowClicked; the checkbox's remembered lambda calls this one.
     */
    private static final Unit checkboxClicked(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed before passing it through updateChangedFlags. That is the bit shouldExecute receives as $dirty
     * & 1.
     */
    private static final Unit restartConfigPref(String title, String subTitle, boolean categorized, Function0 onClick, int changed, Composer composer, int force) {
        configPref(title, subTitle, categorized, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws subtitle in the body-medium style, aligned to the start; changed holds subtitle's slot
     * in bits 1–3 plus bit 0.
     */
    private static final void subtitleText(String subtitle, Composer composer, int changed) {
        Composer $composer2 = composer.startRestartGroup(462014748);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.changed(subtitle) ? 4 : 2;
        }
        // With a single parameter the mask is 3. The value 2 (subtitle unchanged, no forced run)
        // is the only case in which the body may be skipped.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462014748, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.SubtitleText (ConfigPref.kt:48)");
            }
            TextStyle localTextStyle = LayoutInterop.bodyMediumStyle($composer2, 0);
            LayoutInterop.Text(subtitle, Modifier.Companion, LayoutInterop.textAlignStart(), localTextStyle, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> restartSubtitleText(subtitle, changed, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Adds bit 0 to the stored flags before updateChangedFlags, so the re-entered call runs with
     * the captured subtitle.
     */
    private static final Unit restartSubtitleText(String subtitle, int changed, Composer composer, int force) {
        subtitleText(subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Title counterpart of subtitleText: it uses the same single-slot check but draws in the
     * title-medium style.
     */
    private static final void titleText(String title, Composer composer, int changed) {
        Composer $composer2 = composer.startRestartGroup(220043512);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.changed(title) ? 4 : 2;
        }
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(220043512, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.TitleText (ConfigPref.kt:40)");
            }
            TextStyle localTextStyle = LayoutInterop.titleMediumStyle($composer2, 0);
            LayoutInterop.Text(title, Modifier.Companion, LayoutInterop.textAlignStart(), localTextStyle, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> restartTitleText(title, changed, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Re-enters titleText from the restart scope with bit 0 added to the original flags.
     */
    private static final Unit restartTitleText(String title, int changed, Composer composer, int force) {
        titleText(title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
