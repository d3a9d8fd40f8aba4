package mobi.lannevel.help;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import hyp.Loader;

import onboarding.OnboardingResources;

/**
 * All lifecycle and key handling for this screen runs in native code from the hyp library. The
 * static block must run before any native method is called.
 */
public class HelpActivity extends Activity implements OnboardingResources {
   private static Boolean cachedResult;
   WebView webView;
   String url;

   static {
      // Must come before Loader.l and before any native call, or the native methods cannot link.
      System.loadLibrary("hyp");

      Loader.l(-1481742623);
   }

   public static final native boolean b();

   @Override
   public native void onConfigurationChanged(Configuration newConfig);

   @Override
   protected native void onCreate(Bundle savedInstanceState);

   @Override
   public native boolean onKeyDown(int keyCode, KeyEvent event);

   @Override
   protected native void onPause();

   @Override
   protected native void onResume();

   @Override
   protected native void onSaveInstanceState(Bundle outState);
}
