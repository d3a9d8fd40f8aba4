/*
 * Builds a NetworkQueueImpl over the given source, or returns EmptyNetwork.INSTANCE when source is
 * null.
 */
package app.network;

import kotlin.jvm.functions.Function0;

public abstract class NetworkQueueFactory {
    public static NetworkQueue newNetworkQueue(Function0 source) {
        if (source != null) return new NetworkQueueImpl(source);
        return EmptyNetwork.INSTANCE;
    }
}
