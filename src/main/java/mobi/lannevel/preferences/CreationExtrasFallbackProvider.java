package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

import viewmodel.CreationExtras;

/**
 * Supplier whose d runs natively. The provider and activity are both assigned before super(), so
 * they are set while LambdaBase initialises.
 */
public final class CreationExtrasFallbackProvider extends LambdaBase implements Supplier {
   final Supplier $provider;
   final BaseComponentActivity $activity;

   static {
      Loader.l(218692827);
   }

   private static native Object[] $hyp$Be0ecc5f8(Supplier provider, BaseComponentActivity owner);

   private static native void $hyp$Ee0ecc5f8(Object self, Object state);

   public CreationExtrasFallbackProvider(Supplier provider, BaseComponentActivity owner) {
      $provider = provider;
      $activity = owner;
      Object[] os = $hyp$Be0ecc5f8(provider, owner);
      // os[1] must hold a Value, and its int is handed to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Ee0ecc5f8(this, os);
   }

   @Override
   public final native CreationExtras d();
}
