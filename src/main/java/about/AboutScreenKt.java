package about;

import B1.l_2;

import E0.H2_2;
import E0.M1_2;
import E0.d1_2;

import Hb.q_2;

import I1.d_2;
import I1.g_2;

import Ib.t_2;

import N1.B1_2;

import P0.C_2;
import P0.q1_2;

import app.res.DrawableIds;
import app.res.StringResIds;

import a2.i_2;

import ui.WindowWidthClass;

import e0.j_2;
import e0.m0_2;

import e1.e_2;
import e1.m_2;

import k0.g1_2;
import k0.v1_2;

import m0.c_2;

import rb.N_2;

public abstract class AboutScreenKt {

  public static final void AboutScreen(WindowWidthClass windowSize, P0.r_2 composer, int changed) {
    int dirty = changed;
    t_2.i(windowSize, "windowSize");
    P0.r_2 startedComposer = composer.p(-460152459);
    // The bits in mask 6 describe windowSize. If the caller left them clear, they are filled with
    // 4 or 2 from a composer check on the ordinal.
    if ((changed & 6) == 0) {
      dirty = (startedComposer.i(windowSize.ordinal()) ? 4 : 2) | changed;
    }
    // The body is skipped only when (dirty & 3) == 2. For example, dirty 2 skips and dirty 4 runs,
    // because 4 & 3 is 0.
    if (startedComposer.B((dirty & 3) != 2, dirty & 1)) {
      if (C_2.j()) {
        C_2.n(-460152459, dirty, -1, "mobi.lannevel.client.ui.about.AboutScreen (AboutScreen.kt:32)");
      }
      M1_2.o(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
          X0.m_2.e(-1933843533, true,
          (q_2) (padding, innerComposer, innerChanged) -> aboutItem(windowSize, (g1_2) padding,
          (P0.r_2) innerComposer, (Integer) innerChanged), startedComposer, 54), startedComposer, 0, 12582912, 131071);
      if (C_2.j()) {
        C_2.m();
      }
    } else {
      startedComposer.z();
    }
    P0.M1_2 scope = startedComposer.v();
    if (scope != null) {
      // The restart lambda calls AboutScreen again with the original changed value, after setting
      // bit 1.
      scope.a((nextComposer, force) -> renderAboutScreen(windowSize, changed, (P0.r_2) nextComposer, (Integer) force));
    }
  }

  private static final N_2 aboutItem(WindowWidthClass windowSize, g1_2 it, P0.r_2 composer, int changed) {
    t_2.i(it, "it");
    if ((changed & 6) == 0) {
      changed |= composer.U(it) ? 4 : 2;
    }
    // Skips only when the masked bits equal 18 (0x10 | 0x2). For example, changed 2 gives 2 & 0x13
    // = 2, so the body runs.
    if (composer.B((changed & 0x13) != 18, changed & 1)) {
      if (C_2.j()) {
        C_2.n(-1933843533, changed, -1, "mobi.lannevel.client.ui.about.AboutScreen.<anonymous> (AboutScreen.kt:34)");
      }
      e_2.a_2 alignment = e_2.a;
      e_2.b_2 horizontalAlignment = alignment.g();
      m_2 modifier = sizeForWindow(v1_2.A(v1_2.f(j_2.b(m_2.a_5, d1_2.a.a(composer, d1_2.b).c(), null, 2, null), 0.0F, 1, null),
          alignment.e(), false, 2, null), windowSize);
      // the list content is remembered across recompositions
      Object content = composer.g();
      // Only the first composition finds the empty marker and stores the lambda. Later passes
      // reuse that same instance.
      if (content == P0.r_2.a.a()) {
        content = (Hb.l_2) lazyListScope -> addAboutItems((m0.N_2) lazyListScope);
        composer.L(content);
      }
      c_2.b(modifier, null, it, false, null, horizontalAlignment, null, false, null, (Hb.l_2) content, composer,
          changed << 6 & 0x380 | 0x30030000, 474);
      if (C_2.j()) {
        C_2.m();
      }
    } else {
      composer.z();
    }
    return N_2.a;
  }

  /**
   * The eight items are added in this fixed order, which is the order the column shows them.
   */
  private static final N_2 addAboutItems(m0.N_2 lazyListScope) {
    t_2.i(lazyListScope, "$this$LazyColumn");
    AboutScreenSingletons singletons = AboutScreenSingletons.INSTANCE;
    m0.N_2.b(lazyListScope, null, null, singletons.firstItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.secondItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.thirdItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.fourthItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.fifthItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.sixthItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.seventhItem(), 3, null);
    m0.N_2.b(lazyListScope, null, null, singletons.eighthItem(), 3, null);
    return N_2.a;
  }

  private static final N_2 renderAboutScreen(WindowWidthClass windowSize, int changed, P0.r_2 composer, int force) {
    AboutScreen(windowSize, composer, q1_2.a(changed | 1));
    return N_2.a;
  }

  public static final void AboutText(String text, P0.r_2 composer, int changed) {
    t_2.i(text, "text");
    P0.r_2 startedComposer = composer.p(1254959862);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | (startedComposer.U(text) ? 4 : 2);
    } else {
      dirty = changed;
    }
    if (startedComposer.B((dirty & 3) != 2, dirty & 1)) {
      if (C_2.j()) {
        C_2.n(1254959862, dirty, -1, "mobi.lannevel.client.ui.about.AboutText (AboutScreen.kt:98)");
      }
      B1_2 textStyle = d1_2.a.c(startedComposer, d1_2.b).j();
      H2_2.i(text, null, 0L, 0L, null, null, null, 0L, null, Y1.j_2.h(Y1.j_2.b.a()), 0L, 0, false, 0, 0, null,
          textStyle, startedComposer, dirty & 0xe, 0, 65022);
      if (C_2.j()) {
        C_2.m();
      }
    } else {
      startedComposer.z();
    }
    P0.M1_2 scope = startedComposer.v();
    if (scope != null) {
      scope.a((nextComposer, force) -> renderAboutText(text, changed, (P0.r_2) nextComposer, (Integer) force));
    }
  }

  private static final N_2 renderAboutText(String text, int changed, P0.r_2 composer, int force) {
    AboutText(text, composer, q1_2.a(changed | 1));
    return N_2.a;
  }

  public static final void HaloLogo(m_2 modifier, l_2 contentScale, P0.r_2 composer, int changed, int defaults) {
    P0.r_2 startedComposer = composer.p(2071670132);
    // Bit 1 of defaults marks modifier as defaulted and bit 2 marks contentScale. Defaulted
    // arguments get both flag bits set (6 and 0x30).
    int modifierDefault = defaults & 1;
    int dirty;
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (startedComposer.U(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int contentScaleDefault = defaults & 2;
    if (contentScaleDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= startedComposer.U(contentScale) ? 32 : 16;
    }
    if (startedComposer.B((dirty & 0x13) != 18, dirty & 1)) {
      // Defaults are substituted only in the running branch. The restart lambda captures the
      // substituted values but passes the original defaults again.
      if (modifierDefault != 0) {
        modifier = m_2.a_5;
      }
      if (contentScaleDefault != 0) {
        contentScale = l_2.a.c();
      }
      if (C_2.j()) {
        C_2.n(2071670132, dirty, -1, "mobi.lannevel.client.ui.about.HaloLogo (AboutScreen.kt:88)");
      }
      m0_2.c(d_2.c(DrawableIds.halo, startedComposer, 0), g_2.a(StringResIds.haloContentDescription, startedComposer, 0),
          modifier, null, contentScale, 0.0F, null, startedComposer,
          p1.c_2.g | dirty << 6 & 0x380 | dirty << 9 & 0xe000, 104);
      if (C_2.j()) {
        C_2.m();
      }
    } else {
      startedComposer.z();
    }
    P0.M1_2 scope = startedComposer.v();
    if (scope != null) {
      m_2 finalModifier = modifier;
      l_2 finalContentScale = contentScale;
      scope.a((nextComposer, force) -> renderHaloLogo(finalModifier, finalContentScale, changed, defaults,
          (P0.r_2) nextComposer, (Integer) force));
    }
  }

  private static final N_2 renderHaloLogo(m_2 modifier, l_2 contentScale, int changed, int defaults, P0.r_2 composer, int force) {
    HaloLogo(modifier, contentScale, composer, q1_2.a(changed | 1), defaults);
    return N_2.a;
  }

  public static final m_2 sizeForWindow(m_2 modifier, WindowWidthClass windowSize) {
    t_2.i(modifier, "<this>");
    t_2.i(windowSize, "windowSize");
    m_2 sized;
    // Compact passes 0.8F, while Medium and Expanded share the 480 value. Any constant not listed
    // here throws.
    switch (windowSize) {
      case Compact:
        sized = v1_2.g(modifier, 0.8F);
        break;
      case Medium:
      case Expanded:
        sized = v1_2.w(modifier, 0.0F, i_2.r(480), 1, null);
        break;
      default:
        throw new rb.t_2();
    }
    return sized;
  }

}
