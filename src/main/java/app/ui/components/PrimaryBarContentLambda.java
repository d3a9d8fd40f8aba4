package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The bottom bar's content for one window size: its values, drawn by HomeBottomBar.primaryBarContentEntry. */
final class PrimaryBarContentLambda implements Function2 {
    private final Function1 onEvent;
    private final boolean engineerMode;
    private final boolean showError;
    private final String errorMessage;
    private final String subtitle;
    private final float height;
    private final Modifier modifier;

    PrimaryBarContentLambda(Function1 onEvent, boolean engineerMode, boolean showError, String errorMessage, String subtitle, float height, Modifier modifier) {
        this.onEvent = onEvent;
        this.engineerMode = engineerMode;
        this.showError = showError;
        this.errorMessage = errorMessage;
        this.subtitle = subtitle;
        this.height = height;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return HomeBottomBar.primaryBarContentEntry(onEvent, engineerMode, showError, errorMessage, subtitle, height, modifier, (Composer) composer, (Integer) changed);
    }
}
