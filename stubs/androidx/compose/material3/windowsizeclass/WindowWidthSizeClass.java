// Stand-in for androidx.compose.material3:material3-window-size-class: see WindowSizeClass.java.
package androidx.compose.material3.windowsizeclass;

/** A width class: Compact (under 600dp), Medium (under 840dp) or Expanded. */
public final class WindowWidthSizeClass {
    public static final Companion d = new Companion();

    private WindowWidthSizeClass() {
    }

    /** Whether two width classes are the same. */
    public static boolean t(int first, int second) {
        return first == second;
    }

    static int of(float widthDp) {
        return widthDp < 600 ? 0 : widthDp < 840 ? 1 : 2;
    }

    public static final class Companion {
        /** Compact. */
        public int e() {
            return 0;
        }

        /** Expanded. */
        public int f() {
            return 2;
        }

        /** Medium. */
        public int g() {
            return 1;
        }
    }
}
