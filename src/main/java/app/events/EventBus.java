/*
 * Keeps a map from event class to the subscriber objects registered for that class, and hands each
 * posted event to them. The map and each list have their own lock. A list is created on first use
 * by subscribe, post or unsubscribe and is never removed.
 */
package app.events;

import app.diag.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EventBus {
   public static final EventBus DEFAULT = new EventBus();
   /**
    * Keys are Class objects. Values are ArrayLists of subscribers, and each list also serves as
    * its own lock.
    */
   private final HashMap subscribers;

   public EventBus() {
      this.subscribers = new HashMap(10);
   }

   public static void logSubscriberCounts() {
      synchronized (DEFAULT.subscribers) {
         Iterator keys = DEFAULT.subscribers.keySet().iterator();

         while(keys.hasNext()) {
            Class key = (Class)keys.next();
            ArrayList value = (ArrayList)DEFAULT.subscribers.get(key);
            int size;
            // The map lock is held while each list is locked. Other methods take these locks one
            // at a time.
            synchronized (value) {
               size = value.size();
            }
            // Lists emptied by unsubscribe stay in the map, so entries with zero subscribers are
            // skipped.
            if (size > 0) {
               DebugLog.debug("SpiceEvents", "Class %s has %d subscribers", key.getName(), size);
            }
         }
      }

   }

   private ArrayList getOrCreateSubscribers(Class protocolClass) {
      ArrayList list;
      synchronized (this.subscribers) {
         list = (ArrayList)this.subscribers.get(protocolClass);
         if (list == null) {
            ArrayList created = new ArrayList(5);
            this.subscribers.put(protocolClass, created);
            return created;
         }
      }

      return list;
   }

   public void subscribe(Class id, Object obj) {
      ArrayList list = this.getOrCreateSubscribers(id);
      synchronized (list) {
         // Duplicates, judged by equals, are ignored, so a single unsubscribe removes the object.
         if (!list.contains(obj)) {
            list.add(obj);
         }
      }

   }

   public void post(EventSubscriber obj) {
      // Lookup uses the event's runtime class, so only subscribers registered for exactly that
      // class receive it.
      ArrayList list = this.getOrCreateSubscribers(obj.getClass());

      // snapshot under the lock so delivery runs without holding it
      Object[] snapshot;
      synchronized (list) {
         snapshot = list.toArray();
      }

      // Subscribers added or removed during delivery do not affect this pass.
      for (Object subscriber : snapshot) {
         obj.onEvent(subscriber);
      }

   }

   public void unsubscribe(Class id, Object obj) {
      // Unsubscribing from a class that has never been seen still creates an empty list for it.
      ArrayList list = this.getOrCreateSubscribers(id);
      synchronized (list) {
         list.remove(obj);
      }

   }
}
