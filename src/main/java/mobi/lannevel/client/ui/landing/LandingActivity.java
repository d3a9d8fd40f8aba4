package mobi.lannevel.client.ui.landing;

import Ib.k_2;

import android.os.Bundle;
import android.view.View;

import app.binding.ButtonGuidelineBinding;

import hyp.Loader;

public final class LandingActivity extends androidx.appcompat.app.c_2 {
  private ButtonGuidelineBinding binding;
  
  static {
    // hyp must be loaded before Loader.l and $hyp$COI. onCreate and the View-taking methods are
    // native, so nothing here works if loading fails.
    System.loadLibrary("hyp");
    Loader.l(-888638037);
    $hyp$COI();
  }
  
  private static native void $hyp$COI();
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
  
  private static final native void r1(LandingActivity instance, View view);
  
  public static native void q1(LandingActivity instance, View view);
  
  public static LandingActivityHolder holder;
  
  public static int instanceCount;
  
  public static final class LandingActivityHolder {
    /**
     * The marker is unused and only picks this public constructor.
     */
    public LandingActivityHolder(k_2 marker) {
      this();
    }
    
    private LandingActivityHolder() {}
    
    static {
      Loader.l(-1981760062);
    }
  }
}
