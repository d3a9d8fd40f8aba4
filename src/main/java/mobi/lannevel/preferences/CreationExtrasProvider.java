/*
 * Passed as the third provider to the ViewModelLazy of the account model in
 * AccountPreferencesActivity, which gives a null producer, so invoke returns the activity's
 * default extras there.
 */
package mobi.lannevel.preferences;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import hyp.Loader;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation extras of AccountPreferencesActivity's account view model: those of the given
 * producer, or else the activity's default extras.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0<CreationExtras> $provider;
   final ComponentActivity $activity;

   static {
      Loader.l(-818016265);
   }

   public CreationExtrasProvider(Function0<CreationExtras> provider, ComponentActivity owner) {
      super(0);
      $provider = provider;
      $activity = owner;
   }

   @Override
   public final CreationExtras invoke() {
      Function0<CreationExtras> producer = $provider;
      // A producer that returns null counts as no producer and also falls back to the defaults.
      if (producer != null) {
         CreationExtras extras = producer.invoke();
         if (extras != null) {
            return extras;
         }
      }
      // Read at each call, so the extras reflect the activity when the model is first created.
      return $activity.getDefaultViewModelCreationExtras();
   }
}
