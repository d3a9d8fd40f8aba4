/*
 * Picks a keystore alias that is not yet in use and builds a certificate signing request for it,
 * as a CertificateProvider. createCertificate loads the keystore and tries an alias built from
 * account, host and user, then adds -1, -2 and so on until one is free; it returns that alias and
 * stores nothing. createCsr needs a template that names a cipher suite, has certUtil validate it,
 * makes a key pair under the alias, and returns certUtil's CSR string. The keystore and certUtil
 * are fixed at construction, and both calls share them.
 */
package app.onboarding;

import app.diag.DebugLog;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate;

public final class CredentialsImpl implements CertificateProvider {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int DEFAULT_KEY_SIZE;
   private final CertificateUtil certUtil;
   private final KeyStore keystore;

   static {
      DEFAULT_KEY_SIZE = 8;
   }

   public CredentialsImpl(KeyStore keystore, CertificateUtil certUtil) {
      Intrinsics.checkNotNullParameter(keystore, "keystore");
      Intrinsics.checkNotNullParameter(certUtil, "certUtil");
      this.keystore = keystore;
      this.certUtil = certUtil;
   }

   // Joins the account with the host cut at a '.' and the user name cut at an '@'
   private final String buildAlias(String account, String authHost, String username) {
      int dotIndex = authHost.indexOf('.');
      int atIndex = username.lastIndexOf("@");
      String host = authHost;
      if(dotIndex != -1) {
         host = authHost.substring(0, dotIndex);
         Intrinsics.checkNotNullExpressionValue(host, "substring(...)");
      }

      String user = username;
      if(atIndex != -1) {
         user = username.substring(0, atIndex);
         Intrinsics.checkNotNullExpressionValue(user, "substring(...)");
      }

      StringBuilder builder = new StringBuilder();
      builder.append(account);
      builder.append('-');
      builder.append(host);
      builder.append('-');
      builder.append(user);
      return builder.toString();
   }

   // Returns the first alias, with a counter suffix when needed, that the keystore does not hold yet
   @Override
   public String createCertificate(String account, String authHost, String username) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(authHost, "authHost");
      Intrinsics.checkNotNullParameter(username, "username");
      // A KeyStore throws KeyStoreException on containsAlias until it has been loaded. A null
      // parameter loads it without an input stream.
      this.keystore.load(null);
      int counter = 0;

      while(true) {
         String alias;
         // Counter 0 gives the base alias and counter n gives base-n. So if "main-auth-user1" is
         // taken and "main-auth-user1-1" is free, the second is returned. The loop ends only when
         // a free alias turns up.
         if(counter == 0) {
            alias = this.buildAlias(account, authHost, username);
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.buildAlias(account, authHost, username));
            builder.append('-');
            builder.append(counter);
            alias = builder.toString();
         }

         if(!this.keystore.containsAlias(alias)) {
            return alias;
         }

         ++counter;
      }
   }

   @Override
   public String createCsr(String alias, CsrTemplate template, String email) throws Exception {
      Intrinsics.checkNotNullParameter(alias, "alias");
      Intrinsics.checkNotNullParameter(template, "template");
      Intrinsics.checkNotNullParameter(email, "email");
      if(template.getCsrCipherSuite() == null) {
         throw new Exception("no CSR cipher suite specified in the template!");
      } else {
         // Validation runs before key generation, so a failure here stops the request before any
         // key pair is made.
         this.certUtil.validateCipherSuite(template.getCsrCipherSuite());

         KeyPair keyPair;
         try {
            keyPair = this.certUtil.generateKeyPair(alias);
         } catch (Exception e) {
            DebugLog.error("CredentialsImpl", "failed to create key pair");
            throw e;
         }

         // The second argument is always passed as null. The email and template go through as
         // given.
         return this.certUtil.buildCsr(keyPair, (String)null, email, template);
      }
   }

   /**
    * Has no members beyond its constructors.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
