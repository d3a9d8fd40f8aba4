package app.ui.input;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The lambdas InputLayoutKt hands to Compose: each holds the arguments of its composable and calls
 * it again when the composer asks (a restart) or draws the field's decoration.
 */
final class InputLayoutLambdas {
    private InputLayoutLambdas() {
    }
}

/** Recomposes outlineFieldWithStateContent with the arguments it ran with. */
final class OutlineFieldRecomposer implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final String label;
    private final FieldInput fieldInput;
    private final ErrorStatus errorStatus;
    private final KeyboardOptions keyboardOptions;
    private final boolean isPasswordInput;
    private final KeyboardActions keyboardActions;
    private final FieldColors fieldColors;
    private final Function2 placeholder;
    private final Function1 onValueChange;
    private final int changed;
    private final int defaults;

    OutlineFieldRecomposer(Modifier modifier, String label, FieldInput fieldInput, ErrorStatus errorStatus,
            KeyboardOptions keyboardOptions, boolean isPasswordInput, KeyboardActions keyboardActions,
            FieldColors fieldColors, Function2 placeholder, Function1 onValueChange, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.fieldInput = fieldInput;
        this.errorStatus = errorStatus;
        this.keyboardOptions = keyboardOptions;
        this.isPasswordInput = isPasswordInput;
        this.keyboardActions = keyboardActions;
        this.fieldColors = fieldColors;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        return InputLayoutKt.outlineFieldWithStateRestart(modifier, label, fieldInput, errorStatus, keyboardOptions,
                isPasswordInput, keyboardActions, fieldColors, placeholder, onValueChange, changed, defaults, composer, force);
    }
}

/** Recomposes floatingLabelOutlinedFieldContent with the arguments it ran with. */
final class FloatingLabelFieldRecomposer implements Function2<Composer, Integer, Unit> {
    private final String value;
    private final Function1 onValueChange;
    private final String title;
    private final String placeholder;
    private final Modifier modifier;
    private final boolean enabled;
    private final boolean isError;
    private final String errorMessage;
    private final boolean singleLine;
    private final boolean isPassword;
    private final TextStyle textStyle;
    private final KeyboardActions keyboardActions;
    private final KeyboardOptions keyboardOptions;
    private final Shape shape;
    private final TextFieldColors colors;
    private final int changed;
    private final int changed1;
    private final int defaults;

    FloatingLabelFieldRecomposer(String value, Function1 onValueChange, String title, String placeholder, Modifier modifier,
            boolean enabled, boolean isError, String errorMessage, boolean singleLine, boolean isPassword, TextStyle textStyle,
            KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, Shape shape, TextFieldColors colors,
            int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.title = title;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.errorMessage = errorMessage;
        this.singleLine = singleLine;
        this.isPassword = isPassword;
        this.textStyle = textStyle;
        this.keyboardActions = keyboardActions;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        return InputLayoutKt.floatingLabelOutlinedFieldRestart(value, onValueChange, title, placeholder, modifier, enabled,
                isError, errorMessage, singleLine, isPassword, textStyle, keyboardActions, keyboardOptions, shape, colors,
                changed, changed1, defaults, composer, force);
    }
}

/** The decoration of the floating-label field around the text field Compose passes in. */
final class FloatingLabelDecorationBox implements Function3<Function2, Composer, Integer, Unit> {
    private final boolean enabled;
    private final boolean singleLine;
    private final MutableInteractionSource interactionSource;
    private final boolean isError;
    private final TextFieldColors colors;
    private final String value;
    private final String placeholder;
    private final TextStyle textStyle;
    private final State focusState;
    private final String title;
    private final boolean isPassword;
    private final MutableState passwordShownState;
    private final String errorMessage;
    private final Shape shape;

    FloatingLabelDecorationBox(boolean enabled, boolean singleLine, MutableInteractionSource interactionSource, boolean isError,
            TextFieldColors colors, String value, String placeholder, TextStyle textStyle, State focusState, String title,
            boolean isPassword, MutableState passwordShownState, String errorMessage, Shape shape) {
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.colors = colors;
        this.value = value;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.focusState = focusState;
        this.title = title;
        this.isPassword = isPassword;
        this.passwordShownState = passwordShownState;
        this.errorMessage = errorMessage;
        this.shape = shape;
    }

    @Override
    public Unit invoke(Function2 innerTextField, Composer composer, Integer changed) {
        return InputLayoutKt.floatingLabelDecorationLambda(enabled, singleLine, interactionSource, isError, colors, value,
                placeholder, textStyle, focusState, title, isPassword, passwordShownState, errorMessage, shape,
                innerTextField, composer, changed);
    }
}
