package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import androidx.lifecycle.Y_2;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

/**
 * Supplier whose d runs natively. The owner is stored before super() so it is already set during
 * superclass construction.
 */
public final class DefaultFactoryProvider extends LambdaBase implements Supplier {
   final BaseComponentActivity activity;

   static {
      Loader.l(-1544998732);
   }

   private static native Object[] $hyp$Babf3f8b4(BaseComponentActivity owner);

   private static native void $hyp$Eabf3f8b4(Object self, Object state);

   public DefaultFactoryProvider(BaseComponentActivity owner) {
      activity = owner;
      Object[] os = $hyp$Babf3f8b4(owner);
      // os[1] must be a Value, and its int is passed to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Eabf3f8b4(this, os);
   }

   @Override
   public final native Y_2.c_2 d();
}
