/*
 * Gives ViewModelLazy the store for the send-log model, so the model lives in the activity's own
 * store and survives recreation with it.
 */
package mobi.lannevel.preferences;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import hyp.Loader;

/**
 * The store of AccountPreferencesActivity's send-log view model: the activity's own store.
 */
public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity $activity;

   static {
      Loader.l(-189071475);
   }

   public ViewModelStoreOwnerProvider(ComponentActivity owner) {
      super(0);
      $activity = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      // Asked on each call rather than cached, so it always returns the activity's current store.
      return $activity.getViewModelStore();
   }
}
