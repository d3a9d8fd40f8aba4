/*
 * Contract for pushing, popping, replacing, opening, closing and resolving string routes, plus
 * registering a ChannelListener. Each route method takes an e_2 argument and returns an Object.
 */
package app.navigation.contract;

import connection.setup.StepListener;

import wb.e_2;

public interface NavigationRouter {
    Object pushRoute(String str, e_2 continuation);

    void addListener(ChannelListener onSuccess);

    Object popRoute(e_2 continuation);

    Object replaceRoute(String str, StepListener listener, e_2 continuation);

    /**
     * Default-argument helper: when i & 2 is set, stepListener is replaced with null before
     * delegating to replaceRoute. Any non-null obj throws UnsupportedOperationException instead.
     */
    public static Object replaceRoute$default(NavigationRouter navigationRouter, String str, StepListener stepListener, e_2 continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
        }
        if ((i & 2) != 0) {
            stepListener = null;
        }
        return navigationRouter.replaceRoute(str, stepListener, continuation);
    }

    Object openRoute(String str, e_2 continuation);

    Object closeRoute(String str, e_2 continuation);

    Object resolveRoute(String str, e_2 continuation);
}
