package about;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ui.WindowWidthClass;

import hyp.Loader;

import mobi.lannevel.client.ui.about.AboutActivity;

/**
 * The theme content lambda of AboutActivity: it keeps windowSize and draws the About screen for it.
 */
public final class WindowSizeHolder implements Function2 {

  public WindowWidthClass windowSize;

  public WindowSizeHolder(WindowWidthClass windowSize) {
    this.windowSize = windowSize;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return AboutActivity.q1(windowSize, (Composer) p1, (Integer) p2);
  }

  static {
    Loader.l(693069777);
  }
}
