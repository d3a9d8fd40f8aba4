package app.di4;

import Hb.a_2;

import Ib.Q_2;

import app.keychain.KeyChainKeyManager;

import vj.b_2;

// Parameters passed when resolving the Logger for the KeyChainKeyManager.
public final class StoreQualifier implements a_2 {
   public static final StoreQualifier INSTANCE = new StoreQualifier();

   @Override
   public final vj.a_2 invoke() {
      return b_2.b(
         Q_2.b(KeyChainKeyManager.class).D()
      );
   }
}
