/*
 * Draws a horizontal navigation bar of three icon buttons (home, launcher, recents) with Jetpack
 * Compose. NavBar builds a centred row, remembers one click lambda per button and emits NavButton
 * for each, with 55-wide spacers between them. NavButton builds an 80-wide clickable column
 * holding the icon image. Clicks end in CommandController: home calls stopUserExperience, and the
 * other two forward a CentralCommand.LaunchSource. Each composable registers a restart lambda that
 * calls it again with bit 0 of its changed flags set.
 */
package ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.command.CommandController;
import app.intent.CentralCommand;
import app.res.DrawableIds;
import app.res.StringResIds;

public abstract class NavBarKt {
    /**
     * The modifier is applied to the row itself. changed carries the caller's per-argument change
     * bits, with modifier in bits 1-2 and bit 0 reserved for restarts.
     */
    public static final void NavBar(Modifier modifier, Composer composer, int changed) {
        int dirty;
        Object homeClick;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // 896263998 is this group's key and is repeated in traceEventStart. The group opened here
        // is closed by endRestartGroup at the end, whichever branch runs.
        Composer current = composer.startRestartGroup(896263998);
        // When bits 1-2 of changed are zero the caller gave no verdict on modifier, so it is
        // compared here. 4 marks it changed and 2 marks it unchanged, ORed with the incoming bits.
        if ((changed & 6) == 0) {
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless modifier is marked unchanged (2) and bit 0 is clear; otherwise
        // current.skipToGroupEnd() skips it.
        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(896263998, dirty, -1, "mobi.lannevel.client.ui.compose.NavBar (NavBar.kt:22)");
            }
            // The row centres its children horizontally through the arrangement and vertically
            // through the alignment.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), current, 6);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap compositionLocals = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // With no applier there is no node tree to receive the row, so invalidApplier is
            // called before any node is started.
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // A new node is built from factory only when current.getInserting() is true; otherwise the
            // existing one is reused and just updated below.
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            // Measure policy, composition locals, key hash and modifier each go to
            // LayoutInterop.set with the matching ComposeUiNode setter. This runs for both new and
            // reused nodes, so current values reach either one.
            Composer updater = current;
            LayoutInterop.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            LayoutInterop.set(updater, compositionLocals, nodeCompanion.getSetResolvedCompositionLocals());
            LayoutInterop.set(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            LayoutInterop.set(updater, materialized, nodeCompanion.getSetModifier());
            // Everything up to current.endNode() is emitted inside this row; keep the buttons and
            // spacers within that span.
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Gap between buttons; each Spacer gets its modifier from LayoutInterop.width with
            // this value.
            float spacing = (float) (55);
            int homeIcon = DrawableIds.navHomeIcon;
            int homeLabel = StringResIds.navHomeLabel;
            // rememberedValue returns slots in call order. On the first composition it yields
            // getEmpty(), so the lambda is created and stored, and later compositions get the same
            // instance back. The three remember steps must keep this fixed order.
            Object cachedHomeClick = current.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (cachedHomeClick == companion.getEmpty()) {
                homeClick = (Function0) () -> {
                    return onHomeButtonClick();
                };
                current.updateRememberedValue(homeClick);
            } else {
                homeClick = cachedHomeClick;
            }
            // The 384 sets bits 7-9 for NavButton's block argument, so NavButton skips its
            // changedInstance check on the lambda.
            NavButton(homeIcon, homeLabel, (Function0) homeClick, current, 384);
            SpacerKt.Spacer(LayoutInterop.width(Modifier.Companion, spacing), current, 6);
            int launcherIcon = DrawableIds.navLauncherIcon;
            int launcherLabel = StringResIds.navLauncherLabel;
            // Same remember pattern as home, using the next slot.
            Object launcherClick = current.rememberedValue();
            if (launcherClick == companion.getEmpty()) {
                launcherClick = (Function0) () -> {
                    return onLauncherButtonClick();
                };
                current.updateRememberedValue(launcherClick);
            }
            NavButton(launcherIcon, launcherLabel, (Function0) launcherClick, current, 384);
            SpacerKt.Spacer(LayoutInterop.width(Modifier.Companion, spacing), current, 6);
            int recentsIcon = DrawableIds.navRecentsIcon;
            int recentsLabel = StringResIds.navRecentsLabel;
            Object recentsClick = current.rememberedValue();
            if (recentsClick == companion.getEmpty()) {
                recentsClick = (Function0) () -> {
                    return onRecentsButtonClick();
                };
                current.updateRememberedValue(recentsClick);
            }
            NavButton(recentsIcon, recentsLabel, (Function0) recentsClick, current, 384);
            // Closes the row node opened by startReusableNode; the three buttons and two spacers
            // above are its children.
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted row and buttons in place.
            current.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed. Its lambda re-runs NavBar
        // with the original modifier and changed flags.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> {
                return invokeNavBar(modifier, changed, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Each click handler returns Unit because the Function0 lambdas in NavBar return its result.
     */
    private static final Unit onHomeButtonClick() {
        goHome();
        return Unit.INSTANCE;
    }

    private static final Unit onLauncherButtonClick() {
        openLauncher();
        return Unit.INSTANCE;
    }

    private static final Unit onRecentsButtonClick() {
        openRecents();
        return Unit.INSTANCE;
    }

    /**
     * nextChanged is ignored. changed | 1 goes through updateChangedFlags, and with bit 0 set
     * dirty & 3 can't equal 2, so the re-run body isn't skipped just because modifier is
     * unchanged.
     */
    private static final Unit invokeNavBar(Modifier modifier, int changed, Composer composer, int nextChanged) {
        NavBar(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * icon and label are resource ids turned into a painter and a string, and block runs on click.
     * changed packs three-bit slots: bits 1-3 for icon, 4-6 for label and 7-9 for block.
     */
    public static final void NavButton(int icon, int label, Function0 block, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(block, "block");
        Composer current = composer.startRestartGroup(-2096393638);
        // Slots the caller left at zero are compared here: 4, 32 and 256 mark icon, label and
        // block as changed, while 2, 16 and 128 mark them unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (current.changed(icon) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.changedInstance(block) ? 256 : 128;
        }
        // The body is skipped only when dirty & 147 equals 146, meaning all three slots read
        // unchanged and bit 0 is clear. For example, called from NavBar with 384 and with icon and
        // label unchanged, dirty = 384 | 2 | 16 = 402, and 402 & 147 = 146, so it skips.
        if (current.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2096393638, dirty, -1, "mobi.lannevel.client.ui.compose.NavButton (NavBar.kt:46)");
            }
            // The icon is 34 square with 4 of padding, inside a button 80 wide.
            float iconSize = (float) (34);
            float iconPadding = (float) (4);
            float buttonSize = (float) (80);
            Modifier.Companion companion = Modifier.Companion;
            Modifier sizedModifier = LayoutInterop.width(companion, buttonSize);
            // True only when bits 7-9 hold exactly 256 (block compared and found changed). With
            // NavBar's 384 it is false, so the stored onClick is reused after the first
            // composition.
            boolean blockChanged = (dirty & 896) == 256;
            Object onClick = current.rememberedValue();
            if (blockChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> {
                    return onNavButtonClick(block);
                };
                current.updateRememberedValue(onClick);
            }
            // The click handler wraps the 80-wide modifier before materializeModifier, so the
            // column node receives both.
            Modifier clickableModifier = LayoutInterop.clickable(sizedModifier, (Function0) onClick);
            // Holds the horizontal centre alignment for the column's children, while the
            // arrangement stacks them from the top.
            Alignment.Horizontal verticalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, current, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap compositionLocals = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer updater = current;
            LayoutInterop.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            LayoutInterop.set(updater, compositionLocals, nodeCompanion.getSetResolvedCompositionLocals());
            LayoutInterop.set(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            LayoutInterop.set(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // dirty & 14 hands painterResource the icon's slot bits, and (dirty >> 3) & 14 moves
            // label's bits 4-6 down to 1-3 for stringResource.
            Painter painter = PainterResources_androidKt.painterResource(icon, current, dirty & 14);
            String description = StringResources_androidKt.stringResource(label, current, (dirty >> 3) & 14);
            // The image scales with Fit. Its modifier sizes it 34 by 34 through
            // ComposeInterop.height and LayoutInterop.width, then adds 4 of padding, and the label
            // string becomes its content description.
            ContentScale shape = ContentScale.Companion.getFit();
            ImageKt.Image(painter, description, LayoutInterop.padding(LayoutInterop.width(ComposeInterop.height(companion, iconSize), iconSize), iconPadding), null, shape, 0.0f, null, current, 0, 104);
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, nextChanged) -> {
                return invokeNavButton(icon, label, block, changed, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * Invokes the block captured when the click lambda was created; that lambda is rebuilt only
     * when blockChanged is true.
     */
    private static final Unit onNavButtonClick(Function0 block) {
        block.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: the same arguments with changed | 1 passed through updateChangedFlags.
     * nextChanged is ignored.
     */
    private static final Unit invokeNavButton(int icon, int label, Function0 block, int changed, Composer composer, int nextChanged) {
        NavButton(icon, label, block, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Home ends the current user experience through the CommandController singleton.
     */
    private static final void goHome() {
        CommandController.getInstance().stopUserExperience();
    }

    /**
     * Launcher and recents both call forwardEvent with null as the second argument and differ only
     * in their LaunchSource.
     */
    private static final void openLauncher() {
        CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.LAUNCHER, null);
    }

    private static final void openRecents() {
        CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.RECENTS, null);
    }
}
