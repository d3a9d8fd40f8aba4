/*
 * PasswordFloatingLabelOutlinedField resolves omitted arguments and change bits, remembers one
 * interaction source and one visibility flag, and renders a BasicTextField whose decoration comes
 * from decorationBox. decorationBox fills the OutlinedTextFieldDefaults.DecorationBox slots with
 * the inner box, label, trailing toggle, error text and container, each through a static bridge
 * called from a remembered lambda. The visibility MutableState is shared: togglePasswordVisible
 * flips it, visibilityIcon reads it, and the top function reads it to pick masking.
 * restartPasswordField re-enters the top function with the force bit.
 */
package app.ui.input;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.ImageResourcesKt;
import org.jetbrains.compose.resources.StringResourcesKt;

import app.resources.DrawableResources;
import app.resources.ResourceAccessor;
import app.resources.StringResources;
import app.resources.StringScope;

/**
 * Outlined password field with a floating label, a visibility toggle and an error message shown below it
 * while {@code isError} is set.
 */
public abstract class PasswordFloatingLabelOutlinedFieldKt {
    /**
     * Each static bridge here passes its arguments unchanged to the private body below. The slot
     * lambdas built in decorationBox and trailingIcon call these bridges with the lambda's
     * Composer and its change-flag Integer, which is unboxed into the int parameter.
     */
    public static Unit supportingTextLambda(boolean isError, String errorMessage, TextStyle textStyle,
            Composer composer, int $changed) {
        return supportingText(isError, errorMessage, textStyle, composer, $changed);
    }

    public static Unit visibilityIconLambda(MutableState<Boolean> passwordVisible, Composer composer, int $changed) {
        return visibilityIcon(passwordVisible, composer, $changed);
    }

    public static Unit decorationBoxLambda(String value, boolean enabled, MutableInteractionSource interactionSource,
            boolean isError, TextFieldColors colors, String title, MutableState<Boolean> passwordVisible,
            String errorMessage, TextStyle textStyle, Shape shape, Function2 innerTextField, Composer composer,
            int $changed) {
        return decorationBox(value, enabled, interactionSource, isError, colors, title, passwordVisible, errorMessage,
                textStyle, shape, innerTextField, composer, $changed);
    }

    /**
     * Takes the same arguments as restartPasswordField, with the Composer and the force value
     * last, and hands them on.
     */
    public static Unit passwordFieldWithBits(String value, Function1 onValueChange, String title, Modifier modifier,
            boolean enabled, boolean isError, String errorMessage, TextStyle textStyle,
            KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors colors,
            int $changed, int $changed1, int $default, Composer composer, int $force) {
        return restartPasswordField(value, onValueChange, title, modifier, enabled, isError, errorMessage, textStyle,
                keyboardActions, keyboardOptions, shape, colors, $changed, $changed1, $default, composer, $force);
    }

    public static Unit trailingIconLambda(MutableState<Boolean> passwordVisible, Composer composer, int $changed) {
        return trailingIcon(passwordVisible, composer, $changed);
    }

    public static Unit containerLambda(boolean enabled, boolean isError, MutableInteractionSource interactionSource,
            TextFieldColors colors, Shape shape, Composer composer, int $changed) {
        return container(enabled, isError, interactionSource, colors, shape, composer, $changed);
    }

    public static Unit labelLambda(String title, Composer composer, int $changed) {
        return label(title, composer, $changed);
    }

    public static Unit innerTextFieldLambda(Function2 innerTextField, Composer composer, int $changed) {
        return innerTextFieldBox(innerTextField, composer, $changed);
    }

    /**
     * value, onValueChange and title are required and are null-checked. $default marks the other
     * arguments as omitted: 8 modifier, 16 enabled, 32 isError, 64 errorMessage, 128 textStyle,
     * 256 keyboardActions, 512 keyboardOptions, 1024 shape, 2048 colors. For example, $default =
     * 24 on a fresh composition yields Modifier.Companion and enabled = true.
     */
    public static final void PasswordFloatingLabelOutlinedField(String value, Function1 onValueChange, String title,
            Modifier modifier, boolean enabled, boolean isError, String errorMessage, TextStyle textStyle,
            KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors colors,
            Composer composer, int $changed, int $changed1, int $default) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(title, "title");
        // The group key is also the trace key. Every path, whether it skips or not, must reach
        // endRestartGroup below, or the group is left unbalanced.
        Composer composerStartRestartGroup = composer.startRestartGroup(909753041);
        // Collect per-parameter changed bits; $default marks parameters that take their default value.
        int $dirty;
        // Each parameter owns a slot of flag bits, and value's slot is 6. When the caller leaves
        // the slot empty, the composer is asked and records 4 for a changed argument or 2 for an
        // unchanged one; otherwise the caller's bits stand.
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changed(value) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            // changedInstance compares the function by identity, so a new lambda object counts as
            // a change even if it behaves the same.
            $dirty |= composerStartRestartGroup.changedInstance(onValueChange) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(title) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        Modifier modifier2;
        // An omitted parameter sets both bits of its slot instead of asking the composer, because
        // this function supplies its value.
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = $default & 16;
        if (enabledDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composerStartRestartGroup.changed(enabled) ? 16384 : 8192;
        }
        int isErrorDefault = $default & 32;
        if (isErrorDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composerStartRestartGroup.changed(isError) ? 131072 : 65536;
        }
        int errorMessageDefault = $default & 64;
        if (errorMessageDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composerStartRestartGroup.changed(errorMessage) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            // textStyle, shape and colors take their defaults from the theme. When omitted, they
            // record only the lower "same" bit here, and that slot is cleared again when the
            // default is computed.
            $dirty |= ($default & 128) == 0 && composerStartRestartGroup.changed(textStyle) ? 8388608 : 4194304;
        }
        int keyboardActionsDefault = $default & 256;
        if (keyboardActionsDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= composerStartRestartGroup.changed(keyboardActions) ? 67108864 : 33554432;
        }
        int keyboardOptionsDefault = $default & 512;
        if (keyboardOptionsDefault != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= composerStartRestartGroup.changed(keyboardOptions) ? 536870912 : 268435456;
        }
        int $dirty1;
        // $dirty1 carries the parameters that do not fit in $dirty: shape in slot 6 and colors in
        // slot 48.
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (($default & 1024) == 0 && composerStartRestartGroup.changed(shape) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        if (($changed1 & 48) == 0) {
            $dirty1 |= ($default & 2048) == 0 && composerStartRestartGroup.changed(colors) ? 32 : 16;
        }
        String errorMessage2;
        TextStyle textStyle2;
        KeyboardActions keyboardActions2;
        KeyboardOptions keyboardOptions2;
        Shape shape2;
        TextFieldColors colors2;
        // The body runs unless every slot reports unchanged and no force bit is set. When it is
        // skipped, the previous output is kept and only the arguments are passed on to the restart
        // scope.
        if (composerStartRestartGroup.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 19) != 18,
                $dirty & 1)) {
            composerStartRestartGroup.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped. The
            // arguments already hold the values resolved in an earlier pass, since the restart
            // scope is built from resolved values, so they are kept as given.
            if (($changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if (($default & 128) != 0) {
                    // The slots of theme-derived defaults are still cleared, so the calls below
                    // read them as uncertain rather than unchanged.
                    $dirty &= -29360129;
                }
                if (($default & 1024) != 0) {
                    $dirty1 &= -15;
                }
                errorMessage2 = errorMessage;
                textStyle2 = textStyle;
                keyboardActions2 = keyboardActions;
                keyboardOptions2 = keyboardOptions;
                shape2 = shape;
                colors2 = colors;
                $dirty1 = ($default & 2048) != 0 ? $dirty1 & -113 : $dirty1;
            } else {
                // This is a first or invalidated composition, so omitted arguments get their
                // defaults: Modifier.Companion, enabled true, isError false and errorMessage null.
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                isError = isErrorDefault != 0 ? false : isError;
                errorMessage2 = errorMessageDefault != 0 ? null : errorMessage;
                if (($default & 128) != 0) {
                    textStyle2 = MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, MaterialTheme.$stable)
                            .e();
                    $dirty &= -29360129;
                } else {
                    textStyle2 = textStyle;
                }
                keyboardActions2 = keyboardActionsDefault != 0 ? KeyboardActions.Companion.getDefault()
                        : keyboardActions;
                if (keyboardOptionsDefault != 0) {
                    keyboardOptions2 = KeyboardOptions.Companion.getDefault();
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if (($default & 1024) != 0) {
                    // Theme defaults are looked up through the composer, so shape and colors
                    // cannot be plain constants, and their slots are cleared.
                    shape2 = OutlinedTextFieldDefaults.INSTANCE.getShape(composerStartRestartGroup, 6);
                    $dirty1 &= -15;
                } else {
                    shape2 = shape;
                }
                if (($default & 2048) != 0) {
                    colors2 = OutlinedTextFieldDefaults.INSTANCE.colors(composerStartRestartGroup, 6);
                    $dirty1 &= -113;
                } else {
                    colors2 = colors;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(909753041, $dirty, $dirty1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField (PasswordTextField.kt:115)");
            }
            // Remembered slots are matched by position, so these two remember blocks must keep
            // their order. Each creates its object only on the first composition and returns the
            // stored one afterwards.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = InteractionSourceKt.MutableInteractionSource();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The same interaction source goes to BasicTextField, the decoration box and the
            // container. That way the decoration sees the focus and press events of the actual
            // text field.
            MutableInteractionSource interactionSource = (MutableInteractionSource) objRememberedValue;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // Starts false, so a new field shows masked text. Because it is remembered here,
            // toggling survives recompositions but not leaving the composition.
            MutableState<Boolean> mutableState = (MutableState<Boolean>) objRememberedValue2;
            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            Modifier sizedModifier = SizeKt.a(modifier2, textFieldDefaults.m(), textFieldDefaults.l());
            // textStyle3 styles the editable text, while the unmodified textStyle2 goes to the
            // decoration box and the error text.
            TextStyle textStyle3 = TextStyle.c(textStyle2,
                    MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable).x(), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                    null, 0, 0, null, 16777214, null);
            SolidColor cursorBrush = new SolidColor(
                    ((Color) composerStartRestartGroup.consume(ContentColorKt.getLocalContentColor())).v(), null);
            // The text is masked unless the visibility toggle is on.
            VisualTransformation visualTransformation = !isPasswordVisible(mutableState)
                    ? new PasswordVisualTransformation('\0', 1, null)
                    : VisualTransformation.Companion.getNone();
            // The decoration lambda is remembered under the same key that decorationBox traces
            // with. It is built from the resolved values, including the visibility state and the
            // defaulted shape and colors.
            ComposableLambda decorationContent = ComposableLambdaKt.rememberComposableLambda(2038821134, true,
                    new PasswordFieldDecorationBoxLambda(value, enabled, interactionSource, isError, colors2, title,
                            mutableState, errorMessage2, textStyle2, shape2),
                    composerStartRestartGroup, 54);
            // BasicTextField has its own parameter order, so the outer slots are shifted into its
            // positions. value and onValueChange keep masks 14 and 112, and the rest move by 3 or
            // 9 bits. The last two ints are BasicTextField's own second flag word and default
            // mask.
            int $dirtyShifted = $dirty >> 3;
            BasicTextFieldKt.BasicTextField(value, onValueChange, sizedModifier, enabled, false, textStyle3,
                    keyboardOptions2, keyboardActions2, true, 0, 0, visualTransformation, null, interactionSource,
                    cursorBrush, decorationContent, composerStartRestartGroup,
                    $dirty & 14 | 100663296 | $dirty & 112 | $dirtyShifted & 7168 | $dirty >> 9 & 3670016
                            | $dirtyShifted & 29360128,
                    199680, 5648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skipped path nothing is emitted again, and the arguments as passed are used
            // as the resolved values the restart scope needs.
            composerStartRestartGroup.skipToGroupEnd();
            textStyle2 = textStyle;
            keyboardOptions2 = keyboardOptions;
            shape2 = shape;
            colors2 = colors;
            errorMessage2 = errorMessage;
            keyboardActions2 = keyboardActions;
        }
        // A null scope means Compose registered no restart for this group. Otherwise the lambda is
        // built from the resolved arguments and the original flag words, so a later invalidation
        // can call the function again without its caller.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PasswordFieldUpdateScopeLambda(value, onValueChange, title,
                    modifier2, enabled, isError, errorMessage2, textStyle2, keyboardActions2, keyboardOptions2, shape2,
                    colors2, $changed, $changed1, $default));
        }
    }

    /**
     * Reading through getValue during composition records a snapshot read. A flip then re-runs
     * each scope that read the state: the top function for masking and visibilityIcon for the
     * description.
     */
    private static final boolean isPasswordVisible(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setPasswordVisible(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Only innerTextField gets a change check here; the other arguments come from the values the
     * lambda captured.
     */
    private static final Unit decorationBox(String value, boolean enabled, MutableInteractionSource interactionSource,
            boolean isError, TextFieldColors colors, String title, MutableState<Boolean> passwordVisible,
            String errorMessage, TextStyle textStyle, Shape shape, Function2 innerTextField, Composer composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        if (($changed & 6) == 0) {
            $changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        if (composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2038821134, $changed, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous> (PasswordTextField.kt:138)");
            }
            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // Masking is already applied by BasicTextField's visual transformation, so the
            // decoration box is given none.
            VisualTransformation none = VisualTransformation.Companion.getNone();
            // The arguments, in order, are: value, inner box, enabled, single line true, no
            // transformation, shared interaction source, isError and label. Then come no
            // placeholder or leading icon, the trailing toggle, no prefix or suffix, the error
            // text, colors, default padding and the container. Each slot lambda is remembered
            // under the key its body traces with.
            textFieldDefaults.DecorationBox(value,
                    ComposableLambdaKt.rememberComposableLambda(59464765, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> innerTextFieldLambda(innerTextField,
                                    (Composer) lambdaComposer, (Integer) lambdaChanged),
                            composer, 54),
                    enabled, true, none, interactionSource, isError,
                    ComposableLambdaKt.rememberComposableLambda(325302903, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> labelLambda(title,
                                    (Composer) lambdaComposer, (Integer) lambdaChanged),
                            composer, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(1530198055, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> trailingIconLambda(passwordVisible,
                                    (Composer) lambdaComposer, (Integer) lambdaChanged),
                            composer, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(-484366524, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> supportingTextLambda(isError, errorMessage,
                                    textStyle, (Composer) lambdaComposer, (Integer) lambdaChanged),
                            composer, 54),
                    colors, null,
                    ComposableLambdaKt.rememberComposableLambda(1796036193, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> containerLambda(enabled, isError,
                                    interactionSource, colors, shape, (Composer) lambdaComposer,
                                    (Integer) lambdaChanged),
                            composer, 54),
                    composer, 113470512, 14158854, 39424);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one layout node around the text field's inner content. On the first composition the
     * node is created, and afterwards it is reused. The updater writes the measure policy,
     * composition locals, key hash and modifier before the child is composed.
     */
    private static final Unit innerTextFieldBox(Function2 innerTextField, Composer composerInvoke, int i) {
        // Runs unless the flags say unchanged (2) without the force bit (1); the other slot bodies
        // below use the same test.
        if (composerInvoke.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(59464765, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous> (PasswordTextField.kt:182)");
            }
            Modifier modifierH = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerInvoke, 0));
            CompositionLocalMap compositionLocalMap = composerInvoke.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerInvoke, modifierH);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.b();
            if (composerInvoke.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The order is startReusableNode, then createNode or useNode, then endNode after the
            // child. The child call must sit between them so the inner text field becomes this
            // node's child.
            composerInvoke.startReusableNode();
            // getInserting is true only while this group is first being built, so a new node is
            // created only then.
            if (composerInvoke.getInserting()) {
                composerInvoke.createNode(constructor);
            } else {
                composerInvoke.useNode();
            }
            Composer updater = Updater.c(composerInvoke);
            Updater.i(updater, measurePolicy, companion.d());
            Updater.i(updater, compositionLocalMap, companion.f());
            Updater.e(updater, compositeKeyHash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materializedModifier, companion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Change flags of 0 leave the inner text field to decide for itself whether to
            // recompose.
            innerTextField.invoke(composerInvoke, 0);
            composerInvoke.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerInvoke.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit label(String title, Composer composerInvoke, int i) {
        if (composerInvoke.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(325302903, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous> (PasswordTextField.kt:146)");
            }
            TextKt.l(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerInvoke, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerInvoke.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The click handler is remembered once and captures passwordVisible. This works because that
     * MutableState is itself remembered in the top function, so the captured instance stays the
     * live one.
     */
    private static final Unit trailingIcon(MutableState<Boolean> passwordVisible, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1530198055, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous> (PasswordTextField.kt:149)");
            }
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function0) () -> togglePasswordVisible(passwordVisible);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The button's content comes from visibilityIcon and is remembered under the key that
            // body traces with.
            IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-650127931, true,
                            (Function2) (lambdaComposer, lambdaChanged) -> visibilityIconLambda(passwordVisible,
                                    (Composer) lambdaComposer, (Integer) lambdaChanged),
                            composer, 54),
                    composer, 1572870, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads and then writes the shared state, so each click flips masking: false to true shows the
     * text, and true to false masks it again.
     */
    private static final Unit togglePasswordVisible(MutableState<Boolean> mutableState) {
        setPasswordVisible(mutableState, !isPasswordVisible(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * The painter uses the same drawable in both states; only the content description changes. It
     * reads the hide-password string while the text is visible and the show-password string while
     * it is masked.
     */
    private static final Unit visibilityIcon(MutableState<Boolean> mutableState, Composer composerInvoke, int i) {
        if (composerInvoke.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-650127931, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous>.<anonymous> (PasswordTextField.kt:150)");
            }
            Painter painterResource = ImageResourcesKt.painterResource(
                    DrawableResources.getVisible(ResourceAccessor.INSTANCE), composerInvoke, 0);
            String strStringResource;
            if (isPasswordVisible(mutableState)) {
                // Each branch runs inside its own replace group with a distinct key, so the two
                // states' string lookups keep separate slots when the state flips.
                composerInvoke.startReplaceGroup(-1953412459);
                strStringResource = StringResourcesKt.stringResource(
                        StringResources.getHidePassword(StringScope.INSTANCE), composerInvoke, 0);
                composerInvoke.endReplaceGroup();
            } else {
                composerInvoke.startReplaceGroup(-1953303339);
                strStringResource = StringResourcesKt.stringResource(
                        StringResources.getShowPassword(StringScope.INSTANCE), composerInvoke, 0);
                composerInvoke.endReplaceGroup();
            }
            IconKt.f(painterResource, strStringResource, null, 0L, composerInvoke, Painter.$stable, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerInvoke.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * With isError set, this passes the message and textStyle to the text call, turning a null
     * message into an empty string so the call still happens. Without isError, it emits only an
     * empty replace group, which keeps the slot structure of the two cases apart.
     */
    private static final Unit supportingText(boolean isError, String errorMessage, TextStyle textStyle,
            Composer composerInvoke, int i) {
        if (composerInvoke.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-484366524, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous> (PasswordTextField.kt:163)");
            }
            if (isError) {
                composerInvoke.startReplaceGroup(1327065255);
                TextKt.l(errorMessage == null ? "" : errorMessage, null,
                        MaterialTheme.INSTANCE.getColorScheme(composerInvoke, MaterialTheme.$stable).o(), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerInvoke, 0, 0,
                        131066);
                composerInvoke.endReplaceGroup();
            } else {
                composerInvoke.startReplaceGroup(1327293694);
                composerInvoke.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerInvoke.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards enabled, isError, the shared interaction source, colors and shape, so the container
     * reads the same interaction source as the text field.
     */
    private static final Unit container(boolean enabled, boolean isError, MutableInteractionSource interactionSource,
            TextFieldColors colors, Shape shape, Composer composerInvoke, int i) {
        if (composerInvoke.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1796036193, i, -1,
                        "com.example.app.ui.layout.PasswordFloatingLabelOutlinedField.<anonymous>.<anonymous> (PasswordTextField.kt:172)");
            }
            OutlinedTextFieldDefaults.INSTANCE.c(enabled, isError, interactionSource, null, colors, shape, 0.0F,
                    Dp.r(2), composerInvoke, 113246592, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerInvoke.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * ORs the force bit 1 into $changed, so the re-entered call does not skip. While defaults stay
     * valid, it keeps the passed values instead of recomputing them. $changed1 and $default are
     * passed on as recorded.
     */
    private static final Unit restartPasswordField(String value, Function1 onValueChange, String title,
            Modifier modifier, boolean enabled, boolean isError, String errorMessage, TextStyle textStyle,
            KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors colors,
            int $changed, int $changed1, int $default, Composer composer, int $force) {
        PasswordFloatingLabelOutlinedField(value, onValueChange, title, modifier, enabled, isError, errorMessage,
                textStyle, keyboardActions, keyboardOptions, shape, colors, composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }
}
