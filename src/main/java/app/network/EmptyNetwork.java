/*
 * Null-object NetworkQueue whose getCurrent, poll and peek return null. ConnectionState.build uses
 * its single shared instance in place of a missing network.
 */
package app.network;

import org.jetbrains.annotations.Nullable;

public final class EmptyNetwork implements NetworkQueue {
    @Nullable
    public NetworkState getCurrent() {
        return null;
    }

    @Nullable
    public NetworkState poll() {
        return null;
    }

    @Nullable
    public NetworkState peek() {
        return null;
    }

    public static final EmptyNetwork INSTANCE = new EmptyNetwork();

    private EmptyNetwork() {
    }
}
