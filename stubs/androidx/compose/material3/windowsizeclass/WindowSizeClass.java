// Stand-in for androidx.compose.material3:material3-window-size-class (the window size classes of
// Material 3), which no registry here serves. It does what the Halo layouts ask of it: the window's
// width and height classes from the screen's size in dp, with Material's breakpoints (width 600 and
// 840, height 480 and 900). Its members carry the names the decompiled MultiWindowSizeLayout calls.
package androidx.compose.material3.windowsizeclass;

/** The window's width and height classes. */
public final class WindowSizeClass {
    private final int widthSizeClass;
    private final int heightSizeClass;

    WindowSizeClass(int widthSizeClass, int heightSizeClass) {
        this.widthSizeClass = widthSizeClass;
        this.heightSizeClass = heightSizeClass;
    }

    /** The height class (a WindowHeightSizeClass value). */
    public int a() {
        return heightSizeClass;
    }

    /** The width class (a WindowWidthSizeClass value). */
    public int b() {
        return widthSizeClass;
    }
}
