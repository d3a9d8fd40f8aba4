package mobi.lannevel.help;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import hyp.Loader;

import onboarding.OnboardingResources;

/**
 * Shows the help page of one topic (the "help_topic" extra) in a WebView. The pages ship with the
 * app under assets/help/.
 */
public class HelpActivity extends Activity implements OnboardingResources {
   private static Boolean cachedResult;
   WebView webView;
   String url;

   static {
      Loader.l(-1481742623);
   }

   /**
    * Help needs a WebView: it is offered only where the device has a WebView provider. The answer
    * is looked up once.
    */
   public static final boolean isFeatureEnabled() {
      if (cachedResult == null) {
         cachedResult = WebView.getCurrentWebViewPackage() != null;
      }
      return cachedResult;
   }

   /**
    * The address of the page for a help topic; topics without a page of their own get the
    * default page.
    */
   static String pageUrl(int topic) {
      String page;
      switch (topic) {
         case layoutRes: page = "account"; break;
         case authCount: page = "sign-in"; break;
         case TAB_TITLE_0: page = "set-up-with-code"; break;
         case TAB_TITLE_1: page = "set-up-with-password"; break;
         case TAB_TITLE_2: page = "set-up-with-certificate"; break;
         case qrPage: page = "qr-code"; break;
         case qrCodeScanLayout: page = "qr-code-scan"; break;
         case passwordPage: page = "password"; break;
         case credentialsActionLabel: page = "credentials"; break;
         case certPage: page = "certificate"; break;
         case asyncCredentialsScreenId: page = "credentials-check"; break;
         case pendingCredentials: page = "credentials-pending"; break;
         case authenticationScreen: page = "authentication"; break;
         case yubiKeySign: page = "security-key-sign"; break;
         case yubiKeyUsb: page = "security-key-usb"; break;
         case accountNameLayout: page = "account-name"; break;
         case REKEY_TITLE: page = "new-key"; break;
         case upgradeRequired: page = "upgrade-required"; break;
         case provisionFailed: page = "set-up-failed"; break;
         case provisionConnectFailed: page = "set-up-connect-failed"; break;
         default: page = "index"; break;
      }
      return "file:///android_asset/help/" + page + ".html";
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // The page stays as it is; the WebView lays itself out for the new configuration.
      super.onConfigurationChanged(newConfig);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      webView = new WebView(this);
      webView.setWebViewClient(new HelpWebViewClient(this));
      setContentView(webView);
      if (savedInstanceState != null) {
         url = savedInstanceState.getString("url");
      }
      if (url == null) {
         url = pageUrl(getIntent().getIntExtra("help_topic", defaultHelpTopic));
      }
      if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
         webView.loadUrl(url);
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back first walks back through the pages opened from links.
      if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
         webView.goBack();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   protected void onPause() {
      webView.onPause();
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      webView.onResume();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putString("url", url);
      webView.saveState(outState);
   }
}
