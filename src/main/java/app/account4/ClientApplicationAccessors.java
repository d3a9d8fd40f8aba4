/*
 * Static setters that write injected values straight into fields of a DCClientApplication.
 */
package app.account4;

import camera.CameraAppBinding;

import mobi.lannevel.client.DCClientApplication;

public abstract class ClientApplicationAccessors {
    public static void setPreferencesProvider(DCClientApplication application, PreferencesProvider preferencesProvider) {
        application.preferenceProvider = preferencesProvider;
    }

    public static void setExternalComponent(DCClientApplication application, CameraAppBinding external) {
        // The CameraAppBinding is stored in the field named accountStore.
        application.accountStore = external;
    }
}
