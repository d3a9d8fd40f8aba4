package notification;

import android.text.TextUtils;

import app.remote.notifications.RemoteNotification;

/**
 * Key of one remote notification: the package that posted it, its tag and its id, plus the unique
 * id the server gave it. A session started from a notification carries one of these, and the
 * notifications endpoint reports clicks and dismissals with it.
 */
public final class LaunchNotification {
    /** A launch that came from no notification. */
    public static final LaunchNotification NONE = new LaunchNotification(null, null, null, null);

    private final String packageName;
    private final String tag;
    private final String notificationId;
    private final String unid;

    public LaunchNotification(String packageName, String tag, String notificationId) {
        this(packageName, tag, notificationId, null);
    }

    public LaunchNotification(String packageName, String tag, String notificationId, String unid) {
        this.packageName = packageName;
        this.tag = tag;
        this.notificationId = notificationId;
        this.unid = unid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTag() {
        return tag;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getUnid() {
        return unid;
    }

    /**
     * True when the remote notification has the same package, tag and id.
     */
    public boolean matches(RemoteNotification notification) {
        return TextUtils.equals(packageName, notification.getPackageName())
                && TextUtils.equals(tag, notification.getTag())
                && TextUtils.equals(notificationId, notification.getNotificationId());
    }

    @Override
    public String toString() {
        return "LaunchNotification(packageName=" + packageName + ", tag=" + tag
                + ", notificationId=" + notificationId + ", unid=" + unid + ")";
    }
}
