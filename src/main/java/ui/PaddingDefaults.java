/*
 * Builds, once at class load, the Material 3 Shapes set that ThemeKt passes to MaterialTheme.
 */
package ui;

import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

import androidx.compose.ui.unit.DpKt;

public abstract class PaddingDefaults {
    private static final Shapes padding;

    static {
        float size;
        // Arguments follow Shapes' extraSmall, small, medium, large, extraLarge order. small and
        // medium get 4 through size = 4, which is assigned before the next argument reads size.
        // large gets 0, and both ends keep ShapeDefaults.
        padding = new Shapes(ShapeDefaults.INSTANCE.getExtraSmall(), ComposeInterop.roundedCornerShape(DpKt.getDp(size = 4)), ComposeInterop.roundedCornerShape(DpKt.getDp(size)), ComposeInterop.roundedCornerShape(DpKt.getDp(0)), ShapeDefaults.INSTANCE.getExtraLarge());
    }

    public static final Shapes getPadding() {
        return padding;
    }
}
