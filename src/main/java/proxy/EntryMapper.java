/*
 * One-argument function that casts its argument to Map.Entry and passes it to
 * ProxyHelpers.transformEntry. It holds no state, so INSTANCE can be shared.
 */
package proxy;

import client.functions.Function1;

import java.util.Map;

class EntryMapper implements Function1 {
    public static final EntryMapper INSTANCE = new EntryMapper();

    public EntryMapper() {}

    @Override
    public Object invoke(Object entry) {
        return ProxyHelpers.transformEntry((Map.Entry) entry);
    }
}
