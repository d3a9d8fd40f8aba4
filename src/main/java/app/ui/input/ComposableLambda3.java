/*
 * Keeps ten constructor values and, when w(content, composer, changed) is called, passes them in
 * field order to PasswordFloatingLabelOutlinedFieldKt.outlinedFieldContent, followed by content
 * cast to p_2, composer cast to r_2 and changed cast to Integer, returning its result.
 */
package app.ui.input;

import Hb.p_2;
import Hb.q_2;

import L0.h3_2;

import N1.B1_2;

import P0.I0_2;
import P0.r_2;

public final class ComposableLambda3 implements q_2 {
    public final String label;
    public final boolean enabled;
    public final i0.l_2 colors;
    public final boolean selected;
    public final h3_2 textStyle;
    public final String placeholder;
    /**
     * This I0_2 is the imported P0.I0_2; fontFamily uses l1.I0_2, and the package prefix is what
     * tells the two types apart.
     */
    public final I0_2 leadingIcon;
    public final String supportingText;
    public final B1_2 shape;
    public final l1.I0_2 fontFamily;

    public ComposableLambda3(String label, boolean enabled, i0.l_2 colors, boolean selected, h3_2 textStyle,
                             String placeholder, I0_2 leadingIcon, String supportingText,
                             B1_2 shape, l1.I0_2 fontFamily) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.supportingText = supportingText;
        this.shape = shape;
        this.fontFamily = fontFamily;
    }

    @Override
    public final Object w(Object content, Object composer, Object changed) {
        return PasswordFloatingLabelOutlinedFieldKt.outlinedFieldContent(
                label, enabled, colors, selected, textStyle, placeholder,
                leadingIcon, supportingText, shape, fontFamily,
                (p_2) content, (r_2) composer, (Integer) changed);
    }
}
