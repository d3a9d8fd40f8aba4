/*
 * Shows a modal bottom sheet through ModalBottomSheetKt.t and passes onDismissRequest straight to
 * it. The sheet is filled with a column in which the caller's content is composed.
 * FullScreenBottomSheet resolves the sheet state, creating a remembered one with
 * rememberModalBottomSheetState(true, ...) when the caller omits it. It then records which of its
 * three arguments changed and either composes the sheet or skips. sheetContent is the column body,
 * handed to the sheet as a lambda built by rememberComposableLambda, and recompose re-enters
 * FullScreenBottomSheet when the runtime re-runs its scope.
 */
package app.ui.input;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.Unit;

public abstract class FullScreenBottomSheetKt {
   /**
    * Bit 1 of $default marks sheetState as omitted. onDismissRequest and content are rejected at
    * entry if null.
    */
   public static final void FullScreenBottomSheet(SheetState sheetState, final Function0<Unit> onDismissRequest, final Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed, final int $default) {
      int dirty = $changed;
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      Intrinsics.checkNotNullParameter(content, "content");
      Composer composer = $composer.startRestartGroup(-517995730);
      SheetState state = sheetState;
      if (($changed & 6) == 0) {
         // A defaulted sheetState is reported as unchanged (2) whatever the argument holds, since
         // that value is replaced below; otherwise the composer compares it with the previous
         // pass.
         if (($default & 1) == 0 && composer.changed(sheetState)) {
            dirty = $changed | 4;
         } else {
            dirty = $changed | 2;
         }
      }

      if (($changed & 48) == 0) {
         // changedInstance compares by reference, so a lambda that the caller recreates on each
         // pass counts as changed (32).
         dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // 147 is 128|16|2|1 and 146 leaves out bit 1, so the body can be skipped only when
      // sheetState, onDismissRequest and content were all recorded unchanged, as in dirty 146.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         // On a forced re-run ($changed bit 1) with valid defaults, the defaults group is skipped.
         // rememberModalBottomSheetState is then not called again, and state keeps the sheetState
         // argument, which the re-run lambda filled with the state resolved on the previous pass.
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 1) != 0) {
               // -15 is ~14, clearing sheetState's change bits 2, 4 and 8 whenever the state comes
               // from the default rather than from the caller.
               dirty &= -15;
            }
         } else if (($default & 1) != 0) {
            state = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
            dirty &= -15;
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-517995730, dirty, -1, "com.example.shell.ui.layout.FullScreenBottomSheet (FullScreenBottomSheet.kt:19)");
         }

         // The flags word maps this function's bits onto the callee's argument order. dirty >> 3 &
         // 14 moves onDismissRequest's bits 16, 32 and 64 to 2, 4 and 8 for the first argument.
         // dirty << 6 & 896 moves sheetState's bits 2, 4 and 8 to 128, 256 and 512 for the third
         // argument. For example, dirty 4 | 16 yields 2 | 256 = 258. content gets no bits here
         // because it reaches the sheet only through the lambda.
         ModalBottomSheetKt.t(onDismissRequest, null, state, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
               ComposableLambdaKt.rememberComposableLambda(-344111092, true,
                     (Function3<ColumnScope, Composer, Integer, Unit>) (scope, sheetComposer, sheetChanged) -> sheetContent(content, scope, sheetComposer, sheetChanged),
                     composer, 54),
               composer, dirty >> 3 & 14 | dirty << 6 & 896, 3078, 7162);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final SheetState finalState = state;
         // state is captured after defaulting, so a re-run passes the same sheet state this pass
         // used.
         scope.updateScope((updateComposer, updateChanged) -> recompose(finalState, onDismissRequest, content, $changed, $default, (Composer) updateComposer, (Integer) updateChanged));
      }
   }

   // Sheet body: a column with the primary background that hosts the given content.
   private static final Unit sheetContent(Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
      // 17 is 16|1: $changed 16 lets the body skip, while 17 or any value without bit 16 runs it.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-344111092, $changed, -1, "com.example.shell.ui.layout.FullScreenBottomSheet.<anonymous> (FullScreenBottomSheet.kt:25)");
         }

         Modifier modifier = BackgroundKt.b(Modifier.Companion, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).Q(), null, 2, null);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.j(), Alignment.Companion.k(), $composer, 0);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap map = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.e($composer, modifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.c($composer);
         Updater.i(updater, measurePolicy, node.getSetMeasurePolicy());
         Updater.i(updater, map, node.getSetResolvedCompositionLocals());
         Updater.e(updater, hash, node.getSetCompositeKeyHash());
         Updater.g(updater, node.a());
         Updater.i(updater, materialized, node.getSetModifier());
         // content is invoked between the node start and endNode, so whatever it emits becomes
         // children of this column node.
         content.invoke(ColumnScopeInstance.INSTANCE, $composer, 6);
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Bit 1 added to $changed makes dirty & 147 include 1, so it can never equal 146 and the re-run
    * executes. $default is kept, so an omitted sheetState still goes through the defaults group.
    */
   private static final Unit recompose(SheetState sheetState, Function0<Unit> onDismissRequest, Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, int $changed, int $default, Composer $composer, int it) {
      FullScreenBottomSheet(sheetState, onDismissRequest, content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
