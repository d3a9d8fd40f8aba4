/*
 * Holds Compose content lambdas that are each created once, in static fields, so every render
 * reuses the same instance instead of building a new one. Two of them draw a padded icon from a
 * drawable resource, one for warning and one for settings, and are handed out through getters. A
 * third places a BoxWithConstraints whose content, the fourth lambda, draws an AccountItemCard for
 * a sample account with a click handler that does nothing. Each body checks its changed flags
 * first and skips to the end of its group when the composer does not need it to run.
 */
package app.accountlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.res.DrawableIds;

import app.account3.AccountDisplay;



import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import ui.LayoutInterop;

/**
 * INSTANCE is the single holder. The getters are instance methods, but they return static fields,
 * so every caller receives the same lambda objects.
 */
public final class AccountItemCardSingletons {
    public static final AccountItemCardSingletons INSTANCE = new AccountItemCardSingletons();
    /**
     * The Function2 adapter casts the untyped arguments to the Composer and the boxed int flags,
     * then delegates to warningIconContent. The key given here is the same one its body passes to
     * traceEventStart.
     */
    private static Function2 warningIconLambda = ComposableLambdaKt.composableLambdaInstance(784244611, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return warningIconContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    private static Function2 settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-324956678, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return settingsIconContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    /**
     * This is a Function3 because BoxWithConstraints hands its content the BoxWithConstraintsScope
     * as the first argument. buttonContent reads this field only when it runs, not while the class
     * is initialising, so the order of the field declarations does not matter for it.
     */
    private static Function3 boxWithConstraintsLambda = ComposableLambdaKt.composableLambdaInstance(632321203, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return boxWithConstraintsContent((BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-471079203, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return buttonContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * The body runs unless bit 16 is set and the force bit is clear. With changed = 16 it skips;
     * with changed = 17 it runs.
     */
    private static final Unit boxWithConstraintsContent(BoxWithConstraintsScope boxWithConstraintsScope, Composer composer, int changed) {
        // Fails fast if BoxWithConstraints passes a null scope.
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(632321203, changed, -1, "mobi.lannevel.client.ui.accountlist.ComposableSingletons$AccountItemCardKt.lambda$632321203.<anonymous> (AccountItemCard.kt:139)");
            }
            // A new sample display is built each time the body executes, so the card is handed a
            // fresh instance on every pass.
            AccountDisplay accountDisplay = new AccountDisplay("test account name really long", "display name", null, false, 0L, 0, 0, 0, 248, null);
            // The click handler is kept in the composition slot. It is created only when the slot
            // still holds Empty, so AccountItemCard receives the same callback instance on every
            // later pass.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return onPreviewItemClicked((AccountDisplay) obj);
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            AccountItemCardKt.AccountItemCard(null, accountDisplay, (Function1) rememberedValue, composer, 384, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The sample card's click handler does nothing beyond rejecting a null item.
     */
    private static final Unit onPreviewItemClicked(AccountDisplay accountDisplay) {
        Intrinsics.checkNotNullParameter(accountDisplay, "it");
        return Unit.INSTANCE;
    }

    /**
     * The body runs unless the low two bits equal 2 and the force bit is clear. It draws the
     * warningIcon drawable with content description "warning" and padding of 9 on every side.
     */
    private static final Unit warningIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(784244611, changed, -1, "mobi.lannevel.client.ui.accountlist.ComposableSingletons$AccountItemCardKt.lambda$784244611.<anonymous> (AccountItemCard.kt:103)");
            }
            LayoutInterop.Icon(PainterResources_androidKt.painterResource(DrawableIds.warningIcon, composer, 0), "warning", LayoutInterop.padding(Modifier.Companion, (float) (9)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This mirrors warningIconContent, using the settingsIcon drawable and the content description
     * "settings".
     */
    private static final Unit settingsIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-324956678, changed, -1, "mobi.lannevel.client.ui.accountlist.ComposableSingletons$AccountItemCardKt.lambda$-324956678.<anonymous> (AccountItemCard.kt:112)");
            }
            LayoutInterop.Icon(PainterResources_androidKt.painterResource(DrawableIds.settingsIcon, composer, 0), "settings", LayoutInterop.padding(Modifier.Companion, (float) (9)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Nests boxWithConstraintsLambda inside BoxWithConstraints, passing null for the optional
     * arguments, so the sample card is laid out inside that box.
     */
    private static final Unit buttonContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-471079203, changed, -1, "mobi.lannevel.client.ui.accountlist.ComposableSingletons$AccountItemCardKt.lambda$-471079203.<anonymous> (AccountItemCard.kt:138)");
            }
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false, boxWithConstraintsLambda, composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the shared static instances. ClassicAccountItemCardKt is a different
     * holder and does not use them.
     */
    public final Function2 getSettingsIconLambda() {
        return settingsIconLambda;
    }

    public final Function2 getWarningIconLambda() {
        return warningIconLambda;
    }
}
