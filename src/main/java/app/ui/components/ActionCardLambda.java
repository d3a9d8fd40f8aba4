/*
 * Captures the arguments of a settings row with a dropdown so they can be replayed later. invoke
 * receives two call-time values, casts them to r_2 and Integer, and passes them after the nine
 * stored values to SettingsComponentsKt.updateSettingWithDropdown, returning its result.
 */
package app.ui.components;

import Hb.a_2;
import Hb.l_2;
import Hb.p_2;

import e1.m_2;

import P0.r_2;

import java.util.List;

public final class ActionCardLambda implements p_2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final List items;
    public final a_2 onClick;
    public final l_2 content;
    public final m_2 modifier;
    public final int flags;
    public final int changedFlags;

    public ActionCardLambda(String title, String subtitle, boolean enabled, List items, a_2 onClick, l_2 content, m_2 modifier, int flags, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object given0, Object given1) {
        // A first argument that is not an r_2, or a second that is not an Integer, makes the cast
        // throw ClassCastException before the target method runs.
        return SettingsComponentsKt.updateSettingWithDropdown(this.title, this.subtitle, this.enabled, this.items, this.onClick, this.content, this.modifier, this.flags, this.changedFlags, (r_2) given0, (Integer) given1);
    }
}
