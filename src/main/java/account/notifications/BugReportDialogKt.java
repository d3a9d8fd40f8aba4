/*
 * Draws two pieces of Compose UI: a card that asks for confirmation with a Cancel and an OK
 * button, and a dialog that reports an AccountSetupResult of type Failure or RateLimited. Every
 * composable here follows the same protocol: open a restart group, fold the per-argument change
 * checks into a bit mask, skip the body when nothing changed and nothing forces a rerun, otherwise
 * emit nodes, and then register a lambda that reruns the function. bugReportDialog decides whether
 * a Dialog appears at all. dialogContent builds the dialog's column and chooses between
 * errorContent and rateLimitedContent, and both of those end in a Done button that calls
 * onDismiss. Nothing is shared between calls except what the Composer and the theme hold.
 */
package account.notifications;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.ui.AppButtonsKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.StringResourcesKt;

import app.home.resources.StringResources2;
import app.home.resources.StringScope;

/**
 * Abstract with only static members, so it is never instantiated; each method receives the
 * Composer and the change-flag ints that the Compose runtime passes along with every composable
 * call.
 */
public abstract class BugReportDialogKt {
    /**
     * Lays out a column card holding a title, a spacer, a message, another spacer and a row of two
     * equal-weight buttons, with Cancel calling onCancel and OK calling onConfirm. changed keeps
     * bit 0 as the force flag and three bits per argument from bit 1 on: onConfirm in mask 6,
     * onCancel in 48 and modifier in 384.
     */
    public static final void confirmationPopup(final Function0 onConfirm, final Function0 onCancel, Modifier aModifier, Composer aComposer, final int changed, final int defaults) {
        int bits = changed;
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // The group key 56424864 is also the trace key; the group opened here is closed by
        // endRestartGroup on both the executing path and the skipping path.
        Composer aComposerStartRestartGroup = aComposer.startRestartGroup(56424864);
        // The lambda is compared with its value from the last composition only when the caller
        // left its slot at 0; a result of 4 means changed and 2 means same.
        if ((changed & 6) == 0) {
            bits = (aComposerStartRestartGroup.changedInstance(onConfirm) ? 4 : 2) | changed;
        }
        // The same check for onCancel in the second slot gives 32 for changed and 16 for same.
        if ((changed & 48) == 0) {
            bits |= aComposerStartRestartGroup.changedInstance(onCancel) ? 32 : 16;
        }
        // Bit 4 of the defaults mask is set when the caller left the modifier out.
        int modifierDefault = defaults & 4;
        Modifier modifier;
        if (modifierDefault != 0) {
            // Setting both bits (384) includes the 128 bit that the skip test looks for, so a
            // defaulted modifier never by itself forces the body to run.
            bits |= 384;
            modifier = aModifier;
        } else if ((changed & 384) == 0) {
            modifier = aModifier;
            // A modifier that the caller passed without flags is compared here: 256 when changed,
            // 128 when equal.
            bits |= aComposerStartRestartGroup.changed(aModifier) ? 256 : 128;
        } else {
            modifier = aModifier;
        }
        // 147 keeps the force bit and the low bit of each slot (1+2+16+128). The result is 146
        // only when all three arguments are the same and force is clear, which lets the composer
        // skip. Example: a new onConfirm (4) with onCancel same (16) and modifier same (128) gives
        // 148, and 148 & 147 = 144, so the body runs.
        if (aComposerStartRestartGroup.shouldExecute((bits & 147) != 146, bits & 1)) {
            if (modifierDefault != 0) {
                // The default is substituted only inside the executing branch. The restart lambda
                // captures the result, and because defaults is passed back unchanged, the
                // substitution happens again on a rerun.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(56424864, bits, -1, "com.example.app.features.home.ui.BugReportConfirmationPopup (BugReportDialog.kt:60)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.g();
            Modifier modifierFillMaxWidth = SizeKt.h(modifier, 0.0f, 1, null);
            // 16 is reused for the card's first padding value, for its inner padding and for the
            // spacer before the buttons, so changing it moves all three.
            float outerPadding = 16;
            float horizontalPadding = Dp.r(outerPadding);
            // 8 is used both for the second padding value and for the spacer under the title.
            float smallGap = 8;
            Modifier modifierPadding = PaddingKt.o(modifierFillMaxWidth, horizontalPadding, Dp.r(smallGap));
            MaterialTheme aMaterialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            long background = aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).R();
            // 12 is used for the rounded shape and again as the spacing value passed for the
            // button row.
            float cornerRadius = 12;
            Modifier modifierContent = PaddingKt.n(BackgroundKt.a(modifierPadding, background, RoundedCornerShapeKt.c(Dp.r(cornerRadius))), Dp.r(outerPadding));
            Arrangement anArrangement = Arrangement.INSTANCE;
            MeasurePolicy aMeasurePolicy = ColumnKt.columnMeasurePolicy(anArrangement.j(), horizontalAlignment, aComposerStartRestartGroup, 48);
            // Long.hashCode folds the 64-bit composite key into an int as (int)(v ^ (v >>> 32)).
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(aComposerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = aComposerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier aModifierMaterialize = ComposedModifierKt.e(aComposerStartRestartGroup, modifierContent);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            if (aComposerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            aComposerStartRestartGroup.startReusableNode();
            // On the first composition a new layout node is built from the factory; on later
            // passes useNode reuses the node already recorded, so the updates below run in both
            // cases.
            if (aComposerStartRestartGroup.getInserting()) {
                aComposerStartRestartGroup.createNode(factory);
            } else {
                aComposerStartRestartGroup.useNode();
            }
            // These updates come before any child is emitted; everything composed until the
            // matching endNode becomes a child of this column.
            Composer aComposer2Create = Updater.c(aComposerStartRestartGroup);
            Updater.i(aComposer2Create, aMeasurePolicy, companion.d());
            Updater.i(aComposer2Create, currentCompositionLocalMap, companion.f());
            Updater.e(aComposer2Create, currentCompositeKeyHash, companion.c());
            Updater.g(aComposer2Create, companion.a());
            Updater.i(aComposer2Create, aModifierMaterialize, companion.e());
            ColumnScopeInstance aColumnScope = ColumnScopeInstance.INSTANCE;
            // One StringScope instance serves every resource lookup in the method.
            StringScope stringScope = StringScope.instance;
            String strStringResource = StringResourcesKt.stringResource(StringResources2.getBugReportConfirmationTitle(stringScope), aComposerStartRestartGroup, 0);
            // The mask 16777213 has each of its low 24 bits set except bit 1, so only the second
            // argument, built from 16, is taken from this call and the other parameters keep their
            // defaults.
            TextStyle textStyleCopy = TextStyle.c(aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).A(), 0L, TextUnitKt.h(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            long titleColor = aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).x();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // 130042 leaves bits 0, 2 and 10 clear, so the text, the color and the alignment are
            // supplied and the other optional arguments keep their defaults; the style, beyond the
            // mask's range, is passed as well.
            TextKt.l(strStringResource, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, textStyleCopy, aComposerStartRestartGroup, 0, 0, 130042);
            Modifier.Companion companion3 = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.i(companion3, Dp.r(smallGap)), aComposerStartRestartGroup, 6);
            String strStringResource2 = StringResourcesKt.stringResource(StringResources2.getBugReportConfirmationMessage(stringScope), aComposerStartRestartGroup, 0);
            TextStyle bodyStyle = aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).g();
            TextKt.l(strStringResource2, null, aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).y(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, bodyStyle, aComposerStartRestartGroup, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.i(companion3, Dp.r(outerPadding)), aComposerStartRestartGroup, 6);
            Arrangement.HorizontalOrVertical aSpacedBy = anArrangement.q(Dp.r(cornerRadius));
            Modifier modifierFillMaxWidth2 = SizeKt.h(companion3, 0.0f, 1, null);
            MeasurePolicy aMeasurePolicy2 = RowKt.rowMeasurePolicy(aSpacedBy, alignmentCompanion.l(), aComposerStartRestartGroup, 6);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(aComposerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = aComposerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier aModifierMaterialize2 = ComposedModifierKt.e(aComposerStartRestartGroup, modifierFillMaxWidth2);
            Function0 factory2 = companion.b();
            if (aComposerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A second node is opened while the column is still open, so the row is nested inside
            // it.
            aComposerStartRestartGroup.startReusableNode();
            if (aComposerStartRestartGroup.getInserting()) {
                aComposerStartRestartGroup.createNode(factory2);
            } else {
                aComposerStartRestartGroup.useNode();
            }
            Composer aComposer2Create2 = Updater.c(aComposerStartRestartGroup);
            Updater.i(aComposer2Create2, aMeasurePolicy2, companion.d());
            Updater.i(aComposer2Create2, currentCompositionLocalMap2, companion.f());
            Updater.e(aComposer2Create2, currentCompositeKeyHash2, companion.c());
            Updater.g(aComposer2Create2, companion.a());
            Updater.i(aComposer2Create2, aModifierMaterialize2, companion.e());
            RowScopeInstance aRowScope = RowScopeInstance.INSTANCE;
            // Locale.ROOT makes the upper-casing independent of the device language, so letters
            // such as i map the same way everywhere.
            String upperCase = StringResourcesKt.stringResource(StringResources2.getCancel(stringScope), aComposerStartRestartGroup, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // bits & 112 hands over onCancel's slot as it is, since onCancel is the second
            // argument here too. The final 4 leaves the third argument at its default, and both
            // buttons get weight 1.0, so they split the row evenly.
            AppButtonsKt.SecondaryButton(upperCase, onCancel, false, RowScope.weight$default(aRowScope, companion3, 1.0f, false, 2, null), aComposerStartRestartGroup, bits & 112, 4);
            String strOk = StringResourcesKt.stringResource(StringResources2.getOk(stringScope), aComposerStartRestartGroup, 0);
            // Shifting by 12 moves onConfirm's slot (bits 1-3) to bits 13-15, the fifth argument,
            // where PrimaryButton takes onConfirm: a changed onConfirm gives 4 << 12 = 16384,
            // which lies inside 57344. Defaults 12 (4+8) leave the third and fourth arguments at
            // their defaults.
            AppButtonsKt.PrimaryButton(RowScope.weight$default(aRowScope, companion3, 1.0f, false, 2, null), strOk, false, 0.0f, onConfirm, aComposerStartRestartGroup, (bits << 12) & 57344, 12);
            // The first endNode closes the row and the second closes the column; each pairs with
            // one startReusableNode above, in reverse order.
            aComposerStartRestartGroup.endNode();
            aComposerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the previous output stays in place and nothing inside the
            // group is emitted again.
            aComposerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope aRecomposeScopeEndRestartGroup = aComposerStartRestartGroup.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the lambda lets the runtime
        // rerun just this function with the same arguments.
        if (aRecomposeScopeEndRestartGroup == null) {
            return;
        }
        // Copied into a final local because the lambda can only capture effectively final
        // variables, and modifier is reassigned above.
        final Modifier modifierForRestart = modifier;
        aRecomposeScopeEndRestartGroup.updateScope((composer, force) -> {
            return redrawConfirmationPopup(onConfirm, onCancel, modifierForRestart, changed, defaults, (Composer) composer, (Integer) force);
        });
    }

    // Restarts the confirmation popup when its scope is invalidated.
    private static final Unit redrawConfirmationPopup(Function0 onConfirm, Function0 onCancel, Modifier modifier, int changed, int defaults, Composer aComposer, int force) {
        // The runtime's int is ignored; the caller's changed flags are reused with bit 0, the
        // force bit, set, and then passed through updateChangedFlags.
        confirmationPopup(onConfirm, onCancel, modifier, aComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows a Dialog only when state is Failure or RateLimited and otherwise emits nothing.
     * onDismiss goes both to the Dialog and, through the content lambda, to the Done button. The
     * flags use slot 0 (mask 6) for state and slot 2 (mask 384) for onDismiss.
     */
    public static final void bugReportDialog(final AccountSetupResult state, final Function0 onConfirm, final Function0 onDismiss, Composer aComposer, final int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer aComposerStartRestartGroup = aComposer.startRestartGroup(1913024661);
        int bits;
        // state goes through changed, which compares with equals, while the lambdas go through
        // changedInstance, which compares identity.
        if ((changed & 6) == 0) {
            bits = (aComposerStartRestartGroup.changed(state) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 384) == 0) {
            bits |= aComposerStartRestartGroup.changedInstance(onDismiss) ? 256 : 128;
        }
        // 131 keeps the force bit and the low bits of the state and onDismiss slots; 130 means
        // both are the same and force is clear. Example: state same (2) and a new onDismiss (256)
        // give 258 & 131 = 2, so the body runs.
        if (aComposerStartRestartGroup.shouldExecute((bits & 131) != 130, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1913024661, bits, -1, "com.example.app.features.home.ui.BugReportDialog (BugReportDialog.kt:139)");
            }
            // Only the failure and rate-limited states show a dialog.
            if (!(state instanceof AccountSetupResult.Failure) && !(state instanceof AccountSetupResult.RateLimited)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This path closes the restart group itself and returns, so the group is still
                // closed exactly once; its lambda reruns the function with the same arguments.
                ScopeUpdateScope anEmptyScope = aComposerStartRestartGroup.endRestartGroup();
                if (anEmptyScope != null) {
                    anEmptyScope.updateScope((composer, force) -> {
                        return redrawEmptyBugReportDialog(state, onConfirm, onDismiss, changed, (Composer) composer, (Integer) force);
                    });
                }
                return;
            }
            // The third argument is left at its default (true), as the decompiled call's mask 4
            // gave it. The first two arguments are true.
            DialogProperties dialogProperties = new DialogProperties(true, true, true);
            // (bits >> 6) & 14 moves onDismiss's slot (bits 7-9) to bits 1-3, Dialog's first
            // argument: a new onDismiss gives 256 >> 6 = 4. 432 is 48 | 384, both bits of the
            // second and third slots. The content lambda is remembered under -1895453474, the same
            // key dialogContent traces with, and it passes state and onDismiss to dialogContent
            // each time it runs.
            AndroidDialog_androidKt.Dialog(onDismiss, dialogProperties, ComposableLambdaKt.rememberComposableLambda(-1895453474, true, (Function2) (dialogComposer, dialogChanged) -> dialogContent(state, onDismiss, (Composer) dialogComposer, (Integer) dialogChanged), aComposerStartRestartGroup, 54), aComposerStartRestartGroup, ((bits >> 6) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            aComposerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope aRecomposeScopeEndRestartGroup = aComposerStartRestartGroup.endRestartGroup();
        if (aRecomposeScopeEndRestartGroup == null) {
            return;
        }
        aRecomposeScopeEndRestartGroup.updateScope((composer, force) -> {
            return redrawBugReportDialog(state, onConfirm, onDismiss, changed, (Composer) composer, (Integer) force);
        });
    }

    // Restarts the dialog after a composition in which nothing was shown.
    private static final Unit redrawEmptyBugReportDialog(AccountSetupResult state, Function0 onConfirm, Function0 onDismiss, int changed, Composer aComposer, int force) {
        bugReportDialog(state, onConfirm, onDismiss, aComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the dialog body, a column styled from the theme that holds the content chosen by the
     * state's type. Here changed holds the force bit and one 'same' bit; (changed & 3) == 2 means
     * nothing changed and nothing forces a rerun, so the body may be skipped.
     */
    private static final Unit dialogContent(final AccountSetupResult state, final Function0 onDismiss, Composer aComposer, int changed) {
        if (aComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1895453474, changed, -1, "com.example.app.features.home.ui.BugReportDialog.<anonymous> (BugReportDialog.kt:150)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.e();
            Modifier aModifier = SizeKt.v(PaddingKt.n(BackgroundKt.a(Modifier.Companion, MaterialTheme.INSTANCE.getColorScheme(aComposer, MaterialTheme.$stable).R(), RoundedCornerShapeKt.c(Dp.r(16))), Dp.r(24)), Dp.r(280), Dp.r(320));
            MeasurePolicy aMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, aComposer, 54);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(aComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = aComposer.getCurrentCompositionLocalMap();
            Modifier aModifierMaterialize = ComposedModifierKt.e(aComposer, aModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            if (aComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Same node protocol as the confirmation card: a new node is inserted on the first
            // composition and reused afterwards.
            aComposer.startReusableNode();
            if (aComposer.getInserting()) {
                aComposer.createNode(factory);
            } else {
                aComposer.useNode();
            }
            Composer aComposer2Create = Updater.c(aComposer);
            Updater.i(aComposer2Create, aMeasurePolicy, companion.d());
            Updater.i(aComposer2Create, currentCompositionLocalMap, companion.f());
            Updater.e(aComposer2Create, currentCompositeKeyHash, companion.c());
            Updater.g(aComposer2Create, companion.a());
            Updater.i(aComposer2Create, aModifierMaterialize, companion.e());
            ColumnScopeInstance aColumnScope = ColumnScopeInstance.INSTANCE;
            // Each branch has its own replace-group key, so a switch between Failure and
            // RateLimited replaces the content rather than reusing the other branch's slots.
            if (state instanceof AccountSetupResult.Failure) {
                aComposer.startReplaceGroup(-1116322978);
                // Flags of 0 make errorContent compare both of its arguments itself.
                errorContent(((AccountSetupResult.Failure) state).getMessage(), onDismiss, aComposer, 0);
                aComposer.endReplaceGroup();
            } else if (state instanceof AccountSetupResult.RateLimited) {
                aComposer.startReplaceGroup(-1116317360);
                rateLimitedContent(((AccountSetupResult.RateLimited) state).getMessage(), onDismiss, aComposer, 0);
                aComposer.endReplaceGroup();
            } else {
                // Any other state gets an empty group of its own, which leaves the column empty.
                aComposer.startReplaceGroup(-245943240);
                aComposer.endReplaceGroup();
            }
            aComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            aComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Restarts the dialog when its scope is invalidated.
    private static final Unit redrawBugReportDialog(AccountSetupResult state, Function0 onConfirm, Function0 onDismiss, int changed, Composer aComposer, int force) {
        bugReportDialog(state, onConfirm, onDismiss, aComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a fixed title, the failure message exactly as given, a spacer and a Done button that
     * calls onDismiss. message sits in slot 0 (4 changed, 2 same) and onDismiss in slot 1 (32
     * changed, 16 same).
     */
    private static final void errorContent(final String message, final Function0 onDismiss, Composer aComposer, final int changed) {
        Composer aComposerStartRestartGroup = aComposer.startRestartGroup(484079804);
        int bits;
        if ((changed & 6) == 0) {
            bits = changed | (aComposerStartRestartGroup.changed(message) ? 4 : 2);
        } else {
            bits = changed;
        }
        if ((changed & 48) == 0) {
            bits |= aComposerStartRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        }
        // 19 is 1+2+16 and 18 is 2+16, so the body is skipped only when message and onDismiss are
        // both the same and force is clear.
        if (aComposerStartRestartGroup.shouldExecute((bits & 19) != 18, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(484079804, bits, -1, "com.example.app.features.home.ui.ErrorContent (BugReportDialog.kt:182)");
            }
            StringScope stringScope = StringScope.instance;
            String strStringResource = StringResourcesKt.stringResource(StringResources2.getBugReportErrorTitle(stringScope), aComposerStartRestartGroup, 0);
            MaterialTheme aMaterialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle titleStyle = aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).A();
            // 131066 leaves only bits 0 and 2 clear, so the text and the color are supplied, plus
            // the style beyond the mask. The title has no explicit alignment, unlike the message
            // below.
            TextKt.l(strStringResource, null, aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).h(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, aComposerStartRestartGroup, 0, 0, 131066);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.i(companion, Dp.r(8)), aComposerStartRestartGroup, 6);
            TextStyle bodyStyle = aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).e();
            // bits & 14 forwards message's slot unchanged because message is also the Text call's
            // first argument, so the Text receives the comparison result already computed here.
            TextKt.l(message, null, aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).y(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, bodyStyle, aComposerStartRestartGroup, bits & 14, 0, 130042);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.r(24)), aComposerStartRestartGroup, 6);
            // Shifting by 9 moves onDismiss's slot (bits 4-6) to bits 13-15, PrimaryButton's fifth
            // argument: a new onDismiss gives 32 << 9 = 16384. Defaults 13 (1+4+8) leave the
            // first, third and fourth arguments at their defaults, so the null first argument is
            // not used as given.
            AppButtonsKt.PrimaryButton(null, StringResourcesKt.stringResource(StringResources2.getDone(stringScope), aComposerStartRestartGroup, 0), false, 0.0f, onDismiss, aComposerStartRestartGroup, (bits << 9) & 57344, 13);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            aComposerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope aRecomposeScopeEndRestartGroup = aComposerStartRestartGroup.endRestartGroup();
        if (aRecomposeScopeEndRestartGroup == null) {
            return;
        }
        aRecomposeScopeEndRestartGroup.updateScope((composer, force) -> {
            return redrawErrorContent(message, onDismiss, changed, (Composer) composer, (Integer) force);
        });
    }

    // Restarts the error content when its scope is invalidated.
    private static final Unit redrawErrorContent(String message, Function0 onDismiss, int changed, Composer aComposer, int force) {
        // As with the other restart helpers, the caller's flags are reused with the force bit set.
        errorContent(message, onDismiss, aComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same layout and flag slots as errorContent, but message is not shown on its own. It becomes
     * the single format argument of the rate-limit string, and the title takes a different
     * color-scheme entry.
     */
    private static final void rateLimitedContent(final String message, final Function0 onDismiss, Composer aComposer, final int changed) {
        int bits = changed;
        Composer aComposerStartRestartGroup = aComposer.startRestartGroup(-1866656946);
        if ((changed & 6) == 0) {
            bits = (aComposerStartRestartGroup.changed(message) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            bits |= aComposerStartRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        }
        // The body is skipped only when message and onDismiss are both the same and force is clear
        // (mask 19, target 18).
        if (aComposerStartRestartGroup.shouldExecute((bits & 19) != 18, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1866656946, bits, -1, "com.example.app.features.home.ui.RateLimitedContent (BugReportDialog.kt:210)");
            }
            StringScope stringScope = StringScope.instance;
            String strStringResource = StringResourcesKt.stringResource(StringResources2.getBugReportRateLimitedTitle(stringScope), aComposerStartRestartGroup, 0);
            MaterialTheme aMaterialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle titleStyle = aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).A();
            TextKt.l(strStringResource, null, aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).x(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, aComposerStartRestartGroup, 0, 0, 131066);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.i(companion, Dp.r(8)), aComposerStartRestartGroup, 6);
            // The Object array carries message as the only format argument, so the resource text
            // decides where it appears.
            String strStringResource2 = StringResourcesKt.stringResource(StringResources2.getBugReportRateLimitedMessage(stringScope), new Object[]{message}, aComposerStartRestartGroup, 0);
            TextStyle bodyStyle = aMaterialTheme.getTypography(aComposerStartRestartGroup, stable).e();
            // Flags are 0 here because the shown string is built in this function rather than
            // passed in, so there is no slot result to forward.
            TextKt.l(strStringResource2, null, aMaterialTheme.getColorScheme(aComposerStartRestartGroup, stable).y(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, bodyStyle, aComposerStartRestartGroup, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.i(companion, Dp.r(24)), aComposerStartRestartGroup, 6);
            // As in errorContent, onDismiss's slot is shifted from bits 4-6 into the
            // fifth-argument slot at bits 13-15.
            AppButtonsKt.PrimaryButton(null, StringResourcesKt.stringResource(StringResources2.getDone(stringScope), aComposerStartRestartGroup, 0), false, 0.0f, onDismiss, aComposerStartRestartGroup, (bits << 9) & 57344, 13);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            aComposerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope aRecomposeScopeEndRestartGroup = aComposerStartRestartGroup.endRestartGroup();
        if (aRecomposeScopeEndRestartGroup == null) {
            return;
        }
        aRecomposeScopeEndRestartGroup.updateScope((composer, force) -> {
            return redrawRateLimitedContent(message, onDismiss, changed, (Composer) composer, (Integer) force);
        });
    }

    // Restarts the rate-limited content when its scope is invalidated.
    private static final Unit redrawRateLimitedContent(String message, Function0 onDismiss, int changed, Composer aComposer, int force) {
        rateLimitedContent(message, onDismiss, aComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
