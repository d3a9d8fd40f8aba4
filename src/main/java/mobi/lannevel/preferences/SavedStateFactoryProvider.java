package mobi.lannevel.preferences;

import internal.LambdaBase;

import client.functions.Supplier;

import androidx.lifecycle.Y_2;

import base.BaseComponentActivity;

import hyp.Loader;
import hyp.Value;

/**
 * Supplier whose d runs natively. The activity is stored before super() so it is set while
 * LambdaBase initialises.
 */
public final class SavedStateFactoryProvider extends LambdaBase implements Supplier {
   final BaseComponentActivity $activity;

   static {
      Loader.l(-2095175174);
   }

   private static native Object[] $hyp$Bac1e3f37(BaseComponentActivity owner);

   private static native void $hyp$Eac1e3f37(Object self, Object state);

   public SavedStateFactoryProvider(BaseComponentActivity owner) {
      $activity = owner;
      Object[] os = $hyp$Bac1e3f37(owner);
      // os[1] must be a Value, and its int is passed to LambdaBase.
      super(((Value) os[1]).i);
      $hyp$Eac1e3f37(this, os);
   }

   @Override
   public final native Y_2.c_2 d();
}
