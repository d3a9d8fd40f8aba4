/*
 * Shows a biometric challenge as Compose UI. BiometricChallengeScreen gets a
 * BiometricAuthViewModel, resolving one from the current ViewModelStoreOwner and DI scope when
 * none is passed, and collects its UI state. It wraps four view-model calls in an AuthActions
 * bundle. showChallengeContent then picks the screen for each AuthStatus subtype, or calls a
 * view-model action or onResolution directly. Every composable here uses the same restart-group
 * protocol: it computes per-parameter change flags, skips when nothing changed, and registers a
 * restart lambda that calls it again with the force bit set.
 */
package app.biometric;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import client.functions.ConfigBlock;

import client.functions.Supplier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposerTracing;
import runtime.ScopeUpdate;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.CollectAsStateKt;
import runtime.RecomposeFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import runtime.Composables;

import androidx.compose.ui.unit.Dp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import foundation.BackgroundModifier;

import modifier.ArrangementSpec;
import modifier.Materializer;
import modifier.ModifierChain;

import di.viewmodel.ViewModelExtras;
import di.viewmodel.KoinViewModelResolver;

import di.compose.KoinComposeKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import layout.RowColumnKt;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import base.NoWhenBranchException;

import style.TextAlignment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import di.scope.DependencyScope;

import auth.challenge.AuthChallenge;

import app.ui.AppButtonsKt;

/**
 * Holds only static composables and their helper lambdas, with no fields. All state lives in the
 * composer's remembered slots and in the view model.
 */
public abstract class BiometricChallengeScreenKt {
    /**
     * i carries change flags in 3-bit slots, one per parameter: bit 0 is the force flag, and slot
     * n is masked by 6 shifted left 3n (6, 48, 384, 3072, 24576). i2 is a default mask: value 1
     * asks for a resolved view model and value 2 for the default modifier. biometricChallenge,
     * innerPaddingValues and onResolution must be non-null or the checks below throw.
     */
    public static final void BiometricChallengeScreen(BiometricAuthViewModel biometricAuthViewModel, ModifierChain modifierChain, AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, PaddingValues innerPaddingValues, ConfigBlock onResolution, Composer composer, int i, int i2) {
        int iChangedInstance = i;
        Intrinsics.checkNotNullParameter(biometricChallenge, "biometricChallenge");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        // The key identifies this call site's restart group. startRestartGroup must be balanced by
        // endRestartGroup further down on both the executing and the skipping paths, or the
        // composer's group structure breaks.
        Composer composerStartRestartGroup = composer.startRestartGroup(1479078154);
        // Holds the view model actually used. It starts as the argument and is replaced below when
        // bit 1 of i2 asks for resolution, so everything after the defaults block must read this
        // local, not the parameter.
        BiometricAuthViewModel biometricAuthViewModel2 = biometricAuthViewModel;
        // Slot 0 is only filled when the caller left it empty. When the view model is defaulted,
        // the slot is marked 2 ("same") without calling changedInstance, because the passed value
        // is only a placeholder that gets replaced.
        if ((i & 6) == 0) {
            iChangedInstance = (((i2 & 1) == 0 && composerStartRestartGroup.changedInstance(biometricAuthViewModel)) ? 4 : 2) | i;
        }
        int defaultModifier = i2 & 2;
        ModifierChain modifierChain2 = modifierChain;
        // A defaulted modifier sets both bits of slot 1 (48), so the skip mask below reads it as
        // unchanged. Otherwise the modifier is compared by equality, giving 32 (changed) or 16
        // (same).
        if (defaultModifier != 0) {
            iChangedInstance |= 48;
        } else if ((i & 48) == 0) {
            iChangedInstance |= composerStartRestartGroup.changed(modifierChain) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChangedInstance |= composerStartRestartGroup.changedInstance(biometricChallenge) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChangedInstance |= composerStartRestartGroup.changed(innerPaddingValues) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iChangedInstance |= composerStartRestartGroup.changedInstance(onResolution) ? 16384 : 8192;
        }
        // Mask 9363 keeps bit 0 plus the low "same" bit of each of the five slots (2, 16, 128,
        // 1024, 8192). The body is skipped only when the result equals 9362, meaning every slot
        // reports same and the force bit is clear. Example: a new challenge gives 256 in slot 2
        // instead of 128, bit 7 drops out, and the body runs.
        if (composerStartRestartGroup.shouldExecute((iChangedInstance & 9363) != 9362, iChangedInstance & 1)) {
            // Default values are computed between startDefaults and endDefaults. On a restart with
            // valid defaults the composer can then skip this block and keep the values handed back
            // by the restart lambda.
            composerStartRestartGroup.startDefaults();
            // Forced restart with valid defaults: the defaults group is skipped, and the view
            // model and modifier passed back by the restart lambda are kept, so no second
            // resolution happens. Masking with -15 (which is ~14) clears slot 0, because that
            // value no longer matches the caller's placeholder.
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    iChangedInstance &= -15;
                }
            } else {
                // The view model is resolved only when the caller asked for the default. A passed
                // instance is used as is and never registered in a store here.
                if ((i2 & 1) != 0) {
                    // No view model was passed: resolve it from the current ViewModelStoreOwner
                    composerStartRestartGroup.startReplaceableGroup(-924953623);
                    // Resolution needs a ViewModelStoreOwner from the composition. If none is
                    // provided, the screen fails with IllegalStateException instead of composing
                    // without a view model.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, LocalViewModelStoreOwner.stable);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The resolver receives the BiometricAuthViewModel class, the owner's
                    // ViewModelStore, the owner's creation extras and the DI scope current in this
                    // composition. The null arguments are passed as absent options.
                    CreationExtras creationExtras = ViewModelExtras.creationExtras(viewModelStoreOwner);
                    DependencyScope dependencyScope = KoinComposeKt.currentScope(composerStartRestartGroup, 0);
                    ViewModel viewModel = KoinViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(BiometricAuthViewModel.class), viewModelStoreOwner.getViewModelStore(), null, creationExtras, null, dependencyScope, null);
                    composerStartRestartGroup.endReplaceableGroup();
                    biometricAuthViewModel2 = (BiometricAuthViewModel) viewModel;
                    // Slot 0 is cleared here too, since the resolved instance differs from the
                    // placeholder the caller's flags described.
                    iChangedInstance &= -15;
                }
                // The default modifier is the empty ModifierChain.INSTANCE, which has no
                // background, size or padding.
                if (defaultModifier != 0) {
                    modifierChain2 = ModifierChain.INSTANCE;
                }
            }
            composerStartRestartGroup.endDefaults();
            // Trace events are recorded only while a trace is active. Each traceEventStart is
            // paired with the traceEventEnd after showChallengeContent returns.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1479078154, iChangedInstance, -1, "com.example.app.features.authentication.BiometricChallengeScreen (BiometricChallengeScreen.kt:37)");
            }
            // The view model's UI state flow is turned into Compose state, and getValue is read
            // here. That read subscribes this restart scope, so each new AuthStatus re-executes
            // the body and dispatches it again through showChallengeContent. The null context and
            // default mask 1 keep the collection context at its default.
            final AuthStatus authStatus = (AuthStatus) CollectAsStateKt.collectAsState(biometricAuthViewModel2.getUiState(), null, composerStartRestartGroup, 0, 1).getValue();
            // Each callback is remembered in its own slot. It is recreated only when the view
            // model instance changes or the slot is still empty, so showChallengeContent gets the
            // same lambda objects across recompositions and can compare them cheaply.
            boolean zChanged = composerStartRestartGroup.changedInstance(biometricAuthViewModel2);
            Object objRememberedValue9 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue9 == Composer.Companion.getEmpty()) {
                final BiometricAuthViewModel biometricAuthViewModel3 = biometricAuthViewModel2;
                // Remembered supplier that calls observeBiometricStatus on the view model captured
                // when it was built.
                objRememberedValue9 = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.cancelChallenge$lambda$1$lambda$0(biometricAuthViewModel3);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue9);
            }
            Supplier supplier = (Supplier) objRememberedValue9;
            boolean zChanged2 = composerStartRestartGroup.changedInstance(biometricAuthViewModel2);
            Object objRememberedValue10 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue10 == Composer.Companion.getEmpty()) {
                final BiometricAuthViewModel biometricAuthViewModel4 = biometricAuthViewModel2;
                // Remembered supplier that calls checkBiometricSetup on the captured view model.
                objRememberedValue10 = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.startChallenge$lambda$3$lambda$2(biometricAuthViewModel4);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue10);
            }
            Supplier supplier2 = (Supplier) objRememberedValue10;
            // Also keyed on the challenge instance, because the lambda captures it. Without that
            // key, a new challenge would keep being passed on as the old one.
            boolean zChanged3 = composerStartRestartGroup.changedInstance(biometricAuthViewModel2) | composerStartRestartGroup.changedInstance(biometricChallenge);
            Object objRememberedValue11 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue11 == Composer.Companion.getEmpty()) {
                final BiometricAuthViewModel biometricAuthViewModel5 = biometricAuthViewModel2;
                final AuthChallenge.ClientBiometricAuthChallenge clientBiometricAuthChallenge = biometricChallenge;
                // The lambda accepts a challenge argument but only checks it is non-null. It
                // always calls signChallenge with the captured biometricChallenge.
                objRememberedValue11 = new ConfigBlock() {
                    public final Object invoke(Object obj2) {
                        return BiometricChallengeScreenKt.submitChallenge$lambda$5$lambda$4(biometricAuthViewModel5, clientBiometricAuthChallenge, (AuthChallenge.ClientBiometricAuthChallenge) obj2);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue11);
            }
            ConfigBlock configBlock = (ConfigBlock) objRememberedValue11;
            boolean zChanged4 = composerStartRestartGroup.changedInstance(biometricAuthViewModel2) | composerStartRestartGroup.changedInstance(biometricChallenge);
            Object objRememberedValue12 = composerStartRestartGroup.rememberedValue();
            if (zChanged4 || objRememberedValue12 == Composer.Companion.getEmpty()) {
                final BiometricAuthViewModel biometricAuthViewModel6 = biometricAuthViewModel2;
                final AuthChallenge.ClientBiometricAuthChallenge clientBiometricAuthChallenge2 = biometricChallenge;
                // Same pattern as the previous slot, but it forwards the captured challenge to
                // submitChallenge. Its key also covers the challenge instance for the same reason.
                objRememberedValue12 = new ConfigBlock() {
                    public final Object invoke(Object obj2) {
                        return BiometricChallengeScreenKt.updateChallenge$lambda$7$lambda$6(biometricAuthViewModel6, clientBiometricAuthChallenge2, (AuthChallenge.ClientBiometricAuthChallenge) obj2);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue12);
            }
            ConfigBlock configBlock2 = (ConfigBlock) objRememberedValue12;
            // Flags are remapped to the callee's slots. The modifier moves from slot 1 to slot 0
            // (>>3 then &14). The challenge, padding and onResolution keep slots 2, 3 and 4 (896,
            // 7168, 57344). State and actions get empty slots, so the callee compares them itself.
            // A new AuthActions is built on each execution, but its four members are the
            // remembered lambdas.
            showChallengeContent(modifierChain2, authStatus, biometricChallenge, innerPaddingValues, onResolution, new AuthActions(supplier, supplier2, configBlock, configBlock2), composerStartRestartGroup, ((iChangedInstance >> 3) & 14) | (iChangedInstance & 896) | (iChangedInstance & 7168) | (iChangedInstance & 57344));
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit: the composer keeps the previous output of this
            // group without running the body.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A scope comes back only when the composer may need to rerun this group, for example
        // after the collected state changes. The lambda stored here is what it calls then.
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart captures the resolved view model and the chosen modifier, not the
            // original arguments, together with the original i and i2. With the force bit added in
            // restartChallengeScreen, a rerun skips the defaults group and reuses this same view
            // model.
            final BiometricAuthViewModel biometricAuthViewModel7 = biometricAuthViewModel2;
            final ModifierChain modifierChain3 = modifierChain2;
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartChallengeScreen(biometricAuthViewModel7, modifierChain3, biometricChallenge, innerPaddingValues, onResolution, i, i2, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Bridge that lets the remembered Supplier call observeBiometricStatus. It returns
     * Unit.INSTANCE to satisfy the Object-returning invoke.
     */
    private static final Unit cancelChallenge$lambda$1$lambda$0(BiometricAuthViewModel biometricAuthViewModel) {
        biometricAuthViewModel.observeBiometricStatus();
        return Unit.INSTANCE;
    }

    /**
     * Bridge that lets the remembered Supplier call checkBiometricSetup and return Unit.
     */
    private static final Unit startChallenge$lambda$3$lambda$2(BiometricAuthViewModel biometricAuthViewModel) {
        biometricAuthViewModel.checkBiometricSetup();
        return Unit.INSTANCE;
    }

    /**
     * The incoming challenge must be non-null but is otherwise ignored. The challenge captured at
     * remember time is the one that gets signed.
     */
    private static final Unit submitChallenge$lambda$5$lambda$4(BiometricAuthViewModel biometricAuthViewModel, AuthChallenge.ClientBiometricAuthChallenge clientBiometricAuthChallenge, AuthChallenge.ClientBiometricAuthChallenge it) {
        Intrinsics.checkNotNullParameter(it, "it");
        biometricAuthViewModel.signChallenge(clientBiometricAuthChallenge);
        return Unit.INSTANCE;
    }

    /**
     * Same contract as the signing bridge: the argument is only null-checked, and the captured
     * challenge goes to submitChallenge.
     */
    private static final Unit updateChallenge$lambda$7$lambda$6(BiometricAuthViewModel biometricAuthViewModel, AuthChallenge.ClientBiometricAuthChallenge clientBiometricAuthChallenge, AuthChallenge.ClientBiometricAuthChallenge it) {
        Intrinsics.checkNotNullParameter(it, "it");
        biometricAuthViewModel.submitChallenge(clientBiometricAuthChallenge);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the composer. It ORs in bit 0 so the rerun executes whatever the slot
     * flags say, and updateChangedFlags adapts the stored flags for reuse. The original default
     * mask i2 goes back unchanged.
     */
    private static final Unit restartChallengeScreen(BiometricAuthViewModel biometricAuthViewModel, ModifierChain modifierChain, AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, PaddingValues innerPaddingValues, ConfigBlock onResolution, int i, int i2, Composer composer, int i3) {
        BiometricChallengeScreen(biometricAuthViewModel, modifierChain, biometricChallenge, innerPaddingValues, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Error screen for a BiometricError status: a fixed title, the message, and a BACK button.
     * Four parameter slots, with modifier, padding and message compared by equality and
     * onResolution by instance.
     */
    public static final void showBiometricError(final ModifierChain modifier, final PaddingValues innerPaddingValues, final String message, final ConfigBlock onResolution, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Composer composerStartRestartGroup = composer.startRestartGroup(1469010706);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changed(message) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 2048 : 1024;
        }
        // 1171 is the force bit plus the "same" bits of the four slots (1 + 2 + 16 + 128 + 1024).
        // The result equals 1170 only when all four report same and no restart forced a run.
        if (composerStartRestartGroup.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1469010706, iChanged, -1, "com.example.app.features.authentication.BiometricError (BiometricChallengeScreen.kt:170)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.stable;
            // Modifier order matters. The background is applied to the caller's modifier first,
            // then the scaffold's inner padding values, then 16 dp more, so the background covers
            // the whole area while the content is inset twice.
            ModifierChain modifierChainPaddingValues = PaddingKt.paddingValues(BackgroundModifier.background(modifier, materialTheme.getColors(composerStartRestartGroup, i2).getBackground(), null, 2, null), innerPaddingValues);
            float f = 16;
            ModifierChain modifierChainPadding = PaddingKt.padding(modifierChainPaddingValues, Dp.fromFloat(f));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            // Column measure policy with a centered arrangement and vertical centering. The 54
            // flag is 6 + 48, both bits set in slots 0 and 1, marking both arrangement arguments
            // as static.
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composerStartRestartGroup, 54);
            // The composite key hash is a long folded to int by Long.hashCode, which XORs the high
            // and low 32 bits. The node stores it as shown below.
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            // A UI node can only be emitted with an applier present. Otherwise invalidApplier is
            // called before any node is started.
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            // While inserting for the first time, a new node is created from the constructor
            // supplier. On later recompositions the existing node is reused. startReusableNode
            // must be closed by the endNode below.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // Node properties go through the Updater in a fixed order: measure policy, resolved
            // composition locals, key hash, the init hook, and then the materialized modifier.
            // Each set writes only when the value differs from what the node already holds.
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composerStartRestartGroup, i2).getTitleLarge();
            TextAlignment.Companion textAlignmentCompanion = TextAlignment.Companion;
            int center = textAlignmentCompanion.getCenter();
            long onSurface = materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface();
            TextAlignment textAlignment = TextAlignment.of(center);
            // The title is a constant. Flag 6 marks its text slot static, the second flag word is
            // 0, and 130042 is the default mask that leaves the parameters passed as null or 0 at
            // their defaults.
            TextKt.Text("Biometric Authentication Error", null, onSurface, null, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, titleLarge, composerStartRestartGroup, 6, 0, 130042);
            ModifierChain.Companion companion2 = ModifierChain.INSTANCE;
            // The 16 dp spacer separates the title from the detail text. Flag 6 marks its constant
            // height modifier as static.
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            // The detail line is rebuilt on every execution. Its Text call passes flags 0 because
            // the string is computed, so Text compares it each time.
            String str2 = "Error while authenticating with biometric: " + message;
            TextStyle bodyMedium = materialTheme.getTypography(composerStartRestartGroup, i2).getBodyMedium();
            int center2 = textAlignmentCompanion.getCenter();
            TextKt.Text(str2, null, materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface(), null, 0L, null, null, null, 0L, null, TextAlignment.of(center2), 0L, 0, false, 0, 0, null, bodyMedium, composerStartRestartGroup, 0, 0, 130042);
            // A larger 32 dp gap separates the text from the action button.
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(32)), composerStartRestartGroup, 6);
            // The click lambda is rebuilt only when slot 3 reports onResolution as changed (bits
            // equal 2048) or the slot is still empty. An unchanged callback therefore keeps the
            // same lambda and the button can skip.
            boolean zChanged = (iChanged & 7168) == 2048;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showBiometricError$lambda$9$lambda$8(onResolution);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // 48 marks the "BACK" label slot as static. Default mask 13 sets bits 0, 2 and 3, so
            // the first, third and fourth arguments use their defaults, which is why they are
            // passed as null, false and 0.
            AppButtonsKt.AppButton(null, "BACK", false, 0.0f, (Supplier) objRememberedValue, composerStartRestartGroup, 48, 13);
            // Closes the column node opened by startReusableNode. Every child above was emitted
            // inside it.
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart lambda captures the original arguments and flags and reruns this
            // composable with the force bit through restartBiometricError.
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartBiometricError(modifier, innerPaddingValues, message, onResolution, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Calls onResolution with null. In this file, onResolution gets null only from button exits
     * and a non-null value only from an AuthenticationResult that carries a resolution.
     */
    private static final Unit showBiometricError$lambda$9$lambda$8(ConfigBlock configBlock) {
        configBlock.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the error screen. It sets bit 0 so the rerun always executes.
     */
    private static final Unit restartBiometricError(ModifierChain modifier, PaddingValues innerPaddingValues, String message, ConfigBlock onResolution, int i, Composer composer, int i2) {
        showBiometricError(modifier, innerPaddingValues, message, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Loading screen: the same padded, centered column containing only a
     * CircularProgressIndicator. Two slots, so the skip mask is 19 (1 + 2 + 16).
     */
    public static final void showBiometricLoading(final ModifierChain modifier, final PaddingValues innerPaddingValues, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1715803452);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        // Runs unless both modifier and padding report same and no force bit is set. For example,
        // changed padding gives 32 in slot 1, bit 4 is lost, and the body runs.
        if (composerStartRestartGroup.shouldExecute((iChanged & 19) != 18, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1715803452, iChanged, -1, "com.example.app.features.authentication.BiometricLoading (BiometricChallengeScreen.kt:109)");
            }
            ModifierChain modifierChainPadding = PaddingKt.padding(PaddingKt.paddingValues(BackgroundModifier.background(modifier, MaterialTheme.INSTANCE.getColors(composerStartRestartGroup, MaterialTheme.stable).getBackground(), null, 2, null), innerPaddingValues), Dp.fromFloat(16));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Every indicator parameter is left at its default: mask 63 covers six bits, and flags
            // are 0.
            ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composerStartRestartGroup, 0, 63);
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartBiometricLoading(modifier, innerPaddingValues, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Restart entry for the loading screen, forcing execution with bit 0.
     */
    private static final Unit restartBiometricLoading(ModifierChain modifier, PaddingValues innerPaddingValues, int i, Composer composer, int i2) {
        showBiometricLoading(modifier, innerPaddingValues, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Prompt shown when biometrics are not set up, with Setup, pin and Cancel buttons. Six slots:
     * modifier and padding by equality, challenge and the three callbacks by instance.
     */
    public static final void showNeedsSetup(final ModifierChain modifier, final PaddingValues innerPaddingValues, final AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, final Supplier onNeedsSetup, final ConfigBlock onUsePin, final ConfigBlock onResolution, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(biometricChallenge, "biometricChallenge");
        Intrinsics.checkNotNullParameter(onNeedsSetup, "onNeedsSetup");
        Intrinsics.checkNotNullParameter(onUsePin, "onUsePin");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1521320332);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(biometricChallenge) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onNeedsSetup) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onUsePin) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 131072 : 65536;
        }
        // 74899 is 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, the force bit plus the "same" bit of
        // all six slots. The body is skipped only when the masked value equals 74898.
        if (composerStartRestartGroup.shouldExecute((iChanged & 74899) != 74898, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1521320332, iChanged, -1, "com.example.app.features.authentication.BiometricNeedsSetup (BiometricChallengeScreen.kt:287)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i4 = MaterialTheme.stable;
            ModifierChain modifierChainPadding = PaddingKt.padding(PaddingKt.paddingValues(BackgroundModifier.background(modifier, materialTheme.getColors(composerStartRestartGroup, i4).getBackground(), null, 2, null), innerPaddingValues), Dp.fromFloat(16));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            // Unlike the other helpers, the first arrangement argument here is Start rather than
            // Center.
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ModifierChain.Companion companion2 = ModifierChain.INSTANCE;
            float f = 8;
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            TextStyle bodyLarge = materialTheme.getTypography(composerStartRestartGroup, i4).getBodyLarge();
            int center = TextAlignment.Companion.getCenter();
            TextKt.Text("Biometrics has not been setup on this device yet!", null, materialTheme.getColors(composerStartRestartGroup, i4).getOnSurface(), null, 0L, null, null, null, 0L, null, TextAlignment.of(center), 0L, 0, false, 0, 0, null, bodyLarge, composerStartRestartGroup, 6, 0, 130042);
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            // The Setup lambda depends only on onNeedsSetup in slot 3. It is rebuilt when that
            // slot reports changed (2048) or the slot is empty.
            boolean zChanged = (iChanged & 7168) == 2048;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showNeedsSetup$lambda$17$lambda$12(onNeedsSetup);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The Setup button calls onNeedsSetup through get(). It does not touch onResolution,
            // so the screen stays until the state changes.
            AppButtonsKt.AppButton(null, "Setup", false, 0.0f, (Supplier) objRememberedValue, composerStartRestartGroup, 48, 13);
            // The pin lambda captures both onUsePin and the challenge. It is rebuilt when slot 4
            // reports onUsePin changed (16384) or the challenge instance differs.
            boolean zChanged2 = (57344 & iChanged) == 16384 | composerStartRestartGroup.changedInstance(biometricChallenge);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showNeedsSetup$lambda$17$lambda$14(onUsePin, biometricChallenge);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // This button hands the current challenge to onUsePin instead of resolving with null.
            AppButtonsKt.AppButton(null, "Use Pin/Passwword", false, 0.0f, (Supplier) objRememberedValue2, composerStartRestartGroup, 48, 13);
            // The Cancel lambda depends on onResolution in slot 5. 458752 masks that slot and
            // 131072 is its "changed" bit.
            boolean zChanged3 = (458752 & iChanged) == 131072;
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showNeedsSetup$lambda$17$lambda$16(onResolution);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            AppButtonsKt.AppButton(null, "Cancel", false, 0.0f, (Supplier) objRememberedValue3, composerStartRestartGroup, 48, 13);
            // A trailing 32 dp spacer follows the buttons inside the column.
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(32)), composerStartRestartGroup, 6);
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartNeedsSetup(modifier, innerPaddingValues, biometricChallenge, onNeedsSetup, onUsePin, onResolution, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Bridge for the Setup click that calls the supplier and returns Unit.
     */
    private static final Unit showNeedsSetup$lambda$17$lambda$12(Supplier supplier) {
        supplier.get();
        return Unit.INSTANCE;
    }

    /**
     * Bridge for the pin click. It passes the challenge captured at remember time to onUsePin.
     */
    private static final Unit showNeedsSetup$lambda$17$lambda$14(ConfigBlock configBlock, AuthChallenge.ClientBiometricAuthChallenge clientBiometricAuthChallenge) {
        configBlock.invoke(clientBiometricAuthChallenge);
        return Unit.INSTANCE;
    }

    /**
     * Bridge for Cancel that reports a null resolution.
     */
    private static final Unit showNeedsSetup$lambda$17$lambda$16(ConfigBlock configBlock) {
        configBlock.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the setup prompt, forcing execution.
     */
    private static final Unit restartNeedsSetup(ModifierChain modifier, PaddingValues innerPaddingValues, AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, Supplier onNeedsSetup, ConfigBlock onUsePin, ConfigBlock onResolution, int i, Composer composer, int i2) {
        showNeedsSetup(modifier, innerPaddingValues, biometricChallenge, onNeedsSetup, onUsePin, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Setup-failure screen. th may be null (it is not checked), in which case only the title and
     * button show. Four slots, skip mask 1171.
     */
    public static final void showSetupError(final ModifierChain modifier, final PaddingValues innerPaddingValues, final Throwable th, final ConfigBlock onResolution, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Composer composerStartRestartGroup = composer.startRestartGroup(594411650);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(th) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 2048 : 1024;
        }
        if (composerStartRestartGroup.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(594411650, iChanged, -1, "com.example.app.features.authentication.BiometricSetupError (BiometricChallengeScreen.kt:210)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.stable;
            ModifierChain modifierChainPaddingValues = PaddingKt.paddingValues(BackgroundModifier.background(modifier, materialTheme.getColors(composerStartRestartGroup, i2).getBackground(), null, 2, null), innerPaddingValues);
            float f = 16;
            ModifierChain modifierChainPadding = PaddingKt.padding(modifierChainPaddingValues, Dp.fromFloat(f));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composerStartRestartGroup, i2).getTitleLarge();
            TextAlignment.Companion textAlignmentCompanion = TextAlignment.Companion;
            int center = textAlignmentCompanion.getCenter();
            long onSurface = materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface();
            TextAlignment textAlignment = TextAlignment.of(center);
            TextKt.Text("Biometric Setup Required", null, onSurface, null, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, titleLarge, composerStartRestartGroup, 6, 0, 130042);
            ModifierChain.Companion companion2 = ModifierChain.INSTANCE;
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            // The two branches use distinct replaceable group keys, so the composer keeps their
            // slots apart when th switches between null and non-null. The null branch emits an
            // empty group.
            if (th == null) {
                composerStartRestartGroup.startReplaceableGroup(1177314616);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(1177314617);
                // If getMessage returns null, Java string concatenation appends the literal text
                // "null".
                String str = "Error while setting up with biometric: " + th.getMessage();
                TextStyle bodyMedium = materialTheme.getTypography(composerStartRestartGroup, i2).getBodyMedium();
                int center2 = textAlignmentCompanion.getCenter();
                TextKt.Text(str, null, materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface(), null, 0L, null, null, null, 0L, null, TextAlignment.of(center2), 0L, 0, false, 0, 0, null, bodyMedium, composerStartRestartGroup, 0, 0, 130042);
                composerStartRestartGroup.endReplaceableGroup();
            }
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(32)), composerStartRestartGroup, 6);
            // onResolution is slot 3 here. The BACK lambda is rebuilt when that slot reads 2048
            // (changed).
            boolean zChanged = (iChanged & 7168) == 2048;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showSetupError$lambda$11$lambda$10(onResolution);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            AppButtonsKt.AppButton(null, "BACK", false, 0.0f, (Supplier) objRememberedValue, composerStartRestartGroup, 48, 13);
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartSetupError(modifier, innerPaddingValues, th, onResolution, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Bridge for BACK that reports a null resolution.
     */
    private static final Unit showSetupError$lambda$11$lambda$10(ConfigBlock configBlock) {
        configBlock.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the setup-failure screen, forcing execution.
     */
    private static final Unit restartSetupError(ModifierChain modifier, PaddingValues innerPaddingValues, Throwable th, ConfigBlock onResolution, int i, Composer composer, int i2) {
        showSetupError(modifier, innerPaddingValues, th, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public accessor that forwards all arguments unchanged to the private restart method, so code
     * outside this class can reach it.
     */
    public static Unit access$restartChallengeContent(ModifierChain modifier, AuthStatus state, AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, PaddingValues innerPaddingValues, ConfigBlock onResolution, AuthActions actions, int i, Composer composer, int i2) {
        return restartChallengeContent(modifier, state, biometricChallenge, innerPaddingValues, onResolution, actions, i, composer, i2);
    }

    /**
     * Reruns showChallengeContent with bit 0 set so it executes regardless of slot flags.
     */
    private static final Unit restartChallengeContent(ModifierChain modifier, AuthStatus state, AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, PaddingValues innerPaddingValues, ConfigBlock onResolution, AuthActions actions, int i, Composer composer, int i2) {
        showChallengeContent(modifier, state, biometricChallenge, innerPaddingValues, onResolution, actions, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Dispatcher: the runtime type of state selects exactly one branch. Several branches call
     * actions or onResolution directly from the body, so those calls run each time the body
     * executes for that state, not once per state change.
     */
    public static final void showChallengeContent(final ModifierChain modifier, final AuthStatus state, final AuthChallenge.ClientBiometricAuthChallenge biometricChallenge, final PaddingValues innerPaddingValues, final ConfigBlock onResolution, AuthActions actions, Composer composer, final int i) {
        int iChanged;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(biometricChallenge, "biometricChallenge");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Intrinsics.checkNotNullParameter(actions, "actions");
        // Six slots: state and actions are compared by equality, the challenge and onResolution by
        // instance.
        Composer composerStartRestartGroup = composer.startRestartGroup(1470813661);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(state) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(biometricChallenge) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            iChanged |= composerStartRestartGroup.changed(actions) ? 131072 : 65536;
        }
        // Same six-slot mask arithmetic as the setup prompt. 74898 means all six report same and
        // there is no forced restart.
        if (composerStartRestartGroup.shouldExecute((74899 & iChanged) != 74898, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1470813661, iChanged, -1, "com.example.app.features.authentication.BiometricChallengeContent (BiometricChallengeScreen.kt:63)");
            }
            // Loading draws nothing; an empty group keeps the group structure aligned with the
            // other branches. It calls the checkBio supplier directly during composition.
            if (state instanceof AuthStatus.Loading) {
                composerStartRestartGroup.startReplaceableGroup(-246260197);
                composerStartRestartGroup.endReplaceableGroup();
                actions.getCheckBio().get();
            } else if (state instanceof AuthStatus.NeedsSetup) {
                composerStartRestartGroup.startReplaceableGroup(-246171754);
                showNeedsSetup(modifier, innerPaddingValues, biometricChallenge, actions.getNeedsSetup(), actions.getUsePin(), onResolution, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112) | (iChanged & 896) | ((iChanged << 3) & 458752));
                composerStartRestartGroup.endReplaceableGroup();
            } else if (state instanceof AuthStatus.SetupResult) {
                composerStartRestartGroup.startReplaceableGroup(-245981321);
                AuthStatus.SetupResult setupResult = (AuthStatus.SetupResult) state;
                // A successful setup shows the spinner and calls checkBio again. A failed one
                // shows showSetupError with getError, which may be null. onResolution moves from
                // slot 4 to slot 3 via >>3 then &7168.
                if (setupResult.isSuccess()) {
                    composerStartRestartGroup.startReplaceableGroup(-245953452);
                    showBiometricLoading(modifier, innerPaddingValues, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112));
                    actions.getCheckBio().get();
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    composerStartRestartGroup.startReplaceableGroup(-245835559);
                    showSetupError(modifier, innerPaddingValues, setupResult.getError(), onResolution, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112) | ((iChanged >> 3) & 7168));
                    composerStartRestartGroup.endReplaceableGroup();
                }
                composerStartRestartGroup.endReplaceableGroup();
            } else if (state instanceof AuthStatus.SigningChallenge) {
                composerStartRestartGroup.startReplaceableGroup(-245668407);
                showBiometricLoading(modifier, innerPaddingValues, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112));
                actions.getSignChallenge().invoke(biometricChallenge);
                composerStartRestartGroup.endReplaceableGroup();
            } else if (state instanceof AuthStatus.AuthenticationResult) {
                // A non-null resolution goes straight to onResolution and nothing is drawn for
                // this state. A null resolution shows showAuthError with getError, which may be
                // null.
                composerStartRestartGroup.startReplaceableGroup(-245488576);
                AuthStatus.AuthenticationResult authenticationResult = (AuthStatus.AuthenticationResult) state;
                if (authenticationResult.getResolution() != null) {
                    composerStartRestartGroup.startReplaceableGroup(-245450105);
                    composerStartRestartGroup.endReplaceableGroup();
                    onResolution.invoke(authenticationResult.getResolution());
                } else {
                    composerStartRestartGroup.startReplaceableGroup(-245381254);
                    showAuthError(modifier, innerPaddingValues, authenticationResult.getError(), onResolution, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112) | ((iChanged >> 3) & 7168));
                    composerStartRestartGroup.endReplaceableGroup();
                }
                composerStartRestartGroup.endReplaceableGroup();
            } else if (state instanceof AuthStatus.Unavailable) {
                composerStartRestartGroup.startReplaceableGroup(-245221015);
                showAuthUnavailable(modifier, innerPaddingValues, onResolution, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112) | ((iChanged >> 6) & 896));
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                // Any AuthStatus subtype not matched above throws NoWhenBranchException. A new
                // subtype needs its own branch here, or composition fails when that state arrives.
                if (!(state instanceof AuthStatus.BiometricError)) {
                    composerStartRestartGroup.startReplaceableGroup(407697692);
                    composerStartRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchException();
                }
                // BiometricError passes its message to showBiometricError unchanged.
                composerStartRestartGroup.startReplaceableGroup(-245081980);
                showBiometricError(modifier, innerPaddingValues, ((AuthStatus.BiometricError) state).getMessage(), onResolution, composerStartRestartGroup, (iChanged & 14) | ((iChanged >> 6) & 112) | ((iChanged >> 3) & 7168));
                composerStartRestartGroup.endReplaceableGroup();
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart callback object holds the same arguments and the original flags i for
            // reruns of this dispatcher.
            scopeUpdateEndRestartGroup.updateScope(new AuthScreenContent(modifier, state, biometricChallenge, innerPaddingValues, onResolution, actions, i));
        }
    }

    /**
     * Authentication-failure screen, laid out like the setup-failure screen with its own title and
     * prefix. th may be null, which hides the detail line.
     */
    public static final void showAuthError(final ModifierChain modifier, final PaddingValues innerPaddingValues, final Throwable th, final ConfigBlock onResolution, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1997491071);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(th) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 2048 : 1024;
        }
        if (composerStartRestartGroup.shouldExecute((iChanged & 1171) != 1170, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1997491071, iChanged, -1, "com.example.app.features.authentication.BiometricAuthError (BiometricChallengeScreen.kt:128)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.stable;
            ModifierChain modifierChainPaddingValues = PaddingKt.paddingValues(BackgroundModifier.background(modifier, materialTheme.getColors(composerStartRestartGroup, i2).getBackground(), null, 2, null), innerPaddingValues);
            float f = 16;
            ModifierChain modifierChainPadding = PaddingKt.padding(modifierChainPaddingValues, Dp.fromFloat(f));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composerStartRestartGroup, i2).getTitleLarge();
            TextAlignment.Companion textAlignmentCompanion = TextAlignment.Companion;
            int center = textAlignmentCompanion.getCenter();
            long onSurface = materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface();
            TextAlignment textAlignment = TextAlignment.of(center);
            TextKt.Text("Biometric Authentication Error", null, onSurface, null, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, titleLarge, composerStartRestartGroup, 6, 0, 130042);
            ModifierChain.Companion companion2 = ModifierChain.INSTANCE;
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            // Separate group keys for the null and non-null error keep their slots distinct when
            // th changes between recompositions.
            if (th == null) {
                composerStartRestartGroup.startReplaceableGroup(1910022121);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(1910022122);
                // A null getMessage becomes the text "null" through concatenation.
                String str = "Error while authenticating with biometric: " + th.getMessage();
                TextStyle bodyMedium = materialTheme.getTypography(composerStartRestartGroup, i2).getBodyMedium();
                int center2 = textAlignmentCompanion.getCenter();
                TextKt.Text(str, null, materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface(), null, 0L, null, null, null, 0L, null, TextAlignment.of(center2), 0L, 0, false, 0, 0, null, bodyMedium, composerStartRestartGroup, 0, 0, 130042);
                composerStartRestartGroup.endReplaceableGroup();
            }
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(32)), composerStartRestartGroup, 6);
            boolean zChanged = (iChanged & 7168) == 2048;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showAuthError$lambda$15$lambda$14(onResolution);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            AppButtonsKt.AppButton(null, "BACK", false, 0.0f, (Supplier) objRememberedValue, composerStartRestartGroup, 48, 13);
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartAuthError(modifier, innerPaddingValues, th, onResolution, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Bridge for BACK on the auth error screen; it reports a null resolution.
     */
    private static final Unit showAuthError$lambda$15$lambda$14(ConfigBlock configBlock) {
        configBlock.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the auth error screen, forcing execution.
     */
    private static final Unit restartAuthError(ModifierChain modifier, PaddingValues innerPaddingValues, Throwable th, ConfigBlock onResolution, int i, Composer composer, int i2) {
        showAuthError(modifier, innerPaddingValues, th, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Screen for devices without biometric support: a message and a BACK button. Three slots, skip
     * mask 147 (1 + 2 + 16 + 128).
     */
    public static final void showAuthUnavailable(final ModifierChain modifier, final PaddingValues innerPaddingValues, final ConfigBlock onResolution, Composer composer, final int i) {
        int iChanged = i;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(innerPaddingValues, "innerPaddingValues");
        Intrinsics.checkNotNullParameter(onResolution, "onResolution");
        Composer composerStartRestartGroup = composer.startRestartGroup(-2092868795);
        if ((i & 6) == 0) {
            iChanged = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            iChanged |= composerStartRestartGroup.changed(innerPaddingValues) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composerStartRestartGroup.changedInstance(onResolution) ? 256 : 128;
        }
        if (composerStartRestartGroup.shouldExecute((iChanged & 147) != 146, iChanged & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2092868795, iChanged, -1, "com.example.app.features.authentication.BiometricAuthUnavailable (BiometricChallengeScreen.kt:250)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i2 = MaterialTheme.stable;
            ModifierChain modifierChainPadding = PaddingKt.padding(PaddingKt.paddingValues(BackgroundModifier.background(modifier, materialTheme.getColors(composerStartRestartGroup, i2).getBackground(), null, 2, null), innerPaddingValues), Dp.fromFloat(16));
            ArrangementSpec.Vertical centerVertically = ArrangementSpec.INSTANCE.getCenterVertically();
            MeasurePolicy measurePolicyMeasurePolicy = RowColumnKt.measurePolicy(Arrangement.INSTANCE.getCenter(), centerVertically, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerStartRestartGroup.currentCompositionLocalMap();
            ModifierChain modifierChainMaterialize = Materializer.materialize(composerStartRestartGroup, modifierChainPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.INSTANCE;
            Supplier constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                Composables.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.from(composerStartRestartGroup);
            Updater.set(composerUpdater, measurePolicyMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.setHash(composerUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.init(composerUpdater, companion.getInitNode());
            Updater.set(composerUpdater, modifierChainMaterialize, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ModifierChain.Companion companion2 = ModifierChain.INSTANCE;
            float f = 8;
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            TextStyle bodyLarge = materialTheme.getTypography(composerStartRestartGroup, i2).getBodyLarge();
            int center = TextAlignment.Companion.getCenter();
            long onSurface = materialTheme.getColors(composerStartRestartGroup, i2).getOnSurface();
            TextAlignment textAlignment = TextAlignment.of(center);
            TextKt.Text("Your device does not support biometrics!", null, onSurface, null, 0L, null, null, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, bodyLarge, composerStartRestartGroup, 6, 0, 130042);
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(f)), composerStartRestartGroup, 6);
            // onResolution is slot 2 here. 896 masks it and 256 is its "changed" bit, so the
            // lambda is rebuilt only then or when the slot is empty.
            boolean zChanged = (iChanged & 896) == 256;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Supplier() {
                    public final Object invoke() {
                        return BiometricChallengeScreenKt.showAuthUnavailable$lambda$21$lambda$20(onResolution);
                    }
                };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            AppButtonsKt.AppButton(null, "BACK", false, 0.0f, (Supplier) objRememberedValue, composerStartRestartGroup, 48, 13);
            SpacerKt.Spacer(SizeModifiers.height(companion2, Dp.fromFloat(32)), composerStartRestartGroup, 6);
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope((composer1, changed) -> restartAuthUnavailable(modifier, innerPaddingValues, onResolution, i, (Composer) composer1, (Integer) changed));
        }
    }

    /**
     * Bridge for BACK on the unsupported screen; it reports a null resolution.
     */
    private static final Unit showAuthUnavailable$lambda$21$lambda$20(ConfigBlock configBlock) {
        configBlock.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the unsupported screen, forcing execution with bit 0.
     */
    private static final Unit restartAuthUnavailable(ModifierChain modifier, PaddingValues innerPaddingValues, ConfigBlock onResolution, int i, Composer composer, int i2) {
        showAuthUnavailable(modifier, innerPaddingValues, onResolution, composer, RecomposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
