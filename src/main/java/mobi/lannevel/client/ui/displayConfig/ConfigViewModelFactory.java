package mobi.lannevel.client.ui.displayConfig;

import Ib.v_2;

import androidx.lifecycle.Y_2;

import e.j_2;

import hyp.Loader;
import hyp.Value;

public final class ConfigViewModelFactory extends v_2 implements Hb.a_2 {
  final j_2 module;
  
  static {
    Loader.l(189246588);
  }
  
  private static native Object[] $hyp$Bfe441dba(j_2 module);
  
  private static native void $hyp$Efe441dba(Object target, Object state);
  
  public ConfigViewModelFactory(j_2 module) {
    this.module = module;
    // The fields are set first. The superclass argument comes from element 1 of the returned
    // array, which must be a Value.
    Object[] state = $hyp$Bfe441dba(module);
    super(((Value) state[1]).i);
    $hyp$Efe441dba(this, state);
  }
  
  @Override
  public final native Y_2.c_2 d();
}
