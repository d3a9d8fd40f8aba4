package components;

import androidx.compose.runtime.Composer;

import app.ui.input.BottomAlignedLayout;

import kotlin.jvm.functions.Function3;

/** The bottom-aligned column (app.ui.input.BottomAlignedLayout), by the name About calls it. */
public final class BottomAlignedLayoutKt {
    private BottomAlignedLayoutKt() {
    }

    public static void BottomAlignedLayout(Function3 content, Composer composer, int changed) {
        BottomAlignedLayout.renderBottomAligned(content, composer, changed);
    }
}
