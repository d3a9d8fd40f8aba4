package mobi.lannevel.preferences;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.res.AccountViewModel;
import app.res.SendLogViewModel;

import delegates.Lazy;

import dialogs.DeleteDialog;

import hyp.Loader;

import internal.DefaultConstructorMarker;

/**
 * Behaviour lives in native methods. The static block loads the library first, then calls
 * Loader.l, then $hyp$COI, all before any instance exists.
 */
public final class AccountPreferencesActivity extends InjectingActivity implements DeleteDialog.Listener {
   public static Companion companion;
   public static int sessionCount;
   private Lazy accountModel;
   private Lazy syncModel;
   private String accountName;

   static {
      System.loadLibrary("hyp");

      Loader.l(-13973424);
      $hyp$COI();
   }

   private static native Object[] $hyp$B4a5e61cf();

   private static native void $hyp$COI();

   private static native void $hyp$E4a5e61cf(Object self, Object state);

   // Native code prepares the state before the superclass runs and completes initialisation afterwards.
   public AccountPreferencesActivity() {
      // os carries state from the first native call to the second, so these three steps must stay
      // in this order.
      Object[] os = $hyp$B4a5e61cf();
      super();
      $hyp$E4a5e61cf(this, os);
   }

   public static final native String v1(AccountPreferencesActivity activity);

   public static final native AccountViewModel w1(AccountPreferencesActivity activity);

   public static final native SendLogViewModel x1(AccountPreferencesActivity activity);

   private final native AccountViewModel y1();

   private final native SendLogViewModel z1();

   @Override
   public native void H(String name);

   @Override
   protected native void onCreate(Bundle savedInstanceState);

   @Override
   public native boolean onCreateOptionsMenu(Menu menu);

   @Override
   public native boolean onOptionsItemSelected(MenuItem item);

   @Override
   protected native void onSaveInstanceState(Bundle outState);

   /**
    * Holds no state. The marker constructor only forwards to the private one.
    */
   public static final class Companion {
      static {
         Loader.l(-567489120);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
