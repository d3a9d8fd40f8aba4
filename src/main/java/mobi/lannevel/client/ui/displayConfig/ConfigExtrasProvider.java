/*
 * Supplies view-model creation extras on demand as a Kotlin no-argument function, so a lazy
 * view-model holder asks for them only when it builds the model.
 */
package mobi.lannevel.client.ui.displayConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import hyp.Loader;

/**
 * The creation extras of DisplayConfigActivity's view model: those of the given supplier, or else
 * the activity's default extras.
 */
public final class ConfigExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  final Function0<CreationExtras> supplier;
  
  final ComponentActivity module;
  
  static {
    Loader.l(474170101);
  }
  
  public ConfigExtrasProvider(Function0<CreationExtras> supplier, ComponentActivity module) {
    super(0);
    this.supplier = supplier;
    this.module = module;
  }
  
  @Override
  public final CreationExtras invoke() {
    // A null supplier and a supplier that returns null both fall through to the activity's
    // defaults; DisplayConfigActivity passes null, so it always gets the defaults.
    if (supplier != null) {
      CreationExtras extras = supplier.invoke();
      if (extras != null) {
        return extras;
      }
    }
    return module.getDefaultViewModelCreationExtras();
  }
}
