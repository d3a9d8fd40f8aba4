/*
 * Renders text whose link substrings can be tapped (HtmlText) and a single clickable label
 * (ClickableText). HtmlText builds an AnnotatedString from fullText, styling the first occurrence
 * of each link text with LinkStyles.linkStyle and tagging it with a "URL" annotation. It then
 * composes that string through TextKt.m inside a box node. The layout callback given to TextKt.m
 * stores each result in a remembered MutableState, and the pointer-input tap handler sends taps to
 * handleTap, which gets an offset for the tap from that stored layout and reads the URL annotated
 * there. The annotated string, tap handler and layout callback are each remembered and rebuilt
 * only when their inputs change.
 */
package app.ui.input;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.foundation.ClickableKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import kotlin.text.StringsKt;

import java.util.List;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.geometry.Offset;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class HtmlTextKt {
   /**
    * Each pair in links is a text to find in fullText and its URL; a text not found in fullText is
    * skipped. $default bit 8 replaces fontSize with a theme typography value, and bit 16 replaces
    * modifier with Modifier.Companion.
    */
   public static final void HtmlText(final String fullText, final List<Pair<String, String>> links, final Function1<? super String, Unit> onLinkClick, long fontSize, Modifier modifier, Composer $composer, final int $changed, final int $default) {
      int dirty = $changed;
      Intrinsics.checkNotNullParameter(fullText, "fullText");
      Intrinsics.checkNotNullParameter(links, "links");
      Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
      Composer composer = $composer.startRestartGroup(256979102);
      if (($changed & 6) == 0) {
         dirty = (composer.changed(fullText) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.changed(links) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.changedInstance(onLinkClick) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         // A defaulted fontSize is always reported as unchanged (1024), since the passed value is
         // replaced below.
         dirty |= ($default & 8) == 0 && composer.changed(fontSize) ? 2048 : 1024;
      }

      int modifierDefault = $default & 16;
      if (modifierDefault != 0) {
         dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         dirty |= composer.changed(modifier) ? 16384 : 8192;
      }

      Modifier currentModifier;
      // 9363 is 8192|1024|128|16|2|1 and 9362 leaves out bit 1, so the body can be skipped only
      // when all five arguments were recorded unchanged and bit 1 is clear.
      if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         composer.startDefaults();
         // On a forced re-run with valid defaults, the defaults group is skipped: the theme lookup
         // is not repeated, and fontSize and modifier keep the values the re-run lambda captured.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 8) != 0) {
               // -7169 is ~7168, and 7168 = 1024|2048|4096 are fontSize's change bits, cleared
               // whenever fontSize comes from the default.
               dirty &= -7169;
            }
            currentModifier = modifier;
         } else {
            if (($default & 8) != 0) {
               fontSize = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).w().l();
               dirty &= -7169;
            }

            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            } else {
               currentModifier = modifier;
            }
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(256979102, dirty, -1, "com.example.shell.ui.layout.HtmlText (HtmlText.kt:46)");
         }

         // The layout holder is remembered once with a null value. It stays null until the text
         // has reported a layout, and handleTap ignores taps until then.
         Object stateValue = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (stateValue == companion.getEmpty()) {
            stateValue = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            composer.updateRememberedValue(stateValue);
         }

         final MutableState<TextLayoutResult> layoutResultState = (MutableState<TextLayoutResult>) stateValue;
         long linkColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).F();
         // Using | rather than || makes composer.changed(linkColor) run on every pass, so its
         // remembered slot is read at the same position each time. The string is rebuilt when
         // fullText changed ((dirty & 14) == 4), links changed ((dirty & 112) == 32) or the link
         // color differs; a new links list alone gives 32 and still forces a rebuild.
         boolean invalid = (dirty & 14) == 4 | (dirty & 112) == 32 | composer.changed(linkColor);
         Object annotatedValue = composer.rememberedValue();
         if (invalid || annotatedValue == companion.getEmpty()) {
            // Styles every link text found in the full text and tags it with its URL.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            builder.append(fullText);
            for (Pair<String, String> link : links) {
               String linkText = (String) link.component1();
               String linkUrl = (String) link.component2();
               // The search starts at offset 0 and is case-sensitive, so only the first occurrence
               // is linked. In "Read the terms and the terms", the link text "terms" gets start 9
               // and end 9 + 5 = 14, and the second "terms" stays plain.
               int start = StringsKt.indexOf$default(fullText, linkText, 0, false, 6, null);
               if (start >= 0) {
                  int end = linkText.length() + start;
                  builder.addStyle(LinkStyles.linkStyle(linkColor), start, end);
                  // The tag "URL" must match the tag handleTap queries, or taps on this range find
                  // nothing.
                  builder.addStringAnnotation("URL", linkUrl, start, end);
               }
            }

            annotatedValue = builder.toAnnotatedString();
            composer.updateRememberedValue(annotatedValue);
         }

         final AnnotatedString annotated = (AnnotatedString) annotatedValue;
         Unit key = Unit.INSTANCE;
         // The handler captures annotated and onLinkClick, so it is recreated when the annotated
         // string changes or onLinkClick is a new instance ((dirty & 896) == 256). Using | keeps
         // the changed call running on every pass.
         boolean handlerInvalid = composer.changed(annotated) | (dirty & 896) == 256;
         Object handler = composer.rememberedValue();
         if (handlerInvalid || handler == Composer.Companion.getEmpty()) {
            handler = new PointerInputEventHandler() {
               @Override
               public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
                  Object result = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, (Function1<Offset, Unit>) position -> handleTap(layoutResultState, annotated, onLinkClick, position), continuation, 7, null);
                  // detectTapGestures returns COROUTINE_SUSPENDED while it waits, and that marker
                  // must be returned unchanged so the coroutine can be resumed later.
                  if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                     return result;
                  }
                  return Unit.INSTANCE;
               }
            };
            composer.updateRememberedValue(handler);
         }

         // The tap handler goes onto the caller's modifier, which becomes the box node's modifier,
         // so taps are detected on the box that holds the text.
         Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(currentModifier, key, (PointerInputEventHandler) handler);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.o(), false);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.e(composer, tapModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.c(composer);
         Updater.i(updater, measurePolicy, node.getSetMeasurePolicy());
         Updater.i(updater, map, node.getSetResolvedCompositionLocals());
         Updater.e(updater, hash, node.getSetCompositeKeyHash());
         Updater.g(updater, node.a());
         Updater.i(updater, materialized, node.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         MaterialTheme theme = MaterialTheme.INSTANCE;
         int stable = MaterialTheme.$stable;
         TextStyle bodyStyle = theme.getTypography(composer, stable).w();
         long textColor = theme.getColorScheme(composer, stable).x();
         // The layout callback is remembered without keys because it only writes into
         // layoutResultState, which is itself remembered for the life of this call site.
         Object onTextLayout = composer.rememberedValue();
         if (onTextLayout == Composer.Companion.getEmpty()) {
            onTextLayout = (Function1<TextLayoutResult, Unit>) result -> updateTextLayout(layoutResultState, result);
            composer.updateRememberedValue(onTextLayout);
         }

         // dirty << 3 & 57344 moves fontSize's change bits 1024, 2048 and 4096 to 8192, 16384 and
         // 32768, the slot of TextKt.m's fifth argument, fontSize; for example, 2048 becomes
         // 16384.
         TextKt.m(annotated, null, textColor, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Function1<TextLayoutResult, Unit>) onTextLayout, bodyStyle, composer, dirty << 3 & 57344, 12582912, 131050);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
         // On a skipped pass currentModifier is the raw argument, and the re-run also receives
         // $default, so an omitted modifier is still recognised there.
         currentModifier = modifier;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final long finalFontSize = fontSize;
         final Modifier finalModifier = currentModifier;
         scope.updateScope((updateComposer, updateChanged) -> recomposeHtmlText(fullText, links, onLinkClick, finalFontSize, finalModifier, $changed, $default, (Composer) updateComposer, (Integer) updateChanged));
      }
   }

   /**
    * fontSize takes a theme typography value when $default bit 4 is set, and modifier takes
    * Modifier.Companion when bit 8 is set. onClick is attached to the modifier through
    * ClickableKt.p, and the label is drawn through TextKt.l with a theme style and color.
    */
   public static final void ClickableText(final String label, final Function0<Unit> onClick, long fontSize, Modifier modifier, Composer $composer, final int $changed, final int $default) {
      int dirty = $changed;
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer composer = $composer.startRestartGroup(1057348985);
      if (($changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= ($default & 4) == 0 && composer.changed(fontSize) ? 256 : 128;
      }

      int modifierDefault = $default & 8;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 3072;
         currentModifier = modifier;
      } else if (($changed & 3072) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         currentModifier = modifier;
      }

      // 1171 is 1024|128|16|2|1, so the body can be skipped only when label, onClick, fontSize and
      // modifier were all recorded unchanged and bit 1 is clear.
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 4) != 0) {
               // -897 is ~896, clearing fontSize's change bits 128, 256 and 512 when fontSize
               // comes from the default.
               dirty &= -897;
            }
         } else {
            if (($default & 4) != 0) {
               fontSize = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).w().l();
               dirty &= -897;
            }

            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1057348985, dirty, -1, "com.example.shell.ui.layout.HtmlText (HtmlText.kt:28)");
         }

         MaterialTheme theme = MaterialTheme.INSTANCE;
         int stable = MaterialTheme.$stable;
         TextStyle bodyStyle = theme.getTypography(composer, stable).E();
         long textColor = theme.getColorScheme(composer, stable).F();
         int textAlign = TextAlign.Companion.a();
         // Only a new onClick instance ((dirty & 112) == 32) rebuilds the remembered click
         // handler, which forwards to invokeOnClick.
         boolean invalid = (dirty & 112) == 32;
         Object clickHandler = composer.rememberedValue();
         if (invalid || clickHandler == Composer.Companion.getEmpty()) {
            clickHandler = (Function0<Unit>) () -> invokeOnClick(onClick);
            composer.updateRememberedValue(clickHandler);
         }

         // The flags word passes label's bits through with dirty & 14. It lifts fontSize's bits
         // 128, 256 and 512 to 8192, 16384 and 32768 for TextKt.l's fifth argument; for example,
         // 256 << 6 = 16384.
         TextKt.l(label, ClickableKt.p(currentModifier, false, null, null, null, (Function0<Unit>) clickHandler, 15, null), textColor, null, fontSize, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, bodyStyle, composer, dirty & 14 | dirty << 6 & 57344, 0, 130024);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final long finalFontSize = fontSize;
         final Modifier finalModifier = currentModifier;
         scope.updateScope((updateComposer, updateChanged) -> recomposeClickableText(label, onClick, finalFontSize, finalModifier, $changed, $default, (Composer) updateComposer, (Integer) updateChanged));
      }
   }

   private static final TextLayoutResult getTextLayoutResult(MutableState<TextLayoutResult> layoutResultState) {
      return (TextLayoutResult) layoutResultState.getValue();
   }

   private static final void setTextLayoutResult(MutableState<TextLayoutResult> layoutResultState, TextLayoutResult value) {
      layoutResultState.setValue(value);
   }

   /**
    * Stores each layout result the text reports, replacing the previous one, so handleTap reads
    * the latest layout.
    */
   private static final Unit updateTextLayout(MutableState<TextLayoutResult> layoutResultState, TextLayoutResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      setTextLayoutResult(layoutResultState, it);
      return Unit.INSTANCE;
   }

   // Passes the URL of the link under the tapped character, if any, to onLinkClick.
   private static final Unit handleTap(MutableState<TextLayoutResult> layoutResultState, AnnotatedString annotated, Function1<? super String, Unit> onLinkClick, Offset position) {
      TextLayoutResult layoutResult = getTextLayoutResult(layoutResultState);
      // The result is null until the first layout, so early taps do nothing.
      if (layoutResult != null) {
         int charOffset = layoutResult.x(position.t());
         // The range [charOffset, charOffset] selects annotations covering that single offset; if
         // several link ranges cover it, only the first one returned is used.
         AnnotatedString.Range<String> link = (AnnotatedString.Range<String>) CollectionsKt.firstOrNull(annotated.getStringAnnotations("URL", charOffset, charOffset));
         if (link != null) {
            onLinkClick.invoke(link.getItem());
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Adding bit 1 stops the re-run from skipping. $default is passed unchanged, so the defaults
    * group sees the same omitted arguments.
    */
   private static final Unit recomposeHtmlText(String fullText, List<Pair<String, String>> links, Function1<? super String, Unit> onLinkClick, long fontSize, Modifier modifier, int $changed, int $default, Composer $composer, int it) {
      HtmlText(fullText, links, onLinkClick, fontSize, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   private static final Unit invokeOnClick(Function0<Unit> onClick) {
      onClick.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Works as recomposeHtmlText does, for ClickableText: bit 1 forces execution and $default is
    * kept.
    */
   private static final Unit recomposeClickableText(String label, Function0<Unit> onClick, long fontSize, Modifier modifier, int $changed, int $default, Composer $composer, int it) {
      ClickableText(label, onClick, fontSize, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
