/*
 * Returns the activity's default view-model factory when invoked, for use by a lazy view-model
 * holder.
 */
package mobi.lannevel.client.ui.displayConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import hyp.Loader;

/**
 * The factory of DisplayConfigActivity's view model: the activity's default one.
 */
public final class ConfigViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final ComponentActivity module;
  
  static {
    Loader.l(189246588);
  }
  
  public ConfigViewModelFactory(ComponentActivity module) {
    super(0);
    this.module = module;
  }
  
  @Override
  public final ViewModelProvider.Factory invoke() {
    // This is a virtual call: for DisplayConfigActivity it reaches BaseDisplayConfigActivity's
    // override, which wraps the superclass factory.
    return module.getDefaultViewModelProviderFactory();
  }
}
