/*
 * Wraps content in a theme made of one of two color schemes and a typography, then passes all
 * three to F0_2.g. The two schemes are built once, in the static block, from ColorPalette getters.
 * The typography puts TypeKt's font family on every text style. HaloThemeContent follows a
 * bit-flag convention: changed carries per-parameter bits from the caller, defaultMask marks
 * parameters whose defaults must be filled in, and dirty is built from both. When
 * restartComposer.v() returns a scope, a lambda is registered that re-enters through
 * restartHaloThemeContent with the resolved values.
 */
package app.theme;

import Hb.p_2;

import Ib.t_2;

import L0.F0_2;
import L0.H_2;
import L0.K_2;
import L0.c4_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.q1_2;
import P0.r_2;

import R1.G_2;

import a2.x_2;

import e0.S_2;

import rb.N_2;

public abstract class HaloTheme {
   /**
    * Assigned once in the static block and shared by every call, so no call rebuilds the schemes.
    */
   private static final H_2 lightColors;
   private static final H_2 darkColors;

   public static final void HaloThemeContent(int themeMode, boolean darkTheme, p_2 content, r_2 composer, int changed, int defaultMask) {
      int dirty = changed;
      t_2.i(content, "content");
      r_2 restartComposer = composer.p(450339995);
      // Bit 0 of defaultMask marks themeMode as defaulted. Then dirty takes 6 in its two-bit
      // field, and themeMode becomes 0 further down, so the scheme follows darkTheme.
      int themeModeDefault = defaultMask & 1;
      if (themeModeDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         // When themeMode is passed and the caller left bits 1-2 of changed clear, dirty records 4
         // or 2 depending on restartComposer.i(themeMode). If changed already holds those bits,
         // they stay as given.
         dirty = (restartComposer.i(themeMode) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         int darkThemeBits;
         // The darkTheme field is bits 4-5. It gets 32 only when darkTheme is not defaulted and
         // restartComposer.d(darkTheme) is true, and 16 otherwise.
         if ((defaultMask & 2) == 0 && restartComposer.d(darkTheme)) {
            darkThemeBits = 32;
         } else {
            darkThemeBits = 16;
         }

         dirty |= darkThemeBits;
      }

      if ((changed & 0x180) == 0) {
         // The content field is bits 7-8, set to 256 or 128 by restartComposer.l(content).
         dirty |= restartComposer.l(content) ? 256 : 128;
      }

      // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. With dirty = 2|16|128 = 146 the test is
      // false and only restartComposer.z() runs. If l(content) had given 256, dirty & 0x93 would
      // be 18 and the body would run.
      if (restartComposer.B((dirty & 0x93) != 146, dirty & 1)) {
         restartComposer.o();
         // restartHaloThemeContent always sets bit 0 of changed. On that path, when H() is false,
         // themeMode and darkTheme are taken as already resolved by the earlier call, and no
         // defaults are recomputed.
         if ((changed & 1) != 0 && !restartComposer.H()) {
            restartComposer.z();
            if ((defaultMask & 2) != 0) {
               // ~0x70 clears bits 4-6, dropping the darkTheme field when darkTheme is defaulted.
               dirty &= ~0x70;
            }
         } else {
            if (themeModeDefault != 0) {
               themeMode = 0;
            }

            if ((defaultMask & 2) != 0) {
               // The default comes from S_2.a(restartComposer, 0) and is read again each time this
               // branch runs.
               darkTheme = S_2.a(restartComposer, 0);
               dirty &= ~0x70;
            }
         }

         restartComposer.T();
         // C_2.n here and C_2.m below sit under the same C_2.j() check, so they must stay guarded
         // alike.
         if (C_2.j()) {
            C_2.n(450339995, dirty, -1, "com.example.halo.ui.theme.HaloTheme (Theme.kt:87)");
         }

         // themeMode 1 forces the light scheme and 2 the dark one; any other value follows darkTheme.
         H_2 colors = darkTheme ? darkColors : lightColors;
         if (themeMode != 1) {
            if (themeMode == 2) {
               colors = darkColors;
            }
         } else {
            colors = lightColors;
         }

         R1.p_2 fontFamily = TypeKt.robotoFontFamily(restartComposer, 0);
         boolean fontChanged = restartComposer.U(fontFamily);
         Object typography = restartComposer.g();
         // Typography is rebuilt only when U(fontFamily) is true or g() returns r_2.a.a(). The
         // result is stored with L and later runs get it back from g(). Any other input the
         // typography read would not cause a rebuild unless it also got a U check.
         if (fontChanged || typography == r_2.a.a()) {
            // With no arguments every text style starts from c4_2's own value.
            c4_2 baseTypography = new c4_2();
            B1_2 displayLarge = B1_2.c(baseTypography.i(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 displayMedium = B1_2.c(baseTypography.k(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 displaySmall = B1_2.c(baseTypography.m(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 headlineLarge = B1_2.c(baseTypography.o(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 headlineMedium = B1_2.c(baseTypography.q(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 headlineSmall = B1_2.c(baseTypography.s(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 titleLarge = B1_2.c(baseTypography.A(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 titleMedium = B1_2.c(baseTypography.C(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            B1_2 titleSmall = B1_2.c(baseTypography.E(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
            // bodyLarge is the only style that changes more than the font family. It sets size 18,
            // weight G_2.d.g() (the weight TypeKt gives regularFont), line height 25 and
            // x_2.f(0.5), and it ends with its own mask 16645977.
            B1_2 bodyLargeBase = baseTypography.c();
            G_2 bodyWeight = G_2.d.g();
            long bodyFontSize = x_2.h(18);
            long bodyLineHeight = x_2.h(25);
            // baseTypography.a takes its fifteen styles by position, in the same order they are
            // read from baseTypography, so reordering the arguments swaps styles.
            typography = baseTypography.a(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                  B1_2.c(bodyLargeBase, 0L, bodyFontSize, bodyWeight, null, null, fontFamily, null, x_2.f(0.5), null, null, null, 0L, null, null, null, 0, 0, bodyLineHeight, null, null, null, 0, 0, null, 16645977, null),
                  B1_2.c(baseTypography.e(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null),
                  B1_2.c(baseTypography.g(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null),
                  B1_2.c(baseTypography.u(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null),
                  B1_2.c(baseTypography.w(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null),
                  B1_2.c(baseTypography.y(), 0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null));
            restartComposer.L(typography);
         }

         // Shifting dirty left by 3 moves bits 7-9, the content field, into bits 10-12 of the flag
         // F0_2.g receives. The mask 0x1c00 drops every other parameter's bits.
         F0_2.g(colors, null, (c4_2) typography, content, restartComposer, dirty << 3 & 0x1c00, 2);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         restartComposer.z();
      }

      M1_2 scope = restartComposer.v();
      if (scope != null) {
         // Captures themeMode and darkTheme after defaulting, so the restarted call gets the
         // values this run settled on.
         int finalThemeMode = themeMode;
         boolean finalDarkTheme = darkTheme;
         scope.a((nextComposer, nextChanged) -> restartHaloThemeContent(finalThemeMode, finalDarkTheme, content, changed, defaultMask, (r_2) nextComposer, (Integer) nextChanged));
      }

   }

   /**
    * Re-enters HaloThemeContent with bit 0 of changed forced on through q1_2.a and defaultMask
    * unchanged, then returns N_2.a.
    */
   private static final N_2 restartHaloThemeContent(
      int themeMode, boolean darkTheme, p_2 content, int changed, int defaultMask, r_2 composer, int recomposeFlags
   ) {
      HaloThemeContent(themeMode, darkTheme, content, composer, q1_2.a(changed | 1), defaultMask);
      return N_2.a;
   }

   static {
      // K_2.n and K_2.i take colors by position, so getter order decides each slot. Both schemes
      // put 0L in the same slots and end with the same 679936, 65520 and null.
      lightColors = K_2.n(
         ColorPalette.getSurfaceBase(),
         ColorPalette.getOnSurface(),
         ColorPalette.getPrimaryBlend(),
         ColorPalette.getSecondaryBlend(),
         ColorPalette.getAccentBlend(),
         ColorPalette.getSurfaceVariant(),
         ColorPalette.getOnSurfaceVariant(),
         ColorPalette.getPrimaryContainerBlend(),
         ColorPalette.getOnSurfaceMuted(),
         ColorPalette.getDarkGray(),
         ColorPalette.getInverseSurface(),
         ColorPalette.getSurfaceBlend1(),
         ColorPalette.getSurfaceTint(),
         0L,
         0L,
         ColorPalette.getGray95(),
         ColorPalette.getAccentBlue(),
         0L,
         ColorPalette.getAccentIndigo(),
         0L,
         ColorPalette.getAccentPurple(),
         ColorPalette.getAccentPink(),
         ColorPalette.getGrayLight(),
         ColorPalette.getGray(),
         ColorPalette.getGrayBlend1(),
         ColorPalette.getGrayBlend2(),
         ColorPalette.getAccentTeal(),
         ColorPalette.getAccentTealAlt(),
         ColorPalette.getOnPrimaryBase(),
         ColorPalette.getGray98(),
         ColorPalette.getGray85(),
         ColorPalette.getGray80(),
         ColorPalette.getGray75(),
         ColorPalette.getGray90Alt(),
         ColorPalette.getGray95Alt(),
         ColorPalette.getGray90(),
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         679936,
         65520,
         null
      );
      darkColors = K_2.i(
         ColorPalette.getAccentLight(),
         ColorPalette.getAccentWarm(),
         ColorPalette.getAccentBase(),
         ColorPalette.getAccentStrong(),
         ColorPalette.getOverlayBlend(),
         ColorPalette.getChipBlue(),
         ColorPalette.getChipBlend(),
         ColorPalette.getChipBase(),
         ColorPalette.getChipStrong(),
         ColorPalette.getDimBlendGray(),
         ColorPalette.getDimBlendLight(),
         ColorPalette.getDividerGray(),
         ColorPalette.getDividerBlend(),
         0L,
         0L,
         ColorPalette.getBorderBlend(),
         ColorPalette.getOverlayGray(),
         0L,
         ColorPalette.getOverlayLight(),
         0L,
         ColorPalette.getOverlayBlue2(),
         ColorPalette.getOverlayNavy(),
         ColorPalette.getSecondaryMuted(),
         ColorPalette.getSecondaryBlend2(),
         ColorPalette.getIconGray(),
         ColorPalette.getIconBlend(),
         ColorPalette.getOverlayMuted(),
         ColorPalette.getOverlayBlue(),
         ColorPalette.getOnPrimaryAlias(),
         ColorPalette.getBorderBlend3(),
         ColorPalette.getBorderBlend4(),
         ColorPalette.getBorderBlend7(),
         ColorPalette.getBorderBlend8(),
         ColorPalette.getBorderBlend6(),
         ColorPalette.getBorderBlend5(),
         ColorPalette.getBorderBlend2(),
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         0L,
         679936,
         65520,
         null
      );
   }
}
