/*
 * Holds a class and a map, and runs ProxyHelpers.computeTypedValue on them only when invoke is
 * called.
 */
package proxy;

import client.functions.Function0;

import java.util.Map;

class ClassMapSupplier implements Function0 {
    private final Class type;
    private final Map map;

    public ClassMapSupplier(Class type, Map map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public Object invoke() {
        return ProxyHelpers.computeTypedValue(this.type, this.map);
    }
}
