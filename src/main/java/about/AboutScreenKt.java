/*
 * Builds the About screen with Jetpack Compose: AboutScreen wraps a Scaffold whose content,
 * aboutItem, lays out a centered LazyColumn of eight fixed items, sized by sizeForWindow for the
 * window width class. AboutText and HaloLogo are separate composables, one for a centered line of
 * text and one for the halo drawable. Each public composable follows the Compose runtime contract.
 * It opens a restart group and reads the changed bit flags to decide whether to run or skip. It
 * then registers a lambda that calls it again with a forced flag when the runtime recomposes that
 * scope.
 */
package about;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.DpKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.res.DrawableIds;
import app.res.StringResIds;
import ui.ComposeInterop;
import ui.WindowWidthClass;

public abstract class AboutScreenKt {

  public static final void AboutScreen(WindowWidthClass windowSize, Composer composer, int changed) {
    int dirty = changed;
    Intrinsics.checkNotNullParameter(windowSize, "windowSize");
    Composer startedComposer = composer.startRestartGroup(-460152459);
    // When the caller has not said whether windowSize changed (its two flag bits are zero), the
    // composer compares the ordinal with the value stored last time and records 4 for changed or 2
    // for unchanged.
    if ((changed & 6) == 0) {
      dirty = (startedComposer.changed(windowSize.ordinal()) ? 4 : 2) | changed;
    }
    // Runs the body unless the flags mark windowSize as unchanged and bit 0 does not force a run;
    // a skip keeps the previous output through skipToGroupEnd.
    if (startedComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-460152459, dirty, -1, "mobi.lannevel.client.ui.about.AboutScreen (AboutScreen.kt:32)");
      }
      // The content lambda is remembered under a fixed key, so every recomposition reuses one
      // instance; the Scaffold supplies the padding that aboutItem passes to LazyColumn as content
      // padding.
      ComposeInterop.Scaffold(
          (Function3) ComposableLambdaKt.rememberComposableLambda(-1933843533, true,
          (Function3) (padding, innerComposer, innerChanged) -> aboutItem(windowSize, (PaddingValues) padding,
          (Composer) innerComposer, (Integer) innerChanged), startedComposer, 54), startedComposer, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      startedComposer.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing in this group can trigger recomposition; otherwise
    // the registered lambda runs AboutScreen again with bit 0 set, so that call is never skipped.
    ScopeUpdateScope scope = startedComposer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((nextComposer, force) -> renderAboutScreen(windowSize, changed, (Composer) nextComposer, (Integer) force));
    }
  }

  private static final Unit aboutItem(WindowWidthClass windowSize, PaddingValues it, Composer composer, int changed) {
    Intrinsics.checkNotNullParameter(it, "it");
    if ((changed & 6) == 0) {
      changed |= composer.changed(it) ? 4 : 2;
    }
    // Skips only when the flags mark the inputs as unchanged and bit 0 does not force a run.
    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1933843533, changed, -1, "mobi.lannevel.client.ui.about.AboutScreen.<anonymous> (AboutScreen.kt:34)");
      }
      Alignment.Companion alignment = Alignment.Companion;
      Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
      // The modifiers apply in order: the theme background colour, fill the whole area, center the
      // content within it, then narrow it for the window class. For example, a Compact window
      // gives a column 80% of the available width.
      Modifier modifier = sizeForWindow(SizeKt.wrapContentSize(SizeKt.fillMaxSize(ComposeInterop.background(Modifier.Companion, ComposeInterop.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable))), 1.0F),
          alignment.getCenter(), false), windowSize);
      // the list content is remembered across recompositions
      Object content = composer.rememberedValue();
      // rememberedValue returns the Empty sentinel only on the first composition at this position,
      // so the item lambda is built and stored once.
      if (content == Composer.Companion.getEmpty()) {
        content = (Function1) lazyListScope -> addAboutItems((LazyListScope) lazyListScope);
        composer.updateRememberedValue(content);
      }
      // changed << 6 & 0x380 moves the padding's flag bits from slot 0 to slot 2, the slot of
      // LazyColumn's contentPadding parameter, so LazyColumn knows whether the padding changed.
      LazyDslKt.LazyColumn(modifier, null, it, false, null, horizontalAlignment, null, false, null, (Function1) content, composer,
          changed << 6 & 0x380 | 0x30030000, 474);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Adds eight items in display order, each with no key and no content type; the item composables
   * come from the AboutScreenComposables singleton, so each call adds the same instances.
   */
  private static final Unit addAboutItems(LazyListScope lazyListScope) {
    Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
    AboutScreenComposables singletons = AboutScreenComposables.INSTANCE;
    lazyListScope.item(null, null, singletons.getSpacer32());
    lazyListScope.item(null, null, singletons.getCopyrightLabel());
    lazyListScope.item(null, null, singletons.getSpacerItem());
    lazyListScope.item(null, null, singletons.getLinkText());
    lazyListScope.item(null, null, singletons.getTextLine());
    lazyListScope.item(null, null, singletons.getYearLabel());
    lazyListScope.item(null, null, singletons.getSectionTitle());
    lazyListScope.item(null, null, singletons.getSpacerBox());
    return Unit.INSTANCE;
  }

  private static final Unit renderAboutScreen(WindowWidthClass windowSize, int changed, Composer composer, int force) {
    AboutScreen(windowSize, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Shows text centered in the theme's bodyLarge style; it recomposes only when text changes or a
   * run is forced.
   */
  public static final void AboutText(String text, Composer composer, int changed) {
    Intrinsics.checkNotNullParameter(text, "text");
    Composer startedComposer = composer.startRestartGroup(1254959862);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | (startedComposer.changed(text) ? 4 : 2);
    } else {
      dirty = changed;
    }
    if (startedComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1254959862, dirty, -1, "mobi.lannevel.client.ui.about.AboutText (AboutScreen.kt:98)");
      }
      TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(startedComposer, MaterialTheme.$stable).getBodyLarge();
      // dirty & 0xe forwards only the text's flag bits, which sit in slot 0 both here and in
      // ComposeInterop.Text.
      ComposeInterop.Text(text, ComposeInterop.textAlignCenter(),
          textStyle, startedComposer, dirty & 0xe);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      startedComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = startedComposer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((nextComposer, force) -> renderAboutText(text, changed, (Composer) nextComposer, (Integer) force));
    }
  }

  private static final Unit renderAboutText(String text, int changed, Composer composer, int force) {
    AboutText(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * In defaults, bit 0 means modifier was omitted and bit 1 means contentScale was omitted. An
   * omitted parameter is marked static in dirty (6 and 0x30). Inside the body it is replaced with
   * Modifier.Companion or ContentScale.Fit.
   */
  public static final void HaloLogo(Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) {
    Composer startedComposer = composer.startRestartGroup(2071670132);
    int modifierDefault = defaults & 1;
    int dirty;
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int contentScaleDefault = defaults & 2;
    if (contentScaleDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= startedComposer.changed(contentScale) ? 32 : 16;
    }
    if (startedComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
      if (modifierDefault != 0) {
        modifier = Modifier.Companion;
      }
      if (contentScaleDefault != 0) {
        contentScale = ContentScale.Companion.getFit();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2071670132, dirty, -1, "mobi.lannevel.client.ui.about.HaloLogo (AboutScreen.kt:88)");
      }
      // Flag bits are shifted into Image's parameter slots: modifier goes from slot 0 to slot 2
      // (mask 0x380) and contentScale from slot 1 to slot 4 (mask 0xe000).
      ImageKt.Image(PainterResources_androidKt.painterResource(DrawableIds.halo, startedComposer, 0), StringResources_androidKt.stringResource(StringResIds.haloContentDescription, startedComposer, 0),
          modifier, null, contentScale, 0.0F, null, startedComposer,
          dirty << 6 & 0x380 | dirty << 9 & 0xe000, 104);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      startedComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = startedComposer.endRestartGroup();
    if (scope != null) {
      // The restart lambda captures the resolved values but passes the original defaults mask, so
      // a repeated call substitutes the same defaults again.
      Modifier finalModifier = modifier;
      ContentScale finalContentScale = contentScale;
      scope.updateScope((nextComposer, force) -> renderHaloLogo(finalModifier, finalContentScale, changed, defaults,
          (Composer) nextComposer, (Integer) force));
    }
  }

  private static final Unit renderHaloLogo(Modifier modifier, ContentScale contentScale, int changed, int defaults, Composer composer, int force) {
    HaloLogo(modifier, contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Compact windows take 80% of the available width, while Medium and Expanded windows pass 480 dp
   * to ComposeInterop.widthIn instead of a fraction. The default branch throws
   * NoWhenBranchMatchedException for any constant not listed here.
   */
  public static final Modifier sizeForWindow(Modifier modifier, WindowWidthClass windowSize) {
    Intrinsics.checkNotNullParameter(modifier, "<this>");
    Intrinsics.checkNotNullParameter(windowSize, "windowSize");
    Modifier sized;
    switch (windowSize) {
      case Compact:
        sized = SizeKt.fillMaxWidth(modifier, 0.8F);
        break;
      case Medium:
      case Expanded:
        sized = ComposeInterop.widthIn(modifier, DpKt.getDp(480));
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return sized;
  }

}
