package mobi.lannevel.help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hyp.Loader;

/**
 * Keeps the owning activity: links between the help pages open in its WebView (and become the
 * page it saves), other links open in the app that handles them.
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
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (url.startsWith("file:///android_asset/help/")) {
         activity.url = url;
         return false;
      }
      try {
         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
         // Nothing on the device opens this link; the help page stays as it is.
      }
      return true;
   }
}
