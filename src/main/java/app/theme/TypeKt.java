/*
 * Builds the font family that HaloTheme's typography uses from five resources reached through
 * FontResources on FontScope.INSTANCE: four upright fonts at distinct G_2.d weights and one italic
 * with no weight. R1.q_2.b makes the family, and it is stored with composer.L, so it is rebuilt
 * only when a font reports a change.
 */
package app.theme;

import P0.C_2;
import P0.r_2;

import R1.G_2;
import R1.o_2;
import R1.p_2;

import cj.g_2;
import cj.h_2;

import app.resources.FontResources;
import app.resources.FontScope;

public abstract class TypeKt {
   public static final p_2 robotoFontFamily(r_2 composer, int changed) {
      if (C_2.j()) {
         C_2.n(1329175038, changed, -1, "com.example.halo.ui.theme.RobotoFontFamily (Type.kt:16)");
      }

      FontScope fonts = FontScope.INSTANCE;
      g_2 lightResource = FontResources.getRobotoLight(fonts);
      G_2.a_2 weights = G_2.d;
      o_2 lightFont = h_2.a(lightResource, weights.e(), 0, null, composer, 48, 12);
      o_2 regularFont = h_2.a(FontResources.getRobotoRegular(fonts), weights.g(), 0, null, composer, 48, 12);
      o_2 mediumFont = h_2.a(FontResources.getRobotoMedium(fonts), weights.f(), 0, null, composer, 48, 12);
      o_2 boldFont = h_2.a(FontResources.getRobotoBold(fonts), weights.b(), 0, null, composer, 48, 12);
      o_2 italicFont = h_2.a(FontResources.getRobotoItalic(fonts), null, R1.C_2.b.a(), null, composer, 0, 10);
      // The single | makes every U call run even after one returns true; with || the later checks
      // would be skipped.
      boolean fontsChanged = composer.U(lightFont) | composer.U(regularFont) | composer.U(mediumFont) | composer.U(boldFont) | composer.U(italicFont);
      Object remembered = composer.g();
      if (fontsChanged || remembered == r_2.a.a()) {
         remembered = R1.q_2.b(lightFont, regularFont, mediumFont, boldFont, italicFont);
         composer.L(remembered);
      }

      p_2 fontFamily = (p_2) remembered;
      if (C_2.j()) {
         C_2.m();
      }

      return fontFamily;
   }
}
