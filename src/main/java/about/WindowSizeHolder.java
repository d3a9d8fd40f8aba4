package about;

import Hb.p_2;

import ui.WindowWidthClass;

import hyp.Loader;

/**
 * The constructor hands windowSize to one native call and passes the resulting array, together
 * with this, to a second. N is native as well.
 */
public final class WindowSizeHolder implements p_2 {

  public WindowWidthClass windowSize;

  private static native Object[] $hyp$Bda7db698(WindowWidthClass p0);

  private static native void $hyp$Eda7db698(Object p0, Object p1);

  public WindowSizeHolder(WindowWidthClass windowSize) {
    Object[] stateValues = $hyp$Bda7db698(windowSize);
    $hyp$Eda7db698(this, stateValues);
  }

  @Override
  public final native Object N(Object p1, Object p2);

  static {
    // Runs once at class initialization, before any constructor reaches the native methods.
    Loader.l(693069777);
  }
}
