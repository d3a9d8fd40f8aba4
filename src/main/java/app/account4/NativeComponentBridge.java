package app.account4;

import client.functions.ConfigBlock;

import hyp.Loader;

import java.util.Map;

import mobi.lannevel.client.DCClientApplication;

/**
 * Config block whose conversion and field setup run in native code.
 */
public final class NativeComponentBridge implements ConfigBlock {
    public Map properties;

    public DCClientApplication application;

    private static native Object[] $hyp$Bf91629fc(Map map, DCClientApplication application);

    @Override // client.functions.ConfigBlock
    public final native Object z(Object input);

    private static native void $hyp$Ef91629fc(Object target, Object state);

    // The field values are computed and assigned by the native runtime.
    public NativeComponentBridge(Map properties, DCClientApplication application) {
        // The order is fixed: the array built first is what the second call writes into this
        // instance.
        Object[] fields = $hyp$Bf91629fc(properties, application);
        $hyp$Ef91629fc(this, fields);
    }

    static {
        // Loads the native code before any native method here can run.
        Loader.l(-4304766);
    }
}
