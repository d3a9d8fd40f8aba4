/*
 * Builds the Compose screen shown when no account exists: a logo, a message and an add-account
 * button that calls the supplied callback. noAccountsView is the only public entry point. It draws
 * a clipped, themed box and hands three slots to MultiWindowSizeLayout: one portrait and two
 * landscape. Each slot aligns and calls the matching private view, and both views end in
 * noAccountsContent, which emits the text and the button. Every composable here follows the same
 * protocol: open a restart group, fold the caller's $changed bits and its own change checks into
 * $dirty, skip when nothing changed, and register a Recompose helper so the runtime can rerun just
 * that function.
 */
package account.notifications;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.resources.StringResources2;
import app.home.resources.StringScope;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.platform.TestTagKt;

import org.jetbrains.compose.resources.StringResourcesKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import app.ui.input.LogoKt;
import app.ui.input.MultiWindowSizeLayout;
import app.ui.input.ContentBorder;

import app.ui.ButtonsKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

/**
 * Views shown when no accounts have been added.
 */
public abstract class NoAccountsViewKt {
    // Shape with rounded top corners and square bottom corners
    private static final RoundedCornerShape topRoundedShape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructor(30), Dp.constructor(30), Dp.constructor(0), Dp.constructor(0));

    /**
     * Lays out the logo beside a nested column that holds the message and the button, all inside a
     * row; both landscape slots use it. isNightMode, onAddClicked and modifier occupy change slots
     * 0, 1 and 2 of $changed, whose bits are masked by 6, 48 and 384 respectively.
     */
    private static final void noAccountViewLandScape(final boolean isNightMode, final Function0<Unit> onAddClicked, Modifier modifier, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer2 = composer.startRestartGroup(1258764893);
        // A zero in a slot's bits means the caller could not tell whether the argument changed, so
        // the composer compares it with the stored value: 4 marks it different, 2 the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(isNightMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onAddClicked) ? 32 : 16;
        }
        // Bit 4 of $default means the caller omitted modifier. It is then flagged 384 (static) so
        // no comparison is made, and the real default is substituted only inside the executing
        // branch.
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 keeps the force bit plus each slot's low bit. A result of 146 (2|16|128) means all
        // three arguments were reported the same and no forced run was requested, so the composer
        // may skip and keep the previous output.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1258764893, $dirty, -1, "com.teltedor.halo.features.home.ui.NoAccountViewLandScape (NoAccountsView.kt:119)");
            }
            // The initial offset is 0. Because the state is remembered, it survives recomposition
            // and the row keeps its scroll position.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.e();
            Modifier modifier6 = ScrollKt.i(modifier2, scrollState, false, null, false, 14, null);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer2, 54);
            // The key hash, composition locals and materialized modifier gathered here are written
            // into the node by the Updater calls once the node exists.
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer2, modifier6);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor$iv = companion.getConstructor();
            // A null applier means this is not running under a node applier, and invalidApplier
            // reports that instead of emitting a node.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new node is built from the ComposeUiNode
            // constructor. On later passes the existing node at this position is reused, and the
            // Updater.set calls write only values that differ. Each startReusableNode is closed by
            // exactly one endNode.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            Composer constructor = Updater.constructor($composer2);
            Updater.set(constructor, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(constructor, localMap$iv, companion.getSetResolvedCompositionLocals());
            Updater.e(constructor, compoundKeyHash$iv, companion.getSetCompositeKeyHash());
            Updater.g(constructor, companion.a());
            Updater.set(constructor, materialized$iv, companion.getSetModifier());
            RowScopeInstance $this$RowScopeInstance = RowScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // 24 dp serves both as the logo's leading padding and as the width of the gap between
            // the logo and the column.
            float spacing = 24;
            // ($dirty & 14) forwards isNightMode's change bits unchanged, because it is also slot
            // 0 of icon. 384 marks the constant-built modifier static, and default mask 2 lets
            // icon use its own value in place of the null second argument.
            LogoKt.icon(isNightMode, null, TestTagKt.testTag(PaddingKt.padding(modifierCompanion, Dp.constructor(spacing), 0.0F, 0.0F, 0.0F, 14, null), "teltedor_icon"), $composer2, ($dirty & 14) | 384, 2);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.constructor(spacing)), $composer2, 6);
            // The column is a child of the row, so its node is opened while the row is still open
            // and must be closed before the row's.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.e(), alignment.getCenterHorizontally(), $composer2, 54);
            int compoundKeyHash$iv2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap$iv2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            Function0 constructor$iv2 = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv2);
            } else {
                $composer2.useNode();
            }
            Composer constructor2 = Updater.constructor($composer2);
            Updater.set(constructor2, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(constructor2, localMap$iv2, companion.getSetResolvedCompositionLocals());
            Updater.e(constructor2, compoundKeyHash$iv2, companion.getSetCompositeKeyHash());
            Updater.g(constructor2, companion.a());
            Updater.set(constructor2, materialized$iv2, companion.getSetModifier());
            ColumnScopeInstance $this$ColumnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Shifting right by 3 moves onAddClicked's bits from slot 1 down to slot 0. For
            // example, a "different" 32 becomes 4, so noAccountsContent need not compare the
            // callback again.
            noAccountsContent(onAddClicked, $composer2, ($dirty >> 3) & 14);
            // Closes the column first and then the row, in the reverse of the order they were
            // opened.
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previously emitted children stay in place without rerunning
            // this body.
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means something read during this body can invalidate it. The lambda
        // lets the runtime rerun only this function with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved modifier. $default is passed through unchanged, so a defaulted
            // modifier is substituted again on the rerun.
            final Modifier modifier4 = modifier2;
            endRestartGroup.updateScope((composer3, changed$iv4) -> {
                return noAccountViewLandScapeRecompose(isNightMode, onAddClicked, modifier4, $changed, $default, (Composer) composer3, (Integer) changed$iv4);
            });
        }
    }

    /**
     * Re-entry point for the recompose scope. OR-ing 1 sets the force bit so the rerun cannot be
     * skipped.
     */
    private static final Unit noAccountViewLandScapeRecompose(final boolean isNightMode, final Function0<Unit> onAddClicked, final Modifier modifier, final int changed, final int changed1, Composer $composer, int i) {
        noAccountViewLandScape(isNightMode, onAddClicked, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Stacks the logo, a spacer and the content in a single column. Unlike the landscape view, it
     * has no scroll state and no nested row, while its change-bit handling is the same under a
     * different group key.
     */
    private static final void noAccountViewPortrait(final boolean isNightMode, final Function0<Unit> onAddClicked, Modifier modifier, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer4 = composer.startRestartGroup(-673720253);
        if (($changed & 6) == 0) {
            $dirty = ($composer4.changed(isNightMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer4.changedInstance(onAddClicked) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer4.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // The same 147/146 test as the landscape view: the body is skipped only when all three
        // arguments are reported unchanged and no forced run was requested.
        if ($composer4.shouldExecute(($dirty & 147) != 146, 1 & $dirty)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673720253, $dirty, -1, "com.teltedor.halo.features.home.ui.NoAccountViewPortrait (NoAccountsView.kt:94)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy end = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.j(), horizontalAlignment, $composer4, 48);
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer4, 0));
            CompositionLocalMap localMap$iv = $composer4.getCurrentCompositionLocalMap();
            // The caller's modifier, which from portraitSlot is the aligned one, is applied to the
            // column node itself.
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer4, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor$iv = companion.getConstructor();
            if ($composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer4.startReusableNode();
            if ($composer4.getInserting()) {
                $composer4.createNode(constructor$iv);
            } else {
                $composer4.useNode();
            }
            Composer constructor = Updater.constructor($composer4);
            Updater.set(constructor, end, companion.getSetMeasurePolicy());
            Updater.set(constructor, localMap$iv, companion.getSetResolvedCompositionLocals());
            Updater.e(constructor, compoundKeyHash$iv, companion.getSetCompositeKeyHash());
            Updater.g(constructor, companion.a());
            Updater.set(constructor, materialized$iv, companion.getSetModifier());
            ColumnScopeInstance $this$ColumnScopeInstance = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float spacing = 24;
            LogoKt.icon(isNightMode, null, TestTagKt.testTag(PaddingKt.padding(modifierCompanion, Dp.constructor(spacing), 0.0F, 0.0F, 0.0F, 14, null), "teltedor_icon"), $composer4, ($dirty & 14) | 384, 2);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.constructor(spacing)), $composer4, 6);
            // The same shift as in the landscape view, turning onAddClicked's slot-1 bits into
            // slot-0 bits.
            noAccountsContent(onAddClicked, $composer4, ($dirty >> 3) & 14);
            // Only one node was opened in this body, so a single endNode closes it.
            $composer4.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer4.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer4.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((composer3, changed$iv4) -> {
                return noAccountViewPortraitRecompose(isNightMode, onAddClicked, modifier3, $changed, $default, (Composer) composer3, (Integer) changed$iv4);
            });
        }
    }

    /**
     * Recompose re-entry for the portrait view, with the force bit set so the rerun always
     * executes.
     */
    private static final Unit noAccountViewPortraitRecompose(final boolean isNightMode, final Function0<Unit> onAddClicked, final Modifier modifier, final int changed, final int changed1, Composer $composer, int i) {
        noAccountViewPortrait(isNightMode, onAddClicked, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Emits the no-accounts message, a 32 dp gap and the add-account button. onAddClicked is the
     * only parameter and sits in slot 0, so masks 6, 3 and 2 apply instead of the three-slot
     * values used above.
     */
    private static final void noAccountsContent(final Function0<Unit> onAddClicked, Composer composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer2 = composer.startRestartGroup(-789374072);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onAddClicked) ? 4 : 2) | $changed;
        }
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-789374072, $dirty, -1, "com.teltedor.halo.features.home.ui.NoAccountsContent (NoAccountsView.kt:149)");
            }
            StringScope strings = StringScope.INSTANCE;
            // Both strings are looked up through the composer on each executing pass from the same
            // resource scope.
            String text$iv = StringResourcesKt.stringResource(StringResources2.getNoAccountsMessage(strings), $composer2, 0);
            MaterialTheme themeHolder = MaterialTheme.INSTANCE;
            int $changed2 = MaterialTheme.$stable;
            TextStyle textStyle$iv = themeHolder.getTypography($composer2, $changed2).c();
            int textAlign$iv = TextAlign.Companion.a();
            long color$iv = themeHolder.getColorScheme($composer2, $changed2).x();
            // TextAlign.box wraps the raw int value into the TextAlign object that Text takes.
            TextAlign textAlign = TextAlign.box(textAlign$iv);
            // Only text, color, textAlign and style are supplied. The trailing mask tells Text to
            // use its own defaults for every other argument.
            TextKt.Text(text$iv, null, color$iv, null, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle$iv, $composer2, 0, 0, 130042);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.constructor(32)), $composer2, 6);
            String buttonLabel = StringResourcesKt.stringResource(StringResources2.getAddAccount(strings), $composer2, 0);
            Modifier testTag = TestTagKt.testTag(modifierCompanion, "add_account_button");
            // A 4 in slot 0 means the callback differs from last time. In that case, or when
            // nothing is remembered yet (Empty on first composition), a new wrapper is stored.
            // Otherwise the remembered wrapper is reused, so PrimaryButton receives the same
            // instance.
            boolean invalid = ($dirty & 14) == 4;
            Object it$iv = $composer2.rememberedValue();
            if (invalid || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> invokeAddAccount(onAddClicked);
                $composer2.updateRememberedValue(it$iv);
            }
            // Flag 6 marks the test-tag modifier static, and default mask 12 (4|8) leaves the
            // third and fourth arguments to the button's own defaults.
            ButtonsKt.PrimaryButton(testTag, buttonLabel, false, 0.0f, (Function0) it$iv, $composer2, 6, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed$iv4) -> {
                return noAccountsContentRecompose(onAddClicked, $changed, (Composer) composer2, (Integer) changed$iv4);
            });
        }
    }

    /**
     * Adapts the callback to the Function0 returning Unit that the button expects; it invokes the
     * callback and always returns Unit.
     */
    private static final Unit invokeAddAccount(Function0<Unit> $onAddClicked) {
        $onAddClicked.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Recompose re-entry for the content, forcing the rerun by setting bit 1.
     */
    private static final Unit noAccountsContentRecompose(final Function0<Unit> onAddClicked, final int changed, Composer $composer, int i) {
        noAccountsContent(onAddClicked, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. An outer box holds an inner box that is clipped and given a theme
     * background, plus a content border emitted after it. The inner box hosts
     * MultiWindowSizeLayout with the three orientation slots. With only two parameters, masks 19
     * and 18 take the place of 147 and 146.
     */
    public static final void noAccountsView(final boolean isNightMode, final Function0<Unit> onAddClicked, Composer composer, final int $changed) {
        int $dirty = $changed;
        // A null callback fails here with a NullPointerException before any restart group is
        // opened.
        Intrinsics.checkNotNullParameter(onAddClicked, "onAddClicked");
        Composer $composer2 = composer.startRestartGroup(-1947138442);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(isNightMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onAddClicked) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1947138442, $dirty, -1, "com.teltedor.halo.features.home.ui.NoAccountsView (NoAccountsView.kt:45)");
            }
            // The outer box is built on the bare Modifier.Companion, because noAccountsView takes
            // no modifier from its caller.
            Modifier.Companion modifier3 = Modifier.Companion;
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.o(), false);
            int compoundKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer2, modifier3);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor$iv = companion2.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            Composer constructor = Updater.constructor($composer2);
            Updater.set(constructor, boxMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.set(constructor, localMap$iv, companion2.getSetResolvedCompositionLocals());
            Updater.e(constructor, compoundKeyHash$iv, companion2.getSetCompositeKeyHash());
            Updater.g(constructor, companion2.a());
            Updater.set(constructor, materialized$iv, companion2.getSetModifier());
            final BoxScope $this$BoxScopeInstance = BoxScopeInstance.INSTANCE;
            Alignment contentAlignment = companion.m();
            // Clipping before the background makes the fill follow topRoundedShape's corners.
            Modifier clipped = ClipKt.clip(modifier3, topRoundedShape);
            MaterialTheme themeHolder = MaterialTheme.INSTANCE;
            int $stable = MaterialTheme.$stable;
            Modifier modifier4 = SizeKt.f(BackgroundKt.background(clipped, themeHolder.getColorScheme($composer2, $stable).O(), null, 2, null), 0.0F, 1, null);
            MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compoundKeyHash$iv2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap$iv2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer2, modifier4);
            Function0 constructor$iv2 = companion2.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv2);
            } else {
                $composer2.useNode();
            }
            Composer constructor2 = Updater.constructor($composer2);
            Updater.set(constructor2, boxMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.set(constructor2, localMap$iv2, companion2.getSetResolvedCompositionLocals());
            Updater.e(constructor2, compoundKeyHash$iv2, companion2.getSetCompositeKeyHash());
            Updater.g(constructor2, companion2.a());
            Updater.set(constructor2, materialized$iv2, companion2.getSetModifier());
            // Each slot is a remembered composable lambda kept under its own key across
            // recompositions, and all three capture the same isNightMode, onAddClicked and
            // BoxScope. The third argument is null, and default mask 4 lets Layout use its own
            // value for it. 3126 = 6|48|3072 marks slots 0, 1 and 3 (the lambdas) static.
            MultiWindowSizeLayout.Layout(ComposableLambdaKt.rememberComposableLambda(705143179, true,
                    (Function2) (composer2, changed2) -> portraitSlot(isNightMode, onAddClicked, $this$BoxScopeInstance, (Composer) composer2, (Integer) changed2), $composer2, 54),
                    ComposableLambdaKt.rememberComposableLambda(1999562026, true,
                    (Function2) (composer2, changed2) -> landScapeSlot(isNightMode, onAddClicked, $this$BoxScopeInstance, (Composer) composer2, (Integer) changed2), $composer2, 54),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(293432424, true,
                    (Function2) (composer2, changed2) -> landScapeAltSlot(isNightMode, onAddClicked, $this$BoxScopeInstance, (Composer) composer2, (Integer) changed2), $composer2, 54),
                    $composer2, 3126, 4);
            // Closes the inner box before the border is emitted. The border therefore becomes a
            // sibling in the outer box and, being later, is drawn above the content.
            $composer2.endNode();
            ContentBorder.renderContentBorder(themeHolder.getColorScheme($composer2, $stable).S(), modifier3, false, $composer2, 48, 4);
            // Closes the outer box opened at the start of this body.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed$iv3) -> {
                return noAccountsViewRecompose(isNightMode, onAddClicked, $changed, (Composer) composer2, (Integer) changed$iv3);
            });
        }
    }

    /**
     * Portrait slot: it aligns the portrait view within the BoxScope and passes 0 flags, so that
     * view compares every argument itself. A masked value of exactly 2, with the force bit clear,
     * lets the body be skipped.
     */
    private static final Unit portraitSlot(boolean isNightMode, Function0<Unit> onAddClicked, BoxScope $this_BoxWithConstraints, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(705143179, $changed, -1, "com.teltedor.halo.features.home.ui.NoAccountsView.<anonymous>.<anonymous>.<anonymous> (NoAccountsView.kt:56)");
            }
            noAccountViewPortrait(isNightMode, onAddClicked, $this_BoxWithConstraints.align(Modifier.Companion, Alignment.Companion.e()), $composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Landscape slot. landScapeAltSlot renders the same view with the same alignment under another
     * group key, so the two differ only in which slot MultiWindowSizeLayout picks.
     */
    private static final Unit landScapeSlot(boolean isNightMode, Function0<Unit> onAddClicked, BoxScope $this_BoxWithConstraints, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1999562026, $changed, -1, "com.teltedor.halo.features.home.ui.NoAccountsView.<anonymous>.<anonymous>.<anonymous> (NoAccountsView.kt:64)");
            }
            noAccountViewLandScape(isNightMode, onAddClicked, $this_BoxWithConstraints.align(Modifier.Companion, Alignment.Companion.e()), $composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Second landscape slot, with the same output as landScapeSlot.
     */
    private static final Unit landScapeAltSlot(boolean isNightMode, Function0<Unit> onAddClicked, BoxScope $this_BoxWithConstraints, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293432424, $changed, -1, "com.teltedor.halo.features.home.ui.NoAccountsView.<anonymous>.<anonymous>.<anonymous> (NoAccountsView.kt:72)");
            }
            noAccountViewLandScape(isNightMode, onAddClicked, $this_BoxWithConstraints.align(Modifier.Companion, Alignment.Companion.e()), $composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Recompose re-entry for the public view, with the force bit set so the rerun is never
     * skipped.
     */
    private static final Unit noAccountsViewRecompose(final boolean isNightMode, final Function0<Unit> onAddClicked, final int changed, Composer $composer, int i) {
        noAccountsView(isNightMode, onAddClicked, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
