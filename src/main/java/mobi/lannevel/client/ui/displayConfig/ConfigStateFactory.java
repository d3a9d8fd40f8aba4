/*
 * Returns the activity's view-model store when invoked, so the view model lives in, and is shared
 * through, that store.
 */
package mobi.lannevel.client.ui.displayConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import hyp.Loader;

/**
 * The store of DisplayConfigActivity's view model: the activity's own store.
 */
public final class ConfigStateFactory extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final ComponentActivity module;
  
  static {
    Loader.l(1353997832);
  }
  
  public ConfigStateFactory(ComponentActivity module) {
    super(0);
    this.module = module;
  }
  
  @Override
  public final ViewModelStore invoke() {
    // The store is read on each call, not captured at construction.
    return module.getViewModelStore();
  }
}
