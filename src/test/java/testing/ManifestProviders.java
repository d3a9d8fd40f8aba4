package testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The system's part of starting the app's process that Robolectric leaves out: the process's
 * name, and the content providers the manifest declares (the app's, and androidx.startup's
 * InitializationProvider, which initializes WorkManager) are created and registered under their
 * authorities.
 */
final class ManifestProviders {
    private static boolean installed;

    private ManifestProviders() {
    }

    static synchronized void install(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        // The process is named after the package, as the manifest names no other (WorkManager
        // runs work only in the app's default process).
        if (application.getApplicationInfo().processName == null) {
            application.getApplicationInfo().processName = application.getPackageName();
        }
        PackageInfo info;
        try {
            info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            } catch (ClassNotFoundException e) {
                throw new AssertionError("the manifest names a provider that is not there: " + provider.name);
            }
        }
    }
}
