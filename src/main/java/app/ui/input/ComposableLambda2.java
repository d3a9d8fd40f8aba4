/*
 * Stores the fifteen values given to its constructor and, when N is called with a composer and a
 * changed value, passes them in constructor order, followed by those two arguments, to
 * PasswordFloatingLabelOutlinedFieldKt.passwordFieldWithDefaults and returns its result.
 */
package app.ui.input;

import L0.h3_2;

import N1.B1_2;

import P0.r_2;

import l1.I0_2;

import r0.U0_2;
import r0.V0_2;

public final class ComposableLambda2 implements Hb.p_2 {
    public final String title;
    public final Hb.l_2 onValueChange;
    public final String hint;
    public final e1.m_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final String text;
    public final B1_2 shapeStyle;
    public final U0_2 colors;
    public final V0_2 borderStyle;
    public final I0_2 style;
    public final h3_2 textStyle;
    public final int maxLines;
    public final int minLines;
    /**
     * flags is one of the stored values; the changed argument of N is separate and reaches the
     * callee after the composer.
     */
    public final int flags;

    /**
     * Each argument is assigned to its field one to one with no checks, so a null reaches
     * passwordFieldWithDefaults as it was passed.
     */
    public ComposableLambda2(String title, Hb.l_2 onValueChange, String hint, e1.m_2 modifier,
                             boolean enabled, boolean readOnly, String text, B1_2 shapeStyle,
                             U0_2 colors, V0_2 borderStyle,
                             I0_2 style, h3_2 textStyle, int maxLines, int minLines, int flags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.text = text;
        this.shapeStyle = shapeStyle;
        this.colors = colors;
        this.borderStyle = borderStyle;
        this.style = style;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.flags = flags;
    }

    @Override
    public final Object N(Object composer, Object changed) {
        return PasswordFloatingLabelOutlinedFieldKt.passwordFieldWithDefaults(
                title, onValueChange, hint, modifier, enabled, readOnly, text, shapeStyle, colors, borderStyle, style, textStyle, maxLines, minLines,
                flags, (r_2) composer, (Integer) changed);
    }
}
