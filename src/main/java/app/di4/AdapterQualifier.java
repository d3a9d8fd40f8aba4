package app.di4;

import Hb.a_2;

import Ib.Q_2;

import app.keychain.KeyStoreSigner;

import vj.b_2;

// Parameters passed when resolving the Logger for the KeyStoreSigner.
public final class AdapterQualifier implements a_2 {
   public static final AdapterQualifier INSTANCE = new AdapterQualifier();

   @Override
   public final vj.a_2 invoke() {
      return b_2.b(
         Q_2.b(KeyStoreSigner.class).D()
      );
   }
}
