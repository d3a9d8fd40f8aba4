package mobi.lannevel.client.ui.displayConfig;

import Ib.k_2;

import P0.r_2;

import android.os.Bundle;

import app.displayconfig.DisplayConfigViewModel;

import hyp.Loader;

import rb.N_2;
import rb.o_2;

import model.DisplayConfig;

/**
 * Most behaviour here, including onCreate and onBackPressed, is implemented in the native hyp
 * library.
 */
public final class DisplayConfigActivity extends BaseDisplayConfigActivity {
  private o_2 presenter;
  
  static {
    // The library has to be loaded before Loader.l and $hyp$COI are called. If loading fails,
    // class initialisation throws and the activity cannot be created.
    System.loadLibrary("hyp");
    Loader.l(-923976971);
    $hyp$COI();
  }
  
  private static native void $hyp$COI();
  
  private static native Object[] $hyp$B966017d7();
  
  private static native void $hyp$E966017d7(Object target, Object state);
  
  public DisplayConfigActivity() {
    // Native code prepares the instance state around the super constructor call
    Object[] state = $hyp$B966017d7();
    super();
    $hyp$E966017d7(this, state);
  }
  
  public final native DisplayConfigViewModel C1();
  
  @Override
  public native void onBackPressed();
  
  private final native void B1(DisplayConfig config);
  
  @Override
  public native void onCreate(Bundle savedInstanceState);
  
  private static final native N_2 F1(DisplayConfigActivity instance, DisplayConfig config);
  
  public static native N_2 y1(DisplayConfigActivity instance, DisplayConfig config);
  
  public static native N_2 A1(DisplayConfigActivity instance, r_2 composer, int index);
  
  private static final native N_2 D1(DisplayConfigActivity instance, r_2 composer, int index);
  
  private static final native N_2 E1(DisplayConfigActivity instance, r_2 composer, int index);
  
  public static native N_2 z1(DisplayConfigActivity instance, r_2 composer, int index);
  
  public static DisplayConfigActivityHolder holder;
  
  public static int instanceCount;
  
  public static final class DisplayConfigActivityHolder {
    /**
     * The marker argument is ignored. It only selects this public constructor.
     */
    public DisplayConfigActivityHolder(k_2 marker) {
      this();
    }
    
    private DisplayConfigActivityHolder() {}
    
    static {
      Loader.l(767829268);
    }
  }
}
