package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

import viewmodel.CreationExtras;

/**
 * Supplier whose d runs natively. Both captured fields are set before super(), so they hold their
 * values during superclass construction.
 */
public final class CreationExtrasProvider extends LambdaBase implements Supplier {
   final Supplier $provider;
   final BaseComponentActivity $activity;

   static {
      Loader.l(-818016265);
   }

   private static native Object[] $hyp$Be0c27f75(Supplier provider, BaseComponentActivity owner);

   private static native void $hyp$Ee0c27f75(Object self, Object state);

   public CreationExtrasProvider(Supplier provider, BaseComponentActivity owner) {
      $provider = provider;
      $activity = owner;
      Object[] os = $hyp$Be0c27f75(provider, owner);
      // os[1] must hold a Value, and its int is handed to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Ee0c27f75(this, os);
   }

   @Override
   public final native CreationExtras d();
}
