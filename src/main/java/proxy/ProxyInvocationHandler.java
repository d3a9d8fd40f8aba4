/*
 * Routes java.lang.reflect.Proxy calls to ProxyHelpers.handleInvocation, passing the class, map,
 * two Lazy resolvers and list of extra interfaces captured at construction.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import lazy.Lazy;

class ProxyInvocationHandler implements InvocationHandler {
    private final Class type;
    private final Map map;
    private final Lazy firstResolver;
    private final Lazy secondResolver;
    private final List extraInterfaces;

    public ProxyInvocationHandler(Class type, Map map, Lazy firstResolver, Lazy secondResolver, List extraInterfaces) {
        this.type = type;
        this.map = map;
        this.firstResolver = firstResolver;
        this.secondResolver = secondResolver;
        this.extraInterfaces = extraInterfaces;
    }

    /**
     * Every call on the proxy reaches this method, including equals, hashCode and toString from
     * Object. The handler adds nothing and returns whatever handleInvocation returns.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxyHelpers.handleInvocation(this.type, this.map, this.firstResolver, this.secondResolver, this.extraInterfaces, proxy, method, args);
    }
}
