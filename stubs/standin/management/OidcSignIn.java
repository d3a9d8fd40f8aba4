package standin.management;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Sign-in with an identity provider (OpenID Connect) for provisioning, in the management server's
 * stand-in. Settings: "oidc" (the provider's address, e.g. --set oidc=https://localhost:9444, as
 * the identity provider's stand-in serves it), "oidc-client" (the client id the provider knows
 * the program by; default "client") and "oidc-users" (the users, comma-separated, who sign in
 * there instead of with a password).
 *
 * A request of such a user without the provider's tokens gets a 401 with the X-Authenticate2
 * challenge: the provider's endpoints, the client id, the scopes and the redirect URI the program
 * registered (its realm "OIDC_Realm"). A request with them (X-OIDC-BEARER-TOKEN, X-OIDC-User) is
 * checked at the provider: its userinfo endpoint must name the same user.
 */
final class OidcSignIn {
    static final String REDIRECT_URI = "vendor.oidc://client.vendor.example/callback";

    private OidcSignIn() {
    }

    /** Null when the user does not sign in at a provider or the provider confirmed the sign-in; else the refusal. */
    static Response check(ManagementServer server, ManagementServer.User user, Request request) throws Exception {
        String provider = server.option("oidc", null);
        if (provider == null || !Arrays.asList(server.option("oidc-users", "").split(",")).contains(user.name)) {
            return null;
        }
        String bearer = request.header("X-OIDC-BEARER-TOKEN");
        if (bearer == null || bearer.isEmpty()) {
            return Response.error(401, "Sign in with your identity provider")
                    .header("X-Authenticate2", challenge(server, provider, user).toString());
        }
        if (!encoded(user.name).equals(request.header("X-OIDC-User"))) {
            return Response.error(401, "The sign-in is for another user");
        }
        String subject = userInfoSubject(server, provider, bearer);
        if (!user.name.equals(subject)) {
            return Response.error(401, "The identity provider did not confirm the sign-in of " + user.name);
        }
        return null;
    }

    private static JsonArray challenge(ManagementServer server, String provider, ManagementServer.User user) {
        JsonArray attributes = new JsonArray();
        attribute(attributes, "oidcuser", encoded(user.name));
        attribute(attributes, "authorizationUrl", provider + "/authorize");
        attribute(attributes, "tokenUrl", provider + "/token");
        attribute(attributes, "userInfoUrl", provider + "/userinfo");
        attribute(attributes, "jwkurl", provider + "/jwks");
        attribute(attributes, "clientID", server.option("oidc-client", "client"));
        attribute(attributes, "scopes", "[openid, profile]");
        attribute(attributes, "configId", "standin");
        attribute(attributes, "native_redirecturl", REDIRECT_URI);
        JsonObject realm = new JsonObject();
        realm.addProperty("headerName", "X-Authenticate2");
        realm.addProperty("realmName", "OIDC_Realm");
        realm.add("authAttrs", attributes);
        JsonArray challenge = new JsonArray();
        challenge.add(realm);
        return challenge;
    }

    private static void attribute(JsonArray attributes, String key, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("key", key);
        attribute.addProperty("value", value);
        attribute.addProperty("displayName", key);
        attribute.addProperty("valueEmpty", value.isEmpty());
        attributes.add(attribute);
    }

    private static String encoded(String name) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(name.getBytes(StandardCharsets.UTF_8));
    }

    /** The subject the provider's userinfo endpoint names for the access token, or null when it refuses it. */
    private static String userInfoSubject(ManagementServer server, String provider, String bearer) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(provider + "/userinfo").openConnection();
        connection.setSSLSocketFactory(trustingCa(server).getSocketFactory());
        connection.setRequestProperty("Authorization", "Bearer " + bearer);
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            JsonObject info = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return info.has("sub") ? info.get("sub").getAsString() : null;
        }
    }

    /** TLS that trusts the server's CA, which the identity provider's stand-in shares. */
    private static SSLContext trustingCa(ManagementServer server) throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("ca", server.ca().certificate());
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        return context;
    }
}
