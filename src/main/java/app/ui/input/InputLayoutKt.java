/*
 * Builds two kinds of Material 3 outlined text input for Compose. outlineFieldWithStateContent
 * wraps OutlinedTextField around a FieldInput and an ErrorStatus, and shows error styling, an
 * error icon and an error message only after the input reports an interaction.
 * floatingLabelOutlinedFieldContent, which InputLayout, FloatingLabelOutlinedField and
 * PasswordFloatingLabelOutlinedField all reach, pairs BasicTextField with
 * OutlinedTextFieldDefaults.DecorationBox. It keeps the label floated, draws its own placeholder,
 * and fills the trailing-icon, supporting-text and container slots from the private bodies below.
 * Each composable body is private and is reached from its lambda through a small public static
 * forwarder. Each field remembers a per-call-site MutableState flag for password visibility, which
 * the visual transformation reads and the trailing toggle flips.
 */
package app.ui.input;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ErrorKt;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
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
import androidx.compose.runtime.State;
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
import androidx.compose.ui.unit.TextUnitKt;

import app.resources.DrawableResources;
import app.resources.ResourceAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.ImageResourcesKt;

/**
 * Static holder for both field builders; every member is static, so no behavior depends on an
 * instance of this class.
 */
public abstract class InputLayoutKt {
    /**
     * Supporting-text slot of the floating-label field. floatingLabelDecoration passes isError as
     * showLabelOnFocused and errorMessage as label, so the error message appears under the field
     * in the onSurface color only while isError is true. A null message is drawn as empty text
     * rather than skipped.
     */
    private static final Unit drawFloatingLabel(boolean showLabelOnFocused, String label, TextStyle labelTextStyle, Composer composer, int i) {
        // The body runs unless the caller's flags say this lambda's inputs are unchanged ((i & 3)
        // == 2); bit 0 of i lets the runtime force a run anyway. When skipped, skipToGroupEnd
        // keeps the previous output.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace events are emitted only while a composition trace is being recorded; the key is
        // the same one used in rememberComposableLambda, so events line up with this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(180472960, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous> (InputLayout.kt:225)");
        }
        // Each branch sits in its own replace group with a distinct key, so the slot table stays
        // consistent when isError flips between compositions; the empty else group still has to be
        // opened and closed.
        if (showLabelOnFocused) {
            composer.startReplaceGroup(-829036053);
            String stringB = label;
            if (stringB == null) {
                stringB = "";
            }
            // Uses the field's own text style with an explicit onSurface color; the remaining Text
            // arguments are left at their defaults.
            TextKt.Text(stringB, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelTextStyle, composer, 0, 0, 131066);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-828807614);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Container slot of the floating-label field: draws the outlined border and background with
     * the field's colors and shape. The shared interaction source lets the container change with
     * focus in step with the label and the text.
     */
    private static final Unit drawOutlineDecoration(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-731099645, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous> (InputLayout.kt:234)");
        }
        // Dp.m9060constructorimpl(2) builds a 2dp border thickness; the trailing mask tells
        // Container which of the placeholder arguments (such as the null modifier) to replace with
        // its own defaults.
        OutlinedTextFieldDefaults.INSTANCE.Container(enabled, isError, interactionSource, null, colors, shape, 0.0f, Dp.m9060constructorimpl(2), composer, 113246592, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the floating-label field. It reruns floatingLabelOutlinedFieldContent with
     * the arguments captured at the last composition. Setting bit 0 of the first changed word
     * forces the body to run, and updateChangedFlags adapts the per-parameter bits for a fresh
     * call. i3, the defaults mask, passes through untouched, so the defaults branch still knows
     * which arguments were filled in.
     */
    private static final Unit floatingLabelOutlinedField$lambda$57(String str, Function1 function1, String str2, String str3, Modifier modifier, boolean z, boolean z2, String str4, boolean z3, boolean z4, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors textFieldColors, int i, int i2, int i3, Composer composer, int i4) {
        floatingLabelOutlinedFieldContent(str, function1, str2, str3, modifier, z, z2, str4, z3, z4, textStyle, keyboardActions, keyboardOptions, shape, textFieldColors, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }

    /**
     * Outlined field bound to a FieldInput and an ErrorStatus: the text comes from
     * fieldInput.getValue() and edits go to onValueChange. i carries changed bits per parameter (3
     * bits each after bit 0). i2 marks parameters the caller left at default: bit 0 modifier, bit
     * 5 isPasswordInput, bit 6 keyboardActions, bit 7 fieldColors and bit 8 placeholder.
     */
    public static final void outlineFieldWithStateContent(Modifier modifier, String label, final FieldInput fieldInput, final ErrorStatus errorStatus, KeyboardOptions keyboardOptions, boolean isPasswordInput, KeyboardActions keyboardActions, FieldColors fieldColors, Function2 placeholder, final Function1 onValueChange, Composer composer, int i, int i2) {
        // Kotlin non-null checks: label, fieldInput, errorStatus, keyboardOptions and
        // onValueChange throw at entry when null; the other reference parameters are not checked.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(fieldInput, "fieldInput");
        Intrinsics.checkNotNullParameter(errorStatus, "errorStatus");
        Intrinsics.checkNotNullParameter(keyboardOptions, "keyboardOptions");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Opens the restart group that endRestartGroup closes below; both the run and the skip
        // path must reach that call.
        Composer composerStartRestartGroup = composer.startRestartGroup(325350567);
        // Builds i3, the effective changed word. A slot the caller already filled is kept, and a
        // defaulted parameter gets the fixed marker (6 in the first slot). Otherwise changed()
        // picks 'different' (4) or 'same' (2). Example: a new, unequal Modifier gives i3 = i | 4.
        int i9 = i2 & 1;
        int i3;
        if (i9 != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(label) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changed(fieldInput) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // ErrorStatus is compared by identity with changedInstance when the caller sets bit
            // 4096, and by equality with changed() otherwise.
            i3 |= ((i & 4096) == 0 ? composerStartRestartGroup.changed(errorStatus) : composerStartRestartGroup.changedInstance(errorStatus)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composerStartRestartGroup.changed(keyboardOptions) ? 16384 : 8192;
        }
        int i12 = i2 & 32;
        if (i12 != 0) {
            i3 |= 196608;
        } else if ((196608 & i) == 0) {
            i3 |= composerStartRestartGroup.changed(isPasswordInput) ? 131072 : 65536;
        }
        int i13 = i2 & 64;
        if (i13 != 0) {
            i3 |= 1572864;
        } else if ((1572864 & i) == 0) {
            i3 |= composerStartRestartGroup.changed(keyboardActions) ? 1048576 : 524288;
        }
        int i14 = i2 & 128;
        if (i14 != 0) {
            i3 |= 12582912;
        } else if ((12582912 & i) == 0) {
            i3 |= composerStartRestartGroup.changed(fieldColors) ? 8388608 : 4194304;
        }
        int i15 = i2 & 256;
        if (i15 != 0) {
            i3 |= 100663296;
        } else if ((100663296 & i) == 0) {
            // Lambdas are compared by instance, so a placeholder lambda rebuilt by the caller on
            // every composition counts as changed.
            i3 |= composerStartRestartGroup.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onValueChange) ? 536870912 : 268435456;
        }
        Function2 block23;
        Modifier modifierChain;
        KeyboardActions keyboardActions2;
        FieldColors fieldColors3;
        // 306783379 covers bit 0 plus the low bit of each of the ten slots. The body is skipped
        // only when those bits equal 306783378: no force bit, and each slot reads 'same' (2) or
        // fixed (6), never 'different' (4).
        if (composerStartRestartGroup.shouldExecute((i3 & 306783379) != 306783378, i3 & 1)) {
            // Fills in defaults where the i2 bit is set: an empty Modifier, password mode off,
            // default keyboard actions, and null colors and placeholder.
            modifierChain = i9 != 0 ? Modifier.Companion : modifier;
            if (i12 != 0) {
                isPasswordInput = false;
            }
            keyboardActions2 = i13 != 0 ? KeyboardActions.Companion.getDefault() : keyboardActions;
            fieldColors3 = i14 != 0 ? null : fieldColors;
            block23 = i15 != 0 ? null : placeholder;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(325350567, i3, -1, "com.example.app.ui.layout.OutlineFieldWithState (InputLayout.kt:111)");
            }
            // Remembered per call site, this flag starts false, so the password is hidden, and it
            // survives recompositions. Both the visual transformation and the trailing toggle
            // below read it.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final MutableState mutableState = (MutableState) objRememberedValue;
            String value = fieldInput.getValue();
            // An empty group that emits no UI; it only keeps a fixed group at this position.
            composerStartRestartGroup.startReplaceGroup(-1221553177);
            composerStartRestartGroup.endReplaceGroup();
            // Error styling needs both an interaction and an error. Example: hasInteracted=false
            // with isError=true gives zIsError=false, so an untouched field with an invalid value
            // looks normal.
            boolean zIsError = fieldInput.getHasInteracted() && errorStatus.isError();
            // The text is masked only for password inputs while the visibility flag is false. The
            // trailing 1 asks PasswordVisualTransformation for its default mask character instead
            // of the '\0' placeholder.
            VisualTransformation none2 = (isPasswordInput && !isPasswordVisible(mutableState)) ? new PasswordVisualTransformation('\0', 1, null) : VisualTransformation.Companion.getNone();
            TextStyle textStyleBodyLarge = MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, MaterialTheme.$stable).getBodyLarge();
            // onValueChange's slot occupies bits 28..30. It equals 536870912 (4 shifted into that
            // slot) only when changedInstance saw a new callback. The wrapper is then rebuilt so
            // edits reach the latest callback; otherwise the remembered wrapper is reused.
            boolean zChanged = (1879048192 & i3) == 536870912;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue2 == companion.getEmpty()) {
                // The wrapper passes each edited string straight to the caller's callback.
                objRememberedValue2 = (Function1) obj -> valueChangeLambda(onValueChange, (String) obj);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 configBlock = (Function1) objRememberedValue2;
            // The label slot shows the label string in the theme's bodyLarge style.
            ComposableLambda composableLambdaComposableLambda = ComposableLambdaKt.rememberComposableLambda(1727670733, true, (Function2) (obj, obj2) -> labelLambda(label, (Composer) obj, (Integer) obj2), composerStartRestartGroup, 54);
            // Copied into a final local so the trailing-icon lambda can capture it;
            // isPasswordInput itself may be reassigned when it is defaulted.
            final boolean zIsPasswordInput = isPasswordInput;
            // The arguments follow OutlinedTextField's order: value, onValueChange, modifier,
            // enabled, readOnly, textStyle, label, placeholder, leading, trailing, prefix, suffix,
            // supporting text, isError, transformation, keyboard options and actions,
            // singleLine=true, and so on. The flag words move slots from i3 into the callee's
            // positions. Example: (i3 << 6) & 896 shifts modifier's slot (mask 14) into the third
            // slot, since 14 << 6 = 896.
            OutlinedTextFieldKt.OutlinedTextField(value, configBlock, modifierChain, false, false, textStyleBodyLarge, composableLambdaComposableLambda, block23, null,
                    ComposableLambdaKt.rememberComposableLambda(212967696, true, (Function2) (obj, obj2) -> trailingIconLambda(zIsPasswordInput, fieldInput, errorStatus, mutableState, (Composer) obj, (Integer) obj2), composerStartRestartGroup, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1481175712, true, (Function2) (obj, obj2) -> supportingTextLambda(fieldInput, errorStatus, (Composer) obj, (Integer) obj2), composerStartRestartGroup, 54),
                    zIsError, none2, keyboardOptions, keyboardActions2, true, 0, 0, null, null, null, composerStartRestartGroup,
                    ((i3 << 6) & 896) | 806879232 | ((i3 >> 3) & 29360128), (458752 & (i3 << 3)) | 12583296 | (3670016 & i3), 0, 8129560);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing to redraw: the caller's arguments are kept as given, so the restart scope
            // below captures them unchanged.
            composerStartRestartGroup.skipToGroupEnd();
            modifierChain = modifier;
            keyboardActions2 = keyboardActions;
            fieldColors3 = fieldColors;
            block23 = placeholder;
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it.
        // The object registered there is what the runtime calls to rerun this composable with
        // these same arguments and masks.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new OutlineFieldRecomposer(modifierChain, label, fieldInput, errorStatus, keyboardOptions, isPasswordInput, keyboardActions2, fieldColors3, block23, onValueChange, i, i2));
        }
    }

    /**
     * Reads the remembered visibility flag; true means the password is drawn as plain text.
     */
    private static final boolean isPasswordVisible(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setPasswordVisible(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Forwards one edit to the caller's callback; the Kotlin check rejects a null string before
     * the callback sees it.
     */
    private static final Unit outlineFieldWithStateContent$lambda$8$lambda$7(Function1 configBlock, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        configBlock.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Label slot body: draws the label in bodyLarge, skipping when its single input is unchanged.
     */
    private static final Unit outlineFieldWithStateContent$lambda$9(String str, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1727670733, i, -1, "com.example.app.ui.layout.OutlineFieldWithState.<anonymous> (InputLayout.kt:122)");
            }
            TextKt.Text(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Trailing icon of the outlined field. A password field always shows the visibility toggle,
     * even while in error. Otherwise an error icon appears only once the input has been interacted
     * with and reports an error. In every other case the slot stays empty.
     */
    private static final Unit outlineFieldWithStateContent$lambda$11(boolean z, FieldInput fieldInput, ErrorStatus errorStatus, final MutableState mutableState, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(212967696, i, -1, "com.example.app.ui.layout.OutlineFieldWithState.<anonymous> (InputLayout.kt:144)");
            }
            if (z) {
                composer.startReplaceGroup(853984264);
                // The toggle lambda is remembered once without keys. This works because it
                // captures mutableState, which is itself remembered for the call site's lifetime,
                // so the cached lambda keeps flipping the same flag.
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> outlineFieldWithStateContent$lambda$11$lambda$10(mutableState);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Tapping the IconButton flips the flag, which recomposes both this icon and the
                // field's visual transformation.
                IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1460252151, true, (Function2) (obj, obj2) -> passwordIconLambda(mutableState, (Composer) obj, (Integer) obj2), composer, 54),
                        composer, 1572870, 62);
                composer.endReplaceGroup();
            } else if (fieldInput.getHasInteracted() && errorStatus.isError()) {
                composer.startReplaceGroup(854485906);
                // The error icon has no content description.
                IconKt.Icon(ErrorKt.getError(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(854578162);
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
     * Reads and then writes the flag, so two taps bring back the original state.
     */
    private static final Unit outlineFieldWithStateContent$lambda$11$lambda$10(MutableState mutableState) {
        setPasswordVisible(mutableState, !isPasswordVisible(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * Password toggle icon: picks one of two drawable resources by the visibility flag. Its
     * content description names what a tap will do: 'Hide password' while the text is visible,
     * 'Show password' while it is masked.
     */
    private static final Unit outlineFieldWithStateContent$lambda$11$lambda$15(MutableState mutableState, Composer composer, int i) {
        Painter contentDefaultsPainterResource;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1460252151, i, -1, "com.example.app.ui.layout.OutlineFieldWithState.<anonymous>.<anonymous> (InputLayout.kt:146)");
            }
            if (isPasswordVisible(mutableState)) {
                composer.startReplaceGroup(1151991370);
                contentDefaultsPainterResource = ImageResourcesKt.painterResource(DrawableResources.getAdd(ResourceAccessor.INSTANCE), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1151993841);
                contentDefaultsPainterResource = ImageResourcesKt.painterResource(DrawableResources.getArrowBack(ResourceAccessor.INSTANCE), composer, 0);
                composer.endReplaceGroup();
            }
            IconKt.Icon(contentDefaultsPainterResource, isPasswordVisible(mutableState) ? "Hide password" : "Show password", null, 0L, composer, Painter.$stable, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Supporting-text slot: shows the error message under the field under the same
     * interaction-and-error condition as the trailing icon and zIsError.
     */
    private static final Unit outlineFieldWithStateContent$lambda$12(FieldInput fieldInput, ErrorStatus errorStatus, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1481175712, i, -1, "com.example.app.ui.layout.OutlineFieldWithState.<anonymous> (InputLayout.kt:134)");
            }
            if (fieldInput.getHasInteracted() && errorStatus.isError()) {
                composer.startReplaceGroup(-1775680612);
                UiText errorMsg = errorStatus.getErrorMsg();
                // A null message draws nothing, even though the field is in error; the icon and
                // error colors still appear.
                if (errorMsg == null) {
                    composer.startReplaceGroup(788475877);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(788475878);
                    // asString takes the composer, so the message is resolved inside composition.
                    // It is drawn full width in the theme's bodySmall style.
                    TextKt.Text(errorMsg.asString(composer, 0), SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), composer, 48, 0, 131068);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(788701186);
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
     * Restart entry for the outlined field: i | 1 forces the body to run. i2 is passed as is, so
     * defaulted parameters are filled in again rather than taken from the captured values.
     */
    private static final Unit outlineFieldWithStateContent$lambda$13(Modifier modifierChain, String str, FieldInput fieldInput, ErrorStatus errorStatus, KeyboardOptions keyboardOptions, boolean z, KeyboardActions keyboardActions, FieldColors fieldColors, Function2 block2, Function1 configBlock, int i, int i2, Composer composer, int i3) {
        outlineFieldWithStateContent(modifierChain, str, fieldInput, errorStatus, keyboardOptions, z, keyboardActions, fieldColors, block2, configBlock, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder that lets the icon-button content lambda reach the private password-icon
     * body.
     */
    public static Unit passwordIconLambda(MutableState mutableState, Composer composer, int i) {
        return outlineFieldWithStateContent$lambda$11$lambda$15(mutableState, composer, i);
    }

    /**
     * Public forwarder to the outlined field's restart entry.
     */
    public static Unit outlineFieldWithStateRestart(Modifier modifierChain, String str, FieldInput fieldInput, ErrorStatus errorStatus, KeyboardOptions keyboardOptions, boolean z, KeyboardActions keyboardActions, FieldColors fieldColors, Function2 block2, Function1 configBlock, int i, int i2, Composer composer, int i3) {
        return outlineFieldWithStateContent$lambda$13(modifierChain, str, fieldInput, errorStatus, keyboardOptions, z, keyboardActions, fieldColors, block2, configBlock, i, i2, composer, i3);
    }

    /**
     * Public forwarder used by the trailing-icon lambda of the outlined field.
     */
    public static Unit trailingIconLambda(boolean z, FieldInput fieldInput, ErrorStatus errorStatus, MutableState mutableState, Composer composer, int i) {
        return outlineFieldWithStateContent$lambda$11(z, fieldInput, errorStatus, mutableState, composer, i);
    }

    /**
     * Public forwarder used by the decoration-box lambda that BasicTextField receives.
     */
    public static Unit floatingLabelDecorationLambda(boolean enabled, boolean singleLine, MutableInteractionSource interactionSource, boolean isError, TextFieldColors colors, String value, String placeholder, TextStyle textStyle, State focusState, String title, boolean isPassword, MutableState passwordShownState, String errorMessage, Shape shape, Function2 innerTextField, Composer composer, int i) {
        return floatingLabelDecoration(enabled, singleLine, interactionSource, isError, colors, value, placeholder, textStyle, focusState, title, isPassword, passwordShownState, errorMessage, shape, innerTextField, composer, i);
    }

    /**
     * Public forwarder to the floating-label field's restart entry.
     */
    public static Unit floatingLabelOutlinedFieldRestart(String str, Function1 function1, String str2, String str3, Modifier modifier, boolean z, boolean z2, String str4, boolean z3, boolean z4, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors textFieldColors, int i, int i2, int i3, Composer composer, int i4) {
        return floatingLabelOutlinedField$lambda$57(str, function1, str2, str3, modifier, z, z2, str4, z3, z4, textStyle, keyboardActions, keyboardOptions, shape, textFieldColors, i, i2, i3, composer, i4);
    }

    public static Unit outlineDecorationLambda(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape, Composer composer, int i) {
        return drawOutlineDecoration(enabled, isError, interactionSource, colors, shape, composer, i);
    }

    public static Unit floatingLabelLambda(boolean showLabelOnFocused, String label, TextStyle labelTextStyle, Composer composer, int i) {
        return drawFloatingLabel(showLabelOnFocused, label, labelTextStyle, composer, i);
    }

    public static Unit floatingLabelTitleLambda(String title, Composer composer, int i) {
        return floatingLabelTitle(title, composer, i);
    }

    public static Unit innerFieldBoxLambda(String value, String placeholder, TextStyle textStyle, Function2 innerTextField, State focusState, Composer composer, int i) {
        return floatingLabelInnerFieldBox(value, placeholder, textStyle, innerTextField, focusState, composer, i);
    }

    /**
     * Public forwarder used by the outlined field's supporting-text lambda.
     */
    public static Unit supportingTextLambda(FieldInput fieldInput, ErrorStatus errorStatus, Composer composer, int i) {
        return outlineFieldWithStateContent$lambda$12(fieldInput, errorStatus, composer, i);
    }

    /**
     * Public forwarder used by the remembered value-change wrapper.
     */
    public static Unit valueChangeLambda(Function1 configBlock, String str) {
        return outlineFieldWithStateContent$lambda$8$lambda$7(configBlock, str);
    }

    public static Unit labelLambda(String str, Composer composer, int i) {
        return outlineFieldWithStateContent$lambda$9(str, composer, i);
    }

    public static Unit floatingPasswordIconLambda(MutableState mutableState, Composer composer, int i) {
        return floatingLabelPasswordIcon(mutableState, composer, i);
    }

    /**
     * Public forwarder used by the floating-label field's trailing-icon lambda.
     */
    public static Unit floatingTrailingIconLambda(boolean isError, boolean isPassword, MutableState mutableState, Composer composer, int i) {
        return floatingLabelTrailingIcon(isError, isPassword, mutableState, composer, i);
    }

    /** The floating-label field, by the name the engineering-mode sheet calls it. */
    public static final void InputLayout(String value, Function1 onValueChange, String title, String placeholder, Modifier modifier, boolean enabled, boolean isError, String errorMessage, boolean singleLine, boolean isPassword, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors textFieldColors, Composer composer, int i, int i2, int i3) {
        // Forwards every argument unchanged, including the three flag words, so this name gets the
        // same defaults and skipping as FloatingLabelOutlinedField.
        floatingLabelOutlinedFieldContent(value, onValueChange, title, placeholder, modifier, enabled, isError, errorMessage, singleLine, isPassword, textStyle, keyboardActions, keyboardOptions, shape, textFieldColors, composer, i, i2, i3);
    }

    /**
     * The password field (a floating-label field that hides its text), by the name the manual
     * set-up's input screen (AdvancedScreenKt) calls it; $default's bits are its parameters'.
     */
    public static final void PasswordFloatingLabelOutlinedField(String value, Function1 onValueChange, String title, Modifier modifier, boolean enabled, boolean isError, String errorMessage, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors colors, Composer composer, int $changed, int $changed1, int $default) {
        // Maps bit n of this method's $default, which numbers its own twelve parameters, to the
        // bit of the same parameter in floatingLabelOutlinedFieldContent's defaults mask. Content
        // positions 3, 8 and 9 (placeholder, singleLine, isPassword) get no entry because they are
        // fixed below.
        int[] slots = {0, 1, 2, 4, 5, 6, 7, 10, 11, 12, 13, 14};
        int defaults = 0;
        // Example: $default = 0b10000000 (bit 7, textStyle) gives defaults = 1 << 10 = 1024, which
        // the content method reads as 'use bodyLarge'. $default = 0b1000 (bit 3, modifier) gives 1
        // << 4 = 16, an empty Modifier.
        for (int i = 0; i < slots.length; i++) {
            if ((($default >> i) & 1) != 0) defaults |= 1 << slots[i];
        }
        // The placeholder is fixed to an empty string, and singleLine and isPassword to true. Both
        // changed words are 0, so the content method compares every argument itself and never uses
        // $changed or $changed1.
        floatingLabelOutlinedFieldContent(value, onValueChange, title, "", modifier, enabled, isError, errorMessage, true, true, textStyle, keyboardActions, keyboardOptions, shape, colors, composer, 0, 0, defaults);
    }

    /** The floating-label field, by the name the manual set-up's input screen (AdvancedScreenKt) calls it. */
    public static final void FloatingLabelOutlinedField(String value, Function1 onValueChange, String title, String placeholder, Modifier modifier, boolean enabled, boolean isError, String errorMessage, boolean singleLine, boolean isPassword, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors textFieldColors, Composer composer, int i, int i2, int i3) {
        // Same pass-through as InputLayout, under a second name.
        floatingLabelOutlinedFieldContent(value, onValueChange, title, placeholder, modifier, enabled, isError, errorMessage, singleLine, isPassword, textStyle, keyboardActions, keyboardOptions, shape, textFieldColors, composer, i, i2, i3);
    }

    /**
     * Floating-label field built from BasicTextField plus a decoration box. i and i2 hold the
     * changed slots of the first ten and the last five parameters. i3 marks defaulted parameters
     * by position, from bit 4 (modifier) to bit 14 (textFieldColors). value, onValueChange, title
     * and placeholder have no default bit and throw at entry when null.
     */
    public static final void floatingLabelOutlinedFieldContent(String value, Function1 onValueChange, String title, String placeholder, Modifier modifier, boolean enabled, boolean isError, String errorMessage, boolean singleLine, boolean isPassword, TextStyle textStyle, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors textFieldColors, Composer composer, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        // Opens the restart group that endRestartGroup closes below.
        Composer composerStartRestartGroup = composer.startRestartGroup(1796335507);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composerStartRestartGroup.changed(value) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerStartRestartGroup.changedInstance(onValueChange) ? 32 : 16;
        }
        // i16, i17 and i18 only hold slot values ('different' for keyboardOptions and shape,
        // 'same' for colors) that the ternaries below reuse.
        int i16 = 256;
        if ((i & 384) == 0) {
            i4 |= composerStartRestartGroup.changed(title) ? 256 : 128;
        }
        int i17 = 2048;
        if ((i & 3072) == 0) {
            i4 |= composerStartRestartGroup.changed(placeholder) ? 2048 : 1024;
        }
        int i5 = i3 & 16;
        int i18 = 8192;
        if (i5 != 0) {
            i4 |= 24576;
        } else if ((i & 24576) == 0) {
            i4 |= composerStartRestartGroup.changed(modifier) ? 16384 : 8192;
        }
        int i6 = i3 & 32;
        if (i6 != 0) {
            i4 |= 196608;
        } else if ((i & 196608) == 0) {
            i4 |= composerStartRestartGroup.changed(enabled) ? 131072 : 65536;
        }
        int i7 = i3 & 64;
        if (i7 != 0) {
            i4 |= 1572864;
        } else if ((i & 1572864) == 0) {
            i4 |= composerStartRestartGroup.changed(isError) ? 1048576 : 524288;
        }
        int i8 = i3 & 128;
        if (i8 != 0) {
            i4 |= 12582912;
        } else if ((i & 12582912) == 0) {
            i4 |= composerStartRestartGroup.changed(errorMessage) ? 8388608 : 4194304;
        }
        int i9 = i3 & 256;
        if (i9 != 0) {
            i4 |= 100663296;
        } else if ((i & 100663296) == 0) {
            i4 |= composerStartRestartGroup.changed(singleLine) ? 67108864 : 33554432;
        }
        int i10 = i3 & 512;
        if (i10 != 0) {
            i4 |= 805306368;
        } else if ((i & 805306368) == 0) {
            i4 |= composerStartRestartGroup.changed(isPassword) ? 536870912 : 268435456;
        }
        int i12;
        // Second changed word i12, for textStyle through textFieldColors. A defaulted textStyle,
        // shape or colors is marked 'same' (2, 1024, 8192) without calling changed(), because the
        // real value is computed from the theme further down.
        if ((i2 & 6) == 0) {
            i12 = i2 | ((i3 & 1024) == 0 && composerStartRestartGroup.changed(textStyle) ? 4 : 2);
        } else {
            i12 = i2;
        }
        int i13 = i3 & 2048;
        if (i13 != 0) {
            i12 |= 48;
        } else if ((i2 & 48) == 0) {
            i12 |= composerStartRestartGroup.changed(keyboardActions) ? 32 : 16;
        }
        int i14 = i3 & 4096;
        if (i14 != 0) {
            i12 |= 384;
        } else if ((i2 & 384) == 0) {
            i12 |= !composerStartRestartGroup.changed(keyboardOptions) ? 128 : i16;
        }
        if ((i2 & 3072) == 0) {
            i12 |= (i3 & 8192) != 0 || !composerStartRestartGroup.changed(shape) ? 1024 : i17;
        }
        if ((i2 & 24576) == 0) {
            i12 |= (i3 & 16384) == 0 && composerStartRestartGroup.changed(textFieldColors) ? 16384 : i18;
        }
        String str2;
        TextStyle textStyle2;
        Modifier modifier2;
        KeyboardActions keyboardActions2;
        KeyboardOptions keyboardOptions2;
        Shape shape2;
        TextFieldColors textFieldColors2;
        // The body is skipped only when neither word shows a change: 306783379 checks the ten
        // slots of i4 plus the force bit, and 9363 checks the five slots of i12.
        if (composerStartRestartGroup.shouldExecute((i4 & 306783379) != 306783378 || (i12 & 9363) != 9362, i4 & 1)) {
            // Defaults are evaluated inside a defaults group. When a restart sets bit 0 of i and
            // the runtime reports the defaults still valid, the branch below keeps the values the
            // restart captured instead of reading the theme again.
            composerStartRestartGroup.startDefaults();
            if ((i & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i3 & 1024) != 0) {
                    // -15 is ~14: it clears textStyle's slot because that value came from the
                    // defaults branch, not from the caller. -7169 (~7168) does the same for shape
                    // and -57345 (~57344) for colors.
                    i12 &= -15;
                }
                if ((i3 & 8192) != 0) {
                    i12 &= -7169;
                }
                if ((i3 & 16384) != 0) {
                    i12 &= -57345;
                }
                modifier2 = modifier;
                str2 = errorMessage;
                textStyle2 = textStyle;
                keyboardActions2 = keyboardActions;
                keyboardOptions2 = keyboardOptions;
                shape2 = shape;
                textFieldColors2 = textFieldColors;
            } else {
                // Fills in defaults: an empty Modifier, enabled true, isError false, no error
                // message, singleLine true and password mode off.
                modifier2 = i5 != 0 ? Modifier.Companion : modifier;
                enabled = i6 != 0 ? true : enabled;
                isError = i7 != 0 ? false : isError;
                str2 = i8 != 0 ? null : errorMessage;
                if (i9 != 0) {
                    singleLine = true;
                }
                if (i10 != 0) {
                    isPassword = false;
                }
                if ((i3 & 1024) != 0) {
                    // Theme-derived defaults are read from MaterialTheme during composition; their
                    // slots are cleared to 'uncertain' because the theme can change independently
                    // of the caller.
                    textStyle2 = MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, MaterialTheme.$stable).getBodyLarge();
                    i12 &= -15;
                } else {
                    textStyle2 = textStyle;
                }
                keyboardActions2 = i13 != 0 ? KeyboardActions.Companion.getDefault() : keyboardActions;
                keyboardOptions2 = i14 != 0 ? KeyboardOptions.Companion.getDefault() : keyboardOptions;
                if ((i3 & 8192) != 0) {
                    shape2 = OutlinedTextFieldDefaults.INSTANCE.getShape(composerStartRestartGroup, 6);
                    i12 &= -7169;
                } else {
                    shape2 = shape;
                }
                if ((i3 & 16384) != 0) {
                    textFieldColors2 = OutlinedTextFieldDefaults.INSTANCE.colors(composerStartRestartGroup, 6);
                    i12 &= -57345;
                } else {
                    textFieldColors2 = textFieldColors;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1796335507, i4, i12, "com.example.app.ui.layout.FloatingLabelOutlinedField (InputLayout.kt:180)");
            }
            // The interaction source is remembered per call site and shared by BasicTextField,
            // which reports focus, and by the decoration box and its container. focusState,
            // collected from it, drives the placeholder.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = InteractionSourceKt.MutableInteractionSource();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) objRememberedValue;
            State focusState = FocusInteractionKt.collectIsFocusedAsState(mutableInteractionSource, composerStartRestartGroup, 6);
            // Password visibility flag for this call site; it starts false, so a password field
            // begins masked.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState = (MutableState) objRememberedValue2;
            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // Applies the outlined field's minimum width and height on top of the caller's
            // modifier.
            Modifier modifierMinSize = SizeKt.defaultMinSize(modifier2, textFieldDefaults.getMinWidth(), textFieldDefaults.getMinHeight());
            // Copies the text style with only its color replaced by onBackground.
            TextStyle textStyleCopy = TextStyle.copy$default(textStyle2, MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable).getOnBackground(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // The cursor takes the LocalContentColor in effect where this field is composed.
            SolidColor cursorBrush = new SolidColor(((Color) composerStartRestartGroup.consume(ContentColorKt.getLocalContentColor())).unboximpl(), null);
            // BasicTextField masks the text only when isPassword is set and the flag is false. Its
            // decoration lambda gets innerTextField, the editable text. In the first flag word,
            // (i4 >> 6) & 7168 moves enabled's slot from 458752 down to the fourth slot (458752 >>
            // 6 = 7168). Modifier's slot is not forwarded because modifierMinSize is a new value.
            BasicTextFieldKt.BasicTextField(value, onValueChange, modifierMinSize, enabled, false, textStyleCopy, keyboardOptions2, keyboardActions2, singleLine, 0, 0,
                    isPassword && !isPasswordShown(mutableState) ? new PasswordVisualTransformation('\0', 1, null) : VisualTransformation.Companion.getNone(),
                    null, mutableInteractionSource, cursorBrush,
                    ComposableLambdaKt.rememberComposableLambda(-794663434, true, new FloatingLabelDecorationBox(enabled, singleLine, mutableInteractionSource, isError, textFieldColors2, value, placeholder, textStyle2, focusState, title, isPassword, mutableState, str2, shape2), composerStartRestartGroup, 54),
                    composerStartRestartGroup, (i4 & 126) | ((i4 >> 6) & 7168) | ((i12 << 12) & 3670016) | ((i12 << 18) & 29360128) | (i4 & 234881024), 199680, 5648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            str2 = errorMessage;
            textStyle2 = textStyle;
            keyboardActions2 = keyboardActions;
            keyboardOptions2 = keyboardOptions;
            shape2 = shape;
            textFieldColors2 = textFieldColors;
        }
        // Registers the restart with the resolved values but the original masks, so a forced rerun
        // takes the keep-values path of the defaults group.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new FloatingLabelFieldRecomposer(value, onValueChange, title, placeholder, modifier2, enabled, isError, str2, singleLine, isPassword, textStyle2, keyboardActions2, keyboardOptions2, shape2, textFieldColors2, i, i2, i3));
        }
    }

    /**
     * True while the shared interaction source reports focus.
     */
    private static final boolean isFocused(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final boolean isPasswordShown(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setPasswordShown(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Decoration passed to BasicTextField, run with innerTextField. Only innerTextField's slot is
     * tracked in i; every other value is captured from the enclosing field's composition.
     */
    private static final Unit floatingLabelDecoration(boolean enabled, boolean singleLine, MutableInteractionSource interactionSource, boolean isError, TextFieldColors colors, String value, String placeholder, TextStyle textStyle, State focusState, String title, boolean isPassword, MutableState passwordShownState, String errorMessage, Shape shape, Function2 innerTextField, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        if ((i & 6) == 0) {
            i |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-794663434, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous> (InputLayout.kt:202)");
            }
            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // None is passed because BasicTextField already applies the password transformation to
            // the text it draws. The wiring below gives: label = title; no placeholder, which the
            // inner box draws instead because the box only ever sees the constant value; trailing
            // icon = error or toggle; supporting text = errorMessage while isError; container =
            // outlined border.
            VisualTransformation none = VisualTransformation.Companion.getNone();
            // A constant non-empty value keeps the label floating above the field.
            textFieldDefaults.DecorationBox("force-float",
                    ComposableLambdaKt.rememberComposableLambda(1208033191, true, (Function2) (obj, obj2) -> innerFieldBoxLambda(value, placeholder, textStyle, innerTextField, focusState, (Composer) obj, (Integer) obj2), composer, 54),
                    enabled, singleLine, none, interactionSource, isError,
                    ComposableLambdaKt.rememberComposableLambda(-615112019, true, (Function2) (obj, obj2) -> floatingLabelTitleLambda(title, (Composer) obj, (Integer) obj2), composer, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(1092045565, true, (Function2) (obj, obj2) -> floatingTrailingIconLambda(isError, isPassword, passwordShownState, (Composer) obj, (Integer) obj2), composer, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(180472960, true, (Function2) (obj, obj2) -> floatingLabelLambda(isError, errorMessage, textStyle, (Composer) obj, (Integer) obj2), composer, 54),
                    colors, null,
                    ComposableLambdaKt.rememberComposableLambda(-731099645, true, (Function2) (obj, obj2) -> outlineDecorationLambda(enabled, isError, interactionSource, colors, shape, (Composer) obj, (Integer) obj2), composer, 54),
                    composer, 113467446, 14158854, 39424);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inner field area: an inlined Box that fills the width with a top-start policy, holding the
     * placeholder and the editable text as children in that order.
     */
    private static final Unit floatingLabelInnerFieldBox(String value, String placeholder, TextStyle textStyle, Function2 innerTextField, State focusState, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1208033191, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous> (InputLayout.kt:244)");
            }
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The node records the composite key hash, the current composition locals and the
            // materialized modifier through Updater, the same steps a Box performs.
            int iCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize(composer, modifierFillMaxWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // During first insertion a new layout node is created; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerM8369constructorimpl = Updater.m8369constructorimpl(composer);
            Updater.m8376setimpl(composerM8369constructorimpl, measurePolicyBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.m8376setimpl(composerM8369constructorimpl, compositionLocalMapCurrentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.m8378setimpl(composerM8369constructorimpl, iCurrentCompositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.m8380setimpl(composerM8369constructorimpl, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.m8376setimpl(composerM8369constructorimpl, modifierMaterialize, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The placeholder shows only while the field is unfocused and empty. Example: focusing
            // an empty field hides it, and after typing 'a' it stays hidden even when focus
            // leaves.
            if (!isFocused(focusState) && value.length() == 0) {
                composer.startReplaceGroup(-1253453786);
                // A fixed 16sp overrides the text style's font size, and onSurfaceVariant sets its
                // color.
                long jSp = TextUnitKt.getSp(16);
                TextKt.Text(placeholder, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant(), null, jSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 24576, 0, 131050);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1253167563);
                composer.endReplaceGroup();
            }
            // The editable text is emitted after the placeholder, so it is drawn on top of it
            // within the same box.
            innerTextField.invoke(composer, 0);
            // Closes the node opened by startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label slot: the title in the default Text style; DecorationBox positions it, and the
     * constant value keeps it floated.
     */
    private static final Unit floatingLabelTitle(String title, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-615112019, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous> (InputLayout.kt:210)");
            }
            TextKt.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Trailing icon of the floating-label field. An error icon takes precedence: while isError is
     * true it replaces the password toggle. The toggle shows only for password fields without an
     * error, and the slot is otherwise empty.
     */
    private static final Unit floatingLabelTrailingIcon(boolean isError, boolean isPassword, final MutableState mutableState, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1092045565, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous> (InputLayout.kt:213)");
            }
            if (isError) {
                composer.startReplaceGroup(-1247801099);
                IconKt.Icon(ErrorKt.getError(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                composer.endReplaceGroup();
            } else if (isPassword) {
                composer.startReplaceGroup(-1247654500);
                // Remembered once without keys; it stays correct because the captured flag is
                // itself remembered for the field's lifetime.
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> togglePasswordShown(mutableState);
                    composer.updateRememberedValue(objRememberedValue);
                }
                IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1620405221, true, (Function2) (obj, obj2) -> floatingPasswordIconLambda(mutableState, (Composer) obj, (Integer) obj2), composer, 54),
                        composer, 1572870, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1247276827);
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
     * Flips the visibility flag; BasicTextField's transformation and the icon description both
     * read it on the next composition.
     */
    private static final Unit togglePasswordShown(MutableState mutableState) {
        setPasswordShown(mutableState, !isPasswordShown(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * Password toggle icon of the floating-label field. It uses the same drawable in both states,
     * and only the content description changes with the flag.
     */
    private static final Unit floatingLabelPasswordIcon(MutableState mutableState, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1620405221, i, -1, "com.example.app.ui.layout.FloatingLabelOutlinedField.<anonymous>.<anonymous>.<anonymous> (InputLayout.kt:217)");
            }
            IconKt.Icon(ImageResourcesKt.painterResource(DrawableResources.getVisible(ResourceAccessor.INSTANCE), composer, 0), isPasswordShown(mutableState) ? "Hide password" : "Show password", null, 0L, composer, Painter.$stable, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
