/*
 * Builds a home-screen bottom bar from the caller's event sink, error state, optional subtitle and
 * a flag. HomeBottomBarContent resolves defaults and derives a shared modifier and a compact
 * height. It then hands four layout variants to MultiWindowSizeLayout.render. One variant calls
 * HomeBottomBarDefault directly, and the other three wrap it in HomeBottomBarCentered with
 * different width fractions. HomeBottomBarDefault draws a padded bar holding a BottomBarContent
 * row of icon buttons, plus subtitle and error labels drawn over it. Button and label clicks
 * become AccountSettingsAction values passed to onEvent.z. Every rendering method uses the same
 * per-parameter bit slots in changed/defaults and registers a restart lambda that re-enters
 * through a small wrapper.
 */
package app.ui.components;

import B1.W_2;

import D1.g_2;

import H0.f_2;

import Hb.p_2;
import Hb.q_2;

import Ib.t_2;

import L0.A0_2;
import L0.r0_2;
import L0.w0_2;

import P0.C_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import app.settings.action.AccountSettingsAction;

import a2.i_2;

import e0.j_2;

import e1.e_2;
import e1.m_2;

import i1.u_2;

import modifiers.TestTagModifier;

import k0.M1_2;
import k0.P1_2;
import k0.Q1_2;
import k0.R0_2;
import k0.V1_2;
import k0.W1_2;
import k0.p1_2;
import k0.s1_2;
import k0.t1_2;
import k0.v1_2;
import k0.x_2;
import k0.y1_2;

import app.ui.input.MultiWindowSizeLayout;

import q0.h_2;

import q1.d_2;

import rb.N_2;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class HomeBottomBar {
    /**
     * Four i_2.r values (30, 30, 0, 0) applied around the bar through i1.h_2.a in
     * HomeBottomBarDefault.
     */
    private static final h_2 contentPadding;
    /**
     * Base bar height of 65; centered primary and tertiary use it as is, while primary and
     * secondary use 81% of it (52.65).
     */
    private static final float barHeight;

    static {
        contentPadding = q0.i_2.d(i_2.r(30), i_2.r(30), i_2.r(0), i_2.r(0));
        barHeight = i_2.r(65);
    }

    /**
     * Click target of add_account_button; sends the OnAddClicked singleton.
     */
    private static final N_2 navigateAddAccount(Hb.l_2 onEvent) {
        onEvent.z(AccountSettingsAction.OnAddClicked.INSTANCE);
        return N_2.a;
    }

    /**
     * Click target of info_button; sends the OnInfoClicked singleton.
     */
    private static final N_2 navigateInfo(Hb.l_2 onEvent) {
        onEvent.z(AccountSettingsAction.OnInfoClicked.INSTANCE);
        return N_2.a;
    }

    /**
     * Click target of app_settings_button; builds a new OnAccountSettingsClicked with a null
     * argument on each click.
     */
    private static final N_2 navigateAppSettings(Hb.l_2 onEvent) {
        onEvent.z(new AccountSettingsAction.OnAccountSettingsClicked(null));
        return N_2.a;
    }

    /**
     * Restart wrapper for BottomBarContent: ORs 1 into the original changed bits, passes them
     * through q1_2.a and keeps defaults unchanged.
     */
    private static final N_2 BottomBarContentEntry(Hb.l_2 onEvent, boolean engineerMode, m_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        BottomBarContent(onEvent, engineerMode, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * isSelected ends up as the engineerMode flag that decides whether BottomBarContent shows the
     * engineer button; defaults bits 8, 16 and 32 stand for omitted subtitle, selection and
     * modifier.
     */
    public static final void HomeBottomBarContent(final Hb.l_2 onEvent, final boolean showError, final String errorMessage, final String subtitleText, final boolean isSelected, m_2 modifier, r_2 parentComposer, final int changed, final int defaults) {
        m_2 currentModifier;
        boolean selected;
        String subtitle;
        t_2.i(onEvent, "onEvent");
        r_2 composer = parentComposer.p(1080058632);
        int dirty;
        // Each parameter owns a 3-bit slot (onEvent bits 1-3, showError 4-6, errorMessage 7-9, and
        // so on); when the caller left a slot at 0, the composer is queried and 4 or 2 shifted
        // into that slot is ORed in, e.g. 32 or 16 for showError.
        if ((changed & 6) == 0) {
            dirty = changed | (true == composer.l(onEvent) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty = dirty | (true == composer.d(showError) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty = dirty | (true == composer.U(errorMessage) ? 256 : 128);
        }
        // An omitted argument fills its whole slot (3072 is 6 shifted by 9), so its real value is
        // only decided below, where subtitle becomes null.
        if ((defaults & 8) != 0) {
            dirty = dirty | 3072;
            subtitle = subtitleText;
        } else if ((changed & 3072) == 0) {
            subtitle = subtitleText;
            dirty = dirty | (true == composer.U(subtitle) ? 2048 : 1024);
        } else {
            subtitle = subtitleText;
        }
        if ((defaults & 16) != 0) {
            dirty = dirty | 24576;
            selected = isSelected;
        } else if ((changed & 24576) == 0) {
            selected = isSelected;
            dirty = dirty | (true == composer.d(selected) ? 16384 : 8192);
        } else {
            selected = isSelected;
        }
        if ((defaults & 32) != 0) {
            dirty = dirty | 196608;
            currentModifier = modifier;
        } else if ((changed & 196608) == 0) {
            currentModifier = modifier;
            dirty = dirty | (true == composer.U(currentModifier) ? 131072 : 65536);
        } else {
            currentModifier = modifier;
        }
        // 74898 is the sum of the low "2" bit of all six slots (2+16+128+1024+8192+65536); if any
        // query put a 4 into its slot, that bit is missing and true is passed, e.g. onEvent giving
        // 4 clears bit 2.
        if (composer.B((74898 & dirty) != 74898, 1 & dirty)) {
            // Defaults are resolved only inside this branch, so the else branch keeps whatever
            // values the caller passed.
            if ((defaults & 8) != 0) {
                subtitle = null;
            }
            if ((defaults & 16) != 0) {
                selected = false;
            }
            if ((defaults & 32) != 0) {
                currentModifier = m_2.a_5;
            }
            // The key 1080058632 matches the one given to parentComposer.p above, tying this label
            // to the same group.
            if (C_2.j()) {
                C_2.n(1080058632, dirty, -1, "com.example.app.features.home.ui.components.HomeBottomBar (HomeBottomBar.kt:57)");
            }
            // The caller's modifier is combined with a value built from W1_2.d and P1_2.i; the
            // result is shared by all four layout variants.
            m_2 barModifier = Q1_2.c(currentModifier, P1_2.i(W1_2.d(M1_2.a, composer, 6), V1_2.a.f()));
            // 65 × 0.81 = 52.65, passed to the primary and secondary variants only.
            float compactBarHeight = i_2.r(barHeight * 0.81F);
            boolean engineerMode = selected;
            String message = subtitle;
            // The four variants are passed in the order primary (width 1.0), centered primary
            // (0.9), secondary (0.88) and tertiary (0.78); each wrapper key equals the key in that
            // lambda's C_2.n call, and 3510 puts 6 into all four lambda slots.
            MultiWindowSizeLayout.render(X0.m_2.e(1281790737, true, new PrimaryBarContentLambda(onEvent, engineerMode, showError, errorMessage, message, compactBarHeight, barModifier), composer, 54), X0.m_2.e(530241584, true, new CenteredPrimaryContentLambda(onEvent, engineerMode, showError, errorMessage, message, barModifier), composer, 54), X0.m_2.e(-221307569, true, new SecondaryBarContentLambda(onEvent, engineerMode, showError, errorMessage, message, compactBarHeight, barModifier), composer, 54), X0.m_2.e(-972856722, true, (p_2) (innerComposer, innerChanged) -> centeredTertiaryContent(onEvent, engineerMode, showError, errorMessage, message, barModifier, (r_2) innerComposer, (Integer) innerChanged), composer, 54), composer, 3510, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            // Reached when composer.B returns false: nothing is built and the resolved locals keep
            // the caller's values.
            composer.z();
        }
        // composer.v() may return null, in which case no restart lambda is registered.
        P0.M1_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            String restartSubtitle = subtitle;
            boolean restartSelected = selected;
            m_2 restartModifier = currentModifier;
            // The restart lambda passes the original changed and defaults, so omitted arguments
            // are resolved again on re-entry.
            scopeUpdate.a((restartComposer, restartChanged) -> homeBottomBarWithDefaults(onEvent, showError, errorMessage, restartSubtitle, restartSelected, restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * (changed & 3) != 2 is true unless slot 0 holds exactly its "2" value with bit 0 clear.
     * 1769472 (1572864 + 196608) fills the width and height slots of HomeBottomBarDefault, so it
     * never queries them.
     */
    private static final N_2 primaryBarContent(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float height, m_2 modifier, r_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(1281790737, changed, -1, "com.example.app.features.home.ui.components.HomeBottomBar.<anonymous> (HomeBottomBar.kt:65)");
            }
            // The primary variant skips the centering box and fills the full width fraction 1.0.
            HomeBottomBarDefault(onEvent, engineerMode, showError, errorMessage, subtitle, 1.0f, height, modifier, composer, 1769472, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Centered variant at 90% width with the full 65 height; the width/height slots are pre-filled
     * the same way as in primaryBarContent.
     */
    private static final N_2 centeredPrimaryContent(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, m_2 modifier, r_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(530241584, changed, -1, "com.example.app.features.home.ui.components.HomeBottomBar.<anonymous> (HomeBottomBar.kt:77)");
            }
            HomeBottomBarCentered(onEvent, engineerMode, showError, errorMessage, subtitle, 0.9f, barHeight, modifier, composer, 1769472, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Centered variant at 88% width using the height handed in, which HomeBottomBarContent sets to
     * the compact 52.65.
     */
    private static final N_2 centeredSecondaryContent(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float height, m_2 modifier, r_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-221307569, changed, -1, "com.example.app.features.home.ui.components.HomeBottomBar.<anonymous> (HomeBottomBar.kt:89)");
            }
            HomeBottomBarCentered(onEvent, engineerMode, showError, errorMessage, subtitle, 0.88f, height, modifier, composer, 1769472, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Centered variant at 78% width with the full 65 height; HomeBottomBarContent calls it from an
     * inline lambda rather than a named lambda class.
     */
    private static final N_2 centeredTertiaryContent(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, m_2 modifier, r_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-972856722, changed, -1, "com.example.app.features.home.ui.components.HomeBottomBar.<anonymous> (HomeBottomBar.kt:101)");
            }
            HomeBottomBarCentered(onEvent, engineerMode, showError, errorMessage, subtitle, 0.78f, barHeight, modifier, composer, 1769472, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Restart wrapper for HomeBottomBarContent; ORing 1 into changed sets bit 0, which is then
     * passed as the second argument of composer.B.
     */
    private static final N_2 homeBottomBarWithDefaults(Hb.l_2 onEvent, boolean showError, String errorMessage, String subtitle, boolean isSelected, m_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        HomeBottomBarContent(onEvent, showError, errorMessage, subtitle, isSelected, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Wraps HomeBottomBarDefault in a box. Its first seven parameters use the same slot layout as
     * HomeBottomBarDefault, so the computed dirty bits can be forwarded; defaults bits 16 and 128
     * stand for omitted subtitle and modifier.
     */
    private static final void HomeBottomBarCentered(final Hb.l_2 onEvent, final boolean engineerMode, final boolean showError, final String errorMessage, final String subtitleText, final float widthFraction, final float height, m_2 modifier, r_2 parentComposer, final int changed, final int defaults) {
        m_2 currentModifier;
        String subtitle;
        r_2 composer = parentComposer.p(555847156);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (true == composer.l(onEvent) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty = dirty | (true == composer.d(engineerMode) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty = dirty | (true == composer.d(showError) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirty = dirty | (true == composer.U(errorMessage) ? 2048 : 1024);
        }
        if ((defaults & 16) != 0) {
            dirty = dirty | 24576;
            subtitle = subtitleText;
        } else if ((changed & 24576) == 0) {
            subtitle = subtitleText;
            dirty = dirty | (true == composer.U(subtitle) ? 16384 : 8192);
        } else {
            subtitle = subtitleText;
        }
        // Float parameters are checked through composer.h instead of composer.U or composer.d;
        // width uses slot 6 (65536/131072) and height slot 7 (524288/1048576).
        if ((196608 & changed) == 0) {
            dirty |= true == composer.h(widthFraction) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= true == composer.h(height) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
            currentModifier = modifier;
        } else if ((changed & 12582912) == 0) {
            currentModifier = modifier;
            dirty |= true == composer.U(currentModifier) ? 8388608 : 4194304;
        } else {
            currentModifier = modifier;
        }
        // 4793490 = 74898 + 524288 + 4194304, the "2" bit of all eight slots; the check works as
        // in HomeBottomBarContent, just with two more slots.
        if (composer.B((4793490 & dirty) != 4793490, 1 & dirty)) {
            if ((defaults & 16) != 0) {
                subtitle = null;
            }
            if ((defaults & 128) != 0) {
                currentModifier = m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(555847156, dirty, -1, "com.example.app.features.home.ui.components.HomeBottomBarCentered (HomeBottomBar.kt:195)");
            }
            // The box modifier starts from the resolved modifier, passes through v1_2.h and gets
            // the theme's P() colour through j_2.b.
            m_2 boxModifier = j_2.b(v1_2.h(currentModifier, 0.0f, 1, null), A0_2.a.a(composer, A0_2.b).P(), null, 2, null);
            e_2.a_2 alignment = e_2.a;
            W_2 measurePolicy = k0.r_2.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(P0.m_2.b(composer, 0));
            O_2 localMap = composer.G();
            m_2 materializedModifier = e1.k_2.e(composer, boxModifier);
            g_2.a_2 node = g_2.a_5;
            Hb.a_2 factory = node.b();
            // The composer.t() null check runs before the node is opened, and P0.m_2.d() is called
            // when it fails.
            if (composer.t() == null) {
                P0.m_2.d();
            }
            composer.r();
            // composer.m() picks between creating the node from the factory and J(); the updater
            // calls below then set measure policy, locals, key hash and modifier in that order.
            if (composer.m()) {
                composer.c(factory);
            } else {
                composer.J();
            }
            r_2 updater = y2_2.c(composer);
            y2_2.i(updater, measurePolicy, node.d());
            y2_2.i(updater, localMap, node.f());
            y2_2.e(updater, compositeKeyHash, node.c());
            y2_2.g(updater, node.a());
            y2_2.i(updater, materializedModifier, node.e());
            // 0x3ffffe keeps bits 1-21 (the slots for onEvent through height) and drops bit 0 and
            // the modifier slot, because a different modifier, aligned with alignment.e(), is
            // passed on.
            HomeBottomBarDefault(onEvent, engineerMode, showError, errorMessage, subtitle, widthFraction, height, x_2.a.d(currentModifier, alignment.e()), composer, dirty & 0x3ffffe, 0);
            // Matches the composer.r() that opened the box; it must come after
            // HomeBottomBarDefault so the bar is built inside that box.
            composer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        P0.M1_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            String restartSubtitle = subtitle;
            m_2 restartModifier = currentModifier;
            scopeUpdate.a((restartComposer, restartChanged) -> HomeBottomBarCenteredWrapper(onEvent, engineerMode, showError, errorMessage, restartSubtitle, widthFraction, height, restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart wrapper for HomeBottomBarCentered; it ORs 1 into changed and forwards every other
     * argument unchanged.
     */
    private static final N_2 HomeBottomBarCenteredWrapper(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float widthFraction, float height, m_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        HomeBottomBarCentered(onEvent, engineerMode, showError, errorMessage, subtitle, widthFraction, height, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Draws the bar and its two labels. Unlike the other methods, the modifier's real value is
     * only picked inside the two branches, so currentModifier is assigned on both paths before the
     * restart lambda captures it.
     */
    private static final void HomeBottomBarDefault(final Hb.l_2 onEvent, final boolean engineerMode, final boolean showError, final String errorMessage, final String subtitleText, final float widthFraction, final float height, final m_2 modifier, r_2 parentComposer, final int changed, final int defaults) {
        int dirty;
        String subtitle;
        m_2 currentModifier;
        r_2 composer = parentComposer.p(102876957);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (true == composer.l(onEvent) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= true == composer.d(engineerMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= true == composer.d(showError) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty = flags | (true == composer.U(errorMessage) ? 2048 : 1024);
        } else {
            dirty = flags;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
            subtitle = subtitleText;
        } else if ((changed & 24576) == 0) {
            subtitle = subtitleText;
            dirty |= true == composer.U(subtitle) ? 16384 : 8192;
        } else {
            subtitle = subtitleText;
        }
        if ((196608 & changed) == 0) {
            dirty |= true == composer.h(widthFraction) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= true == composer.h(height) ? 1048576 : 524288;
        }
        // The modifier slot is only flagged here; an omitted modifier is replaced by m_2.a_5
        // further down.
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= true == composer.U(modifier) ? 8388608 : 4194304;
        }
        // Same 4793490 eight-slot check as in HomeBottomBarCentered.
        if (composer.B((4793490 & dirty) != 4793490, 1 & dirty)) {
            if ((defaults & 16) != 0) {
                subtitle = null;
            }
            if ((defaults & 128) != 0) {
                currentModifier = m_2.a_5;
            } else {
                currentModifier = modifier;
            }
            if (C_2.j()) {
                C_2.n(102876957, dirty, -1, "com.example.app.features.home.ui.components.HomeBottomBarDefault (HomeBottomBar.kt:125)");
            }
            // bar height plus the bottom system inset
            float barShapeHeight = i_2.r(P1_2.f(W1_2.c(M1_2.a, composer, 6), composer, 0).c() + height);
            A0_2 theme = A0_2.a;
            int themeKey = A0_2.b;
            // The width fraction is applied through v1_2.g after the theme's P() colour, e.g. 0.9
            // in the centered primary variant.
            m_2 boxModifier = v1_2.g(j_2.b(currentModifier, theme.a(composer, themeKey).P(), null, 2, null), widthFraction);
            e_2.a_2 alignment = e_2.a;
            W_2 measurePolicy = k0.r_2.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(P0.m_2.b(composer, 0));
            O_2 localMap = composer.G();
            m_2 materializedModifier = e1.k_2.e(composer, boxModifier);
            g_2.a_2 node = g_2.a_5;
            Hb.a_2 factory = node.b();
            if (composer.t() == null) {
                P0.m_2.d();
            }
            composer.r();
            if (composer.m()) {
                composer.c(factory);
            } else {
                composer.J();
            }
            r_2 updater = y2_2.c(composer);
            y2_2.i(updater, measurePolicy, node.d());
            y2_2.i(updater, localMap, node.f());
            y2_2.e(updater, compositeKeyHash, node.c());
            y2_2.g(updater, node.a());
            y2_2.i(updater, materializedModifier, node.e());
            k0.w_2 boxScope = x_2.a;
            long containerColor = theme.a(composer, themeKey).Q();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // The app bar is aligned with alignment.b(), padded by contentPadding (30, 30, 0, 0),
            // filled with the theme's Q() colour, and given bottomAppBarContent, which receives
            // barShapeHeight as its height.
            L0.p_2.p(v1_2.h(i1.h_2.a(boxScope.d(modifierCompanion, alignment.b()), contentPadding), 0.0f, 1, null), containerColor, 0L, 0.0f, null, null, X0.m_2.e(692169499, true, (q_2) (rowScope, innerComposer, innerChanged) -> bottomAppBarContent(onEvent, engineerMode, barShapeHeight, (s1_2) rowScope, (r_2) innerComposer, (Integer) innerChanged), composer, 54), composer, 1572864, 60);
            m_2 fillWidthModifier = v1_2.h(modifierCompanion, 0.0f, 1, null);
            // The label box is sized by the same barShapeHeight that is later used, negated, as
            // the label offset.
            float toCenterOffset = barShapeHeight;
            // This second box is opened while the outer box is still open, so it sits inside it
            // after the app bar.
            m_2 labelBoxModifier = v1_2.i(fillWidthModifier, toCenterOffset);
            W_2 labelMeasurePolicy = k0.r_2.i(alignment.o(), false);
            int labelKeyHash = Long.hashCode(P0.m_2.b(composer, 0));
            O_2 labelLocalMap = composer.G();
            m_2 labelMaterializedModifier = e1.k_2.e(composer, labelBoxModifier);
            Hb.a_2 labelFactory = node.b();
            if (composer.t() == null) {
                P0.m_2.d();
            }
            composer.r();
            if (composer.m()) {
                composer.c(labelFactory);
            } else {
                composer.J();
            }
            r_2 labelUpdater = y2_2.c(composer);
            y2_2.i(labelUpdater, labelMeasurePolicy, node.d());
            y2_2.i(labelUpdater, labelLocalMap, node.f());
            y2_2.e(labelUpdater, labelKeyHash, node.c());
            y2_2.g(labelUpdater, node.a());
            y2_2.i(labelUpdater, labelMaterializedModifier, node.e());
            // Shifts the labels by -barShapeHeight through R0_2.f; e.g. a height of 65 plus an
            // inset of 24 gives an offset of -89.
            m_2 labelModifier = R0_2.f(v1_2.h(boxScope.d(modifierCompanion, alignment.b()), 0.0f, 1, null), 0.0f, i_2.r(-toCenterOffset), 1, null);
            // A null subtitle both hides the label and becomes an empty string, so
            // BottomBarLabel.render never receives null text.
            boolean hasSubtitle = subtitle != null;
            String subtitleLabel = subtitle == null ? "" : subtitle;
            // The no-op click captures nothing, so it is stored only when composer.g() returns the
            // r_2.a.a() marker and is never rebuilt afterwards.
            Object cachedNoOp = composer.g();
            r_2.a_2 composerCompanion = r_2.a;
            if (cachedNoOp == composerCompanion.a()) {
                cachedNoOp = (Hb.a_2) () -> noOp();
                composer.L(cachedNoOp);
            }
            Hb.a_2 onSubtitleClick = (Hb.a_2) cachedNoOp;
            float zero = 0;
            float labelTopPadding = i_2.r(zero);
            float sixteen = 16;
            // 221568 = 384 + 24576 + 196608 fills the click slot and the two padding slots; the
            // visibility flag, text and modifier are still queried.
            BottomBarLabel.render(hasSubtitle, subtitleLabel, onSubtitleClick, labelModifier, labelTopPadding, i_2.r(sixteen), composer, 221568, 0);
            String errorLabel = errorMessage == null ? "" : errorMessage;
            // onEvent's slot holding 4 means the query reported it changed, so the error click is
            // rebuilt to capture the new sink.
            boolean onEventChanged = (dirty & 0xe) == 4;
            Object cachedErrorClick = composer.g();
            if (onEventChanged || cachedErrorClick == composerCompanion.a()) {
                cachedErrorClick = (Hb.a_2) () -> onBackClicked(onEvent);
                composer.L(cachedErrorClick);
            }
            // dirty >> 6 & 0xe moves showError's slot (bits 7-9) into slot 0, e.g. 256 becomes 4;
            // 0x36000 fills only the two padding slots, since this click lambda can change.
            BottomBarLabel.render(showError, errorLabel, (Hb.a_2) cachedErrorClick, labelModifier, i_2.r(zero), i_2.r(sixteen), composer, dirty >> 6 & 0xe | 0x36000, 0);
            // The two closing calls pair with the label box and then the outer box, in reverse
            // order of opening.
            composer.R();
            composer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            // On this path the caller's modifier is kept as is, even when defaults marked it as
            // omitted.
            composer.z();
            currentModifier = modifier;
        }
        P0.M1_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            String restartSubtitle = subtitle;
            m_2 restartModifier = currentModifier;
            scopeUpdate.a((restartComposer, restartChanged) -> HomeBottomBarDefaultWrapper(onEvent, engineerMode, showError, errorMessage, restartSubtitle, widthFraction, height, restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * (changed & 17) != 16 checks bit 4 (the slot after the row scope) and bit 0; the result
     * height is set through v1_2.i from barShapeHeight.
     */
    private static final N_2 bottomAppBarContent(Hb.l_2 onEvent, boolean engineerMode, float height, s1_2 rowScope, r_2 composer, int changed) {
        t_2.i(rowScope, "$this$BottomAppBar");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (C_2.j()) {
                C_2.n(692169499, changed, -1, "com.example.app.features.home.ui.components.HomeBottomBarDefault.<anonymous>.<anonymous> (HomeBottomBar.kt:143)");
            }
            // Passing 0 for changed and defaults makes BottomBarContent query both of its
            // parameters and use its own default for nothing.
            BottomBarContent(onEvent, engineerMode, v1_2.i(m_2.a_5, height), composer, 0, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Click target of the subtitle label.
     */
    private static final N_2 noOp() {
        return N_2.a;
    }

    /**
     * Click target of the error label; sends ClearError so the caller can drop the error state.
     */
    private static final N_2 onBackClicked(Hb.l_2 onEvent) {
        onEvent.z(AccountSettingsAction.ClearError.INSTANCE);
        return N_2.a;
    }

    /**
     * Restart wrapper for HomeBottomBarDefault with the same changed | 1 handling as the other
     * wrappers.
     */
    private static final N_2 HomeBottomBarDefaultWrapper(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float widthFraction, float height, m_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        HomeBottomBarDefault(onEvent, engineerMode, showError, errorMessage, subtitle, widthFraction, height, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Public forwarder to primaryBarContent, so code outside this class can reach it.
     */
    public static N_2 primaryBarContentEntry(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float height, m_2 modifier, r_2 composer, int changed) {
        return primaryBarContent(onEvent, engineerMode, showError, errorMessage, subtitle, height, modifier, composer, changed);
    }

    /**
     * Public forwarder to centeredSecondaryContent.
     */
    public static N_2 secondaryBarContentEntry(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float height, m_2 modifier, r_2 composer, int changed) {
        return centeredSecondaryContent(onEvent, engineerMode, showError, errorMessage, subtitle, height, modifier, composer, changed);
    }

    /**
     * Public forwarder to centeredPrimaryContent.
     */
    public static N_2 centeredPrimaryContentEntry(Hb.l_2 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, m_2 modifier, r_2 composer, int changed) {
        return centeredPrimaryContent(onEvent, engineerMode, showError, errorMessage, subtitle, modifier, composer, changed);
    }

    /**
     * Draws a 32-unit clickable icon; defaults bit 2 stands for an omitted modifier and bit 4 for
     * an omitted click, which becomes a stored no-op.
     */
    public static final void BottomBarButton(final d_2 iconResource, m_2 modifier, Hb.a_2 onClick, r_2 parentComposer, final int changed, final int defaults) {
        int dirty;
        m_2 currentModifier;
        Hb.a_2 currentOnClick;
        t_2.i(iconResource, "iconResource");
        r_2 composer = parentComposer.p(-2074921734);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (true == composer.U(iconResource) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            flags |= true == composer.U(currentModifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // When onClick was omitted, dirty fills its slot with 384, so onClickChanged below is
        // false and the cached click is not rebuilt.
        if ((defaults & 4) != 0) {
            dirty = flags | 384;
            currentOnClick = onClick;
        } else if ((changed & 384) == 0) {
            currentOnClick = onClick;
            dirty = flags | (true == composer.l(currentOnClick) ? 256 : 128);
        } else {
            currentOnClick = onClick;
            dirty = flags;
        }
        // 147 is the three "2" bits plus bit 0; a restart sets bit 0 through the wrapper, so the
        // comparison with 146 is then true.
        if (composer.B((dirty & 147) != 146, 1 & dirty)) {
            if ((defaults & 2) != 0) {
                currentModifier = m_2.a_5;
            }
            // The default click is stored once in the composer and reused on later passes.
            if ((defaults & 4) != 0) {
                Object cachedEmptyAction = composer.g();
                if (cachedEmptyAction == r_2.a.a()) {
                    cachedEmptyAction = (Hb.a_2) () -> onEmptyAction();
                    composer.L(cachedEmptyAction);
                }
                currentOnClick = (Hb.a_2) cachedEmptyAction;
            }
            if (C_2.j()) {
                C_2.n(-2074921734, dirty, -1, "com.example.app.features.home.ui.components.BottomBarButton (HomeBottomBar.kt:273)");
            }
            // 0x380 isolates onClick's slot (bits 7-9); 256 means the query saw a new click, which
            // forces a fresh wrapper around it.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object cachedClick = composer.g();
            if (onClickChanged || cachedClick == r_2.a.a()) {
                Hb.a_2 clickAction = currentOnClick;
                cachedClick = (Hb.a_2) () -> invokeAction(clickAction);
                composer.L(cachedClick);
            }
            // The wrapper calls the current onClick through invokeAction, and 1572864 fills the
            // content-lambda slot of r0_2.e.
            r0_2.e((Hb.a_2) cachedClick, v1_2.p(currentModifier, i_2.r(32)), false, null, null, null, X0.m_2.e(-1750684136, true, (p_2) (innerComposer, innerChanged) -> BottomBarButtonIcon(iconResource, (r_2) innerComposer, (Integer) innerChanged), composer, 54), composer, 1572864, 60);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        P0.M1_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            m_2 restartModifier = currentModifier;
            Hb.a_2 restartOnClick = currentOnClick;
            scopeUpdate.a((restartComposer, restartChanged) -> BottomBarButtonWrapper(iconResource, restartModifier, restartOnClick, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Default click used when a caller omits onClick.
     */
    private static final N_2 onEmptyAction() {
        return N_2.a;
    }

    /**
     * Runs the wrapped click through d().
     */
    private static final N_2 invokeAction(Hb.a_2 onClick) {
        onClick.d();
        return N_2.a;
    }

    /**
     * The icon has an empty content description and takes the theme's x() colour; 432 fills the
     * slots of that constant string and the modifier.
     */
    private static final N_2 BottomBarButtonIcon(d_2 iconResource, r_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-1750684136, changed, -1, "com.example.app.features.home.ui.components.BottomBarButton.<anonymous> (HomeBottomBar.kt:275)");
            }
            w0_2.g(iconResource, "", v1_2.f(m_2.a_5, 0.0f, 1, null), A0_2.a.a(composer, A0_2.b).x(), composer, 432, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    /**
     * Restart wrapper for BottomBarButton with the same changed | 1 handling.
     */
    private static final N_2 BottomBarButtonWrapper(d_2 iconResource, m_2 modifier, Hb.a_2 onClick, int changed, int defaults, r_2 composer, int ignored) {
        BottomBarButton(iconResource, modifier, onClick, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Lays out the button row: an optional engineer button, then add, info and settings buttons,
     * with spacers between them.
     */
    private static final void BottomBarContent(final Hb.l_2 onEvent, final boolean engineerMode, m_2 modifier, r_2 parentComposer, final int changed, final int defaults) {
        int dirty;
        m_2 currentModifier;
        r_2 composer = parentComposer.p(2134306960);
        if ((changed & 6) == 0) {
            dirty = (true == composer.l(onEvent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= true == composer.d(engineerMode) ? 32 : 16;
        }
        // Bit 4 of defaults marks an omitted modifier, filling slot 2 with 384.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= true == composer.U(currentModifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // Same 147 versus 146 test as in BottomBarButton.
        if (composer.B((dirty & 147) != 146, 1 & dirty)) {
            if ((defaults & 4) != 0) {
                currentModifier = m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(2134306960, dirty, -1, "com.example.app.features.home.ui.components.BottomBarContent (HomeBottomBar.kt:220)");
            }
            e_2.c_2 verticalAlignment = e_2.a.i();
            k0.i_2.e_2 end = k0.i_2.a.f();
            // The row takes the resolved modifier through v1_2.h and uses the arrangement held in
            // end.
            m_2 rowModifier = v1_2.h(currentModifier, 0.0f, 1, null);
            W_2 measurePolicy = p1_2.b(end, verticalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(P0.m_2.b(composer, 0));
            O_2 localMap = composer.G();
            m_2 materializedModifier = e1.k_2.e(composer, rowModifier);
            g_2.a_2 node = g_2.a_5;
            Hb.a_2 factory = node.b();
            if (composer.t() == null) {
                P0.m_2.d();
            }
            composer.r();
            if (composer.m()) {
                composer.c(factory);
            } else {
                composer.J();
            }
            r_2 updater = y2_2.c(composer);
            y2_2.i(updater, measurePolicy, node.d());
            y2_2.i(updater, localMap, node.f());
            y2_2.e(updater, compositeKeyHash, node.c());
            y2_2.g(updater, node.a());
            y2_2.i(updater, materializedModifier, node.e());
            t1_2 rowScope = t1_2.a;
            // Each branch brackets its content with V(key) and K(), using a different key per
            // branch, so the engineer button can appear or vanish without disturbing the buttons
            // after it.
            if (engineerMode) {
                composer.V(1625943849);
                d_2 engineerIcon = f_2.a(F0.b_2.a_2.a);
                m_2.a_2 engineerCompanion = m_2.a_5;
                // Test tags name each button for UI tests: engineer_mode_button,
                // add_account_button, info_button and app_settings_button.
                m_2 engineerModifier = TestTagModifier.testTag(engineerCompanion, "engineer_mode_button");
                boolean engineerOnEventChanged = (dirty & 14) == 4;
                Object cachedEngineerClick = composer.g();
                if (engineerOnEventChanged || cachedEngineerClick == r_2.a.a()) {
                    cachedEngineerClick = (Hb.a_2) () -> navigateEngineerMode(onEvent);
                    composer.L(cachedEngineerClick);
                }
                BottomBarButton(engineerIcon, engineerModifier, (Hb.a_2) cachedEngineerClick, composer, 0, 0);
                y1_2.a(v1_2.u(engineerCompanion, i_2.r(32)), composer, 6);
                composer.K();
            } else {
                composer.V(1626233110);
                composer.K();
            }
            F0.b_2.a_2 filledIcons = F0.b_2.a_2.a;
            d_2 add = H0.a_2.a(filledIcons);
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 addModifier = TestTagModifier.testTag(modifierCompanion, "add_account_button");
            // onEventBits is computed once and reused by the add, info and settings clicks; each
            // rebuilds its lambda when onEvent's slot holds 4.
            int onEventBits = dirty & 14;
            boolean addOnEventChanged = onEventBits == 4;
            Object cachedAddClick = composer.g();
            if (addOnEventChanged || cachedAddClick == r_2.a.a()) {
                cachedAddClick = (Hb.a_2) () -> navigateAddAccount(onEvent);
                composer.L(cachedAddClick);
            }
            BottomBarButton(add, addModifier, (Hb.a_2) cachedAddClick, composer, 0, 0);
            // A 32-unit spacer follows each of the engineer, add and info buttons.
            float spacing = 32;
            y1_2.a(v1_2.u(modifierCompanion, i_2.r(spacing)), composer, 6);
            d_2 info = I0.a_2.a(F0.b_2.b_3.a);
            m_2 infoModifier = TestTagModifier.testTag(modifierCompanion, "info_button");
            boolean infoOnEventChanged = onEventBits == 4;
            Object cachedInfoClick = composer.g();
            if (infoOnEventChanged || cachedInfoClick == r_2.a.a()) {
                cachedInfoClick = (Hb.a_2) () -> navigateInfo(onEvent);
                composer.L(cachedInfoClick);
            }
            BottomBarButton(info, infoModifier, (Hb.a_2) cachedInfoClick, composer, 0, 0);
            y1_2.a(v1_2.u(modifierCompanion, i_2.r(spacing)), composer, 6);
            d_2 settings = H0.j_2.a(filledIcons);
            // The settings icon is passed through u_2.a with 90.0f before its test tag is added.
            m_2 settingsModifier = TestTagModifier.testTag(u_2.a(modifierCompanion, 90.0f), "app_settings_button");
            boolean settingsOnEventChanged = onEventBits == 4;
            Object cachedSettingsClick = composer.g();
            if (settingsOnEventChanged || cachedSettingsClick == r_2.a.a()) {
                cachedSettingsClick = (Hb.a_2) () -> navigateAppSettings(onEvent);
                composer.L(cachedSettingsClick);
            }
            BottomBarButton(settings, settingsModifier, (Hb.a_2) cachedSettingsClick, composer, 0, 0);
            // A 24-unit spacer ends the row after the settings button.
            y1_2.a(v1_2.u(modifierCompanion, i_2.r(24)), composer, 6);
            composer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        // The restart lambda re-enters through BottomBarContentEntry with the resolved modifier
        // and the original changed and defaults.
        P0.M1_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            m_2 restartModifier = currentModifier;
            scopeUpdate.a((restartComposer, restartChanged) -> BottomBarContentEntry(onEvent, engineerMode, restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Click target of engineer_mode_button; sends OnEngineeringModeClicked and is only reachable
     * when engineerMode is true.
     */
    private static final N_2 navigateEngineerMode(Hb.l_2 onEvent) {
        onEvent.z(AccountSettingsAction.OnEngineeringModeClicked.INSTANCE);
        return N_2.a;
    }
}
