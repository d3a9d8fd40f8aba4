/*
 * Captures twelve field settings at construction. When invoked with a Composer and a boxed
 * change-flag Integer, it forwards them in the same order to ProgressIndicatorKt.ProgressIndicator
 * and returns that call's result. The captured values are final, so an instance always forwards
 * the same settings, and new settings need a new instance.
 */
package app.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasswordFieldContentLambda implements Function2 {
    public final long $focusedColor;
    public final boolean $isError;
    public final Long $maxLength;
    public final int $maxLines;
    public final Modifier $modifier;
    public final int $minLines;
    public final boolean $readOnly;
    public final float $startPadding;
    public final float $endPadding;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final long $unfocusedColor;

    /**
     * The parameters arrive in the same order in which invoke forwards them.
     */
    public PasswordFieldContentLambda(boolean enabled, boolean readOnly, Modifier modifier, float startPadding,
            float endPadding, long focusedColor, long unfocusedColor, boolean isError, Long maxLength,
            Function1 onValueChange, int minLines, int maxLines) {
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$modifier = modifier;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$focusedColor = focusedColor;
        this.$unfocusedColor = unfocusedColor;
        this.$isError = isError;
        this.$maxLength = maxLength;
        this.$onValueChange = onValueChange;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is cast to Integer and unboxed to int. If it is null or of another
        // type, the call throws before anything is forwarded.
        return ProgressIndicatorKt.ProgressIndicator(this.$enabled, this.$readOnly, this.$modifier, this.$startPadding, this.$endPadding, this.$focusedColor, this.$unfocusedColor, this.$isError, this.$maxLength, this.$onValueChange, this.$minLines, this.$maxLines, (Composer) composer, ((Integer) changed).intValue());
    }
}
