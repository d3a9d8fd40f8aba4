// Stand-in for androidx.compose.material3:material3-window-size-class: see WindowSizeClass.java.
package androidx.compose.material3.windowsizeclass;

/** A height class: Compact (under 480dp), Medium (under 900dp) or Expanded. */
public final class WindowHeightSizeClass {
    public static final Companion d = new Companion();

    private WindowHeightSizeClass() {
    }

    /** Whether two height classes are the same. */
    public static boolean u(int first, int second) {
        return first == second;
    }

    static int of(float heightDp) {
        return heightDp < 480 ? 0 : heightDp < 900 ? 1 : 2;
    }

    public static final class Companion {
        /** Compact. */
        public int e() {
            return 0;
        }

        /** Expanded. */
        public int g() {
            return 2;
        }

        /** Medium. */
        public int h() {
            return 1;
        }
    }
}
