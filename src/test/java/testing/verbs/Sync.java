package testing.verbs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.xmlpull.v1.XmlPullParser;

import testing.Driver;

/**
 * {@code sync}: the system's SyncManager runs the app's sync adapter now, as it does when a
 * periodic or requested sync falls due: it binds the service that answers
 * android.content.SyncAdapter, and for each account of the adapter's type that is syncable for its
 * authority and set to sync automatically (or asked for a sync), it starts a sync and waits for it
 * to finish. The authority and account type are those of the adapter's XML in the manifest.
 */
public final class Sync implements Driver.Verb {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Override
    public void play(Driver driver, String argument) throws Exception {
        Application application = driver.application();
        PackageManager packages = application.getPackageManager();
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(application.getPackageName());
        ServiceInfo info = packages.resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        String authority = null;
        String accountType = null;
        try (XmlResourceParser xml = info.loadXmlMetaData(packages, "android.content.SyncAdapter")) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("sync-adapter")) {
                    authority = xml.getAttributeValue(ANDROID, "contentAuthority");
                    accountType = xml.getAttributeValue(ANDROID, "accountType");
                }
            }
        }
        Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), bind).create().get();
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(bind));
        int synced = 0;
        for (Account account : AccountManager.get(application).getAccountsByType(accountType)) {
            if (ContentResolver.getIsSyncable(account, authority) <= 0
                    || !ContentResolver.getSyncAutomatically(account, authority)
                    && ShadowContentResolver.getStatus(account, authority, true).syncRequests == 0) {
                continue;
            }
            ShadowContentResolver.getStatus(account, authority, true).syncRequests = 0;
            CountDownLatch finished = new CountDownLatch(1);
            // The adapter answers only the system (its caller's uid is the system's).
            ShadowBinder.setCallingUid(Process.SYSTEM_UID);
            adapter.startSync(new ISyncContext.Stub() {
                @Override
                public void sendHeartbeat() {
                }

                @Override
                public void onFinished(SyncResult result) {
                    finished.countDown();
                }
            }, authority, account, new Bundle());
            ShadowBinder.setCallingUid(Process.myUid());
            // The app's main thread goes on meanwhile.
            long deadline = System.currentTimeMillis() + 60_000;
            while (!finished.await(10, TimeUnit.MILLISECONDS)) {
                if (System.currentTimeMillis() > deadline) {
                    throw driver.fail("the sync of " + account.name + " did not finish");
                }
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            synced++;
        }
        if (synced == 0) {
            throw driver.fail("no account is set to sync " + authority);
        }
    }
}
