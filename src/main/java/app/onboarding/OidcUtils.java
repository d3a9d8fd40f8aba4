/*
 * Turns the attribute list of an XAuth2Result into a ready OpenID Connect authorization request.
 * parseOidcData looks up nine attributes by exact key through findValue, and it requires every one
 * of them to be non-null. If any is missing, it logs an error and returns null. Otherwise it
 * builds an AppAuth service configuration from the authorization and token URLs, a code-flow
 * request with the client ID, the cleaned scopes and a fixed redirect URI, and a fresh AuthState
 * on that same configuration. These are wrapped in OidcEndpointsData.
 */
package app.onboarding;

import android.net.Uri;

import app.auth2.AuthParam;
import app.auth2.XAuth2Result;

import app.diag.DebugLog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

public abstract class OidcUtils {
   // Turns a list such as "[openid, profile]" into "openid profile".
   private static final String cleanScopes(String scopes) {
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(scopes, ",", "", false), "[", "", false), "]", "", false);
   }

   /**
    * Linear scan with exact, case-sensitive key comparison; the first match wins, and null is
    * returned when no entry matches or the list is empty.
    */
   private static final String findValue(String key, List<AuthParam> params) {
      for (AuthParam param : params) {
         if (Intrinsics.areEqual(param.getKey(), key)) {
            return param.getValue();
         }
      }
      return null;
   }

   public static final OidcEndpointsData parseOidcData(XAuth2Result xAuth2Result) {
      Intrinsics.checkNotNullParameter(xAuth2Result, "xAuth2Result");
      List attrs = xAuth2Result.getAuthAttrs();
      String oidcUser = findValue("oidcuser", attrs);
      String jwkUrl = findValue("jwkurl", attrs);
      String userInfoUrl = findValue("userInfoUrl", attrs);
      String tokenUrl = findValue("tokenUrl", attrs);
      String clientId = findValue("clientID", attrs);
      String authorizationUrl = findValue("authorizationUrl", attrs);
      String scopes = findValue("scopes", attrs);
      String configId = findValue("configId", attrs);
      String redirectUrl = findValue("native_redirecturl", attrs);
      // A single missing attribute among the nine is enough to take the error branch and return
      // null.
      if (oidcUser != null && jwkUrl != null && userInfoUrl != null && tokenUrl != null && clientId != null && authorizationUrl != null && configId != null && redirectUrl != null && scopes != null) {
         String cleanedScopes = cleanScopes(scopes);
         Uri authEndpoint = Uri.parse(authorizationUrl);
         Uri tokenEndpoint = Uri.parse(tokenUrl);
         AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint);
         // The server-sent redirect value only decides whether this debug line is logged.
         if (Intrinsics.areEqual(redirectUrl, "vendor.oidc://client.vendor.example/callback")) {
            DebugLog.debug("OidcUtils", "redirect uri is correct");
         }

         // The app's own redirect URI is always used, whatever the server sent.
         Uri redirectUri = Uri.parse("vendor.oidc://client.vendor.example/callback");
         // The response type "code" requests the authorization-code flow.
         AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(config, clientId, "code", redirectUri);
         builder.setScope(cleanedScopes);
         AuthorizationRequest request = builder.build();
         // The AuthState is built on the same configuration as the request and starts with no
         // tokens; the oidcuser value becomes the encoded user.
         return new OidcEndpointsData(request, oidcUser, new AuthState(config));
      } else {
         DebugLog.error("OidcUtils", "error interpreting oidc server data");
         return null;
      }
   }
}
