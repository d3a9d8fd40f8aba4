/*
 * Provides fixed composable lambdas for previewing an account card: a warning icon, a settings
 * icon, and a preview that shows a sample account card inside a Surface. Each lambda is built
 * once, when the class loads, with a fixed key, and forwards to a private static render method.
 * Each render method first asks the composer whether it may skip. If it runs, it wraps its body in
 * trace events, but only while tracing is active. renderPreview passes accountCardContent to
 * Surface. That lambda builds a sample AccountDisplay and a cached click handler that does
 * nothing, and hands both to ClassicAccountItemCard.
 */
package app.accountlist;

import material.IconKt;

import painter.PainterResources;

import app.res.DrawableIds;

import app.account3.AccountDisplay;

import unit.Dp;

import client.functions.Block2;
import client.functions.Block3;
import client.functions.ConfigBlock;

import internal.Intrinsics;

import runtime.Composer;
import runtime.ComposerTracing;

import lambdas.ComposableLambdas;

import layout.PaddingModifiers;
import layout.SheetBarBinding;
import layout.Surface;

import ui.ModifierChain;

import content.ContentDefaults;

import core.Unit;

public final class AccountCardPreviews {
    /**
     * Shared instance. All lambda fields are static, so the instance is only a way to reach the
     * two getters.
     */
    public static final AccountCardPreviews INSTANCE = new AccountCardPreviews();

    /**
     * Built once at class load. Its key, -1969685187, is also the trace key used inside
     * renderWarning.
     */
    private static Block2 warningContent = ComposableLambdas.composableLambdaInstance(
            -1969685187,
            false,
            (Block2) (composer, changed) -> renderWarning((Composer) composer, (Integer) changed));

    private static Block2 settingsContent = ComposableLambdas.composableLambdaInstance(
            1809459942,
            false,
            (Block2) (composer, changed) -> renderSettings((Composer) composer, (Integer) changed));

    /**
     * This lambda takes three arguments because Surface gives it a receiver scope, which is
     * checked and then cast to SheetBarBinding.
     */
    private static Block3 accountCardContent = ComposableLambdas.composableLambdaInstance(
            -1149613666,
            false,
            (Block3) (boxWithConstraintsScope, composer, changed) ->
                    renderAccountCard(
                            (SheetBarBinding) boxWithConstraintsScope,
                            (Composer) composer,
                            (Integer) changed));

    /**
     * Entry lambda for the preview. It forwards to renderPreview, which nests accountCardContent
     * inside a Surface.
     */
    private static Block2 cardPreviewContent = ComposableLambdas.composableLambdaInstance(
            -439618508,
            false,
            (Block2) (composer, changed) -> renderPreview((Composer) composer, (Integer) changed));

    public final Block2 getWarningContent() {
        return warningContent;
    }

    public final Block2 getSettingsContent() {
        return settingsContent;
    }

    private static final Unit renderWarning(Composer composer, int changed) {
        // Skips only when bits 0–1 of changed equal exactly 2, meaning no change and no forced
        // run. For example, changed = 2 skips, and changed = 3 (the force bit is set) runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -1969685187,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.ComposableSingletons$ClassicAccountItemCardKt.lambda$-1969685187.<anonymous> (ClassicAccountItemCard.kt:85)");
            }
            // Draws the warning drawable with content description "warning" and a padding of
            // Dp.r(9). The trailing flag and default arguments are passed as given.
            IconKt.Icon(
                    PainterResources.painterResource(DrawableIds.warningIcon, composer, 0),
                    "warning",
                    PaddingModifiers.padding(ModifierChain.companion, Dp.r(9)),
                    0L,
                    composer,
                    ContentDefaults.contentColorMask | 0x1b0,
                    8);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSettings(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        1809459942,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.ComposableSingletons$ClassicAccountItemCardKt.lambda$1809459942.<anonymous> (ClassicAccountItemCard.kt:93)");
            }
            // Same skip and trace pattern as renderWarning, but with the settings drawable and the
            // content description "settings".
            IconKt.Icon(
                    PainterResources.painterResource(DrawableIds.settingsIcon, composer, 0),
                    "settings",
                    PaddingModifiers.padding(ModifierChain.companion, Dp.r(9)),
                    0L,
                    composer,
                    ContentDefaults.contentColorMask | 0x1b0,
                    8);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderAccountCard(SheetBarBinding sheetBarBinding, Composer composer, int changed) {
        // Throws if the receiver scope is null, before the composer is touched.
        Intrinsics.checkNotNullParameter(sheetBarBinding, "$this$BoxWithConstraints");
        // Mask 0x11 tests bit 0 and bit 4. The body is skipped only when the result is 16: changed
        // = 16 skips, and 17 runs.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -1149613666,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.ComposableSingletons$ClassicAccountItemCardKt.lambda$-1149613666.<anonymous> (ClassicAccountItemCard.kt:121)");
            }
            // Fixed sample account for the preview. Only the two name strings are meaningful text;
            // the other constructor arguments are passed as written.
            AccountDisplay account = new AccountDisplay(
                    "test account name really long",
                    "display name",
                    null,
                    false,
                    0L,
                    0,
                    0,
                    0,
                    248,
                    null);
            // The handler captures nothing, so it is built only when the slot is empty. Later
            // passes get the same instance back, and the card sees a callback that never changes.
            Object value = composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = (ConfigBlock) account2 -> onAccountItemClick((AccountDisplay) account2);
                composer.updateRememberedValue(value);
            }

            // Passes a null modifier with defaults bit 1 set, so the card's own default applies in
            // its place.
            ClassicAccountItemCardKt.ClassicAccountItemCard(null, account, (ConfigBlock) value, composer, 384, 1);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null account and otherwise does nothing, so clicking the preview card has no
     * effect.
     */
    private static final Unit onAccountItemClick(AccountDisplay it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit renderPreview(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -439618508,
                        changed,
                        -1,
                        "mobi.lannevel.client.ui.accountlist.ComposableSingletons$ClassicAccountItemCardKt.lambda$-439618508.<anonymous> (ClassicAccountItemCard.kt:120)");
            }
            // Wraps the sample card lambda in a Surface. The null and false arguments and the
            // flags 3072 and 7 are passed through unchanged.
            Surface.Surface(
                    null,
                    null,
                    false,
                    accountCardContent,
                    composer,
                    3072,
                    7);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
