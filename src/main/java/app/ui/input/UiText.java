/*
 * Represents text that is turned into a string during composition. ResourceText holds a
 * StringResource and format arguments, and asString (also reached through resolve) looks the
 * string up with StringResourcesKt.stringResource inside a replace group. An implementing type
 * other than ResourceText that keeps the default asString makes it throw
 * NoWhenBranchMatchedException. Both methods need the caller's Composer, so they run only while
 * composing.
 */
package app.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;

public interface UiText {
   /** The text, by the name the manual set-up's input screen (AdvancedScreenKt) calls it. */
   default String resolve(Composer $composer, int $changed) {
      return asString($composer, $changed);
   }

   /**
    * The outer group and each branch's inner group use their own keys. A call site that receives a
    * different kind of UiText therefore replaces that group's contents instead of reusing the
    * other branch's slots.
    */
   default String asString(Composer $composer, int $changed) {
      $composer.startReplaceGroup(1498466371);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1498466371, $changed, -1, "com.example.shell.ui.layout.UiText.asString (InputLayout.kt:55)");
      }

      String text;
      if (this instanceof ResourceText) {
         $composer.startReplaceGroup(1212142399);
         ResourceText resourceText = (ResourceText) this;
         StringResource resId = resourceText.getResId();
         Object[] args = resourceText.getArgs();
         // Arrays.copyOf passes stringResource a copy of the stored arguments, so the array held
         // by ResourceText itself is not handed on.
         text = StringResourcesKt.stringResource(resId, Arrays.copyOf(args, args.length), $composer, 0);
         $composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.startReplaceGroup(1212139774);
         $composer.endReplaceGroup();
         throw new NoWhenBranchMatchedException();
      }

      $composer.endReplaceGroup();
      return text;
   }

   /**
    * Keeps the resource and the argument array as given, rejecting nulls; getArgs returns that
    * same array rather than a copy.
    */
   public static final class ResourceText implements UiText {
      private final StringResource resId;
      private final Object[] args;

      public ResourceText(StringResource resId, Object... args) {
         Intrinsics.checkNotNullParameter(resId, "resId");
         Intrinsics.checkNotNullParameter(args, "args");
         this.resId = resId;
         this.args = args;
      }

      @Override
      public String asString(Composer $composer, int $changed) {
         return UiText.super.asString($composer, $changed);
      }

      public final Object[] getArgs() {
         return this.args;
      }

      public final StringResource getResId() {
         return this.resId;
      }
   }
}
