package mobi.lannevel.client.ui.displayConfig;

import Ib.v_2;

import e.j_2;

import hyp.Loader;
import hyp.Value;

public final class ConfigExtrasProvider extends v_2 implements Hb.a_2 {
  final Hb.a_2 supplier;
  
  final j_2 module;
  
  static {
    Loader.l(474170101);
  }
  
  private static native Object[] $hyp$B3312a47b(Hb.a_2 supplier, j_2 module);
  
  private static native void $hyp$E3312a47b(Object target, Object state);
  
  public ConfigExtrasProvider(Hb.a_2 supplier, j_2 module) {
    this.supplier = supplier;
    this.module = module;
    // Both fields are assigned before the native call. super receives field i of the Value at
    // index 1 of the returned array.
    Object[] state = $hyp$B3312a47b(supplier, module);
    super(((Value) state[1]).i);
    $hyp$E3312a47b(this, state);
  }
  
  @Override
  public final native Y2.a_2 d();
}
