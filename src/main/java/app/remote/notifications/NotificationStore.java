package app.remote.notifications;

import java.util.ArrayList;

import app.diag.DebugLog;
import notification.LaunchNotification;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;

/**
 * Storage object that maintains a list of all the notifications received from the server.
 * 
 */
public class NotificationStore {

   /**
    * Reference to this object for the singleton pattern.
    */
   private static NotificationStore instance;

   // controls access to the list itself
   private static final Object listLock = new Object();

   // controls access to the instance
   private static final Object instanceLock = new Object();

   /**
    * A list of the all the notifications received from the server.
    */
   protected ArrayList notifications;

   /**
    * Listeners share listLock with the notifications list.
    */
   protected ArrayList listeners;

   /**
    * Protected, so instances come only from getInstance or from subclasses.
    */
   protected NotificationStore() {
      notifications = new ArrayList();
      listeners = new ArrayList();
   }

   /**
    * Clears the notifications held by the existing instance, if any. The instance itself is kept.
    */
   public static void clearInstance() {
      // Only the contents are emptied. The singleton and its listeners stay, and listeners are not
      // notified of the change.
      synchronized (instanceLock) {
         if (instance != null) {
            instance.clearNotifications();
         }

      }
   }

   /**
    * Clear all of the items out of the the list.
    */
   private void clearNotifications() {
      synchronized (listLock) {
         // This class never sets the list to null, yet every access still checks for it.
         if (this.notifications != null) {
            this.notifications.clear();
         }
      }
   }

   /**
    * Returns an instance of NotificationStore. If none has been created it is created here. This also
    * defers the instantiation of the class to first getInstance call.
    * 
    * @return An instance of NotificationStore.
    */
   public static NotificationStore getInstance() {
      // let's make sure that we do not create two instances
      // by accident when multiple threads are calling us
      synchronized (instanceLock) {
         // Created lazily under instanceLock, so concurrent first calls all get the same instance.
         if (instance == null) {
            instance = new NotificationStore();
         }

         return instance;
      }
   }

   public void addNotification(final RemoteNotification nData) {
      synchronized (listLock) {
         // Looked up under the same hold of listLock as the update below, so no other thread can
         // move the entries in between.
         final int idx = this.indexOfNotification(new LaunchNotification(nData.getPackageName(), nData.getTag(),
               nData.getNotificationId()));
         if (this.notifications == null) {
            DebugLog.warn("NotificationList",
                  "Attempting to add a notification when the notifications list has been destroyed - notification not added.");
            return;
         }

         // An entry with a matching key is replaced at its position, otherwise the new one is
         // appended. A new RemoteNotification starts undismissed, so replacing a dismissed entry
         // makes it visible again.
         if (idx == -1) {
            this.notifications.add(nData);
         } else {
            // replace the existing entry in place
            this.notifications.set(idx, nData);
         }
      }
      // Called after listLock is released; notifyListeners takes the lock again.
      this.notifyListeners();
   }

   public void addListener(final NotificationsListener listener) {
      // list access is protected with list lock
      synchronized (listLock) {
         this.listeners.add(listener);
      }
   }

   /**
    * A null item is not clearable. For any other item, clearable must have been set, because the
    * Boolean is unboxed here.
    */
   public boolean isClearable(final RemoteNotification item) {
      if (item != null) {
         return item.getClearable();
      } else {
         return false;
      }
   }

   /**
    * Dismissable means not ongoing. A null item gives false; otherwise ongoing must have been set
    * before it is unboxed.
    */
   public boolean isDismissable(final RemoteNotification item) {
      if (item != null) {
         return !item.getOngoing();
      } else {
         return false;
      }
   }

   /**
    * Reports a content click for the item's key to the endpoint. The local list is left unchanged
    * and listeners are not notified.
    */
   public void cancelNotification(final RemoteNotification item) {
      if (item != null) {
         final LaunchNotification cn = new LaunchNotification(item.getPackageName(), item.getTag(),
               item.getNotificationId());
         final NotificationsEndpoint dpInformant = NotificationsEndpoint.getInstance();
         dpInformant.onContentClicked(cn);
      }
   }

   /**
    * Two passes under one lock: the first counts undismissed entries to size the array exactly,
    * the second fills it. For example, 5 entries with 2 dismissed give an array of 3, in list
    * order.
    */
   public RemoteNotification[] getVisibleNotifications() {
      synchronized (listLock) {
		if (this.notifications != null) {
			final int n = this.notifications.size();
			int nVisible = 0;

			for (int i = 0; i < n; i++) {
				final RemoteNotification item = (RemoteNotification) this.notifications
						.get(i);

				if (!item.isDismissed()) {
					nVisible++;
				}
			}

			final RemoteNotification[] vNotifications = new RemoteNotification[nVisible];

			int k = 0;

			for (int j = 0; j < n; j++) {
				final RemoteNotification item = (RemoteNotification) this.notifications
						.get(j);

				if (!item.isDismissed()) {
					vNotifications[k] = item;
					k++;
				}
			}

			return vNotifications;
		} else {
			DebugLog.debug(
					"NotificationList",
					"Attempting to copy the visible notification list when the notifications list has been destroyed.");
			// A destroyed list yields an empty array, never null.
			return new RemoteNotification[] {};
		}
      }
	}

   /**
    * The item is flagged rather than removed, so it stays in the list and only drops out of
    * getVisibleNotifications. The flag is set outside listLock.
    */
   public void dismissNotification(final RemoteNotification item) {
      if (item != null) {
         item.setDismissed(true);

         final LaunchNotification cn = new LaunchNotification(item.getPackageName(), item.getTag(), item
               .getNotificationId());
         final NotificationsEndpoint dpInformant = NotificationsEndpoint.getInstance();
         dpInformant.onDismiss(cn);

         notifyListeners();
      }
   }

   /**
    * Indexes are positions in visibleNotifications, not in the store's list. Indexes at or past
    * its length are skipped, and listeners are notified once after the loop.
    */
   public void dismissNotifications(final RemoteNotification[] visibleNotifications,
         final int[] indexes) {
      if ((visibleNotifications != null) && (indexes != null)) {
         for (final int element : indexes) {
            if (element < visibleNotifications.length) {
               final RemoteNotification item = visibleNotifications[element];
               item.setDismissed(true);

               final LaunchNotification cn = new LaunchNotification(item.getPackageName(), item.getTag(),
                     item.getNotificationId());
               final NotificationsEndpoint dpInformant = NotificationsEndpoint.getInstance();
               dpInformant.onDismiss(cn);
            }
         }

         notifyListeners();
      }
   }

   /**
    * Returns the list index of the notification matching the given key. Returns -1 if no
    * notification matches.
    * 
    * @param cn
    *           The key of the notification we are searching for.
    * @return The list index of the matching notification. -1 if not found.
    */
   public int indexOfNotification(final LaunchNotification cn) {
      // The first match wins, and an empty list gives -1. cn is dereferenced once per entry.
      synchronized (listLock) {
         if (this.notifications != null) {
            for (int i = 0; i < notifications.size(); i++) {
               if (cn.matches((RemoteNotification) this.notifications.get(i))) {
                  return i;
               }
            }
         } else {
            DebugLog.warn("NotificationList",
                  "Attempting to find a notification when the notifications list has been destroyed.");
            return -1;
         }
      }
      return -1;
   }

   public void notifyListeners() {
      // list access is protected with list lock
      synchronized (listLock) {
         // Listeners run while listLock is held and receive the live list, not a copy. Adding or
         // removing a listener from the callback changes the list being iterated and throws
         // ConcurrentModificationException.
         for (final NotificationsListener listener : (ArrayList<NotificationsListener>) this.listeners) {
            listener.onNotificationsChanged(this.notifications);
         }
      }
   }

   /**
    * Removes only the first matching entry. Listeners are notified only when something was
    * actually removed.
    */
   public void removeNotification(final LaunchNotification cn) {
      boolean removedItem = false;

      synchronized (listLock) {
         if (this.notifications == null) {
            DebugLog.warn("NotificationList",
                  "Attempting to remove a notification when the notifications list has been destroyed.");
            return;
         }

         for (int i = 0; i < this.notifications.size(); i++) {
            if (cn.matches((RemoteNotification) this.notifications.get(i))) {
               this.notifications.remove(i);
               removedItem = true;
               break;
            }
         }
      }

      if (removedItem) {
         notifyListeners();
      }
   }

   public void removeListener(final NotificationsListener lis) {
      // list access is protected with list lock
      synchronized (listLock) {
         this.listeners.remove(lis);
      }
   }
}
