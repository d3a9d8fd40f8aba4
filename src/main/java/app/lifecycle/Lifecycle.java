/*
 * Declares a component that takes a listener callback and can be started and stopped.
 */
package app.lifecycle;

import proto.geometry.Decorations;

public interface Lifecycle {
    void setCallback(Decorations.Listener listener);

    void start();

    void stop();
}
