/*
 * Hands out connected networks one at a time, each at most once, from a pending queue filled from
 * a source function. The pending queue is built lazily on first use. When it has no usable entry,
 * peek and poll call source again. If that fresh snapshot yields a connected, unseen network, the
 * rest of the snapshot is appended to the pending queue. Networks returned by poll join
 * seenNetworks, which is never cleared. All public methods synchronize on that set.
 */
package app.network;

import app.diag.DebugLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;

final class NetworkQueueImpl implements NetworkQueue {
    public NetworkQueueImpl(Function0 source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // The field initializer has already set seenNetworks before this body runs, so the lock is
        // never null.
        this.lock = seenNetworks;
        this.pending = LazyKt.lazy(() -> createQueue());
    }

    @Override
    public NetworkState getCurrent() {
        // Null until the first successful poll; peek never changes it.
        synchronized(lock) { return selected; }
    }

    public NetworkState peek() {
        synchronized(lock) {
            Queue<NetworkState> queue = getQueue();
            // Discards non-connected and already returned entries from the head of the pending
            // queue, so peek also removes entries.
            NetworkState network = peekConnected(queue);
            if (network == null) {
                Queue<NetworkState> online = (Queue<NetworkState>) source.invoke();
                // The snapshot is trimmed at its head too, so the appended entries start with the
                // network found; a later poll takes that same network from the pending queue.
                network = peekConnected(online);
                if (network != null) queue.addAll(online);
                else network = null;
            }
            return network;
        }
    }

    public NetworkState poll() {
        synchronized(lock) {
            NetworkState network = pollConnected(getQueue());
            if (network == null) {
                Queue<NetworkState> online = (Queue<NetworkState>) source.invoke();
                network = pollConnected(online);
                // The returned network is already removed from the snapshot, so only the entries
                // after it are appended.
                if (network != null) getQueue().addAll(online);
                else network = null;
            }
            if (network != null) {
                DebugLog.debug("NetworkQueue", "Network Selection: %s", network);
                this.selected = network;
            }
            return network;
        }
    }

    private NetworkState peekConnected(Queue<NetworkState> queue) {
        for (NetworkState c = queue.peek(); c != null; c = queue.peek()) {
            if (NetworkStatesKt.isConnected(c) && !seenNetworks.contains(c)) return c;
            queue.poll();
        }
        return null;
    }

    private NetworkState pollConnected(Queue<NetworkState> queue) {
        // Example: pending [A connected, B unknown, C connected] gives A on the first poll. The
        // second poll drops B and gives C. The third poll finds the queue empty, calls source, and
        // for [A, C, D connected] skips A and C as seen and gives D.
        for (NetworkState c = queue.poll(); c != null; c = queue.poll()) {
            if (addIfConnected(c)) return c;
        }
        return null;
    }

    private boolean addIfConnected(NetworkState network) {
        // add returns false for a network already handed out. NetworkStateImpl keeps identity
        // equality, so a copied state counts as new.
        if (NetworkStatesKt.isConnected(network)) return seenNetworks.add(network);
        return false;
    }
    private Queue<NetworkState> createQueue() { return new LinkedList<>((Collection<NetworkState>) source.invoke()); }
    private Queue<NetworkState> getQueue()    { return (Queue<NetworkState>) pending.getValue(); }

    private       NetworkState                      selected;
    private final Object                            lock;
    private final Function0                         source;
    private final Lazy                              pending;
    private final LinkedHashSet<NetworkState>       seenNetworks = new LinkedHashSet<>();
}
