/*
 * Source of network states: current selection, look-ahead, and take-next.
 */
package app.network;

public interface NetworkQueue {
    NetworkState getCurrent();
    NetworkState peek();
    NetworkState poll();
}
