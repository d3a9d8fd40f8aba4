/*
 * Emits one row layout node and composes BottomRowContent inside it with the expanded flag. The
 * row's modifier chain is built from the caller's modifier, a color from the MaterialTheme color
 * scheme and i_2.r(16). BottomRow records whether its two parameters changed and skips its body
 * when neither did. Otherwise it creates or reuses the node, sets the node's measure policy,
 * composition locals, key hash and modifier, and composes the children before ending the node. On
 * exit it registers recompose, so the runtime can re-run BottomRow with the same arguments.
 */
package app.ui.input;

import B1.MeasurePolicy;

import D1.ComposeUiNode;

import Hb.Function0;

import L0.MaterialTheme;

import P0.ComposablesKt;
import P0.Composer;
import P0.ComposerKt;
import P0.CompositionLocalMap;
import P0.RecomposeScopeImplKt;
import P0.ScopeUpdateScope;
import P0.Updater;

import a2.i_2;

import e0.BackgroundKt;

import e1.Alignment;
import e1.ComposedModifierKt;
import e1.Modifier;

import k0.Arrangement;
import k0.PaddingKt;
import k0.RowKt;
import k0.RowScopeInstance;
import k0.SizeKt;
import k0.U1_2;

import rb.Unit;

public abstract class BottomRowKt {
   public static final void BottomRow(final boolean expanded, Modifier modifier, Composer $composer, final int $changed, final int $default) {
      int dirty = $changed;
      Composer composer = $composer.startRestartGroup(202375473);
      if (($changed & 6) == 0) {
         // composer.changed compares expanded with the value stored at this slot on the previous
         // pass; 4 records a change and 2 records no change.
         dirty = (composer.changed(expanded) ? 4 : 2) | $changed;
      }

      int modifierDefault = 2 & $default;
      Modifier currentModifier;
      // An omitted modifier gets 48, so it never reads as changed, and Modifier.Companion is put
      // in its place only inside the executed branch.
      if (modifierDefault != 0) {
         dirty |= 48;
         currentModifier = modifier;
      } else if (($changed & 48) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         currentModifier = modifier;
      }

      // 19 is 16|2|1 and 18 is 16|2, so the body can be skipped only when both parameters were
      // recorded unchanged and bit 1 is clear. Dirty 18 gives 18 == 18 and may skip, while dirty
      // 20 (4|16, expanded changed) gives 16 and runs.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(202375473, dirty, -1, "com.example.shell.ui.layout.BottomRow (BottomRow.kt:16)");
         }

         Modifier rowModifier = PaddingKt.n(BackgroundKt.b(U1_2.f(SizeKt.h(currentModifier, 0.0F, 1, null)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).a(), null, 2, null), i_2.r(16));
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.l(), composer, 0);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.e(composer, rowModifier);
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
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // dirty & 14 forwards only the bits recorded for expanded, so BottomRowContent receives
         // expanded's change state.
         BottomRowContentKt.BottomRowContent(expanded, null, null, composer, dirty & 14, 6);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final Modifier finalModifier = currentModifier;
         scope.updateScope((updateComposer, updateChanged) -> recompose(expanded, finalModifier, $changed, $default, (Composer) updateComposer, (Integer) updateChanged));
      }
   }

   /**
    * Adding bit 1 forces the re-run past the skip test, because dirty & 19 can then never equal
    * 18; for example 18 | 1 = 19. $default is passed unchanged, so an omitted modifier is
    * defaulted again.
    */
   private static final Unit recompose(boolean expanded, Modifier modifier, int $changed, int $default, Composer $composer, int it) {
      BottomRow(expanded, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
