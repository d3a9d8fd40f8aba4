/*
 * Stores six values. When invoke is called with an r_2 and an Integer, it passes the stored
 * values, in constructor order, followed by that pair to
 * HomeBottomBar.centeredPrimaryContentEntry.
 */
package app.ui.components;

import Hb.l_2;
import Hb.p_2;

import e1.m_2;

import P0.r_2;

public final class ButtonContentLambda implements p_2 {
    public final l_2 content;
    public final boolean enabled;
    public final boolean required;
    public final String label;
    public final String hint;
    public final m_2 modifier;

    public ButtonContentLambda(l_2 content, boolean enabled, boolean required, String label, String hint, m_2 modifier) {

        this.content = content;
        this.enabled = enabled;
        this.required = required;
        this.label = label;
        this.hint = hint;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object given0, Object given1) {
        // Only references are stored, so every call receives the same content and modifier
        // objects.
        return HomeBottomBar.centeredPrimaryContentEntry(this.content, this.enabled, this.required, this.label, this.hint, this.modifier, (r_2) given0, (Integer) given1);
    }
}
