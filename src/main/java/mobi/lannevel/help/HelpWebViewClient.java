package mobi.lannevel.help;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import hyp.Loader;

/**
 * Keeps the owning activity so the native URL handler can reach it. The constructor does nothing
 * else.
 */
class HelpWebViewClient extends WebViewClient {
   final HelpActivity activity;

   static {
      Loader.l(-68985140);
   }

   HelpWebViewClient(HelpActivity owner) {
      this.activity = owner;
   }

   @Override
   public native boolean shouldOverrideUrlLoading(WebView view, String url);
}
