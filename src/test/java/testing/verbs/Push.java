package testing.verbs;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;

import testing.Driver;

/**
 * {@code push KEY=VALUE, KEY=VALUE...}: Firebase delivers a data message to the app: the service
 * that answers com.google.firebase.MESSAGING_EVENT in the manifest gets it in onMessageReceived.
 */
public final class Push implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        Map<String, String> data = new LinkedHashMap<>();
        for (String pair : argument.split(",")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) {
                throw driver.fail("write it as: push KEY=VALUE, KEY=VALUE...");
            }
            data.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(driver.application().getPackageName());
        ResolveInfo found = driver.application().getPackageManager().resolveService(event, PackageManager.GET_META_DATA);
        if (found == null) {
            throw driver.fail("no service of the manifest takes Firebase messages");
        }
        Service service = Robolectric.buildService(Class.forName(found.serviceInfo.name).asSubclass(Service.class), event)
                .create().get();
        RemoteMessage message = new RemoteMessage.Builder("standin@fcm.googleapis.com")
                .setMessageId(UUID.randomUUID().toString()).setData(data).build();
        ((FirebaseMessagingService) service).onMessageReceived(message);
    }
}
