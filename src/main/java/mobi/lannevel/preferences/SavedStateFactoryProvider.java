/*
 * Supplies the send-log model's factory to ViewModelLazy. In InjectingActivity that getter wraps
 * the normal factory through DefaultViewModelFactories, so the model is built by that wrapped
 * factory.
 */
package mobi.lannevel.preferences;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import hyp.Loader;

/**
 * The factory of AccountPreferencesActivity's send-log view model: the activity's default one.
 */
public final class SavedStateFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity $activity;

   static {
      Loader.l(-2095175174);
   }

   public SavedStateFactoryProvider(ComponentActivity owner) {
      super(0);
      $activity = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // Not cached: the activity is asked each time, in practice when the model is first created.
      return $activity.getDefaultViewModelProviderFactory();
   }
}
