package testing.verbs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;

import testing.Driver;

/**
 * What the system's Settings &gt; Accounts does with the app's account type (read, as Settings
 * reads it, from the authenticator XML the manifest names):
 * {@code system-accounts add} is "Add account": AccountManager asks the app's authenticator, and
 * the screen it answers with is started in a task of its own;
 * {@code system-accounts remove NAME} is "Remove account" on the account NAME.
 */
public final class SystemAccounts implements Driver.Verb {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Override
    public void play(Driver driver, String argument) throws Exception {
        AccountManager accounts = AccountManager.get(driver.application());
        String type = accountType(driver);
        if (argument.equals("add")) {
            Bundle answer = accounts.addAccount(type, null, null, null, null, null, null).getResult(5, TimeUnit.SECONDS);
            Intent screen = answer.getParcelable(AccountManager.KEY_INTENT, Intent.class);
            if (screen == null) {
                throw driver.fail("the authenticator answered with no screen: " + answer);
            }
            driver.application().startActivity(new Intent(screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (argument.startsWith("remove ")) {
            Bundle answer = accounts.removeAccount(new Account(argument.substring(7).trim(), type), null, null, null)
                    .getResult(5, TimeUnit.SECONDS);
            if (!answer.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                throw driver.fail("the account was not removed: " + answer);
            }
        } else {
            throw driver.fail("write it as: system-accounts add, or system-accounts remove NAME");
        }
    }

    /** The account type of the authenticator XML of the service that answers AccountAuthenticator. */
    private static String accountType(Driver driver) throws Exception {
        PackageManager packages = driver.application().getPackageManager();
        ServiceInfo service = packages.resolveService(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
                .setPackage(driver.application().getPackageName()), PackageManager.GET_META_DATA).serviceInfo;
        try (XmlResourceParser xml = service.loadXmlMetaData(packages, AccountManager.AUTHENTICATOR_META_DATA_NAME)) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals(AccountManager.AUTHENTICATOR_ATTRIBUTES_NAME)) {
                    return xml.getAttributeValue(ANDROID, "accountType");
                }
            }
        }
        throw driver.fail("the authenticator XML names no account type");
    }
}
