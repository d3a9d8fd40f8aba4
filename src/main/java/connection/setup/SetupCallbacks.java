package connection.setup;

import android.os.Bundle;

import app.navigation.contract.NotificationInfo;

/**
 * Setup lifecycle callbacks to the host UI.
 */
public interface SetupCallbacks {

    void onSetupStarted();

    /**
     * The NotificationInfo travels next to the result Bundle, not inside it.
     */
    void onSetupResult(Bundle data, NotificationInfo notificationInfo);

    void onSetupSaved(Bundle data);
}
