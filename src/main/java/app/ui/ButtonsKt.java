/*
 * Defines three Compose buttons that share one shape and an upper-cased label. PrimaryButton is
 * filled, has a minimum width and gets a border only when disabled; SecondaryButton is outlined;
 * TertiaryButton has an L_2 container colour. Each public function builds change flags from its
 * arguments and skips its body when nothing changed. Otherwise it fills omitted arguments and
 * calls F_2.d with colours, a border and a label lambda, then registers a restart lambda that
 * calls the same function again. The last three functions forward to PrimaryButton.
 */
package app.ui;

import Ib.t_2;

import L0.A0_2;
import L0.A_2;
import L0.B3_2;
import L0.F_2;
import L0.z;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.q1_2;

import Y1.j_2;

import a2.i_2;

import e0.x_2;
import e0.y_2;

import java.util.Locale;

import k0.s1_2;
import k0.v1_2;

import l1.L_2;

import q0.h_2;

import rb.N_2;

public abstract class ButtonsKt {
   /**
    * One shape built from i_2.r(5) and reused by all three buttons, so their corners always match.
    */
   private static final h_2 buttonShape = q0.i_2.c(i_2.r(5));

   /**
    * The defaults bits mark omitted arguments: 1 for modifier, 2 for text, 4 for enabled and 8 for
    * minWidth; onClick cannot be omitted. changed holds one 3-bit slot per argument, starting at
    * bit 1 (masks 6, 48, 384, 3072 and 24576), plus bit 0 as a force flag.
    */
   public static final void PrimaryButton(e1.m_2 modifier, String text, boolean enabled, float minWidth, Hb.a_2 onClick, P0.r_2 composer, int changed, int defaults) {
      t_2.i(onClick, "onClick");
      // Opens a group under this fixed key; restartComposer.v() near the end closes it and returns
      // the scope used for restarts.
      P0.r_2 restartComposer = composer.p(-826564644);
      // Compose change flags: defaulted parameters count as static, others are compared with the last call
      int dirty = changed;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         int modifierBits;
         // U reports a change since the last call: 4 marks the slot as changed and 2 as unchanged.
         // The same pattern, shifted left by 3, repeats for each later argument, with d, h and l
         // doing the comparison for the boolean, the float and onClick.
         if (restartComposer.U(modifier)) {
            modifierBits = 4;
         } else {
            modifierBits = 2;
         }

         dirty = changed | modifierBits;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         int textBits;
         if (restartComposer.U(text)) {
            textBits = 32;
         } else {
            textBits = 16;
         }

         dirty |= textBits;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         int enabledBits;
         if (restartComposer.d(enabled)) {
            enabledBits = 256;
         } else {
            enabledBits = 128;
         }

         dirty |= enabledBits;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         int minWidthBits;
         if (restartComposer.h(minWidth)) {
            minWidthBits = 2048;
         } else {
            minWidthBits = 1024;
         }

         dirty |= minWidthBits;
      }

      // onClick has no defaults bit, so its slot is filled by comparison only when the caller left
      // it unknown.
      if ((changed & 24576) == 0) {
         int onClickBits;
         if (restartComposer.l(onClick)) {
            onClickBits = 16384;
         } else {
            onClickBits = 8192;
         }

         dirty |= onClickBits;
      }

      e1.m_2 currentModifier = modifier;
      String currentText = text;
      boolean currentEnabled = enabled;
      float currentMinWidth = minWidth;
      boolean shouldCompose;
      // Mask 9363 keeps bit 0 and the low bit of each slot, which is set for unchanged (2) and
      // static (6) values. The result equals 9362 (2+16+128+1024+8192) only when all five
      // arguments are unchanged or static and no force bit is set; only then may the body be
      // skipped.
      if ((dirty & 9363) != 9362) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      // When B returns false, nothing is drawn and z() skips past the group's previous content.
      if (restartComposer.B(shouldCompose, dirty & 1)) {
         // Omitted arguments are replaced only when composing; the skip path keeps the values
         // passed in, and those values go unchanged into the restart lambda.
         if ((defaults & 1) != 0) {
            currentModifier = e1.m_2.a_5;
         }

         if ((defaults & 2) != 0) {
            currentText = "";
         }

         if ((defaults & 4) != 0) {
            currentEnabled = true;
         }

         if ((defaults & 8) != 0) {
            currentMinWidth = i_2.r(125);
         }

         // C_2.n and C_2.m bracket the body for tooling traces and run only when C_2.j() is true,
         // so they do not change what is drawn.
         if (C_2.j()) {
            C_2.n(-826564644, dirty, -1, "com.acme.halo.ui.AcmeButton (Acme.kt:25)");
         }

         // Only the modifier with minWidth applied is passed on; the restart lambda keeps the
         // unsized modifier.
         e1.m_2 sizedModifier = v1_2.b(currentModifier, currentMinWidth, 0.0F, 2, null);
         A_2 buttonDefaults = A_2.a;
         A0_2 theme = A0_2.a;
         int themeStable = A0_2.b;
         // The colours come from theme slots F, p and x, and the 0L with mask 4 leaves the third
         // colour at its default. p is also the label colour used in primaryButtonLabel.
         z colors = buttonDefaults.b(theme.a(restartComposer, themeStable).F(), theme.a(restartComposer, themeStable).p(), 0L, theme.a(restartComposer, themeStable).x(), restartComposer, A_2.r << 12, 4);
         float borderWidth;
         // Enabled buttons get a zero-width border; disabled ones get a 1-wide border in F, the
         // same colour given above as the first colour.
         if (currentEnabled) {
            borderWidth = i_2.r(0);
         } else {
            borderWidth = i_2.r(1);
         }

         x_2 border = y_2.a(borderWidth, theme.a(restartComposer, themeStable).F());
         h_2 shape = buttonShape;
         // A local copy, so the label lambda captures the text after the empty-string default is
         // applied rather than the raw argument.
         String labelText = currentText;
         X0.f_2 content = X0.m_2.e(296962540, true, (Hb.q_2)(scope, contentComposer, contentChanged) -> primaryButtonLabel(labelText, (s1_2)scope, (P0.r_2)contentComposer, (Integer)contentChanged), restartComposer, 54);
         // Flags for F_2.d: dirty >> 12 & 14 moves onClick's slot to the first position (24576 >>
         // 12 = 6), and dirty & 896 keeps enabled in the third; 805309440 is OR-ed in as is. 416
         // (32+128+256) marks arguments 5, 7 and 8, the nulls, as defaulted.
         F_2.d(onClick, sizedModifier, currentEnabled, shape, colors, null, border, null, null, content, restartComposer, dirty >> 12 & 14 | 805309440 | dirty & 896, 416);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         restartComposer.z();
      }

      // A non-null scope means the runtime may re-run this call on its own. It gets a lambda
      // holding the final argument values together with the original changed and defaults flags.
      M1_2 scopeUpdate = restartComposer.v();
      if (scopeUpdate != null) {
         e1.m_2 restartModifier = currentModifier;
         String restartText = currentText;
         boolean restartEnabled = currentEnabled;
         float restartMinWidth = currentMinWidth;
         scopeUpdate.a((recomposer, scopeChanged) -> recomposePrimaryButton(restartModifier, restartText, restartEnabled, restartMinWidth, onClick, changed, defaults, (P0.r_2)recomposer, (Integer)scopeChanged));
      }

   }

   /**
    * Label content for PrimaryButton, drawn in theme colour p with text style u. The body is
    * skipped only when changed has bit 4 set and force bit 0 clear.
    */
   private static final N_2 primaryButtonLabel(String text, s1_2 scope, P0.r_2 composer, int changed) {
      t_2.i(scope, "$this$Button");
      if (composer.B((changed & 17) != 16, changed & 1)) {
         if (C_2.j()) {
            C_2.n(296962540, changed, -1, "com.acme.halo.ui.AcmeButton.<anonymous> (Acme.kt:39)");
         }

         // Locale.ROOT keeps upper-casing independent of the device language; under a Turkish
         // default locale, "i" would otherwise become a dotted capital İ.
         String upperText = text.toUpperCase(Locale.ROOT);
         t_2.h(upperText, "toUpperCase(...)");
         A0_2 theme = A0_2.a;
         int themeStable = A0_2.b;
         long textColor = theme.a(composer, themeStable).p();
         B1_2 textStyle = theme.e(composer, themeStable).u();
         // Mask 130042 marks every one of the first 17 arguments as defaulted except the text, the
         // colour and the j_2.h value, so the nulls and zeros between them take their defaults.
         // textStyle, the 18th argument, is passed explicitly.
         B3_2.l(upperText, null, textColor, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130042);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      return N_2.a;
   }

   private static final N_2 recomposePrimaryButton(e1.m_2 modifier, String text, boolean enabled, float minWidth, Hb.a_2 onClick, int changed, int defaults, P0.r_2 composer, int scopeChanged) {
      // ORs in bit 0, the force flag the skip test checks, and passes the caller's original
      // changed rather than the computed dirty through q1_2.a.
      PrimaryButton(modifier, text, enabled, minWidth, onClick, composer, q1_2.a(changed | 1), defaults);
      return N_2.a;
   }

   /**
    * An outlined button whose text and onClick are required. Only enabled (defaults 4) and
    * modifier (defaults 8) may be omitted, and their slots come after text (6) and onClick (48).
    */
   public static final void SecondaryButton(String text, Hb.a_2 onClick, boolean enabled, e1.m_2 modifier, P0.r_2 composer, int changed, int defaults) {
      t_2.i(text, "text");
      t_2.i(onClick, "onClick");
      P0.r_2 restartComposer = composer.p(-1238484596);
      int dirty = changed;
      if ((changed & 6) == 0) {
         int textBits;
         if (restartComposer.U(text)) {
            textBits = 4;
         } else {
            textBits = 2;
         }

         dirty = changed | textBits;
      }

      if ((changed & 48) == 0) {
         int onClickBits;
         if (restartComposer.l(onClick)) {
            onClickBits = 32;
         } else {
            onClickBits = 16;
         }

         dirty |= onClickBits;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         int enabledBits;
         if (restartComposer.d(enabled)) {
            enabledBits = 256;
         } else {
            enabledBits = 128;
         }

         dirty |= enabledBits;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         int modifierBits;
         if (restartComposer.U(modifier)) {
            modifierBits = 2048;
         } else {
            modifierBits = 1024;
         }

         dirty |= modifierBits;
      }

      boolean currentEnabled = enabled;
      e1.m_2 currentModifier = modifier;
      boolean shouldCompose;
      // The same skip test over four slots: 1171 = 1+2+16+128+1024, and four unchanged or static
      // slots give 1170.
      if ((dirty & 1171) != 1170) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      if (restartComposer.B(shouldCompose, dirty & 1)) {
         if ((defaults & 4) != 0) {
            currentEnabled = true;
         }

         if ((defaults & 8) != 0) {
            currentModifier = e1.m_2.a_5;
         }

         if (C_2.j()) {
            C_2.n(-1238484596, dirty, -1, "com.acme.halo.ui.AcmeSecondaryButton (Acme.kt:54)");
         }

         A_2 buttonDefaults = A_2.a;
         A0_2 theme = A0_2.a;
         int themeStable = A0_2.b;
         // The container colour comes from theme slot Q and the content colour from F, the colour
         // PrimaryButton uses as its container; mask 4 again defaults the third colour.
         z colors = buttonDefaults.b(theme.a(restartComposer, themeStable).Q(), theme.a(restartComposer, themeStable).F(), 0L, theme.a(restartComposer, themeStable).x(), restartComposer, A_2.r << 12, 4);
         // The border is always 1 wide in theme colour D, whatever the value of enabled.
         x_2 border = y_2.a(i_2.r(1), theme.a(restartComposer, themeStable).D());
         // Flag remap: dirty >> 3 & 14 moves onClick (slot 2) to F_2.d's first slot, and dirty >>
         // 6 & 112 moves modifier (slot 4) to the second; enabled stays at 896. text reaches only
         // the label lambda, so its slot is dropped.
         F_2.d(onClick, currentModifier, currentEnabled, buttonShape, colors, null, border, null, null, X0.m_2.e(-710797412, true, (Hb.q_2)(scope, contentComposer, contentChanged) -> secondaryButtonLabel(text, (s1_2)scope, (P0.r_2)contentComposer, (Integer)contentChanged), restartComposer, 54), restartComposer, dirty >> 3 & 14 | 805309440 | dirty >> 6 & 112 | dirty & 896, 416);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         restartComposer.z();
      }

      M1_2 scopeUpdate = restartComposer.v();
      if (scopeUpdate != null) {
         boolean restartEnabled = currentEnabled;
         e1.m_2 restartModifier = currentModifier;
         // Captures text and onClick as passed, with enabled and modifier after defaulting.
         scopeUpdate.a((recomposer, scopeChanged) -> recomposeSecondaryButton(text, onClick, restartEnabled, restartModifier, changed, defaults, (P0.r_2)recomposer, (Integer)scopeChanged));
      }

   }

   /**
    * Same as primaryButtonLabel, except that the label uses theme colour F.
    */
   private static final N_2 secondaryButtonLabel(String text, s1_2 scope, P0.r_2 composer, int changed) {
      t_2.i(scope, "$this$Button");
      if (composer.B((changed & 17) != 16, changed & 1)) {
         if (C_2.j()) {
            C_2.n(-710797412, changed, -1, "com.acme.halo.ui.AcmeSecondaryButton.<anonymous> (Acme.kt:67)");
         }

         String upperText = text.toUpperCase(Locale.ROOT);
         t_2.h(upperText, "toUpperCase(...)");
         A0_2 theme = A0_2.a;
         int themeStable = A0_2.b;
         long textColor = theme.a(composer, themeStable).F();
         B1_2 textStyle = theme.e(composer, themeStable).u();
         B3_2.l(upperText, null, textColor, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130042);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      return N_2.a;
   }

   private static final N_2 recomposeSecondaryButton(String text, Hb.a_2 onClick, boolean enabled, e1.m_2 modifier, int changed, int defaults, P0.r_2 composer, int scopeChanged) {
      SecondaryButton(text, onClick, enabled, modifier, composer, q1_2.a(changed | 1), defaults);
      return N_2.a;
   }

   /**
    * Shares SecondaryButton's parameter order, flag layout and skip mask 1171; only the container
    * colour and the label colour differ.
    */
   public static final void TertiaryButton(String text, Hb.a_2 onClick, boolean enabled, e1.m_2 modifier, P0.r_2 composer, int changed, int defaults) {
      t_2.i(text, "text");
      t_2.i(onClick, "onClick");
      P0.r_2 restartComposer = composer.p(1961735076);
      int dirty = changed;
      if ((changed & 6) == 0) {
         int textBits;
         if (restartComposer.U(text)) {
            textBits = 4;
         } else {
            textBits = 2;
         }

         dirty = changed | textBits;
      }

      if ((changed & 48) == 0) {
         int onClickBits;
         if (restartComposer.l(onClick)) {
            onClickBits = 32;
         } else {
            onClickBits = 16;
         }

         dirty |= onClickBits;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         int enabledBits;
         if (restartComposer.d(enabled)) {
            enabledBits = 256;
         } else {
            enabledBits = 128;
         }

         dirty |= enabledBits;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         int modifierBits;
         if (restartComposer.U(modifier)) {
            modifierBits = 2048;
         } else {
            modifierBits = 1024;
         }

         dirty |= modifierBits;
      }

      boolean currentEnabled = enabled;
      e1.m_2 currentModifier = modifier;
      boolean shouldCompose;
      if ((dirty & 1171) != 1170) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      if (restartComposer.B(shouldCompose, dirty & 1)) {
         if ((defaults & 4) != 0) {
            currentEnabled = true;
         }

         if ((defaults & 8) != 0) {
            currentModifier = e1.m_2.a_5;
         }

         if (C_2.j()) {
            C_2.n(1961735076, dirty, -1, "com.acme.halo.ui.AcmeTertiaryButton (Acme.kt:82)");
         }

         A_2 buttonDefaults = A_2.a;
         long containerColor = L_2.b.e();
         // Only the container colour is given, from L_2.b.e(). Mask 14 defaults the other three
         // colours, and the extra 6 in the flags marks the first argument's slot as static.
         z colors = buttonDefaults.b(containerColor, 0L, 0L, 0L, restartComposer, A_2.r << 12 | 6, 14);
         x_2 border = y_2.a(i_2.r(1), A0_2.a.a(restartComposer, A0_2.b).D());
         F_2.d(onClick, currentModifier, currentEnabled, buttonShape, colors, null, border, null, null, X0.m_2.e(-1484926060, true, (Hb.q_2)(scope, contentComposer, contentChanged) -> tertiaryButtonLabel(text, (s1_2)scope, (P0.r_2)contentComposer, (Integer)contentChanged), restartComposer, 54), restartComposer, dirty >> 3 & 14 | 805309440 | dirty >> 6 & 112 | dirty & 896, 416);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         restartComposer.z();
      }

      M1_2 scopeUpdate = restartComposer.v();
      if (scopeUpdate != null) {
         boolean restartEnabled = currentEnabled;
         e1.m_2 restartModifier = currentModifier;
         scopeUpdate.a((recomposer, scopeChanged) -> recomposeTertiaryButton(text, onClick, restartEnabled, restartModifier, changed, defaults, (P0.r_2)recomposer, (Integer)scopeChanged));
      }

   }

   /**
    * The label colour D matches the border colour.
    */
   private static final N_2 tertiaryButtonLabel(String text, s1_2 scope, P0.r_2 composer, int changed) {
      t_2.i(scope, "$this$Button");
      if (composer.B((changed & 17) != 16, changed & 1)) {
         if (C_2.j()) {
            C_2.n(-1484926060, changed, -1, "com.acme.halo.ui.AcmeTertiaryButton.<anonymous> (Acme.kt:93)");
         }

         String upperText = text.toUpperCase(Locale.ROOT);
         t_2.h(upperText, "toUpperCase(...)");
         A0_2 theme = A0_2.a;
         int themeStable = A0_2.b;
         long textColor = theme.a(composer, themeStable).D();
         B1_2 textStyle = theme.e(composer, themeStable).u();
         B3_2.l(upperText, null, textColor, null, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130042);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer.z();
      }

      return N_2.a;
   }

   private static final N_2 recomposeTertiaryButton(String text, Hb.a_2 onClick, boolean enabled, e1.m_2 modifier, int changed, int defaults, P0.r_2 composer, int scopeChanged) {
      TertiaryButton(text, onClick, enabled, modifier, composer, q1_2.a(changed | 1), defaults);
      return N_2.a;
   }

   /** The filled button, by the name PendingSuccessScreenKt calls it. */
   public static final void actionButton(e1.m_2 modifier, String text, boolean enabled, float minWidth, Hb.a_2 onClick, P0.r_2 composer, int changed, int defaults) {
      // Passes changed and defaults through untouched, so callers must use PrimaryButton's
      // argument order and bit layout.
      PrimaryButton(modifier, text, enabled, minWidth, onClick, composer, changed, defaults);
   }

   /** The filled button, by the name the engineering-mode sheet calls it. */
   public static final void ActionButton(e1.m_2 modifier, String text, boolean enabled, float minWidth, Hb.a_2 onClick, P0.r_2 composer, int changed, int defaults) {
      PrimaryButton(modifier, text, enabled, minWidth, onClick, composer, changed, defaults);
   }

   /** The filled button, by the name the biometric challenge screen calls it. */
   public static final void AppButton(e1.m_2 modifier, String text, boolean enabled, float minWidth, Hb.a_2 onClick, P0.r_2 composer, int changed, int defaults) {
      // The defaults bits still mean 1 for modifier, 2 for text, 4 for enabled and 8 for minWidth.
      PrimaryButton(modifier, text, enabled, minWidth, onClick, composer, changed, defaults);
   }
}
