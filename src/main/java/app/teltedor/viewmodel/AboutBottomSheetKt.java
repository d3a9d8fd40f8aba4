/*
 * Renders an about sheet. AboutBottomSheet takes an AboutViewModel, either the caller's or one
 * resolved when the default flag is set, and hands a content lambda to h1_2.t together with the
 * sheet state and the dismiss callback. That content collects the view model's state and theme
 * config, draws nothing while the state is Loading, and otherwise calls AboutView. AboutView lays
 * out a column whose lazy list holds a logo item and a labels item, followed by a back button
 * wired to the dismiss callback. Each composable folds per-argument change bits into $dirty, skips
 * its body when nothing changed, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package app.teltedor.viewmodel;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TextKt;
import L0.h1_2;

import androidx.compose.ui.text.StringKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.intl.Locale;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import appearance.DarkThemeKt;

import org.jetbrains.compose.resources.StringResourcesKt;

import app.ui.input.BackButton;
import components.BottomAlignedLayoutKt;
import app.ui.input.HtmlTextKt;
import components.Toggle;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;

import app.ui.SemanticsIdKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import strings.AppStrings;
import strings.StringAccessors;

import theme.ThemeConfig;

import org.koin.core.scope.Scope;

public abstract class AboutBottomSheetKt {
   /**
    * Bit 2 of $default (value 4) means the caller omitted viewModel, so one is resolved inside the
    * body instead of using the argument.
    */
   public static final void AboutBottomSheet(SheetState sheetState, final Function0 onDismissRequest, AboutViewModel viewModel, Composer $composer, final int $changed, final int $default) {
      Intrinsics.i(sheetState, "sheetState");
      Intrinsics.i(onDismissRequest, "onDismissRequest");
      Composer $composer2 = $composer.p(1814478773);
      int $dirty = $changed;
      // $dirty packs three bits per argument after bit 0: sheetState uses bits 1–3,
      // onDismissRequest bits 4–6 and viewModel bits 7–9. A slot the caller already filled in
      // $changed is kept. Otherwise the slot gets the higher value (4, 32, 256) or the lower one
      // (2, 16, 128), depending on the composer's check of that argument.
      if ((($changed & 6) == 0)) {
         $dirty |= $composer2.U(sheetState) ? 4 : 2;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= $composer2.l(onDismissRequest) ? 32 : 16;
      }

      AboutViewModel currentViewModel;
      // When the default flag is set, the viewModel slot is set to 128 without checking the
      // argument, because the argument is replaced below by a resolved instance.
      if ((($changed & 384) == 0)) {
         int viewModelDirty;
         if ((($default & 4) == 0)) {
            currentViewModel = viewModel;
            if ($composer2.l(viewModel)) {
               viewModelDirty = 256;
            } else {
               viewModelDirty = 128;
            }
         } else {
            currentViewModel = viewModel;
            viewModelDirty = 128;
         }
         $dirty |= viewModelDirty;
      } else {
         currentViewModel = viewModel;
      }

      // 147 is bit 0 plus the low bit of each slot (1+2+16+128). The body runs unless the masked
      // value is exactly 146. Example: sheetState 2, onDismissRequest 16 and viewModel 128 give
      // 146 with bit 0 clear, so the body is skipped and the previous output stays.
      if ($composer2.B(($dirty & 147) != 146, $dirty & 1)) {
         $composer2.o();
         // In this branch the default is not resolved again and the passed viewModel is kept.
         // Clearing its slot still keeps the flags consistent with a substituted value.
         if ((($changed & 1) != 0) && !$composer2.H()) {
            $composer2.z();
            if ((($default & 4) != 0)) {
               // -897 is ~896, which clears bits 7–9 (128+256+512), so the viewModel slot no
               // longer claims any comparison result.
               $dirty &= -897;
            }
         } else if ((($default & 4) != 0)) {
            // No view model passed in: resolve it from Koin for the current ViewModelStoreOwner
            $composer2.V(-924953623);
            // Throws when no owner is present, so a caller that omits the view model must show
            // this sheet under a ViewModelStoreOwner.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.a.c($composer2, LocalViewModelStoreOwner.c);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            CreationExtras extras = Fj.a_2.a(owner);
            Scope scope = jj.d_2.h($composer2, 0);
            ViewModel resolved = Fj.b_2.b(Reflection.b(AboutViewModel.class), owner.G(), null, extras, null, scope, null);
            $composer2.K();
            currentViewModel = (AboutViewModel) resolved;
            // Same slot clearing as above, because the argument was replaced by the resolved
            // instance.
            $dirty &= -897;
         }

         AboutViewModel sheetViewModel = currentViewModel;
         $composer2.T();
         if (ComposerKt.j()) {
            ComposerKt.n(1814478773, $dirty, -1, "com.example.app.features.about.ui.AboutBottomSheet (AboutBottomSheet.kt:53)");
         }

         // The content lambda captures the view model chosen for this pass and the dismiss
         // callback, so the sheet body reads the same instance the restart lambda gets.
         ComposableLambda content = ComposableLambdaKt.e(
            199235735,
            true,
            (Function3) (sheetScope, composer, changed) -> AboutBottomSheetContent(sheetViewModel, onDismissRequest, (ColumnScope) sheetScope, (Composer) composer, (Integer) changed),
            $composer2,
            54
         );
         // Written back so that the restart lambda registered at the end captures the instance
         // used in this pass.
         currentViewModel = sheetViewModel;
         // Remaps the flags to the argument positions of the call below: onDismissRequest moves
         // from bits 4–6 to bits 1–3 (mask 14), and sheetState moves from bits 1–3 to bits 7–9
         // (mask 896). Example: sheetState 4 and onDismissRequest 32 give (32>>3 & 14) = 4 and
         // (4<<6 & 896) = 256, so i = 260.
         int i = ($dirty >> 3 & 14) | ($dirty << 6 & 896);
         // onDismissRequest is passed first and sheetState third, matching the slots built in i.
         // The content lambda is the only other argument that is not a zero or null value.
         h1_2.t(
            onDismissRequest,
            null,
            sheetState,
            0.0F,
            false,
            null,
            0L,
            0L,
            0.0F,
            0L,
            null,
            null,
            null,
            content,
            $composer2,
            i,
            3078,
            7162
         );
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer2.z();
      }

      // When the composer hands back a scope, the lambda reruns AboutBottomSheet with the original
      // arguments and flags. When it returns null, no restart is registered.
      ScopeUpdateScope scopeUpdate = $composer2.v();
      if (scopeUpdate != null) {
         AboutViewModel restartViewModel = currentViewModel;
         scopeUpdate.a((composer, changed) -> restartAboutBottomSheet(sheetState, onDismissRequest, restartViewModel, $changed, $default, (Composer) composer, (Integer) changed));
      }
   }

   /**
    * Sheet body. It collects both flows as Compose State, so each new emission of either flow
    * recomposes this lambda, then chooses its output by the concrete AboutState.
    */
   private static final Unit AboutBottomSheetContent(AboutViewModel viewModel, Function0 onDismissRequest, ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
      Intrinsics.i($this$ModalBottomSheet, "$this$ModalBottomSheet");
      if ($composer.B(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(199235735, $changed, -1, "com.example.app.features.about.ui.AboutBottomSheet.<anonymous> (AboutBottomSheet.kt:59)");
         }

         State aboutState$delegate = SnapshotStateKt.b(viewModel.getState(), null, $composer, 0, 1);
         State themeStates$delegate = SnapshotStateKt.b(viewModel.getThemeConfigManager().getThemeConfig(), null, $composer, 0, 1);
         AboutState aboutState = (AboutState) aboutState$delegate.getValue();
         // Loading emits nothing. The distinct group keys keep the slot layouts of the two
         // branches apart.
         if (Intrinsics.d(aboutState, AboutState.Loading.INSTANCE)) {
            $composer.V(-212800407);
            $composer.K();
         } else {
            // Any AboutState other than Loading and Loaded closes its group and then throws
            // NoWhenBranchMatchedException.
            if (!(aboutState instanceof AboutState.Loaded)) {
               $composer.V(-1807981702);
               $composer.K();
               throw new NoWhenBranchMatchedException();
            }

            $composer.V(-212716428);
            String appVersion = (String) jj.d_2.j($composer, 0).h("appVersion");
            // A missing value becomes the empty string, so the non-null checks in AboutView on
            // both version strings pass.
            String version = appVersion == null ? "" : appVersion;
            String appInternalShortVersion = (String) jj.d_2.j($composer, 0).h("appInternalShortVersion");
            // The collected theme config is turned into darkTheme here and passed down to the logo
            // item, so a theme config change recomposes the sheet with the new flag.
            AboutView(
               version,
               appInternalShortVersion == null ? "" : appInternalShortVersion,
               ((AboutState.Loaded) aboutState).getYear(),
               DarkThemeKt.isDarkTheme((ThemeConfig) themeStates$delegate.getValue(), $composer, 0),
               onDismissRequest,
               $composer,
               0
            );
            $composer.K();
         }

         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer.z();
      }

      return Unit.a;
   }

   /**
    * ORs 1 into the original flags, setting bit 0, which the skip checks test through $dirty & 1,
    * then reruns AboutBottomSheet with the same view model and default mask.
    */
   private static final Unit restartAboutBottomSheet(SheetState sheetState, Function0 onDismissRequest, AboutViewModel viewModel, int $changed, int $default, Composer $composer, int changed) {
      AboutBottomSheet(sheetState, onDismissRequest, viewModel, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
      return Unit.a;
   }

   private static final void AboutLabels(final String appVersion, final String appInternalShortVersion, final int year, Composer $composer, final int $changed) {
      Composer $composer2 = $composer.p(1638792616);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         $dirty |= $composer2.U(appVersion) ? 4 : 2;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= $composer2.U(appInternalShortVersion) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= $composer2.i(year) ? 256 : 128;
      }

      // Same 147/146 test as AboutBottomSheet, over the slots of appVersion,
      // appInternalShortVersion and year.
      if ($composer2.B(($dirty & 147) != 146, $dirty & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(1638792616, $dirty, -1, "com.example.app.features.about.ui.AboutLabels (AboutBottomSheet.kt:139)");
         }

         Modifier.Companion companion = Modifier.a_5;
         MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.a.j(), Alignment.a.k(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap currentCompositionLocalMap = $composer2.G();
         Modifier modifier = ComposedModifierKt.e($composer2, companion);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
         Function0 factory = nodeCompanion.b();
         // The node setup from here down to the closing $composer2.R() emits the column, so the
         // texts and links emitted in between become its children in emission order.
         if ($composer2.t() == null) {
            ComposablesKt.d();
         }

         $composer2.r();
         if ($composer2.m()) {
            $composer2.c(factory);
         } else {
            $composer2.J();
         }

         Composer updater = Updater.c($composer2);
         Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
         Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
         Updater.e(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, modifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         // The UriHandler comes from the composition locals and is captured by both click lambdas
         // below.
         UriHandler uriHandler = (UriHandler) $composer2.D(CompositionLocalsKt.r());
         AppStrings strings = AppStrings.INSTANCE;
         AboutText(StringResourcesKt.h(StringAccessors.getClientName(strings), $composer2, 0), $composer2, 0);
         float spacing = 32;
         SpacerKt.a(SizeKt.i(companion, Dp.r(spacing)), $composer2, 6);
         // The version line gets appInternalShortVersion and the build line gets appVersion, which
         // is the reverse of the parameter order.
         AboutText(StringResourcesKt.i(StringAccessors.getAboutVersion(strings), new Object[]{appInternalShortVersion}, $composer2, 0), $composer2, 0);
         AboutText(StringResourcesKt.i(StringAccessors.getAboutBuild(strings), new Object[]{appVersion}, $composer2, 0), $composer2, 0);
         SpacerKt.a(SizeKt.i(companion, Dp.r(spacing)), $composer2, 6);
         AboutText(StringResourcesKt.h(StringAccessors.getCompanyName(strings), $composer2, 0), $composer2, 0);
         AboutText(StringResourcesKt.i(StringAccessors.getCopyright(strings), new Object[]{year}, $composer2, 0), $composer2, 0);
         SpacerKt.a(SizeKt.i(companion, Dp.r(spacing)), $composer2, 6);
         String privacyPolicy = StringResourcesKt.h(StringAccessors.getPrivacyPolicy(strings), $composer2, 0);
         Locale.Companion localeCompanion = Locale.b;
         String text = StringKt.b(privacyPolicy, localeCompanion.a());
         // The click lambda is kept in the composition. It is rebuilt only when uriHandler fails
         // the composer's check or the slot still holds Composer's empty marker, so recompositions
         // otherwise reuse the same instance.
         boolean invalid = $composer2.l(uriHandler);
         Object it = $composer2.g();
         if (invalid || it == Composer.a.a()) {
            it = (Function0) () -> openPrivacyPolicy(uriHandler);
            $composer2.L(it);
         }

         Function0 onClick = (Function0) it;
         MaterialTheme theme = MaterialTheme.a;
         int themeKey = MaterialTheme.b;
         HtmlTextKt.ClickableText(text, onClick, theme.e($composer2, themeKey).e().l(), SemanticsIdKt.semanticsId(SizeKt.h(companion, 0.0F, 1, null), "privacy_policy_link"), $composer2, 0, 0);
         SpacerKt.a(SizeKt.i(companion, Dp.r(16)), $composer2, 6);
         // The text, invalid and it variables are reused for the license link, with the same
         // caching rule keyed on uriHandler.
         text = StringKt.b(StringResourcesKt.h(StringAccessors.getLicenseAgreement(strings), $composer2, 0), localeCompanion.a());
         invalid = $composer2.l(uriHandler);
         it = $composer2.g();
         if (invalid || it == Composer.a.a()) {
            it = (Function0) () -> openLicenseAgreement(uriHandler);
            $composer2.L(it);
         }

         HtmlTextKt.ClickableText(text, (Function0) it, theme.e($composer2, themeKey).e().l(), SemanticsIdKt.semanticsId(SizeKt.h(companion, 0.0F, 1, null), "license_agreement_link"), $composer2, 0, 0);
         $composer2.R();
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer2.z();
      }

      ScopeUpdateScope scopeUpdate = $composer2.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((composer, changed) -> restartAboutLabels(appVersion, appInternalShortVersion, year, $changed, (Composer) composer, (Integer) changed));
      }
   }

   /**
    * Passes a fixed web address to the UriHandler and returns Unit, so it fits the Function0 that
    * ClickableText expects.
    */
   private static final Unit openPrivacyPolicy(UriHandler uriHandler) {
      uriHandler.a("https://www.vendor.example/legal/privacy-policy");
      return Unit.a;
   }

   private static final Unit openLicenseAgreement(UriHandler uriHandler) {
      uriHandler.a("https://www.vendor.example/legal/end-user-license-agreement");
      return Unit.a;
   }

   private static final Unit restartAboutLabels(String appVersion, String appInternalShortVersion, int year, int $changed, Composer $composer, int changed) {
      AboutLabels(appVersion, appInternalShortVersion, year, $composer, RecomposeScopeImplKt.a($changed | 1));
      return Unit.a;
   }

   /**
    * Draws one full-width line of text with the theme's typography style and colour. Only the text
    * argument has a change slot, so the mask 3 is compared with 2.
    */
   public static final void AboutText(final String text, Composer $composer, final int $changed) {
      Intrinsics.i(text, "text");
      Composer $composer2 = $composer.p(-104245488);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         $dirty |= $composer2.U(text) ? 4 : 2;
      }

      if ($composer2.B(($dirty & 3) != 2, $dirty & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(-104245488, $dirty, -1, "com.example.app.features.about.ui.AboutText (AboutBottomSheet.kt:175)");
         }

         MaterialTheme theme = MaterialTheme.a;
         int themeKey = MaterialTheme.b;
         TextStyle style = theme.e($composer2, themeKey).A();
         int textAlign = TextAlign.b.a();
         long color = theme.a($composer2, themeKey).x();
         // $dirty & 14 forwards the text slot unchanged. 48 fills the second slot for the
         // fill-width modifier, which is rebuilt from constants on every call.
         TextKt.l(
            text,
            SizeKt.h(Modifier.a_5, 0.0F, 1, null),
            color,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.h(textAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            $composer2,
            $dirty & 14 | 48,
            0,
            130040
         );
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer2.z();
      }

      ScopeUpdateScope scopeUpdate = $composer2.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((composer, changed) -> restartAboutText(text, $changed, (Composer) composer, (Integer) changed));
      }
   }

   private static final Unit restartAboutText(String text, int $changed, Composer $composer, int changed) {
      AboutText(text, $composer, RecomposeScopeImplKt.a($changed | 1));
      return Unit.a;
   }

   /**
    * Five change slots: appVersion, appInternalShortVersion, year, darkTheme and onBack. 9363 is
    * bit 0 plus the low bit of each slot (1+2+16+128+1024+8192), and the body is skipped only when
    * the masked value equals 9362.
    */
   public static final void AboutView(final String appVersion, final String appInternalShortVersion, final int year, final boolean darkTheme, final Function0 onBack, Composer $composer, final int $changed) {
      Intrinsics.i(appVersion, "appVersion");
      Intrinsics.i(appInternalShortVersion, "appInternalShortVersion");
      Intrinsics.i(onBack, "onBack");
      Composer $composer2 = $composer.p(-139492682);
      int $dirty = $changed;
      if ((($changed & 6) == 0)) {
         $dirty |= $composer2.U(appVersion) ? 4 : 2;
      }

      if ((($changed & 48) == 0)) {
         $dirty |= $composer2.U(appInternalShortVersion) ? 32 : 16;
      }

      if ((($changed & 384) == 0)) {
         $dirty |= $composer2.i(year) ? 256 : 128;
      }

      if ((($changed & 3072) == 0)) {
         $dirty |= $composer2.d(darkTheme) ? 2048 : 1024;
      }

      if ((($changed & 24576) == 0)) {
         $dirty |= $composer2.l(onBack) ? 16384 : 8192;
      }

      if ($composer2.B(($dirty & 9363) != 9362, $dirty & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(-139492682, $dirty, -1, "com.example.app.features.about.ui.AboutView (AboutBottomSheet.kt:85)");
         }

         Modifier modifier = SizeKt.c(Modifier.a_5, 0.75F);
         MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.a.j(), Alignment.a.k(), $composer2, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer2, 0));
         CompositionLocalMap currentCompositionLocalMap = $composer2.G();
         Modifier materialized = ComposedModifierKt.e($composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
         Function0 factory = nodeCompanion.b();
         if ($composer2.t() == null) {
            ComposablesKt.d();
         }

         $composer2.r();
         if ($composer2.m()) {
            $composer2.c(factory);
         } else {
            $composer2.J();
         }

         Composer updater = Updater.c($composer2);
         Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
         Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
         Updater.e(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materialized, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         // The layout receives a lambda that captures every argument. The column it draws is
         // AboutViewContent.
         BottomAlignedLayoutKt.BottomAlignedLayout(
            ComposableLambdaKt.e(
               449385652,
               true,
               (Function3) (layoutScope, composer, changed) -> AboutViewContent(darkTheme, appVersion, appInternalShortVersion, year, onBack, (ColumnScope) layoutScope, (Composer) composer, (Integer) changed),
               $composer2,
               54
            ),
            $composer2,
            6
         );
         $composer2.R();
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer2.z();
      }

      ScopeUpdateScope scopeUpdate = $composer2.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((composer, changed) -> restartAboutView(appVersion, appInternalShortVersion, year, darkTheme, onBack, $changed, (Composer) composer, (Integer) changed));
      }
   }

   /**
    * Draws a full-width column on the theme background colour, holding the lazy list followed by
    * the back button.
    */
   private static final Unit AboutViewContent(boolean darkTheme, String appVersion, String appInternalShortVersion, int year, Function0 onBack, ColumnScope $this$BottomAlignedLayout, Composer $composer, int $changed) {
      Intrinsics.i($this$BottomAlignedLayout, "$this$BottomAlignedLayout");
      if ($composer.B(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(449385652, $changed, -1, "com.example.app.features.about.ui.AboutView.<anonymous>.<anonymous> (AboutBottomSheet.kt:90)");
         }

         Alignment.Companion alignment = Alignment.a;
         Alignment.Horizontal horizontalAlignment = alignment.g();
         Modifier.Companion companion = Modifier.a_5;
         Modifier modifier = BackgroundKt.b(SizeKt.h(companion, 0.0F, 1, null), MaterialTheme.a.a($composer, MaterialTheme.b).Q(), null, 2, null);
         MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.a.j(), horizontalAlignment, $composer, 48);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
         CompositionLocalMap currentCompositionLocalMap = $composer.G();
         Modifier materialized = ComposedModifierKt.e($composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
         Function0 factory = nodeCompanion.b();
         if ($composer.t() == null) {
            ComposablesKt.d();
         }

         $composer.r();
         if ($composer.m()) {
            $composer.c(factory);
         } else {
            $composer.J();
         }

         Composer updater = Updater.c($composer);
         Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
         Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
         Updater.e(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materialized, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         Modifier listModifier = SizeKt.h(companion, 0.0F, 1, null);
         Alignment.Horizontal listAlignment = alignment.g();
         // Bitwise | runs all four comparisons on every pass, where || would stop at the first
         // true one, so each argument's check is made each time. onBack is left out because the
         // item lambda does not capture it.
         boolean invalid = $composer.d(darkTheme) | $composer.U(appVersion) | $composer.U(appInternalShortVersion) | $composer.i(year);
         Object it = $composer.g();
         // The item builder is rebuilt only when one of the four captured values changed or the
         // slot is empty, so the lazy list keeps the same builder otherwise.
         if (invalid || it == Composer.a.a()) {
            it = (Function1) listScope -> aboutViewItems(darkTheme, appVersion, appInternalShortVersion, year, (LazyListScope) listScope);
            $composer.L(it);
         }

         LazyDslKt.b(
            listModifier,
            null,
            null,
            false,
            null,
            listAlignment,
            null,
            false,
            null,
            (Function1) it,
            $composer,
            196614,
            478
         );
         // The back button calls onBack, which is the sheet's dismiss callback, and sits 8 dp
         // below the list.
         BackButton.Content(
            onBack, PaddingKt.r(companion, 0.0F, Dp.r(8), 0.0F, 0.0F, 13, null), $composer, 48, 0
         );
         $composer.R();
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer.z();
      }

      return Unit.a;
   }

   /**
    * Adds two unkeyed items in a fixed order, logo first and labels second. Their positions are
    * therefore their only identity.
    */
   private static final Unit aboutViewItems(boolean darkTheme, String appVersion, String appInternalShortVersion, int year, LazyListScope $this$LazyColumn) {
      Intrinsics.i($this$LazyColumn, "$this$LazyColumn");
      LazyListScope.b($this$LazyColumn, null, null,
            ComposableLambdaKt.c(13605833, true,
            (Function3) (itemScope, composer, changed) -> logoItem(darkTheme, (LazyItemScope) itemScope, (Composer) composer, (Integer) changed)), 3,
            null);
      LazyListScope.b($this$LazyColumn, null, null,
            ComposableLambdaKt.c(-2118953870, true,
            (Function3) (itemScope, composer, changed) -> labelsItem(appVersion, appInternalShortVersion, year, (LazyItemScope) itemScope, (Composer) composer, (Integer) changed)),
            3, null);
      return Unit.a;
   }

   private static final Unit logoItem(boolean darkTheme, LazyItemScope $this$item, Composer $composer, int $changed) {
      Intrinsics.i($this$item, "$this$item");
      if ($composer.B(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(13605833, $changed, -1, "com.example.app.features.about.ui.AboutView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutBottomSheet.kt:102)");
         }

         // The logo fills the width with 64 dp padding above and 24 dp below, and is sized 182 by
         // 37 dp. The darkTheme flag from the collected theme config goes to Toggle.Logo.
         Toggle.Logo(darkTheme, null, SemanticsIdKt.semanticsId(SizeKt.r(PaddingKt.r(SizeKt.h(Modifier.a_5, 0.0F, 1, null), 0.0F, Dp.r(64), 0.0F, Dp.r(24), 5, null), Dp.r(182), Dp.r(37)), "teltedor_logo"), $composer, 0, 2);
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer.z();
      }

      return Unit.a;
   }

   private static final Unit labelsItem(String appVersion, String appInternalShortVersion, int year, LazyItemScope $this$item, Composer $composer, int $changed) {
      Intrinsics.i($this$item, "$this$item");
      if ($composer.B(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.n(-2118953870, $changed, -1, "com.example.app.features.about.ui.AboutView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutBottomSheet.kt:116)");
         }

         // Forwards the three label values unchanged to AboutLabels, with a flags value of 0.
         AboutLabels(appVersion, appInternalShortVersion, year, $composer, 0);
         if (ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         $composer.z();
      }

      return Unit.a;
   }

   /**
    * Reruns AboutView with the original arguments and with bit 0 set in the flags, as the other
    * restart helpers do.
    */
   private static final Unit restartAboutView(String appVersion, String appInternalShortVersion, int year, boolean darkTheme, Function0 onBack, int $changed, Composer $composer, int changed) {
      AboutView(appVersion, appInternalShortVersion, year, darkTheme, onBack, $composer, RecomposeScopeImplKt.a($changed | 1));
      return Unit.a;
   }
}
