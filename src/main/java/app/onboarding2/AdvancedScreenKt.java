/*
 * Builds the Compose UI for a multi-step account setup flow. AdvancedScreen obtains an
 * AdvancedViewModel, collects its input-state, SetupStep and Selection flows, and hands the
 * unpacked values plus one onEvent callback to AdvancedContent. AdvancedContent remembers a
 * bottom-padding state and builds a LazyColumn whose single item lazyColumnItems picks from the
 * step: host and e-mail, OTP, certificate selection, certificate check, or account name. The three
 * text steps go through StateInputView, whose vertical and horizontal arrangements both end in
 * InputView and Submit. Handlers here do not store user input; they wrap text edits and clicks in
 * AdvancedEvent values for onEvent. The screen then redraws from whatever the flows emit next.
 */
package app.onboarding2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.ui.input.BackButton;
import components.BottomAlignedLayoutKt;
import app.ui.input.ErrorStatus;
import components.FieldFloating;
import app.ui.input.FieldInput;
import components.OnboardingInputContentComposable;
import app.ui.input.PasswordFloatingLabelOutlinedFieldKt;
import app.ui.input.UiText;

import java.util.Locale;

import k0.H_2;
import k0.U1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.compose.resources.StringResourcesKt;

import app.onboarding.resources.OnboardingMarker;
import app.onboarding.resources.OnboardingStrings;

import app.keychain2.Selection;

import app.qrscan.AdvancedInputState;

import widgets.ButtonsKt;
import app.ui.SemanticsIdKt;

/**
 * Holds no state of its own. Screen data arrives as parameters from the collected flows. The only
 * kept values live in the Compose slot table: the bottom padding, the cached lambdas and the
 * onEvent reference. The class is abstract and has only static members, so it cannot be
 * instantiated directly. The many public static methods that return Unit are one-line forwarders.
 * Through them, other classes reach the private composables, their restart paths and the event
 * lambdas.
 */
public abstract class AdvancedScreenKt {
    // The names the sheet (OnboardingBottomSheetSingletons) and the content lambdas of this screen
    // (OnboardingLambdaComposable, AccountNameViewContentLambda, AccountNameViewLambda) call.
    public static void advancedScreen(boolean viewModelFlag, Composer composer, int changed, int changed1) {
        // Passes both change masks through untouched. Bit 0 of changed1 therefore still makes
        // AdvancedScreen treat viewModelFlag as omitted and use false for it.
        AdvancedScreen(viewModelFlag, composer, changed, changed1);
    }

    public static Unit advancedLazyColumn(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, Selection selection, MutableState bottomPadding, FieldInput accountNameInput, ErrorStatus accountNameError, LazyListScope listScope) {
        // Same body as lazyColumnContent; both add the current step's item. bottomPadding sits
        // between selection and accountNameInput here, which is lazyColumnItems' parameter order
        // and not AdvancedContent's.
        return lazyColumnItems(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, selection, bottomPadding, accountNameInput, accountNameError, listScope);
    }

    public static Unit stateInputSlot(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        // Reaches the vertical arrangement. stateInputContent forwards to the same body, so either
        // name leads to VerticalInputView.
        return stateInputSlotContent(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, changed);
    }

    public static Unit horizontalInputTrailing(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        // Reaches the horizontal arrangement. horizontalInputSlot forwards to the same body, so
        // either name leads to HorizontalInputView.
        return horizontalInputTrailingContent(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, changed);
    }

    public static Unit textLabelAndDescRestartLambda(String label, String desc, Modifier modifier, int changed, int changed1, Composer composer, int scopeChanged) {
        // Restart entry for AdvancedTextLabelAndDesc. The changed and changed1 captured at the end
        // of the earlier call are replayed, so the modifier default bit in changed1 keeps its
        // meaning on the re-run.
        return recomposeTextLabelAndDesc(label, desc, modifier, changed, changed1, composer, scopeChanged);
    }

    public static Unit submitRestartLambda(AdvancedViewModel.SetupStep stepState, Function1 onEvent, int changed, Composer composer, int scopeChanged) {
        // Restart entry for Submit. It replays the stepState, onEvent and mask captured when
        // Submit last ran.
        return recomposeSubmitButton(stepState, onEvent, changed, composer, scopeChanged);
    }

    public static Unit horizontalInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        // Re-enters HorizontalInputView with the saved masks. changed2 is passed on as it was, so
        // the same secondary parameters are treated as omitted again.
        return recomposeHorizontalInput(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, changed, changed1, changed2, composer, scopeChanged);
    }

    public static Unit bottomAlignedLayout(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, Selection selection, FieldInput accountNameInput, ErrorStatus accountNameError, MutableState bottomPadding, H_2 layoutScope, Composer composer, int changed) {
        // Content body for BottomAlignedLayout. layoutScope is the receiver scope that
        // bottomAlignedContent null-checks before it draws anything.
        return bottomAlignedContent(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, selection, accountNameInput, accountNameError, bottomPadding, layoutScope, composer, changed);
    }

    /**
     * Sits just below AdvancedScreen. It compares its ten data parameters and onEvent with the
     * previous composition. If any differ, it remembers one bottom-padding state and passes every
     * value into BottomAlignedLayout through an OnboardingRowComposable content lambda. Apart from
     * that padding, nothing is copied into remembered state; the data stays in parameters.
     */
    private static final void AdvancedContent(AdvancedViewModel.SetupStep stepState, Selection selection, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, FieldInput accountNameInput, ErrorStatus accountNameError, Function1 onEvent, Composer composer, int changed, int changed1) {
        // dirty starts from the caller's mask. For each parameter whose slot the caller left
        // empty, it gains 4 when the composer reports a change and 2 when it does not. A slot the
        // caller already filled is kept as given and not compared again.
        int dirty = changed;
        Composer composer1 = composer.startRestartGroup(1323080035);
        if ((changed & 6) == 0) {
            dirty |= (composer1.changed(stepState) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(selection) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // For the input and error types, the bit just above each slot (512 for hostNameInput)
            // chooses between two checks. When it is set, changedInstance compares by identity;
            // when it is clear, changed compares by equality. AdvancedScreen sets these bits from
            // the types' $stable values.
            dirty |= ((changed & 512) == 0 ? composer1.changed(hostNameInput) : composer1.changedInstance(hostNameInput)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer1.changed(hostNameError) : composer1.changedInstance(hostNameError)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((32768 & changed) == 0 ? composer1.changed(emailInput) : composer1.changedInstance(emailInput)) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= ((262144 & changed) == 0 ? composer1.changed(emailError) : composer1.changedInstance(emailError)) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= ((2097152 & changed) == 0 ? composer1.changed(otpInput) : composer1.changedInstance(otpInput)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= ((16777216 & changed) == 0 ? composer1.changed(otpError) : composer1.changedInstance(otpError)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= ((134217728 & changed) == 0 ? composer1.changed(accountNameInput) : composer1.changedInstance(accountNameInput)) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= ((1073741824 & changed) == 0 ? composer1.changed(accountNameError) : composer1.changedInstance(accountNameError)) ? 536870912 : 268435456;
        }
        // onEvent needs a second mask because the first one is full. The force bit plus ten
        // three-bit slots use 1 + 10 × 3 = 31 bits, and only 32 are available.
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= composer1.changedInstance(onEvent) ? 4 : 2;
        }
        // Masking with 306783379 keeps bit 0 and the lowest bit of each of the ten slots, and
        // 306783378 has that lowest bit set in every slot. So the body is skipped only when every
        // slot reads 2 (unchanged) or 6 and bit 0 is clear. onEvent must also read 2. A set force
        // bit makes the first test true, so the body runs.
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1323080035, dirty, dirty1, "com.example.halo.features.onboarding.ui.AdvancedContent (AdvancedScreen.kt:115)");
            }
            // Bottom padding shared by the step buttons, starts at 0.dp
            Object cached = composer1.rememberedValue();
            // getEmpty marks a slot that has never been written. The state is therefore created on
            // first composition, and later passes of this group get the same object back.
            if (cached == Composer.Companion.getEmpty()) {
                cached = SnapshotStateKt.mutableStateOf$default(Dp.m(Dp.r(0)), null, 2, null);
                composer1.updateRememberedValue(cached);
            }
            // This one state object is handed to OnboardingRowComposable. bottomAlignedContent,
            // lazyColumnItems and the certificate items take a state of the same type and read it
            // through readOffsetDp.
            MutableState bottomPadding = (MutableState) cached;
            // rememberComposableLambda keeps one lambda object under key -8561429, the same key
            // bottomAlignedContent traces with. Later compositions update the captured values
            // inside that object instead of replacing it, so BottomAlignedLayout does not see a
            // new lambda on every pass.
            BottomAlignedLayoutKt.BottomAlignedLayout(ComposableLambdaKt.rememberComposableLambda(-8561429, true, new OnboardingRowComposable(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, selection, accountNameInput, accountNameError, bottomPadding), composer1, 54), composer1, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit was set, so the composer keeps the previously
            // emitted layout and skips the whole group.
            composer1.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group read no observable state. Otherwise the
        // lambda registered here lets the runtime re-run just this function with the arguments and
        // masks of the last call.
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((scopeComposer, scopeChanged) -> advancedContentRestartLambda(stepState, selection, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, accountNameInput, accountNameError, onEvent, changed, changed1, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Calling getValue during composition records a read of the state, so the composable that
     * calls this is invalidated when the padding value changes. The float returned is added to 16
     * by each caller, and the sum is passed to Dp.r before it reaches the padding call.
     */
    private static final float readOffsetDp(MutableState bottomPadding) {
        return ((Dp) bottomPadding.getValue()).w();
    }

    /**
     * Draws the step list and, after it, the back button inside the BottomAlignedLayout scope.
     * Both the list-content lambda and the back-click lambda are cached in the slot table.
     * LazyColumn and BackButton therefore receive the same object until one of the captured values
     * changes.
     */
    private static final Unit bottomAlignedContent(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, Selection selection, FieldInput accountNameInput, ErrorStatus accountNameError, MutableState bottomPadding, H_2 $this$BottomAlignedLayout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$BottomAlignedLayout, "$this$BottomAlignedLayout");
        // The masked test equals 16 only when the caller reports the lambda's arguments unchanged
        // and sets no force bit, and only then is drawing skipped. The item bodies below use the
        // same test.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-8561429, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous> (AdvancedScreen.kt:119)");
            }
            PaddingValues contentPadding = PaddingKt.g(Dp.r(24), 0.0f, 2, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.g();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.s(Dp.r(10), alignment.i());
            // The list lambda captures twelve values but this comparison covers only eleven;
            // bottomPadding is left out. stepState and onEvent are compared by equality and the
            // rest by identity. A FieldInput that is equal in content but is a new object still
            // rebuilds the lambda.
            boolean dirty = composer.changed(stepState) | composer.changed(onEvent) | composer.changedInstance(hostNameInput) | composer.changedInstance(hostNameError) | composer.changedInstance(emailInput) | composer.changedInstance(emailError) | composer.changedInstance(otpInput) | composer.changedInstance(otpError) | composer.changedInstance(selection) | composer.changedInstance(accountNameInput) | composer.changedInstance(accountNameError);
            Object cached = composer.rememberedValue();
            if (dirty || cached == Composer.Companion.getEmpty()) {
                OnboardingLambdaComposable listContent = new OnboardingLambdaComposable(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, selection, bottomPadding, accountNameInput, accountNameError);
                composer.updateRememberedValue(listContent);
                cached = listContent;
            }
            // The cached OnboardingLambdaComposable goes to LazyColumn as its list-content
            // function, typed only as Function1. Which single item appears is decided by
            // lazyColumnItems from the step.
            LazyDslKt.LazyColumn(null, null, contentPadding, false, verticalArrangement, horizontalAlignment, null, false, null, (Function1) cached, composer, 221568, 459);
            boolean dirty2 = composer.changed(onEvent);
            Object cached1 = composer.rememberedValue();
            if (dirty2 || cached1 == Composer.Companion.getEmpty()) {
                // This lambda captures only onEvent, so a new onEvent is the only thing that
                // rebuilds it. When clicked, it sends OnBack.
                cached1 = (Function0) () -> emitBackClick(onEvent);
                composer.updateRememberedValue(cached1);
            }
            // The back button is emitted after the LazyColumn in the same layout scope, so it
            // follows the list in emission order.
            BackButton.renderBackButton((Function0) cached1, PaddingKt.r(U1_2.f(Modifier.Companion), 0.0f, Dp.r(8), 0.0f, 0.0f, 13, null), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds exactly one item to the LazyColumn, chosen by the current step. Every branch passes the
     * default mask 3, which leaves the item's key and contentType at their defaults. The steps
     * compared with areEqual are singletons. CheckCertStep is tested with instanceof because it is
     * a class carrying isLoading and isFinished values.
     */
    private static final Unit lazyColumnItems(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, Selection selection, MutableState bottomPadding, FieldInput accountNameInput, ErrorStatus accountNameError, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Each composableLambdaInstance key is distinct and equals the key its item body passes to
        // traceEventStart. For example, -1071312258 belongs to primaryInputItem and 1697954424 to
        // inputFieldItem.
        if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.HostUserInputStep.INSTANCE)) {
            LazyListScope.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1071312258, true, (Function3) (itemScope, itemComposer, itemChanged) -> primaryInputItemLambda(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.OtpInputStep.INSTANCE)) {
            LazyListScope.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1469512459, true, (Function3) (itemScope, itemComposer, itemChanged) -> infoInputItemLambda(stepState, onEvent, otpInput, otpError, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.SelectCertStep.INSTANCE)) {
            LazyListScope.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1845345930, true, (Function3) (itemScope, itemComposer, itemChanged) -> accountStatusItemLambda(onEvent, selection, bottomPadding, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else if (stepState instanceof AdvancedViewModel.SetupStep.CheckCertStep) {
            // Any CheckCertStep instance reaches this branch whatever its flags are. statusItem
            // casts the step back to read isLoading and isFinished.
            LazyListScope.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(2073787895, true, (Function3) (itemScope, itemComposer, itemChanged) -> statusItemLambda(stepState, selection, onEvent, bottomPadding, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        } else {
            // Any other SetupStep subtype falls through the when and throws
            // NoWhenBranchMatchedException while the list is being built. A new step type
            // therefore needs a branch here and another in emitSubmitEventHelper.
            if (!Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.NameAccountInputStep.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            LazyListScope.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(1697954424, true, (Function3) (itemScope, itemComposer, itemChanged) -> inputFieldItemLambda(stepState, onEvent, accountNameInput, accountNameError, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * List item for HostUserInputStep. It resolves the step texts and the host-name and e-mail
     * labels, then renders StateInputView with the host name as the primary field and the e-mail
     * as the secondary field. The two change lambdas are cached separately, so each one is rebuilt
     * only when onEvent or its own FieldInput changes.
     */
    private static final Unit primaryInputItem(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1071312258, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedScreen.kt:129)");
            }
            OnboardingMarker strings = OnboardingMarker.INSTANCE;
            String label = StringResourcesKt.stringResource(OnboardingStrings.getHostStepLabel(strings), composer, 0);
            String desc = StringResourcesKt.stringResource(OnboardingStrings.getStepDescription(strings), composer, 0);
            String primaryLabel = StringResourcesKt.stringResource(OnboardingStrings.getHostNameLabel(strings), composer, 0);
            String primaryPlaceholder = StringResourcesKt.stringResource(OnboardingStrings.getHostNamePlaceholder(strings), composer, 0);
            // The lambda captures hostNameInput and builds its event from a copy of that object.
            // It must be rebuilt when the input object changes, or it would keep copying the
            // FieldInput from an earlier composition.
            boolean dirty = composer.changed(onEvent) | composer.changedInstance(hostNameInput);
            Object cached = composer.rememberedValue();
            if (dirty || cached == Composer.Companion.getEmpty()) {
                cached = (Function1) text -> primaryChangeLambda(onEvent, hostNameInput, (String) text);
                composer.updateRememberedValue(cached);
            }
            Function1 onPrimaryChange = (Function1) cached;
            String secondaryLabel = StringResourcesKt.stringResource(OnboardingStrings.getEmailLabel(strings), composer, 0);
            String secondaryPlaceholder = StringResourcesKt.stringResource(OnboardingStrings.getEmailPlaceholder(strings), composer, 0);
            boolean dirty2 = composer.changed(onEvent) | composer.changedInstance(emailInput);
            Object cached1 = composer.rememberedValue();
            if (dirty2 || cached1 == Composer.Companion.getEmpty()) {
                cached1 = (Function1) text -> secondaryChangeLambda(onEvent, emailInput, (String) text);
                composer.updateRememberedValue(cached1);
            }
            Function1 onSecondaryChange = (Function1) cached1;
            // These shifts place stability bits in StateInputView's masks. inputStable << 18 and
            // errorStable << 21 land on the slots of parameters 6 and 7, hostNameInput and
            // hostNameError, in the first mask. << 3 and << 6 land on slots 2 and 3 of changed1,
            // which hold emailInput and emailError.
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            // 49152 is the default mask: 32768 + 16384. StateInputView therefore replaces isSecret
            // with false and the modifier with Modifier.Companion, whatever false and null are
            // written here.
            StateInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, hostNameInput, hostNameError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, emailInput, emailError, onSecondaryChange, false, null, composer, inputStable << 18 | errorStable << 21, inputStable << 3 | errorStable << 6, 49152);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The text is trimmed before sending. Typing "  abc " sends a copy holding "abc", so leading
     * and trailing spaces typed into the host field are dropped on each call. The second copy
     * argument is true on every call.
     */
    private static final Unit emitPrimaryChange(Function1 onEvent, FieldInput hostNameInput, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onEvent.invoke(new AdvancedViewModel.AdvancedEvent.OnHostNameFieldUpdate(hostNameInput.copy(StringsKt.trim(it).toString(), true)));
        return Unit.INSTANCE;
    }

    /**
     * Same rule as the host field: the e-mail text is trimmed before it is copied into the
     * OnEmailFieldUpdate event.
     */
    private static final Unit emitSecondaryChange(Function1 onEvent, FieldInput emailInput, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onEvent.invoke(new AdvancedViewModel.AdvancedEvent.OnEmailFieldUpdate(emailInput.copy(StringsKt.trim(it).toString(), true)));
        return Unit.INSTANCE;
    }

    /**
     * List item for OtpInputStep. It shows one field marked secret, with no secondary field and an
     * empty placeholder literal. Its description string is the same one the host step uses.
     */
    private static final Unit infoInputItem(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput otpInput, ErrorStatus otpError, LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1469512459, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedScreen.kt:168)");
            }
            OnboardingMarker strings = OnboardingMarker.INSTANCE;
            String label = StringResourcesKt.stringResource(OnboardingStrings.getOtpStepLabel(strings), composer, 0);
            String desc = StringResourcesKt.stringResource(OnboardingStrings.getStepDescription(strings), composer, 0);
            String primaryLabel = StringResourcesKt.stringResource(OnboardingStrings.getOtpLabel(strings), composer, 0);
            boolean dirty = composer.changed(onEvent) | composer.changedInstance(otpInput);
            Object cached = composer.rememberedValue();
            if (dirty || cached == Composer.Companion.getEmpty()) {
                cached = (Function1) text -> tertiaryChangeLambda(onEvent, otpInput, (String) text);
                composer.updateRememberedValue(cached);
            }
            // 0x30000 (196608) marks primaryPlaceholder, parameter 5, as static because it is a
            // literal. 24576 in changed1 does the same for the literal true given to isSecret.
            // 48640 = 32768 + 8192 + 4096 + 2048 + 1024 + 512 defaults the modifier and all five
            // secondary parameters, but not isSecret, so isSecret stays true.
            StateInputView(stepState, onEvent, label, desc, primaryLabel, "", otpInput, otpError, (Function1) cached, null, null, null, null, null, true, null, composer, FieldInput.$stable << 18 | 0x30000 | ErrorStatus.$stable << 21, 24576, 48640);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The OTP text is trimmed too, so inner spaces remain while the outer ones go: " 12 34 " is
     * sent as "12 34".
     */
    private static final Unit emitTertiaryChange(Function1 onEvent, FieldInput otpInput, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onEvent.invoke(new AdvancedViewModel.AdvancedEvent.OnOtpFieldUpdate(otpInput.copy(StringsKt.trim(it).toString(), true)));
        return Unit.INSTANCE;
    }

    /**
     * Certificate-selection item. It shows a title, a description, a select button, a line that
     * names the chosen certificate or says none is chosen, a spacer and a submit button. Selection
     * decides both that status line and the third argument passed to the submit PrimaryButton.
     */
    private static final Unit accountStatusItem(Function1 onEvent, Selection selection, MutableState bottomPadding, LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1845345930, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedScreen.kt:194)");
            }
            OnboardingMarker strings = OnboardingMarker.INSTANCE;
            String title = StringResourcesKt.stringResource(OnboardingStrings.getSelectCertTitle(strings), composer, 0);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle titleStyle = theme.getTypography(composer, themeStable).A();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int titleAlign = textAlign.a();
            long titleColor = theme.getColorScheme(composer, themeStable).x();
            Modifier.Companion modifier = Modifier.Companion;
            // textPadding 8 is shared by the three text rows here. All three carry the semantics
            // id add_account_text, so the id does not tell them apart.
            float textPadding = 8;
            TextKt.l(title, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(textPadding), 1, null), "add_account_text"), titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130040);
            String description = StringResourcesKt.stringResource(OnboardingStrings.getSelectCertDescription(strings), composer, 0);
            TextStyle descriptionStyle = theme.getTypography(composer, themeStable).e();
            int descriptionAlign = textAlign.a();
            long descriptionColor = theme.getColorScheme(composer, themeStable).x();
            TextKt.l(description, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(textPadding), 1, null), "add_account_text"), descriptionColor, null, 0L, null, null, null, 0L, null, TextAlign.h(descriptionAlign), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 130040);
            String selectText = StringResourcesKt.stringResource(OnboardingStrings.getSelectButtonText(strings), composer, 0);
            // offset is the float read from the shared padding state, and 16 is added to it for
            // the space under the button. A state holding 20 makes the sum 36.
            float offset = readOffsetDp(bottomPadding);
            float buttonPadding = 16;
            Modifier selectModifier = SemanticsIdKt.semanticsId(PaddingKt.r(modifier, 0.0f, 0.0f, 0.0f, Dp.r(offset + Dp.r(buttonPadding)), 7, null), "select_button");
            // The select lambda captures only onEvent, so only a new onEvent replaces the cached
            // one.
            boolean dirty = composer.changed(onEvent);
            Object cached = composer.rememberedValue();
            if (dirty || cached == Composer.Companion.getEmpty()) {
                cached = (Function0) () -> emitSelectClick(onEvent);
                composer.updateRememberedValue(cached);
            }
            // The select button always gets false as its third argument. The submit button further
            // down gets isSelected in that position.
            ButtonsKt.PrimaryButton(selectModifier, selectText, false, 0.0f, (Function0) cached, composer, 0, 12);
            // Selected and Unselected are the two Selection shapes handled here. This flag is
            // computed once and reused for the submit button.
            boolean isSelected = selection instanceof Selection.Selected;
            if (isSelected) {
                // Each branch opens its own replace group with a distinct key. Switching between
                // selected and unselected then swaps the slot contents instead of reusing the
                // other branch's slots.
                composer.startReplaceGroup(882376643);
                // The chosen certificate's name fills the format argument of the
                // selected-certificate string.
                String selectedText = StringResourcesKt.stringResource(OnboardingStrings.getSelectedCertText(strings), new Object[]{((Selection.Selected) selection).getName()}, composer, 0);
                int selectedAlign = textAlign.a();
                long selectedColor = theme.getColorScheme(composer, themeStable).x();
                TextKt.l(selectedText, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(textPadding), 1, null), "add_account_text"), selectedColor, null, 0L, null, null, null, 0L, null, TextAlign.h(selectedAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261112);
                composer.endReplaceGroup();
            } else {
                // A Selection that is neither Selected nor Unselected first opens and closes an
                // empty group, keeping the group stack balanced, and then throws
                // NoWhenBranchMatchedException.
                if (!(selection instanceof Selection.Unselected)) {
                    composer.startReplaceGroup(444103031);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(882981298);
                String selectedText = StringResourcesKt.stringResource(OnboardingStrings.getNoCertSelectedText(strings), composer, 0);
                int selectedAlign = textAlign.a();
                long selectedColor = theme.getColorScheme(composer, themeStable).x();
                TextKt.l(selectedText, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(textPadding), 1, null), "add_account_text"), selectedColor, null, 0L, null, null, null, 0L, null, TextAlign.h(selectedAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261112);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeKt.i(modifier, Dp.r(48)), composer, 6);
            String submitText = StringResourcesKt.stringResource(OnboardingStrings.getSubmitButtonText(strings), composer, 0);
            // readOffsetDp is called again instead of reusing offset. Both reads happen in the
            // same composition pass, so they return the same value.
            Modifier submitModifier = SemanticsIdKt.semanticsId(PaddingKt.r(modifier, 0.0f, 0.0f, 0.0f, Dp.r(readOffsetDp(bottomPadding) + Dp.r(buttonPadding)), 7, null), "submit_button");
            boolean dirty2 = composer.changed(onEvent);
            Object cached1 = composer.rememberedValue();
            if (dirty2 || cached1 == Composer.Companion.getEmpty()) {
                cached1 = (Function0) () -> emitSubmitClick(onEvent);
                composer.updateRememberedValue(cached1);
            }
            // This submit button sends OnCertificateSelected. The submit button with the same
            // label in statusItem sends OnCertificateNotAccessible instead.
            ButtonsKt.PrimaryButton(submitModifier, submitText, isSelected, 0.0f, (Function0) cached1, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sent by the select button in accountStatusItem. Submit sends the same event through
     * emitSubmitEventHelper when the step is SelectCertStep.
     */
    private static final Unit emitSelectClick(Function1 onEvent) {
        onEvent.invoke(AdvancedViewModel.AdvancedEvent.OnSelectClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Click handler for the submit button of the selection item. Unlike Submit, it does not look
     * at the step.
     */
    private static final Unit emitSubmitClick(Function1 onEvent) {
        onEvent.invoke(AdvancedViewModel.AdvancedEvent.OnCertificateSelected.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Item for CheckCertStep, with three outcomes. While isLoading is true, it shows a column
     * holding the loading text and a ProgressIndicatorKt element. When loading has ended but
     * isFinished is false, it shows the check text and a submit button. When finished, it emits
     * nothing. isLoading is tested first, so a step with both flags set shows the loading column.
     */
    private static final Unit statusItem(AdvancedViewModel.SetupStep stepState, Selection selection, Function1 onEvent, MutableState bottomPadding, LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2073787895, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedScreen.kt:259)");
            }
            // The cast relies on lazyColumnItems, which schedules this item only after its
            // instanceof CheckCertStep test. Reaching statusItemLambda with any other step would
            // throw ClassCastException.
            AdvancedViewModel.SetupStep.CheckCertStep checkStep = (AdvancedViewModel.SetupStep.CheckCertStep) stepState;
            if (checkStep.isLoading()) {
                composer.startReplaceGroup(1405699249);
                Modifier.Companion modifier = Modifier.Companion;
                Modifier columnModifier = SizeKt.h(modifier, 0.0f, 1, null);
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.e(), horizontalAlignment, composer, 54);
                // The composite key hash of the current position is folded from long to int. It is
                // then passed, with the measure policy, the locals and the materialized modifier,
                // to the Updater calls below.
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 factory = node.b();
                // invalidApplier is reached when the composer has no applier, before any node is
                // started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new node is created with the factory; on later passes the
                // node already at this position is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer composer1 = Updater.c(composer);
                Updater.i(composer1, measurePolicy, node.d());
                Updater.i(composer1, localMap, node.f());
                Updater.e(composer1, compositeKeyHash, node.c());
                Updater.g(composer1, node.a());
                Updater.i(composer1, materialized, node.e());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                String loadingText = StringResourcesKt.stringResource(OnboardingStrings.getCertLoadingText(OnboardingMarker.INSTANCE), composer, 0);
                int loadingAlign = TextAlign.Companion.a();
                long loadingColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).x();
                TextKt.l(loadingText, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(8), 1, null), "add_account_text"), loadingColor, null, 0L, null, null, null, 0L, null, TextAlign.h(loadingAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261112);
                // Every argument is left at its default: the trailing 63 has one bit for each of
                // the six leading parameters.
                ProgressIndicatorKt.e(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                // endNode closes the column opened with startReusableNode. The replace group is
                // closed after it, in the reverse of the opening order.
                composer.endNode();
                composer.endReplaceGroup();
            } else if (!checkStep.isFinished()) {
                composer.startReplaceGroup(1406614524);
                OnboardingMarker strings = OnboardingMarker.INSTANCE;
                String checkText = StringResourcesKt.stringResource(OnboardingStrings.getCertCheckText(strings), composer, 0);
                int checkAlign = TextAlign.Companion.a();
                long checkColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).x();
                Modifier.Companion modifier = Modifier.Companion;
                TextKt.l(checkText, SemanticsIdKt.semanticsId(PaddingKt.p(modifier, 0.0f, Dp.r(8), 1, null), "add_account_text"), checkColor, null, 0L, null, null, null, 0L, null, TextAlign.h(checkAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261112);
                String submitText = StringResourcesKt.stringResource(OnboardingStrings.getSubmitButtonText(strings), composer, 0);
                boolean isSelected = selection instanceof Selection.Selected;
                Modifier submitModifier = SemanticsIdKt.semanticsId(PaddingKt.r(modifier, 0.0f, 0.0f, 0.0f, Dp.r(readOffsetDp(bottomPadding) + Dp.r(16)), 7, null), "submit_button");
                boolean dirty = composer.changed(onEvent);
                Object cached = composer.rememberedValue();
                if (dirty || cached == Composer.Companion.getEmpty()) {
                    cached = (Function0) () -> emitSubmitEvent(onEvent);
                    composer.updateRememberedValue(cached);
                }
                ButtonsKt.PrimaryButton(submitModifier, submitText, isSelected, 0.0f, (Function0) cached, composer, 0, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1407613003);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the submit button of statusItem's check-not-finished branch sends this event.
     */
    private static final Unit emitSubmitEvent(Function1 onEvent) {
        onEvent.invoke(AdvancedViewModel.AdvancedEvent.OnCertificateNotAccessible.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Item for NameAccountInputStep: a single account-name field with its own label, description
     * and placeholder strings.
     */
    private static final Unit inputFieldItem(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput accountNameInput, ErrorStatus accountNameError, LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1697954424, changed, -1, "com.example.halo.features.onboarding.ui.AdvancedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedScreen.kt:298)");
            }
            OnboardingMarker strings = OnboardingMarker.INSTANCE;
            String label = StringResourcesKt.stringResource(OnboardingStrings.getAccountNameStepLabel(strings), composer, 0);
            String desc = StringResourcesKt.stringResource(OnboardingStrings.getAccountNameStepDescription(strings), composer, 0);
            String primaryLabel = StringResourcesKt.stringResource(OnboardingStrings.getAccountNameLabel(strings), composer, 0);
            String primaryPlaceholder = StringResourcesKt.stringResource(OnboardingStrings.getAccountNamePlaceholder(strings), composer, 0);
            boolean dirty = composer.changed(onEvent) | composer.changedInstance(accountNameInput);
            Object cached = composer.rememberedValue();
            if (dirty || cached == Composer.Companion.getEmpty()) {
                cached = (Function1) text -> valueChangeLambda(onEvent, accountNameInput, (String) text);
                composer.updateRememberedValue(cached);
            }
            // 65024 = 32768 + 16384 + 8192 + 4096 + 2048 + 1024 + 512, which defaults the
            // modifier, isSecret and the five secondary parameters. The account name therefore
            // gets a plain field and no second field.
            StateInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, accountNameInput, accountNameError, (Function1) cached, null, null, null, null, null, false, null, composer, FieldInput.$stable << 18 | ErrorStatus.$stable << 21, 0, 65024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the host, e-mail and OTP handlers, this one does not trim. " Work " is sent exactly
     * as typed.
     */
    private static final Unit emitValueChange(Function1 onEvent, FieldInput accountNameInput, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        onEvent.invoke(new AdvancedViewModel.AdvancedEvent.OnNameFieldUpdate(accountNameInput.copy(value, true)));
        return Unit.INSTANCE;
    }

    /**
     * The only action of the back button created in bottomAlignedContent.
     */
    private static final Unit emitBackClick(Function1 onEvent) {
        onEvent.invoke(AdvancedViewModel.AdvancedEvent.OnBack.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Restart path. changed | 1 sets the force bit, so AdvancedContent's skip test fails and its
     * body runs again with the saved arguments. changed1 goes through updateChangedFlags as well.
     */
    private static final Unit recomposeAdvancedContent(AdvancedViewModel.SetupStep stepState, Selection selection, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, FieldInput accountNameInput, ErrorStatus accountNameError, Function1 onEvent, int changed, int changed1, Composer composer, int scopeChanged) {
        AdvancedContent(stepState, selection, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, accountNameInput, accountNameError, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. It resolves the view model, collects its three flows as State, and unpacks
     * the input state into the ten values AdvancedContent takes. viewModelFlag is the only
     * parameter. Bit 0 of changed1 marks it as omitted, and it then defaults to false.
     */
    public static final void AdvancedScreen(boolean viewModelFlag, Composer composer, int changed, int changed1) {
        int dirty = changed;
        Composer composer1 = composer.startRestartGroup(-1266531206);
        int flagDefault = changed1 & 1;
        if (flagDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer1.changed(viewModelFlag) ? 4 : 2;
        }
        // (dirty & 3) != 2 runs the body unless the flag's slot reads unchanged and no force bit
        // is set.
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (flagDefault != 0) {
                viewModelFlag = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1266531206, dirty, -1, "com.example.halo.features.onboarding.ui.AdvancedScreen (AdvancedScreen.kt:77)");
            }
            // True only when the flag's slot holds 4, the changed value, so the parameters
            // supplier is rebuilt only when viewModelFlag differs. When the flag is defaulted,
            // dirty holds 6, which never equals 4, so the supplier is built once.
            boolean dirty2 = (dirty & 14) == 4;
            Object cached = composer1.rememberedValue();
            if (dirty2 || cached == Composer.Companion.getEmpty()) {
                // Copied into a local because a Java lambda may capture only effectively final
                // variables, and viewModelFlag can be reassigned above.
                boolean flag = viewModelFlag;
                cached = (Function0) () -> resolveBackground(flag);
                composer1.updateRememberedValue(cached);
            }
            // This supplier is the last argument of the view model lookup below. It reaches
            // resolveBackground only when it is invoked, not when it is remembered.
            Function0 parameters = (Function0) cached;
            // Resolves the view model through Koin with the screen's parameters
            composer1.startReplaceGroup(-924953623);
            ViewModelStoreOwner vmStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer1, LocalViewModelStoreOwner.$stable);
            // Without a LocalViewModelStoreOwner in the composition, the screen stops here with
            // IllegalStateException before any view model lookup.
            if (vmStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras vmCreationExtras = Fj.a_2.a(vmStoreOwner);
            zj.a_2 koinScope = jj.d_2.h(composer1, 0);
            ViewModel viewModel = Fj.b_2.b(Reflection.getOrCreateKotlinClass(AdvancedViewModel.class), vmStoreOwner.getViewModelStore(), null, vmCreationExtras, null, koinScope, parameters);
            composer1.endReplaceGroup();
            AdvancedViewModel advancedViewModel = (AdvancedViewModel) viewModel;
            // collectAsState turns each flow into a State. Reading getValue below ties this
            // composition to all three, so an emission on any of them recomposes AdvancedScreen.
            State inputState = SnapshotStateKt.collectAsState(advancedViewModel.getInputState(), null, composer1, 0, 1);
            State stepStateValue = SnapshotStateKt.collectAsState(advancedViewModel.getStepState(), null, composer1, 0, 1);
            State selectionState = SnapshotStateKt.collectAsState(advancedViewModel.getSelection(), null, composer1, 0, 1);
            // The input state is read once and split into four input-and-error pairs: host name,
            // e-mail, OTP and account name.
            AdvancedInputState inputParams = (AdvancedInputState) inputState.getValue();
            AdvancedViewModel.SetupStep stepState = (AdvancedViewModel.SetupStep) stepStateValue.getValue();
            Selection selection = (Selection) selectionState.getValue();
            FieldInput hostNameInput = inputParams.getHostNameInput();
            ErrorStatus hostNameError = inputParams.getHostNameError();
            FieldInput emailInput = inputParams.getEmailInput();
            ErrorStatus emailError = inputParams.getEmailError();
            FieldInput otpInput = inputParams.getOtpInput();
            ErrorStatus otpError = inputParams.getOtpError();
            FieldInput accountNameInput = inputParams.getAccountNameInput();
            ErrorStatus accountNameError = inputParams.getAccountNameError();
            // The event callback is a function reference bound to the view model and cached per
            // instance. It is rebuilt only when changedInstance sees a different AdvancedViewModel
            // object. Child lambdas keyed on onEvent therefore stay cached across ordinary
            // recompositions.
            boolean dirty3 = composer1.changedInstance(advancedViewModel);
            Object cached1 = composer1.rememberedValue();
            if (dirty3 || cached1 == Composer.Companion.getEmpty()) {
                // Local function-reference class. invoke casts its argument to AdvancedEvent and
                // forwards it to onEvent on the bound view model.
                final class OnEventReference extends FunctionReferenceImpl implements Function1 {
                    OnEventReference(Object receiver) {
                        // Passes the arity 1, the bound view model as receiver, and the owner
                        // class, name and JVM signature. Kotlin function references use these
                        // fields for equality and toString.
                        super(1, receiver, AdvancedViewModel.class, "onEvent", "onEvent(Lcom/example/halo/features/onboarding/ui/AdvancedViewModel$AdvancedEvent;)V", 0);
                    }

                    public final void handleEvent(AdvancedViewModel.AdvancedEvent p0) {
                        // A null event is rejected here before it reaches the view model.
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((AdvancedViewModel) receiver).onEvent(p0);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleEvent((AdvancedViewModel.AdvancedEvent) obj);
                        return Unit.INSTANCE;
                    }
                }
                cached1 = new OnEventReference(advancedViewModel);
                composer1.updateRememberedValue(cached1);
            }
            Function1 onEvent = (Function1) cached1;
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            // The $stable shifts put FieldInput and ErrorStatus stability into the bit above each
            // matching slot, the bit AdvancedContent tests to choose changedInstance.
            // hostNameInput is parameter 2, checked with 512, and inputStable << 6 lands there
            // when $stable holds 8. The later pairs follow the same pattern, shifted three more
            // bits each.
            AdvancedContent(stepState, selection, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, accountNameInput, accountNameError, onEvent, composer1, inputStable << 24 | (inputStable << 6 | errorStable << 9 | inputStable << 12 | errorStable << 15 | inputStable << 18 | errorStable << 21) | errorStable << 27, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // Copied for capture because viewModelFlag may have been replaced by its default
            // above. The restart lambda replays with the masks of this call.
            boolean flag = viewModelFlag;
            scopeUpdate.updateScope((scopeComposer, scopeChanged) -> advancedScreenRestartLambda(flag, changed, changed1, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Called only when the parameters supplier runs; it just passes the flag to vj.b_2.b and
     * returns the result.
     */
    private static final vj.a_2 resolveBackground(boolean flag) {
        return vj.b_2.b(flag);
    }

    /**
     * Forces a re-run while keeping changed1 as it is, so an omitted flag is still treated as
     * defaulted on the replay.
     */
    private static final Unit recomposeAdvancedScreen(boolean viewModelFlag, int changed, int changed1, Composer composer, int scopeChanged) {
        AdvancedScreen(viewModelFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Column with the step label above its description. The label's text call gets 20 sp as its
     * font size and 28 sp as its line height. When bit 2 of changed1 is set, the modifier counts
     * as omitted and Modifier.Companion is used instead.
     */
    private static final void AdvancedTextLabelAndDesc(String label, String desc, Modifier modifier, Composer composer, int changed, int changed1) {
        int dirty = changed;
        Composer composer1 = composer.startRestartGroup(970412296);
        if ((changed & 6) == 0) {
            dirty |= (composer1.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changed(desc) ? 32 : 16;
        }
        Modifier resolvedModifier = modifier;
        if ((changed1 & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer1.changed(modifier) ? 256 : 128;
        }
        // 147 keeps bit 0 and the lowest bit of the three slots. 146 means label, desc and
        // modifier all read unchanged with no force, and that is the only case that skips.
        if (composer1.shouldExecute((147 & dirty) != 146, dirty & 1)) {
            if ((changed1 & 4) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(970412296, dirty, -1, "com.example.halo.features.onboarding.ui.AdvancedTextLabelAndDesc (AdvancedScreen.kt:336)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.j(), horizontalAlignment, composer1, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer composer12 = Updater.c(composer1);
            Updater.i(composer12, measurePolicy, node.d());
            Updater.i(composer12, localMap, node.f());
            Updater.e(composer12, compositeKeyHash, node.c());
            Updater.g(composer12, node.a());
            Updater.i(composer12, materialized, node.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle labelStyle = theme.getTypography(composer1, themeStable).c();
            TextAlign.Companion textAlign = TextAlign.Companion;
            int labelAlign = textAlign.a();
            long fontSize = TextUnitKt.getSp(20);
            long lineHeight = TextUnitKt.getSp(28);
            long labelColor = theme.getColorScheme(composer1, themeStable).x();
            TextAlign labelTextAlign = TextAlign.h(labelAlign);
            // dirty & 0xe forwards label's own slot. 0x6000 marks fontSize, the fifth argument, as
            // static, and 48 in the second mask does the same for lineHeight.
            TextKt.l(label, null, labelColor, null, fontSize, null, null, null, 0L, null, labelTextAlign, lineHeight, 0, false, 0, 0, null, labelStyle, composer1, dirty & 0xe | 0x6000, 48, 127978);
            int descAlign = textAlign.a();
            TextStyle descStyle = theme.getTypography(composer1, themeStable).e();
            long descColor = theme.getColorScheme(composer1, themeStable).x();
            // dirty >> 3 & 0xe moves desc's slot from bits 4 to 6 down to the first slot. A
            // changed desc puts 32 in dirty, and 32 >> 3 gives 4, the changed value. 0x30 marks
            // the padding modifier as static.
            TextKt.l(desc, PaddingKt.r(Modifier.Companion, 0.0f, Dp.r(8), 0.0f, 0.0f, 13, null), descColor, null, 0L, null, null, null, 0L, null, TextAlign.h(descAlign), 0L, 0, false, 0, 0, null, descStyle, composer1, dirty >> 3 & 0xe | 0x30, 0, 130040);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // Copied for capture because resolvedModifier may have been reassigned to
            // Modifier.Companion above.
            Modifier finalModifier = resolvedModifier;
            scopeUpdate.updateScope((scopeComposer, scopeChanged) -> textLabelAndDescRestartLambda(label, desc, finalModifier, changed, changed1, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final Unit recomposeTextLabelAndDesc(String label, String desc, Modifier modifier, int changed, int changed1, Composer composer, int scopeChanged) {
        AdvancedTextLabelAndDesc(label, desc, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    public static Unit infoInputItemLambda(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput otpInput, ErrorStatus otpError, LazyItemScope itemScope, Composer composer, int changed) {
        return infoInputItem(stepState, onEvent, otpInput, otpError, itemScope, composer, changed);
    }

    /**
     * Side-by-side variant. An outer row holds two halves: AdvancedTextLabelAndDesc on the left
     * and InputView on the right. It takes the same parameters and default mask as StateInputView
     * and resolves the optional ones in the same way before any layout.
     */
    private static final void HorizontalInputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed, int changed1, int changed2) {
        Composer composer1 = composer.startRestartGroup(749959596);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer1.changed(stepState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changed(desc) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer1.changed(primaryLabel) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer1.changed(primaryPlaceholder) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= ((changed & 2097152) == 0 ? composer1.changed(primaryInput) : composer1.changedInstance(primaryInput)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= ((changed & 16777216) == 0 ? composer1.changed(primaryError) : composer1.changedInstance(primaryError)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer1.changedInstance(onPrimaryChange) ? 67108864 : 33554432;
        }
        // changed2 is the default mask, and bit 2^n stands for parameter n: 512 for secondaryLabel
        // through 32768 for modifier. An omitted parameter has its slot filled with the static
        // value and is not compared.
        if ((changed2 & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer1.changed(secondaryLabel) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed2 & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer1.changed(secondaryPlaceholder) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed2 & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= ((changed1 & 64) == 0 ? composer1.changed(secondaryInput) : composer1.changedInstance(secondaryInput)) ? 32 : 16;
        }
        if ((changed2 & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= ((changed1 & 512) == 0 ? composer1.changed(secondaryError) : composer1.changedInstance(secondaryError)) ? 256 : 128;
        }
        if ((changed2 & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer1.changedInstance(onSecondaryChange) ? 2048 : 1024;
        }
        if ((changed2 & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer1.changed(isSecret) ? 16384 : 8192;
        }
        if ((32768 & changed2) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= composer1.changed(modifier) ? 131072 : 65536;
        }
        String resolvedSecondaryLabel;
        String resolvedSecondaryPlaceholder;
        FieldInput resolvedSecondaryInput;
        ErrorStatus resolvedSecondaryError;
        Function1 resolvedOnSecondaryChange;
        Modifier resolvedModifier;
        // 74899 keeps bit 0 and the lowest bit of the six slots in dirty1, which cover parameters
        // 10 to 15. 74898 means all six read unchanged.
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 74899) != 74898, dirty & 1)) {
            // Defaults: the five secondary values become null, isSecret becomes false and the
            // modifier becomes Modifier.Companion. These resolved values are also what the restart
            // scope captures.
            resolvedSecondaryLabel = (changed2 & 512) != 0 ? null : secondaryLabel;
            resolvedSecondaryPlaceholder = (changed2 & 1024) != 0 ? null : secondaryPlaceholder;
            resolvedSecondaryInput = (changed2 & 2048) != 0 ? null : secondaryInput;
            resolvedSecondaryError = (changed2 & 4096) != 0 ? null : secondaryError;
            resolvedOnSecondaryChange = (changed2 & 8192) != 0 ? null : onSecondaryChange;
            if ((changed2 & 16384) != 0) {
                isSecret = false;
            }
            resolvedModifier = (32768 & changed2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(749959596, dirty, dirty1, "com.example.halo.features.onboarding.ui.HorizontalInputView (AdvancedScreen.kt:584)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignment.i();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.i(), rowAlignment, composer1, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer composer12 = Updater.c(composer1);
            Updater.i(composer12, rowPolicy, node.d());
            Updater.i(composer12, localMap, node.f());
            Updater.e(composer12, compositeKeyHash, node.c());
            Updater.g(composer12, node.a());
            Updater.i(composer12, materialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment.Vertical startAlignment = alignment.i();
            Arrangement.HorizontalOrVertical startArrangement = arrangement.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Both halves get weight 1.0, so the row gives them equal shares of its width.
            Modifier startWeight = RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy startPolicy = RowKt.rowMeasurePolicy(startArrangement, startAlignment, composer1, 54);
            int startKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap startLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier startMaterialized = ComposedModifierKt.materializeModifier(composer1, startWeight);
            Function0 startFactory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(startFactory);
            } else {
                composer1.useNode();
            }
            Composer composer2 = Updater.c(composer1);
            Updater.i(composer2, startPolicy, node.d());
            Updater.i(composer2, startLocalMap, node.f());
            Updater.e(composer2, startKeyHash, node.c());
            Updater.g(composer2, node.a());
            Updater.i(composer2, startMaterialized, node.e());
            Modifier labelModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            // shifted = dirty >> 6 moves label (parameter 2) onto the first slot and desc onto the
            // second. A changed label contributes 256, and 256 >> 6 is 4. 0x180 (384) marks
            // labelModifier's slot as static.
            int shifted = dirty >> 6;
            AdvancedTextLabelAndDesc(label, desc, labelModifier, composer1, shifted & 0xe | 0x180 | shifted & 0x70, 0);
            // Closes the left half before the right half is opened, so the two halves are siblings
            // inside the outer row.
            composer1.endNode();
            Alignment.Vertical endAlignment = alignment.i();
            Arrangement.HorizontalOrVertical endArrangement = arrangement.e();
            Modifier endWeight = RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy endPolicy = RowKt.rowMeasurePolicy(endArrangement, endAlignment, composer1, 54);
            int endKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap endLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier endMaterialized = ComposedModifierKt.materializeModifier(composer1, endWeight);
            Function0 endFactory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(endFactory);
            } else {
                composer1.useNode();
            }
            Composer composer3 = Updater.c(composer1);
            Updater.i(composer3, endPolicy, node.d());
            Updater.i(composer3, endLocalMap, node.f());
            Updater.e(composer3, endKeyHash, node.c());
            Updater.g(composer3, node.a());
            Updater.i(composer3, endMaterialized, node.e());
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            int shiftedLeft = dirty1 << 24;
            int shiftedRight = dirty1 >> 6;
            // InputView has no label or desc, so the masks are shifted to fit. dirty & 0x7e keeps
            // stepState and onEvent. shifted moves the primary slots down two places;
            // primaryLabel's 0xe000 becomes 0x380, InputView's label slot. dirty1 << 24 fills the
            // last two slots of the first mask with secondaryPlaceholder and secondaryInput.
            // dirty1 >> 6 fills changed1 with secondaryError, onSecondaryChange and isSecret. 8192
            // defaults InputView's modifier.
            InputView(stepState, onEvent, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, null, composer1,
                    dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00 | inputStable << 12 | 0xe000 & shifted | errorStable << 15 | 0x70000 & shifted
                    | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shiftedLeft | inputStable << 27 | 0x70000000 & shiftedLeft,
                    shiftedRight & 0xe | errorStable | shiftedRight & 0x70 | shiftedRight & 0x380, 8192);
            // Two endNode calls: the first closes the right half and the second closes the outer
            // row.
            composer1.endNode();
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
            // When the body is skipped, the raw arguments are kept, so the restart scope replays
            // them with the same changed2 and the defaults are resolved again.
            resolvedSecondaryLabel = secondaryLabel;
            resolvedSecondaryPlaceholder = secondaryPlaceholder;
            resolvedSecondaryInput = secondaryInput;
            resolvedSecondaryError = secondaryError;
            resolvedOnSecondaryChange = onSecondaryChange;
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // HorizontalInputViewRestart receives the saved masks. recomposeHorizontalInput shows
            // the replay: the force bit is added to changed and changed2 is kept.
            scopeUpdate.updateScope(new HorizontalInputViewRestart(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier, changed, changed1, changed2));
        }
    }

    public static Unit primaryChangeLambda(Function1 onEvent, FieldInput hostNameInput, String text) {
        return emitPrimaryChange(onEvent, hostNameInput, text);
    }

    private static final Unit recomposeHorizontalInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        HorizontalInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
        return Unit.INSTANCE;
    }

    public static Unit horizontalInputSlot(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        return horizontalInputTrailingContent(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, changed);
    }

    /**
     * Column of input fields followed by a spacer and Submit, which appears in both branches. The
     * field part depends on isSecret and on whether the secondary values are present.
     */
    private static final void InputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String placeholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed, int changed1, int changed2) {
        String secondaryPlaceholderText = "";
        Composer composer1 = composer.startRestartGroup(-614816432);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer1.changed(stepState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changed(placeholder) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((32768 & changed) == 0 ? composer1.changed(primaryInput) : composer1.changedInstance(primaryInput)) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= ((262144 & changed) == 0 ? composer1.changed(primaryError) : composer1.changedInstance(primaryError)) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer1.changedInstance(onPrimaryChange) ? 1048576 : 524288;
        }
        if ((changed2 & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer1.changed(secondaryLabel) ? 8388608 : 4194304;
        }
        if ((changed2 & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer1.changed(secondaryPlaceholder) ? 67108864 : 33554432;
        }
        if ((changed2 & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= ((1073741824 & changed) == 0 ? composer1.changed(secondaryInput) : composer1.changedInstance(secondaryInput)) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed2 & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer1.changed(secondaryError) : composer1.changedInstance(secondaryError)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed2 & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composer1.changedInstance(onSecondaryChange) ? 32 : 16;
        }
        if ((changed2 & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= composer1.changed(isSecret) ? 256 : 128;
        }
        if ((8192 & changed2) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer1.changed(modifier) ? 2048 : 1024;
        }
        String resolvedSecondaryLabel;
        Function1 resolvedOnSecondaryChange;
        String resolvedSecondaryPlaceholder;
        FieldInput resolvedSecondaryInput;
        ErrorStatus resolvedSecondaryError;
        Modifier resolvedModifier;
        // 1171 keeps bit 0 and the lowest bit of the four changed1 slots: secondaryError,
        // onSecondaryChange, isSecret and modifier. 1170 means all four read unchanged.
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 1171) != 1170, dirty & 1)) {
            resolvedSecondaryLabel = (changed2 & 128) != 0 ? null : secondaryLabel;
            resolvedSecondaryPlaceholder = (changed2 & 256) != 0 ? null : secondaryPlaceholder;
            resolvedSecondaryInput = (changed2 & 512) != 0 ? null : secondaryInput;
            resolvedSecondaryError = (changed2 & 1024) != 0 ? null : secondaryError;
            resolvedOnSecondaryChange = (changed2 & 2048) != 0 ? null : onSecondaryChange;
            if ((changed2 & 4096) != 0) {
                isSecret = false;
            }
            resolvedModifier = (8192 & changed2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-614816432, dirty, dirty1, "com.example.halo.features.onboarding.ui.InputView (AdvancedScreen.kt:376)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.j(), horizontalAlignment, composer1, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer composer12 = Updater.c(composer1);
            Updater.i(composer12, measurePolicy, node.d());
            Updater.i(composer12, localMap, node.f());
            Updater.e(composer12, compositeKeyHash, node.c());
            Updater.g(composer12, node.a());
            Updater.i(composer12, materialized, node.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Secret branch: a single PasswordFloatingLabelOutlinedField with no placeholder.
            // Every secondary parameter is ignored here, so an OTP step never shows a second
            // field.
            if (isSecret) {
                composer1.startReplaceGroup(-1071186062);
                String value = primaryInput.getValue();
                // The error shows only after the field is touched. An untouched FieldInput keeps
                // the message hidden even when primaryError reports one.
                boolean showError = primaryInput.isTouched() && primaryError.hasError();
                UiText message = primaryError.getMessage();
                String errorText;
                // The message is resolved inside its own replace group because resolve needs the
                // composer. The empty group in the null branch keeps the two paths structurally
                // distinct.
                if (message == null) {
                    composer1.startReplaceGroup(-1070855727);
                    composer1.endReplaceGroup();
                    errorText = null;
                } else {
                    composer1.startReplaceGroup(1212382256);
                    errorText = message.resolve(composer1, 0);
                    composer1.endReplaceGroup();
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Locale.ROOT keeps the lowercase mapping independent of the device locale. A
                // label "OTP Code" gives the semantics id "otp code_input", spaces included, so
                // the id follows whatever label string arrives.
                String strKey = label.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strKey, "toLowerCase(...)");
                Modifier fieldModifier = SizeKt.h(SemanticsIdKt.semanticsId(modifierCompanion, strKey + "_input"), 0.0f, 1, null);
                float topPadding = Dp.r(48);
                float horizontalPadding = 24;
                Modifier paddedModifier = PaddingKt.r(fieldModifier, Dp.r(horizontalPadding), topPadding, Dp.r(horizontalPadding), 0.0f, 8, null);
                // True only when onPrimaryChange's slot, masked by 0x380000, holds the changed
                // value 1048576. The null-checking wrapper is therefore rebuilt only for a new
                // callback.
                boolean dirty2 = (0x380000 & dirty) == 1048576;
                Object cached = composer1.rememberedValue();
                if (dirty2 || cached == Composer.Companion.getEmpty()) {
                    cached = (Function1) text -> firstValueLambda(onPrimaryChange, (String) text);
                    composer1.updateRememberedValue(cached);
                }
                PasswordFloatingLabelOutlinedFieldKt.PasswordFloatingLabelOutlinedField(value, (Function1) cached, label, paddedModifier, false, showError, errorText, null, null, null, null, null, composer1, dirty & 0x380, 0, 3984);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-1070451393);
                String value = primaryInput.getValue();
                boolean showError = primaryInput.isTouched() && primaryError.hasError();
                UiText message = primaryError.getMessage();
                String errorText;
                if (message == null) {
                    composer1.startReplaceGroup(-1070107759);
                    composer1.endReplaceGroup();
                    errorText = null;
                } else {
                    composer1.startReplaceGroup(1212406384);
                    errorText = message.resolve(composer1, 0);
                    composer1.endReplaceGroup();
                }
                KeyboardType.Companion keyboardTypes = KeyboardType.Companion;
                ImeAction.Companion imeActions = ImeAction.Companion;
                // The primary and secondary KeyboardOptions differ only in the KeyboardType member
                // used (j here, c for the secondary field). Both use the same ImeAction member.
                KeyboardOptions fieldConfig = new KeyboardOptions(0, null, keyboardTypes.j(), imeActions.d(), null, null, null, 115, null);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Locale locale = Locale.ROOT;
                String strKey = label.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(strKey, "toLowerCase(...)");
                Modifier fieldModifier = SizeKt.h(SemanticsIdKt.semanticsId(modifierCompanion, strKey + "_input"), 0.0f, 1, null);
                float topPadding = Dp.r(48);
                float horizontalPadding = 24;
                Modifier paddedModifier = PaddingKt.r(fieldModifier, Dp.r(horizontalPadding), topPadding, Dp.r(horizontalPadding), 0.0f, 8, null);
                boolean dirty2 = (0x380000 & dirty) == 1048576;
                Object cached = composer1.rememberedValue();
                if (dirty2 || cached == Composer.Companion.getEmpty()) {
                    cached = (Function1) text -> secondValueLambda(onPrimaryChange, (String) text);
                    composer1.updateRememberedValue(cached);
                }
                FieldFloating.FloatingLabelOutlinedField(value, (Function1) cached, label, placeholder, paddedModifier, false, showError, errorText, false, false, null, null, fieldConfig, null, null, composer1, dirty & 0x1f80, 384, 28448);
                // The secondary field appears only when both secondaryInput and secondaryError are
                // non-null. A caller that passes just one of them gets no second field.
                if (resolvedSecondaryInput != null && resolvedSecondaryError != null) {
                    composer1.startReplaceGroup(-1069495942);
                    String secondaryValue = resolvedSecondaryInput.getValue();
                    // A missing secondary label becomes an empty label. A missing placeholder
                    // leaves secondaryPlaceholderText at its initial value.
                    String secondaryFieldLabel = resolvedSecondaryLabel == null ? "" : resolvedSecondaryLabel;
                    if (resolvedSecondaryPlaceholder != null) {
                        secondaryPlaceholderText = resolvedSecondaryPlaceholder;
                    }
                    boolean secondaryShowError = resolvedSecondaryInput.isTouched() && resolvedSecondaryError.hasError();
                    UiText secondaryMessage = resolvedSecondaryError.getMessage();
                    String secondaryErrorText;
                    if (secondaryMessage == null) {
                        composer1.startReplaceGroup(-1069061199);
                        composer1.endReplaceGroup();
                        secondaryErrorText = null;
                    } else {
                        composer1.startReplaceGroup(1212440144);
                        secondaryErrorText = secondaryMessage.resolve(composer1, 0);
                        composer1.endReplaceGroup();
                    }
                    KeyboardOptions secondaryConfig = new KeyboardOptions(0, null, keyboardTypes.c(), imeActions.d(), null, null, null, 115, null);
                    String secondaryKey = null;
                    Modifier secondaryWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null);
                    // Without a secondary label, secondaryKey stays null, and Java string
                    // concatenation then gives the id "null_input".
                    if (resolvedSecondaryLabel != null) {
                        secondaryKey = resolvedSecondaryLabel.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(secondaryKey, "toLowerCase(...)");
                    }
                    Modifier secondaryTagged = SemanticsIdKt.semanticsId(secondaryWidth, secondaryKey + "_input");
                    float secondaryTopPadding = Dp.r(16);
                    Modifier secondaryModifier = PaddingKt.r(secondaryTagged, Dp.r(horizontalPadding), secondaryTopPadding, Dp.r(horizontalPadding), 0.0f, 8, null);
                    // (dirty1 & 0x70) == 32 tests onSecondaryChange's slot for the changed value,
                    // so this wrapper is rebuilt only for a new callback.
                    boolean dirty3 = (dirty1 & 0x70) == 32;
                    Object cached1 = composer1.rememberedValue();
                    if (dirty3 || cached1 == Composer.Companion.getEmpty()) {
                        // Local copy for capture. The wrapper goes through emitOptionalValue,
                        // which drops the text when the callback is null.
                        Function1 onSecondaryChangeFinal = resolvedOnSecondaryChange;
                        cached1 = (Function1) text -> optionalValueLambda(onSecondaryChangeFinal, (String) text);
                        composer1.updateRememberedValue(cached1);
                    }
                    FieldFloating.FloatingLabelOutlinedField(secondaryValue, (Function1) cached1, secondaryFieldLabel, secondaryPlaceholderText, secondaryModifier, false, secondaryShowError, secondaryErrorText, false, false, null, null, secondaryConfig, null, null, composer1, 0, 384, 28448);
                    composer1.endReplaceGroup();
                } else {
                    composer1.startReplaceGroup(-1068496068);
                    composer1.endReplaceGroup();
                }
                composer1.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeKt.p(Modifier.Companion, Dp.r(36)), composer1, 6);
            // dirty & 0x7e hands Submit the stepState and onEvent slots as they are, because these
            // are the first two parameters in both functions.
            Submit(stepState, onEvent, composer1, dirty & 0x7e);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
            resolvedSecondaryLabel = secondaryLabel;
            resolvedSecondaryPlaceholder = secondaryPlaceholder;
            resolvedSecondaryInput = secondaryInput;
            resolvedSecondaryError = secondaryError;
            resolvedOnSecondaryChange = onSecondaryChange;
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new InputViewRestart(stepState, onEvent, label, placeholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier, changed, changed1, changed2));
        }
    }

    /**
     * Wrapper for the secret field. It null-checks the text and passes it to onPrimaryChange
     * unchanged. emitSecondValue below is the plain-field twin.
     */
    private static final Unit emitFirstValue(Function1 onPrimaryChange, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        onPrimaryChange.invoke(value);
        return Unit.INSTANCE;
    }

    private static final Unit emitSecondValue(Function1 onPrimaryChange, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        onPrimaryChange.invoke(value);
        return Unit.INSTANCE;
    }

    public static Unit lazyColumnContent(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, Selection selection, MutableState bottomPadding, FieldInput accountNameInput, ErrorStatus accountNameError, LazyListScope listScope) {
        return lazyColumnItems(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, selection, bottomPadding, accountNameInput, accountNameError, listScope);
    }

    /**
     * The secondary callback is optional, so text typed into the second field is discarded when no
     * callback was supplied.
     */
    private static final Unit emitOptionalValue(Function1 onSecondaryChange, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (onSecondaryChange != null) {
            onSecondaryChange.invoke(value);
        }
        return Unit.INSTANCE;
    }

    public static Unit accountStatusItemLambda(Function1 onEvent, Selection selection, MutableState bottomPadding, LazyItemScope itemScope, Composer composer, int changed) {
        return accountStatusItem(onEvent, selection, bottomPadding, itemScope, composer, changed);
    }

    private static final Unit recomposeInputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String placeholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        InputView(stepState, onEvent, label, placeholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
        return Unit.INSTANCE;
    }

    /**
     * Public input step used by all three text steps. It null-checks the required parameters,
     * resolves the optional ones from changed2, and gives the same values to both lambdas of
     * OnboardingInputContentComposable.Layout. The lambda keys 1160663698 and -295749357 are the
     * trace keys of stateInputSlotContent, which leads to VerticalInputView, and
     * horizontalInputTrailingContent, which leads to HorizontalInputView.
     */
    public static final void StateInputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed, int changed1, int changed2) {
        // These checks run before any group is opened, so a null required argument throws while
        // the composer's group stack is still untouched.
        Intrinsics.checkNotNullParameter(stepState, "stepState");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(primaryPlaceholder, "primaryPlaceholder");
        Intrinsics.checkNotNullParameter(primaryInput, "primaryInput");
        Intrinsics.checkNotNullParameter(primaryError, "primaryError");
        Intrinsics.checkNotNullParameter(onPrimaryChange, "onPrimaryChange");
        Composer composer1 = composer.startRestartGroup(1844428603);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer1.changed(stepState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changed(desc) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer1.changed(primaryLabel) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer1.changed(primaryPlaceholder) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= ((changed & 2097152) == 0 ? composer1.changed(primaryInput) : composer1.changedInstance(primaryInput)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= ((changed & 16777216) == 0 ? composer1.changed(primaryError) : composer1.changedInstance(primaryError)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer1.changedInstance(onPrimaryChange) ? 67108864 : 33554432;
        }
        if ((changed2 & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer1.changed(secondaryLabel) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed2 & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer1.changed(secondaryPlaceholder) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed2 & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= ((changed1 & 64) == 0 ? composer1.changed(secondaryInput) : composer1.changedInstance(secondaryInput)) ? 32 : 16;
        }
        if ((changed2 & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= ((changed1 & 512) == 0 ? composer1.changed(secondaryError) : composer1.changedInstance(secondaryError)) ? 256 : 128;
        }
        if ((changed2 & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer1.changedInstance(onSecondaryChange) ? 2048 : 1024;
        }
        if ((changed2 & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer1.changed(isSecret) ? 16384 : 8192;
        }
        if ((32768 & changed2) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= composer1.changed(modifier) ? 131072 : 65536;
        }
        String resolvedSecondaryLabel;
        String resolvedSecondaryPlaceholder;
        FieldInput resolvedSecondaryInput;
        ErrorStatus resolvedSecondaryError;
        Function1 resolvedOnSecondaryChange;
        Modifier resolvedModifier;
        // Same skip rule as HorizontalInputView: 306783378 for the ten slots of the first mask and
        // 74898 for the six slots of changed1.
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 74899) != 74898, dirty & 1)) {
            resolvedSecondaryLabel = (changed2 & 512) != 0 ? null : secondaryLabel;
            resolvedSecondaryPlaceholder = (changed2 & 1024) != 0 ? null : secondaryPlaceholder;
            resolvedSecondaryInput = (changed2 & 2048) != 0 ? null : secondaryInput;
            resolvedSecondaryError = (changed2 & 4096) != 0 ? null : secondaryError;
            resolvedOnSecondaryChange = (changed2 & 8192) != 0 ? null : onSecondaryChange;
            if ((changed2 & 16384) != 0) {
                isSecret = false;
            }
            resolvedModifier = (32768 & changed2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1844428603, dirty, dirty1, "com.example.halo.features.onboarding.ui.StateInputView (AdvancedScreen.kt:474)");
            }
            // Vertical and horizontal variants of the same input step
            OnboardingInputContentComposable.Layout(ComposableLambdaKt.rememberComposableLambda(1160663698, true, new AccountNameViewContentLambda(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier), composer1, 54),
                    ComposableLambdaKt.rememberComposableLambda(-295749357, true, new AccountNameViewLambda(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier), composer1, 54), null,
                    null, composer1, 54, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On skip, the raw arguments are kept for the restart scope, which applies changed2
            // again when it replays.
            composer1.skipToGroupEnd();
            resolvedSecondaryLabel = secondaryLabel;
            resolvedSecondaryInput = secondaryInput;
            resolvedSecondaryError = secondaryError;
            resolvedOnSecondaryChange = onSecondaryChange;
            resolvedModifier = modifier;
            resolvedSecondaryPlaceholder = secondaryPlaceholder;
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // AccountNameFullLambda is the restart target. recomposeStateInput shows the replay:
            // the force bit is added to changed and changed2 is kept.
            scopeUpdate.updateScope(new AccountNameFullLambda(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier, changed, changed1, changed2));
        }
    }

    /**
     * Vertical slot body. It passes changed2 = 0 because StateInputView has already resolved the
     * optional values, so the nulls arriving here stay null instead of being defaulted a second
     * time.
     */
    private static final Unit stateInputSlotContent(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1160663698, changed, -1, "com.example.halo.features.onboarding.ui.StateInputView.<anonymous> (AdvancedScreen.kt:477)");
            }
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            // Only stability bits are set in these masks. Every other slot is uncertain, so
            // VerticalInputView compares each argument itself.
            VerticalInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, inputStable << 18 | errorStable << 21, inputStable << 3 | errorStable << 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit stateInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        return recomposeStateInput(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, changed, changed1, changed2, composer, scopeChanged);
    }

    /**
     * Horizontal counterpart of stateInputSlotContent, with the same mask handling and a zero
     * default mask.
     */
    private static final Unit horizontalInputTrailingContent(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-295749357, changed, -1, "com.example.halo.features.onboarding.ui.StateInputView.<anonymous> (AdvancedScreen.kt:497)");
            }
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            HorizontalInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, inputStable << 18 | errorStable << 21, inputStable << 3 | errorStable << 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target registered at the end of AdvancedScreen.
     */
    public static Unit advancedScreenRestartLambda(boolean viewModelFlag, int changed, int changed1, Composer composer, int scopeChanged) {
        return recomposeAdvancedScreen(viewModelFlag, changed, changed1, composer, scopeChanged);
    }

    private static final Unit recomposeStateInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        StateInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
        return Unit.INSTANCE;
    }

    public static Unit verticalInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        return recomposeVerticalInput(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, changed, changed1, changed2, composer, scopeChanged);
    }

    /**
     * Submit button for the text-input steps. Its label is the account-name submit text on
     * NameAccountInputStep and the general submit text on any other step. Its click maps the step
     * to an event through emitSubmitEventHelper.
     */
    private static final void Submit(AdvancedViewModel.SetupStep stepState, Function1 onEvent, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(738919728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(stepState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(onEvent) ? 32 : 16;
        }
        // 19 keeps bit 0 and the lowest bit of the two slots; 18 means stepState and onEvent both
        // read unchanged.
        if (composer1.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(738919728, dirty, -1, "com.example.halo.features.onboarding.ui.Submit (AdvancedScreen.kt:629)");
            }
            String buttonText;
            if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.NameAccountInputStep.INSTANCE)) {
                composer1.startReplaceGroup(1432260911);
                buttonText = StringResourcesKt.stringResource(OnboardingStrings.getAccountNameSubmitText(OnboardingMarker.INSTANCE), composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(1432262447);
                buttonText = StringResourcesKt.stringResource(OnboardingStrings.getSubmitButtonText(OnboardingMarker.INSTANCE), composer1, 0);
                composer1.endReplaceGroup();
            }
            Modifier buttonModifier = SizeKt.C(SemanticsIdKt.semanticsId(Modifier.Companion, "submit_button"), null, false, 3, null);
            // The click lambda captures stepState and onEvent. A changed value in either slot (4
            // or 32) rebuilds it, so a step change always gives a lambda that maps the new step.
            boolean dirty2 = ((dirty & 14) == 4) | ((dirty & 112) == 32);
            Object cached = composer1.rememberedValue();
            if (dirty2 || cached == Composer.Companion.getEmpty()) {
                cached = (Function0) () -> emitSubmitEventHelper(stepState, onEvent);
                composer1.updateRememberedValue(cached);
            }
            // Passes a constant false where the certificate submit buttons pass isSelected.
            ButtonsKt.PrimaryButton(buttonModifier, buttonText, false, 0.0f, (Function0) cached, composer1, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((scopeComposer, scopeChanged) -> submitRestartLambda(stepState, onEvent, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    public static Unit stateInputContent(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed) {
        return stateInputSlotContent(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, changed);
    }

    /**
     * Maps the step to a submit event. HostUserInputStep sends AccountNameInputSubmit,
     * OtpInputStep sends OnOtpInputSubmit, NameAccountInputStep sends OnNameAccountInputSubmit and
     * SelectCertStep sends OnSelectClicked. CheckCertStep sends nothing, and any other step throws
     * NoWhenBranchMatchedException when clicked.
     */
    private static final Unit emitSubmitEventHelper(AdvancedViewModel.SetupStep stepState, Function1 onEvent) {
        AdvancedViewModel.AdvancedEvent event;
        if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.HostUserInputStep.INSTANCE)) {
            event = AdvancedViewModel.AdvancedEvent.AccountNameInputSubmit.INSTANCE;
        } else if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.OtpInputStep.INSTANCE)) {
            event = AdvancedViewModel.AdvancedEvent.OnOtpInputSubmit.INSTANCE;
        } else if (Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.NameAccountInputStep.INSTANCE)) {
            event = AdvancedViewModel.AdvancedEvent.OnNameAccountInputSubmit.INSTANCE;
        } else {
            // SelectCertStep is tested before the instanceof check, and a CheckCertStep returns
            // without calling onEvent.
            if (!Intrinsics.areEqual(stepState, AdvancedViewModel.SetupStep.SelectCertStep.INSTANCE)) {
                if (!(stepState instanceof AdvancedViewModel.SetupStep.CheckCertStep)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            event = AdvancedViewModel.AdvancedEvent.OnSelectClicked.INSTANCE;
        }
        onEvent.invoke(event);
        return Unit.INSTANCE;
    }

    public static Unit optionalValueLambda(Function1 onSecondaryChange, String text) {
        return emitOptionalValue(onSecondaryChange, text);
    }

    private static final Unit recomposeSubmitButton(AdvancedViewModel.SetupStep stepState, Function1 onEvent, int changed, Composer composer, int scopeChanged) {
        Submit(stepState, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit secondValueLambda(Function1 onPrimaryChange, String text) {
        return emitSecondValue(onPrimaryChange, text);
    }

    /**
     * Stacked variant: a column with AdvancedTextLabelAndDesc on top and InputView beneath.
     * Parameter handling and default resolution match HorizontalInputView.
     */
    public static final void VerticalInputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, Composer composer, int changed, int changed1, int changed2) {
        Intrinsics.checkNotNullParameter(stepState, "stepState");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(primaryLabel, "primaryLabel");
        Intrinsics.checkNotNullParameter(primaryPlaceholder, "primaryPlaceholder");
        Intrinsics.checkNotNullParameter(primaryInput, "primaryInput");
        Intrinsics.checkNotNullParameter(primaryError, "primaryError");
        Intrinsics.checkNotNullParameter(onPrimaryChange, "onPrimaryChange");
        Composer composer1 = composer.startRestartGroup(1124184730);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer1.changed(stepState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer1.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer1.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer1.changed(desc) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer1.changed(primaryLabel) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer1.changed(primaryPlaceholder) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= ((changed & 2097152) == 0 ? composer1.changed(primaryInput) : composer1.changedInstance(primaryInput)) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= ((changed & 16777216) == 0 ? composer1.changed(primaryError) : composer1.changedInstance(primaryError)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer1.changedInstance(onPrimaryChange) ? 67108864 : 33554432;
        }
        if ((changed2 & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer1.changed(secondaryLabel) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed2 & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer1.changed(secondaryPlaceholder) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed2 & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= ((changed1 & 64) == 0 ? composer1.changed(secondaryInput) : composer1.changedInstance(secondaryInput)) ? 32 : 16;
        }
        if ((changed2 & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= ((changed1 & 512) == 0 ? composer1.changed(secondaryError) : composer1.changedInstance(secondaryError)) ? 256 : 128;
        }
        if ((changed2 & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer1.changedInstance(onSecondaryChange) ? 2048 : 1024;
        }
        if ((changed2 & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer1.changed(isSecret) ? 16384 : 8192;
        }
        if ((32768 & changed2) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= composer1.changed(modifier) ? 131072 : 65536;
        }
        String resolvedSecondaryLabel;
        String resolvedSecondaryPlaceholder;
        FieldInput resolvedSecondaryInput;
        Modifier resolvedModifier;
        ErrorStatus resolvedSecondaryError;
        Function1 resolvedOnSecondaryChange;
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 74899) != 74898, dirty & 1)) {
            resolvedSecondaryLabel = (changed2 & 512) != 0 ? null : secondaryLabel;
            resolvedSecondaryPlaceholder = (changed2 & 1024) != 0 ? null : secondaryPlaceholder;
            resolvedSecondaryInput = (changed2 & 2048) != 0 ? null : secondaryInput;
            resolvedSecondaryError = (changed2 & 4096) != 0 ? null : secondaryError;
            resolvedOnSecondaryChange = (changed2 & 8192) != 0 ? null : onSecondaryChange;
            if ((changed2 & 16384) != 0) {
                isSecret = false;
            }
            resolvedModifier = (32768 & changed2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1124184730, dirty, dirty1, "com.example.halo.features.onboarding.ui.VerticalInputView (AdvancedScreen.kt:537)");
            }
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.k(), composer1, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer composer12 = Updater.c(composer1);
            Updater.i(composer12, measurePolicy, node.d());
            Updater.i(composer12, localMap, node.f());
            Updater.e(composer12, compositeKeyHash, node.c());
            Updater.g(composer12, node.a());
            Updater.i(composer12, materialized, node.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Modifier labelModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
            int shifted = dirty >> 6;
            // Same remapping as the horizontal variant: dirty >> 6 moves label and desc from slots
            // 3 and 4 to slots 1 and 2, and 0x180 reports the fill modifier as static.
            AdvancedTextLabelAndDesc(label, desc, labelModifier, composer1, shifted & 0xe | 0x180 | shifted & 0x70, 0);
            int inputStable = FieldInput.$stable;
            int errorStable = ErrorStatus.$stable;
            int shiftedLeft = dirty1 << 24;
            int shiftedRight = dirty1 >> 6;
            // InputView gets the same mask translation as in HorizontalInputView. No node is
            // opened between the text block and the fields, so both are direct children of this
            // column.
            InputView(stepState, onEvent, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, null, composer1,
                    dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00 | inputStable << 12 | 0xe000 & shifted | errorStable << 15 | 0x70000 & shifted
                    | 0x380000 & shifted | shifted & 0x1c00000 | 0xe000000 & shiftedLeft | inputStable << 27 | 0x70000000 & shiftedLeft,
                    shiftedRight & 0xe | errorStable | shiftedRight & 0x70 | shiftedRight & 0x380, 8192);
            // A single endNode, matching the single column opened above.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
            resolvedSecondaryLabel = secondaryLabel;
            resolvedSecondaryPlaceholder = secondaryPlaceholder;
            resolvedSecondaryInput = secondaryInput;
            resolvedSecondaryError = secondaryError;
            resolvedOnSecondaryChange = onSecondaryChange;
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // VerticalInputViewRestart carries the raw masks; recomposeVerticalInput adds the
            // force bit when it replays.
            scopeUpdate.updateScope(new VerticalInputViewRestart(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, resolvedSecondaryLabel, resolvedSecondaryPlaceholder, resolvedSecondaryInput, resolvedSecondaryError, resolvedOnSecondaryChange, isSecret, resolvedModifier, changed, changed1, changed2));
        }
    }

    private static final Unit recomposeVerticalInput(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String desc, String primaryLabel, String primaryPlaceholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        VerticalInputView(stepState, onEvent, label, desc, primaryLabel, primaryPlaceholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
        return Unit.INSTANCE;
    }

    public static Unit tertiaryChangeLambda(Function1 onEvent, FieldInput otpInput, String text) {
        return emitTertiaryChange(onEvent, otpInput, text);
    }

    /**
     * Restart target registered by AdvancedContent's endRestartGroup.
     */
    public static Unit advancedContentRestartLambda(AdvancedViewModel.SetupStep stepState, Selection selection, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, FieldInput otpInput, ErrorStatus otpError, FieldInput accountNameInput, ErrorStatus accountNameError, Function1 onEvent, int changed, int changed1, Composer composer, int scopeChanged) {
        return recomposeAdvancedContent(stepState, selection, hostNameInput, hostNameError, emailInput, emailError, otpInput, otpError, accountNameInput, accountNameError, onEvent, changed, changed1, composer, scopeChanged);
    }

    public static Unit secondaryChangeLambda(Function1 onEvent, FieldInput emailInput, String text) {
        return emitSecondaryChange(onEvent, emailInput, text);
    }

    /**
     * Public route into statusItem. Only use it with a CheckCertStep, because statusItem casts the
     * step.
     */
    public static Unit statusItemLambda(AdvancedViewModel.SetupStep stepState, Selection selection, Function1 onEvent, MutableState bottomPadding, LazyItemScope itemScope, Composer composer, int changed) {
        return statusItem(stepState, selection, onEvent, bottomPadding, itemScope, composer, changed);
    }

    public static Unit firstValueLambda(Function1 onPrimaryChange, String text) {
        return emitFirstValue(onPrimaryChange, text);
    }

    public static Unit primaryInputItemLambda(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput hostNameInput, ErrorStatus hostNameError, FieldInput emailInput, ErrorStatus emailError, LazyItemScope itemScope, Composer composer, int changed) {
        return primaryInputItem(stepState, onEvent, hostNameInput, hostNameError, emailInput, emailError, itemScope, composer, changed);
    }

    public static Unit valueChangeLambda(Function1 onEvent, FieldInput accountNameInput, String text) {
        return emitValueChange(onEvent, accountNameInput, text);
    }

    public static Unit inputView(AdvancedViewModel.SetupStep stepState, Function1 onEvent, String label, String placeholder, FieldInput primaryInput, ErrorStatus primaryError, Function1 onPrimaryChange, String secondaryLabel, String secondaryPlaceholder, FieldInput secondaryInput, ErrorStatus secondaryError, Function1 onSecondaryChange, boolean isSecret, Modifier modifier, int changed, int changed1, int changed2, Composer composer, int scopeChanged) {
        return recomposeInputView(stepState, onEvent, label, placeholder, primaryInput, primaryError, onPrimaryChange, secondaryLabel, secondaryPlaceholder, secondaryInput, secondaryError, onSecondaryChange, isSecret, modifier, changed, changed1, changed2, composer, scopeChanged);
    }

    public static Unit inputFieldItemLambda(AdvancedViewModel.SetupStep stepState, Function1 onEvent, FieldInput accountNameInput, ErrorStatus accountNameError, LazyItemScope itemScope, Composer composer, int changed) {
        return inputFieldItem(stepState, onEvent, accountNameInput, accountNameError, itemScope, composer, changed);
    }
}
