/*
 * Carries seven values, including a float weight. On invoke it passes them, followed by the cast
 * r_2 and Integer, to HomeBottomBar.primaryBarContentEntry and returns that method's result.
 */
package app.ui.components;

import Hb.l_2;
import Hb.p_2;

import e1.m_2;

import P0.r_2;

public final class FieldContentLambda implements p_2 {
    public final l_2 content;
    public final boolean enabled;
    public final boolean required;
    public final String label;
    public final String hint;
    public final float weight;
    public final m_2 modifier;

    public FieldContentLambda(l_2 content, boolean enabled, boolean required, String label, String hint, float weight, m_2 modifier) {

        this.content = content;
        this.enabled = enabled;
        this.required = required;
        this.label = label;
        this.hint = hint;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object given0, Object given1) {
        // weight sits between hint and modifier here, matching the constructor order, so
        // reordering the constructor parameters needs the same change in this call.
        return HomeBottomBar.primaryBarContentEntry(this.content, this.enabled, this.required, this.label, this.hint, this.weight, this.modifier, (r_2) given0, (Integer) given1);
    }
}
