package ui;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTypography {
    private static final Typography typography;

    static {
        SystemFontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(16);
        // Only the body text style is given, built from fontSize, fontWeight and fontFamily; every
        // other style keeps its default.
        typography = ComposeInterop.typography(ComposeInterop.textStyle(fontSize, fontWeight, fontFamily));
    }

    public static final Typography getTypography() {
        return typography;
    }
}
