/*
 * Holds a notification title resource ID as a mutable static int.
 */
package app.notify;

public abstract class NotificationResIds {
    public static int titleResId = 2131886086;
}
