package testing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The phone's browser, Chrome, as the package manager knows it: its package with its version and
 * signing certificate, the activity that opens http and https links, and its custom-tabs service.
 * Chrome is signed with Google's release certificate; the certificate is the one Google Play
 * services' basement library (play-services-basement 18.4.0, GoogleCertificates) keeps for
 * recognising Google's apps. What the browser does with a page is another host's part (the verb
 * browser-sign-in).
 */
public final class SystemBrowser {
    public static final String PACKAGE = "com.android.chrome";
    private static final String VERSION = "120.0.6099.230";
    private static final String CUSTOM_TABS = "android.support.customtabs.action.CustomTabsService";

    private SystemBrowser() {
    }

    public static void install(Application application) {
        ShadowPackageManager packages = Shadows.shadowOf(application.getPackageManager());
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = PACKAGE;
        chrome.versionName = VERSION;
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = PACKAGE;
        chrome.signatures = new Signature[] {new Signature(googleReleaseCertificate())};
        packages.installPackage(chrome);

        ComponentName browser = new ComponentName(PACKAGE, "com.google.android.apps.chrome.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, links);

        ComponentName tabs = new ComponentName(PACKAGE, "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService");
        packages.addServiceIfNotPresent(tabs);
        packages.addIntentFilterForService(tabs, new IntentFilter(CUSTOM_TABS));
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CUSTOM_TABS).setPackage(PACKAGE), tabs, new CustomTabs());
    }

    /** The browser's custom-tabs service: it takes the warm-up, sessions and URLs an app may open. */
    private static final class CustomTabs extends ICustomTabsService.Stub {
        @Override
        public boolean warmup(long flags) {
            return true;
        }

        @Override
        public boolean newSession(ICustomTabsCallback callback) {
            return true;
        }

        @Override
        public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) {
            return true;
        }

        @Override
        public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> others) {
            return true;
        }

        @Override
        public Bundle extraCommand(String command, Bundle arguments) {
            return null;
        }

        @Override
        public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) {
            return false;
        }

        @Override
        public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri origin) {
            return false;
        }

        @Override
        public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback callback, Uri origin, Bundle extras) {
            return false;
        }

        @Override
        public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) {
            return -3;
        }

        @Override
        public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) {
            return false;
        }

        @Override
        public boolean receiveFile(ICustomTabsCallback callback, Uri uri, int purpose, Bundle extras) {
            return false;
        }

        @Override
        public boolean isEngagementSignalsApiAvailable(ICustomTabsCallback callback, Bundle extras) {
            return false;
        }

        @Override
        public boolean setEngagementSignalsCallback(ICustomTabsCallback callback, IBinder engagementCallback, Bundle extras) {
            return false;
        }
    }

    /** Google's release certificate as play-services-basement keeps it (GoogleCertificates' third key). */
    private static byte[] googleReleaseCertificate() {
        try {
            Field holder = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzc");
            holder.setAccessible(true);
            Object certificate = holder.get(null);
            Method bytes = Class.forName("com.google.android.gms.common.zzl").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            return (byte[]) bytes.invoke(certificate);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("play-services-basement keeps no release certificate where 18.4.0 does", e);
        }
    }
}
