/*
 * Declares four definitions on one module object: Encryptor (built as KeystoreAesCipher),
 * TokenSigner (built as KeyStoreSigner), CertificateProvider and KeyChainKeyManager. Each
 * definition pairs a class reference with a provider lambda and a kind, which is Singleton for
 * three of them and Factory for CertificateProvider. The providers get their dependencies back
 * from the resolver passed as the lambda's first argument. KeyStoreSigner needs
 * KeyChainKeyManager, which in turn needs a Context, a Logger and a CertificateProvider. Each
 * Logger is requested with a qualifier object tied to the class that will receive it.
 */
package app.di4;

import Bj.b_2;

import Hb.p_2;

import Ib.Q_2;
import Ib.t_2;

import android.content.Context;

import crypto.Encryptor;

import java.util.List;

import co.touchlab.kermit.Logger;

import nj.e_2;

import rb.N_2;

import sb.v_2;

import app.keychain.CertificateProvider;
import app.keychain.CertificateProviderFactory;
import app.keychain.KeyChainKeyManager;
import app.keychain.KeyManagerFactory;
import app.keychain.KeyStoreSigner;
import app.keychain.KeystoreAesCipher;

import signing.TokenSigner;

import sj.a_2;

import xj.d_2;

public abstract class DataModuleKt {
   /**
    * Built once during class initialization by running defineDataModule, and getModule returns
    * this same instance every time.
    */
   private static final a_2 module = b_2.b(false,
      (m -> { return defineDataModule((a_2) m); }), 1,
      null
   );

   public static final a_2 getModule() {
      return module;
   }

   // Registers the encryptor, signer, certificate provider and key manager definitions.
   private static final N_2 defineDataModule(a_2 $this$module) {
      t_2.i($this$module, "$this$module");
      // The lambda only casts its two arguments and forwards them to provideRepository, so nothing
      // is constructed at this point.
      p_2 definition$iv = (repositoryFactory$iv$iv, parameters$iv$iv) -> {
         return provideRepository(
            (zj.a_2) repositoryFactory$iv$iv,
            (vj.a_2) parameters$iv$iv
         );
      };

      d_2.a_2 registry = d_2.e;
      wj.c_2 rootScope$iv$iv = registry.a();
      nj.d_2 kind$iv$iv = nj.d_2.Singleton;
      List secondaryTypes$iv$iv = v_2.n();
      nj.b_2 beanDefinition$iv$iv = new nj.b_2(
         rootScope$iv$iv,
         Q_2.b(Encryptor.class),
         null,
         definition$iv,
         kind$iv$iv,
         secondaryTypes$iv$iv
      );

      qj.f_2 instanceFactory$iv$iv = new qj.f_2(beanDefinition$iv$iv);
      $this$module.g(instanceFactory$iv$iv);
      // The instance factory goes to i() only when e() is true, and the CertificateProvider
      // definition below skips this step.
      if ($this$module.e()) {
         $this$module.i(instanceFactory$iv$iv);
      }

      new e_2($this$module, instanceFactory$iv$iv);
      // TokenSigner definition, also Singleton, whose provider needs the KeyChainKeyManager
      // registered last in this method.
      p_2 definition$ivx = (adapterFactory$iv$iv, parameters$iv$iv) -> {
         return provideAdapter(
            (zj.a_2) adapterFactory$iv$iv,
            (vj.a_2) parameters$iv$iv
         );
      };

      wj.c_2 rootScope$iv$ivx = registry.a();
      nj.d_2 kind$iv$ivx = nj.d_2.Singleton;
      List secondaryTypes$iv$ivx = v_2.n();
      nj.b_2 beanDefinition$iv$ivx = new nj.b_2(
         rootScope$iv$ivx,
         Q_2.b(TokenSigner.class),
         null,
         definition$ivx,
         kind$iv$ivx,
         secondaryTypes$iv$ivx
      );

      qj.f_2 instanceFactory$ivx = new qj.f_2(beanDefinition$iv$ivx);
      $this$module.g(instanceFactory$ivx);
      if ($this$module.e()) {
         $this$module.i(instanceFactory$ivx);
      }

      new e_2($this$module, instanceFactory$ivx);
      p_2 definition$ivxx = (certFactory$iv$iv, parameters$iv$iv) -> {
         return provideFactory(
            (zj.a_2) certFactory$iv$iv,
            (vj.a_2) parameters$iv$iv
         );
      };

      wj.c_2 rootScope$iv$ivxx = registry.a();
      // CertificateProvider is the only definition of kind Factory, and it is wrapped in qj.a_2
      // instead of qj.f_2.
      nj.d_2 kind$iv$ivxx = nj.d_2.Factory;
      List secondaryTypes$iv$ivxx = v_2.n();
      nj.b_2 beanDefinition$iv$ivxx = new nj.b_2(
         rootScope$iv$ivxx,
         Q_2.b(CertificateProvider.class),
         null,
         definition$ivxx,
         kind$iv$ivxx,
         secondaryTypes$iv$ivxx
      );

      qj.a_2 instanceFactory$ivxx = new qj.a_2(beanDefinition$iv$ivxx);
      $this$module.g(instanceFactory$ivxx);
      // No e() check here, unlike the three Singleton definitions.
      new e_2($this$module, instanceFactory$ivxx);
      // KeyChainKeyManager definition, whose provider resolves the CertificateProvider declared
      // just above.
      p_2 definition$ivxxx = (storeFactory$iv$iv, parameters$iv$iv) -> {
         return provideStore(
            (zj.a_2) storeFactory$iv$iv,
            (vj.a_2) parameters$iv$iv
         );
      };

      wj.c_2 rootScope$iv$ivxxx = registry.a();
      nj.d_2 kind$iv$ivxxx = nj.d_2.Singleton;
      List secondaryTypes$iv$ivxxx = v_2.n();
      nj.b_2 beanDefinition$iv$ivxxx = new nj.b_2(
         rootScope$iv$ivxxx,
         Q_2.b(KeyChainKeyManager.class),
         null,
         definition$ivxxx,
         kind$iv$ivxxx,
         secondaryTypes$iv$ivxxx
      );

      qj.f_2 instanceFactory$ivxxx = new qj.f_2(beanDefinition$iv$ivxxx);
      $this$module.g(instanceFactory$ivxxx);
      if ($this$module.e()) {
         $this$module.i(instanceFactory$ivxxx);
      }

      new e_2($this$module, instanceFactory$ivxxx);
      return N_2.a;
   }

   /**
    * Returns a KeystoreAesCipher as the Encryptor, giving it a Logger requested with
    * RepositoryQualifier, whose invoke builds its parameters from the Encryptor class reference.
    * The second argument is only passed to t_2.i and is not otherwise used, and the same holds in
    * the other three providers.
    */
   private static final Encryptor provideRepository(zj.a_2 $this$single, vj.a_2 $noName_1) {
      t_2.i($this$single, "$this$single");
      t_2.i($noName_1, "");
      RepositoryQualifier parameters = RepositoryQualifier.INSTANCE;
      return new KeystoreAesCipher(
         (Logger) $this$single.b(
            Q_2.b(Logger.class),
            null,
            parameters
         )
      );
   }

   /**
    * Builds a KeyStoreSigner from a Logger requested with AdapterQualifier (parameters built from
    * the KeyStoreSigner class) and from the KeyChainKeyManager definition, which is requested with
    * null parameters.
    */
   private static final TokenSigner provideAdapter(zj.a_2 $this$single, vj.a_2 $noName_1) {
      t_2.i($this$single, "$this$single");
      t_2.i($noName_1, "");
      AdapterQualifier parameters = AdapterQualifier.INSTANCE;
      return new KeyStoreSigner(
         (Logger) $this$single.b(
            Q_2.b(Logger.class),
            null,
            parameters
         ),
         (KeyChainKeyManager) $this$single.b(Q_2.b(KeyChainKeyManager.class), null, null)
      );
   }

   /**
    * Delegates entirely to CertificateProviderFactory.createCertificateProvider, and the resolver
    * argument is used for no lookup.
    */
   private static final CertificateProvider provideFactory(zj.a_2 $this$factory, vj.a_2 $noName_1) {
      t_2.i($this$factory, "$this$factory");
      t_2.i($noName_1, "");
      return CertificateProviderFactory.createCertificateProvider();
   }

   /**
    * Passes a resolved Context, a Logger requested with StoreQualifier (parameters built from the
    * KeyChainKeyManager class) and a resolved CertificateProvider to
    * KeyManagerFactory.createKeyManager. Context has no definition in this module.
    */
   private static final KeyChainKeyManager provideStore(zj.a_2 $this$single, vj.a_2 $noName_1) {
      t_2.i($this$single, "$this$single");
      t_2.i($noName_1, "");
      Context context = (Context) $this$single.b(Q_2.b(Context.class), null,
         null
      );
      StoreQualifier parameters = StoreQualifier.INSTANCE;
      return KeyManagerFactory.createKeyManager(
         context,
         (Logger) $this$single.b(
            Q_2.b(Logger.class),
            null,
            parameters
         ),
         (CertificateProvider) $this$single.b(
            Q_2.b(CertificateProvider.class),
            null, null
         )
      );
   }
}
