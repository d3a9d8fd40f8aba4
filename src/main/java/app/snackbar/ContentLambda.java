/*
 * Packages the twenty-one values needed to render snackbar content into a two-argument callback,
 * so a composition can call it later without knowing them. The constructor stores each value once
 * in a public final field. invoke then forwards all of them, in the same order, to the static
 * ContentRenderer.render, together with the composer and change value supplied at call time.
 */
package app.snackbar;

import client.functions.Block2;

import state.PrefetchState;

import content.ContentColors;

import layout.ContentPadding;

import ui.node.Composer;

public final class ContentLambda implements Block2 {
    public final ContentRenderer target;
    public final String message;
    public final Block2 actionContent;
    public final boolean hasAction;
    public final boolean isVisible;
    public final PrefetchState textStyle;
    public final ContentColors colors;
    public final boolean isEnabled;
    public final Block2 leadingIcon;
    public final Block2 trailingIcon;
    public final Block2 titleSlot;
    public final Block2 actionSlot;
    public final Block2 dismissSlot;
    public final Block2 contentSlot;
    public final Block2 shapeSlot;
    public final ContentLayout layout;
    public final ContentPadding shape;
    public final Block2 scrim;
    public final int width;
    public final int height;
    public final int padding;

    public ContentLambda(ContentRenderer target, String message, Block2 actionContent, boolean hasAction,
                         boolean isVisible, PrefetchState textStyle, ContentColors colors, boolean isEnabled,
                         Block2 leadingIcon, Block2 trailingIcon, Block2 titleSlot, Block2 actionSlot,
                         Block2 dismissSlot, Block2 contentSlot, Block2 shapeSlot, ContentLayout layout,
                         ContentPadding shape, Block2 scrim, int width, int height, int padding) {
        this.target = target;
        this.message = message;
        this.actionContent = actionContent;
        this.hasAction = hasAction;
        this.isVisible = isVisible;
        this.textStyle = textStyle;
        this.colors = colors;
        this.isEnabled = isEnabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleSlot = titleSlot;
        this.actionSlot = actionSlot;
        this.dismissSlot = dismissSlot;
        this.contentSlot = contentSlot;
        this.shapeSlot = shapeSlot;
        this.layout = layout;
        this.shape = shape;
        this.scrim = scrim;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Argument order must match render's parameters exactly: nine fields share type Block2 and
        // three share int, so a swapped pair would still compile but feed the wrong slot or size.
        return ContentRenderer.render(target, message, actionContent, hasAction, isVisible, textStyle,
            colors, isEnabled, leadingIcon, trailingIcon, titleSlot, actionSlot, dismissSlot,
            contentSlot, shapeSlot, layout, shape, scrim, width, height, padding,
            (Composer) composer, (Integer) changed);
    }
}
