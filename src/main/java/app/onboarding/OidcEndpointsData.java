/*
 * Value holder for a prepared OpenID Connect login. It keeps the AppAuth authorization request,
 * the encoded user string and the AppAuth auth state. The request and the state may be null, while
 * the encoded user must not be null. equals and hashCode compare all three fields, treating nulls
 * as equal to each other.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;

public final class OidcEndpointsData {
   private AuthorizationRequest authRequest;
   private String oidcUserEncoded;
   private AuthState authState;

   public OidcEndpointsData(AuthorizationRequest authRequest, String oidcUserEncoded, AuthState authState) {
      // Only the encoded user is checked, which is why hashCode can call its hashCode without a
      // null guard.
      Intrinsics.checkNotNullParameter(oidcUserEncoded, "oidcUserEncoded");
      this.authRequest = authRequest;
      this.oidcUserEncoded = oidcUserEncoded;
      this.authState = authState;
   }

   public final AuthorizationRequest getAuthRequest() {
      return this.authRequest;
   }

   public final AuthState getAuthState() {
      return this.authState;
   }

   public final String getOidcUserEncoded() {
      return this.oidcUserEncoded;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OidcEndpointsData)) {
         return false;
      } else {
         OidcEndpointsData that = (OidcEndpointsData) other;
         if (!Intrinsics.areEqual(this.authRequest, that.authRequest)) {
            return false;
         } else if (!Intrinsics.areEqual(this.oidcUserEncoded, that.oidcUserEncoded)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.authState, that.authState);
         }
      }
   }

   @Override
   public int hashCode() {
      AuthorizationRequest request = this.authRequest;
      // A null auth state leaves this at 0, the same way a null request counts as 0 below.
      int stateHash = 0;
      int result;
      if (request == null) {
         result = 0;
      } else {
         result = request.hashCode();
      }

      // The result is (request hash*31 + user hash)*31, and the state hash is added next. For
      // example, with a null request and state and user "a" (hash 97): (0*31+97)*31+0 = 3007.
      result = (result * 31 + this.oidcUserEncoded.hashCode()) * 31;
      AuthState state = this.authState;
      if (state != null) {
         stateHash = state.hashCode();
      }

      return result + stateHash;
   }

   @Override
   public String toString() {
      AuthorizationRequest request = this.authRequest;
      String userEncoded = this.oidcUserEncoded;
      AuthState state = this.authState;
      return "OidcEndpointsData(authRequest=" + request + ", oidcUserEncoded=" + userEncoded + ", authState=" + state + ")";
   }
}
