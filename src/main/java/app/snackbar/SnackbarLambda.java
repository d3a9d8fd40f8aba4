/*
 * Captures the twenty-seven arguments of a snackbar call into a two-argument callback, so the
 * snackbar can be rendered later from stored state. The constructor stores each argument once in a
 * public final field. invoke passes them all, in declaration order, to the static
 * SnackbarKt.Snackbar, along with the composer and change value supplied at call time. Only those
 * last two differ between invocations; everything else is fixed when the callback is built.
 */
package app.snackbar;

import client.functions.Block1;

import client.functions.Block2;

import modifier.ModifierChain;

import text.TextStyle;

import state.PrefetchState;

import material.MaterialColors;

import material.ShapeValue;

import content.Insets;

import graphics.Elevation;

import ui.node.Composer;

public final class SnackbarLambda implements Block2 {
    public final String message;
    public final Block1 action;
    public final ModifierChain modifier;
    public final boolean isFloating;
    public final boolean hasAction;
    public final TextStyle enterAnimation;
    public final Block2 iconSlot;
    public final Block2 textSlot;
    public final Block2 actionSlot;
    public final Block2 dismissSlot;
    public final Block2 contentSlot;
    public final Block2 scrimSlot;
    public final Block2 shapeSlot;
    public final boolean showDivider;
    public final PrefetchState prefetchState;
    public final MaterialColors colors;
    public final ShapeValue shapeValue;
    public final boolean isActionEnabled;
    /**
     * width and height are plain ints passed through as they are; this class does no conversion or
     * validation.
     */
    public final int width;
    public final int height;
    public final Insets insets;
    public final Elevation elevation;
    public final ContentLayout layout;
    /**
     * showTopBottomGesture is an int, not a boolean, and is forwarded unchanged; it sits among the
     * other int margins, so its position in the call matters.
     */
    public final int showTopBottomGesture;
    public final int topSnackbarDismissMargin;
    public final int snackbarMarginStart;
    public final int snackbarMarginEnd;

    public SnackbarLambda(String message, Block1 action, ModifierChain modifier, boolean isFloating,
                          boolean hasAction, TextStyle enterAnimation, Block2 iconSlot, Block2 textSlot,
                          Block2 actionSlot, Block2 dismissSlot, Block2 contentSlot, Block2 scrimSlot,
                          Block2 shapeSlot, boolean showDivider, PrefetchState prefetchState, MaterialColors colors,
                          ShapeValue shapeValue, boolean isActionEnabled, int width, int height, Insets insets,
                          Elevation elevation, ContentLayout layout, int showTopBottomGesture,
                          int topSnackbarDismissMargin, int snackbarMarginStart, int snackbarMarginEnd) {
        this.message = message;
        this.action = action;
        this.modifier = modifier;
        this.isFloating = isFloating;
        this.hasAction = hasAction;
        this.enterAnimation = enterAnimation;
        this.iconSlot = iconSlot;
        this.textSlot = textSlot;
        this.actionSlot = actionSlot;
        this.dismissSlot = dismissSlot;
        this.contentSlot = contentSlot;
        this.scrimSlot = scrimSlot;
        this.shapeSlot = shapeSlot;
        this.showDivider = showDivider;
        this.prefetchState = prefetchState;
        this.colors = colors;
        this.shapeValue = shapeValue;
        this.isActionEnabled = isActionEnabled;
        this.width = width;
        this.height = height;
        this.insets = insets;
        this.elevation = elevation;
        this.layout = layout;
        this.showTopBottomGesture = showTopBottomGesture;
        this.topSnackbarDismissMargin = topSnackbarDismissMargin;
        this.snackbarMarginStart = snackbarMarginStart;
        this.snackbarMarginEnd = snackbarMarginEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Order must follow Snackbar's parameter list: seven Block2 slots, six ints and four
        // booleans share types, so swapping two of them compiles yet passes, say, the start margin
        // as the end margin.
        return SnackbarKt.Snackbar(
                this.message, this.action, this.modifier, this.isFloating, this.hasAction, this.enterAnimation,
                this.iconSlot, this.textSlot, this.actionSlot, this.dismissSlot, this.contentSlot, this.scrimSlot,
                this.shapeSlot, this.showDivider, this.prefetchState, this.colors, this.shapeValue,
                this.isActionEnabled, this.width, this.height, this.insets, this.elevation, this.layout,
                this.showTopBottomGesture, this.topSnackbarDismissMargin, this.snackbarMarginStart,
                this.snackbarMarginEnd, (Composer) obj, (Integer) obj2);
    }
}
