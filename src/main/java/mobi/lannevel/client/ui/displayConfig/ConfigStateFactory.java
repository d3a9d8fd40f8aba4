package mobi.lannevel.client.ui.displayConfig;

import Ib.v_2;

import androidx.lifecycle.Z_2;

import e.j_2;

import hyp.Loader;
import hyp.Value;

public final class ConfigStateFactory extends v_2 implements Hb.a_2 {
  final j_2 module;
  
  static {
    Loader.l(1353997832);
  }
  
  private static native Object[] $hyp$Bfe52353b(j_2 module);
  
  private static native void $hyp$Efe52353b(Object target, Object state);
  
  public ConfigStateFactory(j_2 module) {
    this.module = module;
    // The fields are set first. The superclass argument is element 1 of the native result, which
    // has to be a Value.
    Object[] state = $hyp$Bfe52353b(module);
    super(((Value) state[1]).i);
    $hyp$Efe52353b(this, state);
  }
  
  @Override
  public final native Z_2 d();
}
