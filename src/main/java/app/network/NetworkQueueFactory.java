package app.network;

import Hb.a_2;

public abstract class NetworkQueueFactory {
    public static NetworkQueue newNetworkQueue(a_2 source) {
        // A null source gives the shared empty queue instead of failing.
        if (source != null) return new NetworkQueueImpl(source);
        return EmptyNetwork.INSTANCE;
    }
}
