package app.di4;

import Hb.a_2;

import Ib.Q_2;

import crypto.Encryptor;

import vj.b_2;

// Parameters passed when resolving the Logger for the Encryptor.
public final class RepositoryQualifier implements a_2 {
   public static final RepositoryQualifier INSTANCE = new RepositoryQualifier();

   @Override
   public final vj.a_2 invoke() {
      return b_2.b(
         Q_2.b(Encryptor.class).D()
      );
   }
}
