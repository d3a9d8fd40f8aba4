package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import androidx.lifecycle.Z_2;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

/**
 * Supplier whose d runs natively. The owner is kept before super() so the field is set while
 * LambdaBase initialises.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Supplier {
   final BaseComponentActivity activity;

   static {
      Loader.l(246831747);
   }

   private static native Object[] $hyp$Bac021035(BaseComponentActivity owner);

   private static native void $hyp$Eac021035(Object self, Object state);

   public ViewModelStoreProvider(BaseComponentActivity owner) {
      activity = owner;
      Object[] os = $hyp$Bac021035(owner);
      // os[1] must be a Value, and its int goes to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Eac021035(this, os);
   }

   @Override
   public final native Z_2 d();
}
