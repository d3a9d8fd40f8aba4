package app.account4;

import app.notifications.NotificationViewInjector;

/**
 * Declares no members; a subclass implements notification view injection.
 */
public abstract class NotificationComponent implements E9.e_2, L9.a_2, NotificationViewInjector {
}
