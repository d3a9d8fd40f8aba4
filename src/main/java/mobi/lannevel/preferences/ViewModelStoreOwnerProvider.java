package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import androidx.lifecycle.Z_2;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

/**
 * Supplier whose d runs natively. The activity field is assigned before super() so it is set
 * during superclass construction.
 */
public final class ViewModelStoreOwnerProvider extends LambdaBase implements Supplier {
   final BaseComponentActivity $activity;

   static {
      Loader.l(-189071475);
   }

   private static native Object[] $hyp$Bac2c56b8(BaseComponentActivity owner);

   private static native void $hyp$Eac2c56b8(Object self, Object state);

   public ViewModelStoreOwnerProvider(BaseComponentActivity owner) {
      $activity = owner;
      Object[] os = $hyp$Bac2c56b8(owner);
      // os[1] must be a Value, and its int goes to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Eac2c56b8(this, os);
   }

   @Override
   public final native Z_2 d();
}
