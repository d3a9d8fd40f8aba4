package app.notifications;

/** Where the account chooser reads how many notifications wait on the server for an account. */
public interface NotificationsRepository {
    /** The number of notifications waiting for the account; 0 when it cannot be read. */
    int getNotificationCount(String accountName);
}
