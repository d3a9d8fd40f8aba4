/*
 * Wraps content in MaterialTheme with a color scheme chosen by darkTheme, the shapes from
 * PaddingDefaults and the typography from AppTypography. Both schemes are built once from
 * ColorTokens when the class loads. When the caller leaves darkTheme defaulted (defaults bit 0),
 * the system dark-mode setting decides it.
 */
package ui;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeKt {
    /**
     * Both schemes take eleven ColorTokens values in the same argument order, passed to
     * ComposeInterop.darkColors and lightColors respectively.
     */
    private static final ColorScheme DarkColors = ComposeInterop.darkColors(ColorTokens.getLavender(), ColorTokens.getTeal(), ColorTokens.getAmber(), ColorTokens.getAmber(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getSlate(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getWhite(), ColorTokens.getWhite());
    private static final ColorScheme LightColors = ComposeInterop.lightColors(ColorTokens.getIndigo(), ColorTokens.getTeal(), ColorTokens.getAmber(), ColorTokens.getCoral(), ColorTokens.getWhite(), ColorTokens.getWhite(), ColorTokens.getSage(), ColorTokens.getWhite(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getBlack());

    /**
     * changed packs slots for darkTheme (bits 1-3) and content (bits 4-6); bit 0 of defaults set
     * means darkTheme was not supplied.
     */
    public static final void AppTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer current = composer.startRestartGroup(-1575006687);
        int dirty;
        if ((changed & 6) == 0) {
            // A defaulted darkTheme is never compared, so its slot reads 2 (unchanged).
            dirty = ((defaults & 1) == 0 && current.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.changedInstance(content) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18: for example, darkTheme unchanged (2)
        // and content unchanged (16) give 18, with bit 0 clear.
        if (current.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            current.startDefaults();
            // When bit 0 of changed is set and current.getDefaultsInvalid() is false, the default isn't recomputed
            // and the passed darkTheme is kept.
            if ((changed & 1) != 0 && !current.getDefaultsInvalid()) {
                current.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // The system setting supplies the default. -15 (binary ...11110001) then clears
                // bits 1-3, dropping darkTheme's slot state; the skip branch above clears it the
                // same way.
                darkTheme = DarkThemeKt.isSystemInDarkTheme(current, 0);
                dirty &= -15;
            }
            current.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1575006687, dirty, -1, "mobi.lannevel.client.ui.compose.TeltedorHaloTheme (Theme.kt:49)");
            }
            // (dirty << 6) & 7168 moves content's bits 4-6 up to 10-12, the slot of
            // MaterialTheme's fourth argument. 432 is 48 | 384, setting bits in the slots of the
            // shapes and typography arguments.
            MaterialThemeKt.MaterialTheme(darkTheme ? DarkColors : LightColors, PaddingDefaults.getPadding(), AppTypography.getTypography(), content, current, (dirty << 6) & 7168 | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Copies darkTheme after default resolution, so the restart lambda captures the value
            // that was actually used.
            boolean resolvedDarkTheme = darkTheme;
            scope.updateScope((nextComposer, nextChanged) -> {
                return invokeAppTheme(resolvedDarkTheme, content, changed, defaults, (Composer) nextComposer, (Integer) nextChanged);
            });
        }
    }

    /**
     * nextChanged is ignored. changed | 1 goes through updateChangedFlags, and defaults is passed
     * through unchanged.
     */
    private static final Unit invokeAppTheme(boolean darkTheme, Function2 content, int changed, int defaults, Composer composer, int nextChanged) {
        AppTheme(darkTheme, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
