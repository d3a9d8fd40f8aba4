package about;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import hyp.Loader;

import mobi.lannevel.client.ui.about.AboutActivity;

/**
 * The content lambda of AboutActivity: it keeps the activity and draws the activity's content.
 */
public final class AboutActivityHolder implements Function2 {

  public AboutActivity activity;

  public AboutActivityHolder(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return AboutActivity.r1(activity, (Composer) p1, (Integer) p2);
  }

  static {
    Loader.l(-253331080);
  }
}
