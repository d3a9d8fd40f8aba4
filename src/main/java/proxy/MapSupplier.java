/*
 * No-argument function that runs ProxyHelpers.computeValue on the map it was built with each time
 * invoke is called.
 */
package proxy;

import client.functions.Function0;

import java.util.Map;

class MapSupplier implements Function0 {
    private final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public Object invoke() {
        return ProxyHelpers.computeValue(this.map);
    }
}
