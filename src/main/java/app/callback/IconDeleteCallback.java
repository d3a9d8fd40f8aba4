/*
 * Callback for deleting one icon, identified by account name and launch id.
 */
package app.callback;

public interface IconDeleteCallback {

    void deleteIcon(String accountName, String launchId);
}
