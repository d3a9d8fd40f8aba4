package mobi.lannevel.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;
import org.xmlpull.v1.XmlPullParser;

import testing.Screen;

/**
 * Help, reached as a user reaches it: the program starts on the landing screen, "Add account"
 * asks AccountManager for a new account, the app's authenticator answers with the set-up screen,
 * and the Help menu there opens the help page of the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpMenuOfTheSetUpStartPageShowsItsHelpPage() throws Exception {
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        Application application = RuntimeEnvironment.getApplication();

        Activity landing = start(launcherIntent(application));
        for (Intent next; (next = nextStarted(application)) != null; ) {
            landing = start(next);
        }
        Screen.click(landing, "Add account");

        // Robolectric's AccountManager only records the request: play the system's part and ask the
        // app's authenticator service, as the system does, for the intent to start.
        Bundle options = Shadows.shadowOf(AccountManager.get(application)).getNextAddAccountOptions();
        assertNotNull("AccountManager.addAccount was called", options);
        Intent setUp = askAuthenticatorToAddAccount(application, options);
        Activity onboarding = start(setUp);
        List<String> texts = Screen.texts(onboarding);
        assertTrue(Screen.dump(onboarding), texts.containsAll(List.of("Code", "Password", "Certificate")));

        Screen.click(onboarding, "Help");
        Activity help = start(nextStarted(application));
        assertEquals(Screen.dump(help), "Set up with a code", Screen.texts(help).get(0));
    }

    private static Intent launcherIntent(Application application) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(application, launcher.activityInfo.name);
    }

    /**
     * What the system does for AccountManager.addAccount: finds the app's authenticator service and
     * its account type, binds it and asks it to add an account; the answer holds the intent to start.
     */
    private static Intent askAuthenticatorToAddAccount(Application application, Bundle options) throws Exception {
        PackageManager packageManager = application.getPackageManager();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(application.getPackageName());
        ServiceInfo serviceInfo = packageManager.resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        String accountType = accountType(serviceInfo.loadXmlMetaData(packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME));

        Service service = Robolectric.buildService(
                Class.forName(serviceInfo.name).asSubclass(Service.class), bind).create().get();
        IBinder binder = service.onBind(bind);
        // The caller of an authenticator is the system, which holds this permission.
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        Bundle[] answer = new Bundle[1];
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle result) { answer[0] = result; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { throw new AssertionError(message); }
        }, accountType, null, null, options);
        assertNotNull("the authenticator answered", answer[0]);
        return answer[0].getParcelable(AccountManager.KEY_INTENT, Intent.class);
    }

    private static String accountType(XmlResourceParser parser) throws Exception {
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
    }

    private static Intent nextStarted(Application application) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(application).getNextStartedActivity();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        assertNotNull("an explicit intent", component);
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
