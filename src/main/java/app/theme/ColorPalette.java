/*
 * Holds a fixed set of color values as static long fields and hands them out through static
 * getters. Some fields come straight from N_2.d on a literal, some alias another field, and the
 * rest mix two others through blend, which weights each of four components read through L_2. Java
 * computes all of them once, in declaration order, when the class is first initialized.
 * HaloTheme's static block reads them through the getters to build its light and dark schemes, and
 * that read is what triggers this initialization.
 */
package app.theme;

import l1.L_2;
import l1.N_2;

public abstract class ColorPalette {
    private static final long deepNavy     = N_2.d(0xFF2977FFL);
    private static final long paleBlue     = N_2.d(0xFFEB5F2AL);
    private static final long white        = N_2.d(0xFF000000L);
    private static final long black        = N_2.d(0xFFFFFFFFL);

    /**
     * Read through the class name, so paleBlue must stay declared above this line; if it moved
     * below, this read would not fail to compile but would see the field's default 0L.
     */
    private static final long surfaceBase  = ColorPalette.paleBlue;
    private static final long onSurface    = black;

    /**
     * Every blend argument here and below must already be set by an earlier line, for the same
     * reason. With weight 0.7, each component is 70% onSurface and 30% surfaceBase.
     */
    private static final long primaryBlend       = ColorPalette.blend(onSurface, surfaceBase, 0.7f);
    private static final long secondaryBlend     = ColorPalette.blend(white, surfaceBase, 0.4f);
    private static final long tertiaryBlend      = ColorPalette.blend(onSurface, surfaceBase, 0.8f);
    private static final long errorBlend         = ColorPalette.blend(white, surfaceBase, 0.7f);
    private static final long outlineBlend       = ColorPalette.blend(white, surfaceBase, 0.4f);

    /**
     * Starts a second group whose blends mix onSurfaceVariant or white into surfaceVariant instead
     * of surfaceBase.
     */
    private static final long surfaceVariant     = N_2.d(0xFF1DA662L);
    private static final long onSurfaceVariant   = onSurface;

    private static final long primaryContainerBlend   = ColorPalette.blend(onSurfaceVariant, surfaceVariant, 0.7f);
    private static final long onSurfaceMuted          = ColorPalette.blend(white, surfaceVariant, 0.6f);
    private static final long primaryMuted            = ColorPalette.blend(onSurfaceVariant, surfaceVariant, 0.6f);
    private static final long secondaryContainerBlend = ColorPalette.blend(white, surfaceVariant, 0.7f);
    private static final long tertiaryMutedBlend      = ColorPalette.blend(white, surfaceVariant, 0.5f);

    /**
     * Starts a third group whose blends mix inverseSurface or white into darkGray.
     */
    private static final long darkGray   = N_2.d(0xFF0E2841L);
    private static final long inverseSurface = onSurfaceVariant;

    private static final long surfaceBlend1   = ColorPalette.blend(inverseSurface, darkGray, 0.7f);
    private static final long surfaceTint     = ColorPalette.blend(white, darkGray, 0.4f);
    private static final long outlineTone     = ColorPalette.blend(inverseSurface, darkGray, 0.7f);
    private static final long scrimBlend      = ColorPalette.blend(inverseSurface, darkGray, 0.1f);
    private static final long shadowBlend     = ColorPalette.blend(white, darkGray, 0.2f);
    private static final long dimBlend        = ColorPalette.blend(inverseSurface, darkGray, 0.1f);

    private static final long grayLight = N_2.d(0xFFB00020L);
    /**
     * Aliases chain back to black: onSurface is black, onSurfaceVariant is onSurface,
     * inverseSurface is onSurfaceVariant, and gray is inverseSurface, so all four hold black's
     * value and a change to black reaches each of them.
     */
    private static final long gray      = inverseSurface;

    private static final long grayBlend1 = ColorPalette.blend(grayLight, gray, 0.7f);
    private static final long grayBlend2 = ColorPalette.blend(grayLight, white, 0.4f);

    /**
     * gray98 down to gray75 mix gray into darkGray at falling weights, so gray98 lies closest to
     * gray and gray75 furthest from it. gray95Alt and gray90Alt use the same inputs as gray95 and
     * gray90 but fill separate slots of the light scheme, so either can be changed alone.
     */
    private static final long gray95 = ColorPalette.blend(gray, darkGray, 0.95f);
    private static final long gray90 = ColorPalette.blend(gray, darkGray, 0.9f);
    private static final long gray98 = ColorPalette.blend(gray, darkGray, 0.98f);
    private static final long gray85 = ColorPalette.blend(gray, darkGray, 0.85f);
    private static final long gray95Alt = ColorPalette.blend(gray, darkGray, 0.95f);
    private static final long gray90Alt = ColorPalette.blend(gray, darkGray, 0.9f);
    private static final long gray80  = ColorPalette.blend(gray, darkGray, 0.8f);
    private static final long gray75  = ColorPalette.blend(gray, darkGray, 0.75f);

    private static final long accentBlue   = N_2.d(0xFF171D1EL);
    private static final long accentIndigo = N_2.d(0xFF3F484AL);
    private static final long accentTeal   = N_2.d(0xFF6F797AL);
    /**
     * Same literal as accentTeal but a separate field, passed to its own slot of the light scheme.
     */
    private static final long accentTealAlt = N_2.d(0xFF6F797AL);
    private static final long accentPurple = N_2.d(0xFF2B3133L);
    private static final long accentPink   = N_2.d(0xFFECF2F3L);

    /**
     * Mixes 40% of surfaceBase into 60% of gray.
     */
    private static final long accentBlend  = ColorPalette.blend(surfaceBase, gray, 0.4f);

    /**
     * onPrimaryBase, onPrimary and onPrimaryAlias all carry white's value through this alias
     * chain.
     */
    private static final long onPrimaryBase = white;
    private static final long onPrimary     = onPrimaryBase;

    private static final long accentLight   = ColorPalette.blend(gray, surfaceBase, 0.1f);
    private static final long accentWarm    = ColorPalette.blend(onPrimary, surfaceBase, 0.7f);
    /**
     * accentBase is surfaceBase, which is paleBlue, so accentStrong and overlayBlend blend from
     * paleBlue.
     */
    private static final long accentBase    = surfaceBase;
    private static final long accentStrong  = ColorPalette.blend(gray, accentBase, 0.9f);

    private static final long warnRed      = N_2.d(0xFFFFDBCFL);
    private static final long successGreen = N_2.d(0xFF390C00L);
    private static final long infoBlue     = N_2.d(0xFF723520L);

    /**
     * Written as its own literal rather than read from surfaceVariant, so changing surfaceVariant
     * leaves chipBlue and the chip blends as they are.
     */
    private static final long chipBlue   = N_2.d(0xFF1DA662L);
    private static final long chipBlend  = ColorPalette.blend(onPrimary, chipBlue, 0.5f);
    private static final long chipBase   = chipBlue;
    private static final long chipStrong = ColorPalette.blend(gray, chipBase, 0.9f);

    private static final long hintGray    = N_2.d(0xFFB0F1C2L);
    private static final long blackAlt    = N_2.d(0xFF00210FL);
    private static final long lightBlueGray = N_2.d(0xFF10512FL);

    /**
     * These blends repeat darkGray's literal inline instead of reading the darkGray field, so
     * editing darkGray does not carry over to them, to dividerGray or to the border blends.
     */
    private static final long dimBlendGray  = ColorPalette.blend(gray, N_2.d(0xFF0E2841L), 0.7f);
    private static final long dimBlendLight = ColorPalette.blend(gray, N_2.d(0xFF0E2841L), 0.1f);
    private static final long dividerGray   = N_2.d(0xFF0E2841L);
    private static final long dividerBlend  = ColorPalette.blend(gray, dividerGray, 0.8f);

    private static final long fadeGray      = N_2.d(0xFFD1E4FFL);
    private static final long mutedGray     = N_2.d(0xFFA0CAFDL);
    private static final long darkMuted     = N_2.d(0xFF001D36L);
    private static final long navyMuted     = N_2.d(0xFF194975L);

    /**
     * Repeats grayLight's literal inline in the same way, so grayLight and these four values can
     * drift apart if only one is edited.
     */
    private static final long secondaryMuted = ColorPalette.blend(gray, N_2.d(0xFFB00020L), 0.8f);
    private static final long secondaryBlend2 = ColorPalette.blend(onPrimary, N_2.d(0xFFB00020L), 0.3f);
    private static final long iconGray       = N_2.d(0xFFB00020L);
    private static final long iconBlend      = ColorPalette.blend(gray, N_2.d(0xFFB00020L), 0.8f);

    /**
     * onPrimary weights of 0.7, 0.5, 0.3, 0.2, 0.1 and 0.0 step this family from near onPrimary
     * toward the plain second color.
     */
    private static final long borderBlend   = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.5f);
    private static final long borderBlend2  = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.7f);
    private static final long borderBlend3  = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.3f);
    /**
     * Weight 0.0 gives otherWeight 1.0, so every component comes wholly from the second argument
     * and onPrimary adds nothing.
     */
    private static final long borderBlend4  = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.0f);
    private static final long borderBlend5  = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.2f);
    private static final long borderBlend6  = ColorPalette.blend(onPrimary, N_2.d(0xFF0E2841L), 0.1f);
    /**
     * Weights 0.03 and 0.05 keep the result almost all second color; at 0.03 each component is 3%
     * gray and 97% the second argument.
     */
    private static final long borderBlend7  = ColorPalette.blend(gray, N_2.d(0xFF0E2841L), 0.03f);
    private static final long borderBlend8  = ColorPalette.blend(gray, N_2.d(0xFF0E2841L), 0.05f);

    private static final long overlayGray  = N_2.d(0xFFDEE3E5L);
    private static final long overlayLight = N_2.d(0xFFBFC8CAL);
    private static final long overlayMuted = N_2.d(0xFF899294L);
    private static final long overlayBlue  = N_2.d(0xFF3F484AL);
    private static final long overlayBlue2 = N_2.d(0xFFDEE3E5L);
    private static final long overlayNavy  = N_2.d(0xFF2B3133L);

    private static final long overlayBlend = ColorPalette.blend(gray, accentBase, 0.2f);

    private static final long onPrimaryAlias     = onPrimary;
    private static final long onPrimaryAliasCopy = onPrimaryAlias;

    public static final long getDark() {
        return black;
    }

    public static final long getSurfaceBase() {
        return surfaceBase;
    }

    public static final long getOnSurface() {
        return onSurface;
    }

    public static final long getPrimaryBlend() {
        return primaryBlend;
    }

    public static final long getSecondaryBlend() {
        return secondaryBlend;
    }

    public static final long getSurfaceVariant() {
        return surfaceVariant;
    }

    public static final long getOnSurfaceVariant() {
        return onSurfaceVariant;
    }

    public static final long getPrimaryContainerBlend() {
        return primaryContainerBlend;
    }

    public static final long getOnSurfaceMuted() {
        return onSurfaceMuted;
    }

    public static final long getDarkGray() {
        return darkGray;
    }

    public static final long getInverseSurface() {
        return inverseSurface;
    }

    public static final long getSurfaceBlend1() {
        return surfaceBlend1;
    }

    public static final long getSurfaceTint() {
        return surfaceTint;
    }

    public static final long getGrayLight() {
        return grayLight;
    }

    public static final long getGray() {
        return gray;
    }

    public static final long getGrayBlend1() {
        return grayBlend1;
    }

    public static final long getGrayBlend2() {
        return grayBlend2;
    }

    public static final long getGray95() {
        return gray95;
    }

    public static final long getGray90() {
        return gray90;
    }

    public static final long getGray98() {
        return gray98;
    }

    public static final long getGray85() {
        return gray85;
    }

    public static final long getGray95Alt() {
        return gray95Alt;
    }

    public static final long getGray90Alt() {
        return gray90Alt;
    }

    public static final long getGray80() {
        return gray80;
    }

    public static final long getGray75() {
        return gray75;
    }

    public static final long getAccentBlue() {
        return accentBlue;
    }

    public static final long getAccentIndigo() {
        return accentIndigo;
    }

    public static final long getAccentTeal() {
        return accentTeal;
    }

    public static final long getAccentTealAlt() {
        return accentTealAlt;
    }

    public static final long getAccentPurple() {
        return accentPurple;
    }

    public static final long getAccentPink() {
        return accentPink;
    }

    public static final long getAccentBlend() {
        return accentBlend;
    }

    public static final long getOnPrimaryBase() {
        return onPrimaryBase;
    }

    public static final long getAccentLight() {
        return accentLight;
    }

    public static final long getAccentWarm() {
        return accentWarm;
    }

    public static final long getAccentBase() {
        return accentBase;
    }

    public static final long getAccentStrong() {
        return accentStrong;
    }

    public static final long getChipBlue() {
        return chipBlue;
    }

    public static final long getChipBlend() {
        return chipBlend;
    }

    public static final long getChipBase() {
        return chipBase;
    }

    public static final long getChipStrong() {
        return chipStrong;
    }

    public static final long getDimBlendGray() {
        return dimBlendGray;
    }

    public static final long getDimBlendLight() {
        return dimBlendLight;
    }

    public static final long getDividerGray() {
        return dividerGray;
    }

    public static final long getDividerBlend() {
        return dividerBlend;
    }

    public static final long getSecondaryMuted() {
        return secondaryMuted;
    }

    public static final long getSecondaryBlend2() {
        return secondaryBlend2;
    }

    public static final long getIconGray() {
        return iconGray;
    }

    public static final long getIconBlend() {
        return iconBlend;
    }

    public static final long getBorderBlend() {
        return borderBlend;
    }

    public static final long getBorderBlend2() {
        return borderBlend2;
    }

    public static final long getBorderBlend3() {
        return borderBlend3;
    }

    public static final long getBorderBlend4() {
        return borderBlend4;
    }

    public static final long getBorderBlend5() {
        return borderBlend5;
    }

    public static final long getBorderBlend6() {
        return borderBlend6;
    }

    public static final long getBorderBlend7() {
        return borderBlend7;
    }

    public static final long getBorderBlend8() {
        return borderBlend8;
    }

    public static final long getOverlayGray() {
        return overlayGray;
    }

    public static final long getOverlayLight() {
        return overlayLight;
    }

    public static final long getOverlayMuted() {
        return overlayMuted;
    }

    public static final long getOverlayBlue() {
        return overlayBlue;
    }

    public static final long getOverlayBlue2() {
        return overlayBlue2;
    }

    public static final long getOverlayNavy() {
        return overlayNavy;
    }

    public static final long getOverlayBlend() {
        return overlayBlend;
    }

    public static final long getOnPrimaryAlias() {
        return onPrimaryAlias;
    }

    // Mixes two colors channel by channel; weight is the share of the first color.
    public static final long blend(long first, long second, float weight) {
        // Nothing clamps weight, so a value outside 0..1 pushes otherWeight outside 0..1 as well
        // and extrapolates; weight 0.4 gives otherWeight 0.6, so a component of 1.0 in first and
        // 0.0 in second becomes 0.4.
        float otherWeight = 1.0f - weight;
        // Each of the four components is weighted on its own, read through L_2.s, r, p and o, and
        // the sums go to N_2.e in that same order, followed by the fixed trailing null, 16 and
        // null.
        return N_2.e(L_2.s(first) * weight + L_2.s(second) * otherWeight,
                L_2.r(first) * weight + L_2.r(second) * otherWeight,
                L_2.p(first) * weight + L_2.p(second) * otherWeight,
                L_2.o(first) * weight + L_2.o(second) * otherWeight,
                null, 16, null
        );
    }
}
