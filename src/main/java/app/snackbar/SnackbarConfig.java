/*
 * Immutable bundle of a snackbar's modifier, content slots, text styles, arrangement, alpha, shape
 * and colors. Callers build it through the public constructor, which delegates to the private one,
 * and read each value back through a matching getter. Nothing changes the fields after
 * construction, and the getters hand back the same references that were passed in, with no copying
 * in this class.
 */
package app.snackbar;

import client.functions.Block2;

import client.functions.Block3;

import modifier.ArrangementSpec;

import modifier.ModifierChain;

import text.TextStyle;

import layout.ContentShape;

import internal.ConstructorMarker;

public final class SnackbarConfig {
    private final ModifierChain modifier;

    private final Block2 actionSlot;

    private final TextStyle enterAnimation;

    private final Block2 textSlot;

    private final TextStyle animation;

    private final ArrangementSpec.Arrangement textStyle;

    private final Block2 iconSlot;

    /**
     * Unlike the other slots, which are two-argument Block2 callbacks, the content slot is a
     * three-argument Block3, so callers invoke it with one more parameter.
     */
    private final Block3 contentSlot;

    /**
     * Stored exactly as passed; this class applies no range check, so a value outside 0 to 1
     * reaches readers unchanged.
     */
    private final float alpha;

    private final ContentShape shape;

    private final SnackbarColors colors;

    // The spec argument is accepted but not stored.
    private SnackbarConfig(ModifierChain modifier, Block2 actionSlot, TextStyle enterAnimation, Block2 textSlot, TextStyle animation, ArrangementSpec.Arrangement textStyle, Block2 iconSlot, Block3 contentSlot, float alpha, ContentShape shape, SnackbarColors colors, Spec spec) {
        this.modifier = modifier;
        this.actionSlot = actionSlot;
        this.enterAnimation = enterAnimation;
        this.textSlot = textSlot;
        this.animation = animation;
        this.textStyle = textStyle;
        this.iconSlot = iconSlot;
        this.contentSlot = contentSlot;
        this.alpha = alpha;
        this.shape = shape;
        this.colors = colors;
    }

    /**
     * The marker argument is ignored; it only gives this public constructor a signature distinct
     * from the private one, to which every other argument is passed unchanged.
     */
    public SnackbarConfig(ModifierChain modifier, Block2 actionSlot, TextStyle enterAnimation, Block2 textSlot, TextStyle animation, ArrangementSpec.Arrangement textStyle, Block2 iconSlot, Block3 contentSlot, float alpha, ContentShape shape, SnackbarColors colors, Spec spec, ConstructorMarker marker) {
        this(modifier, actionSlot, enterAnimation, textSlot, animation, textStyle, iconSlot, contentSlot, alpha, shape, colors, spec);
    }

    public final Block3 getContentSlot() {
        return this.contentSlot;
    }

    public final SnackbarColors getColors() {
        return this.colors;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final ModifierChain getModifier() {
        return this.modifier;
    }

    public final Block2 getIconSlot() {
        return this.iconSlot;
    }

    public final Spec getSpec() {
        return null;
    }

    public final Block2 getTextSlot() {
        return this.textSlot;
    }

    public final TextStyle getAnimation() {
        return this.animation;
    }

    public final Block2 getActionSlot() {
        return this.actionSlot;
    }

    public final ArrangementSpec.Arrangement getTextStyle() {
        return this.textStyle;
    }

    public final TextStyle getEnterAnimation() {
        return this.enterAnimation;
    }

    public final ContentShape getShape() {
        return this.shape;
    }
}
