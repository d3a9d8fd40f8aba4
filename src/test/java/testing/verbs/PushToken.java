package testing.verbs;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.Robolectric;

import testing.Driver;
import testing.SystemFirebaseMessaging;

/**
 * {@code push-token}: Firebase replaces the app instance's registration token (as it does from time
 * to time) and hands the new one to the service that answers com.google.firebase.MESSAGING_EVENT
 * in the manifest, in onNewToken.
 */
public final class PushToken implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        if (!argument.isEmpty()) {
            throw driver.fail("write it as: push-token");
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(driver.application().getPackageName());
        ResolveInfo found = driver.application().getPackageManager().resolveService(event, PackageManager.GET_META_DATA);
        if (found == null) {
            throw driver.fail("no service of the manifest takes Firebase messages");
        }
        Service service = Robolectric.buildService(Class.forName(found.serviceInfo.name).asSubclass(Service.class), event)
                .create().get();
        ((FirebaseMessagingService) service).onNewToken(SystemFirebaseMessaging.renewToken());
    }
}
