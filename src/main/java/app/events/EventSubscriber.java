/*
 * A posted event. EventBus calls onEvent once for each subscriber.
 */
package app.events;

public interface EventSubscriber {
   void onEvent(Object subscriber);
}
