package about;

import Hb.p_2;

import hyp.Loader;

import mobi.lannevel.client.ui.about.AboutActivity;

/**
 * The constructor hands the activity to one native call and passes the resulting array, together
 * with this, to a second. N is native as well.
 */
public final class AboutActivityHolder implements p_2 {

  public AboutActivity activity;

  private static native Object[] $hyp$B13b94d20(AboutActivity p0);

  private static native void $hyp$E13b94d20(Object p0, Object p1);

  public AboutActivityHolder(AboutActivity activity) {
    Object[] stateValues = $hyp$B13b94d20(activity);
    $hyp$E13b94d20(this, stateValues);
  }

  @Override
  public final native Object N(Object p1, Object p2);

  static {
    // Runs once at class initialization, before any constructor reaches the native methods.
    Loader.l(-253331080);
  }
}
