package testing.verbs;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

import org.robolectric.Shadows;

import testing.Driver;

/**
 * {@code app-settings allow PERMISSION} / {@code app-settings deny PERMISSION}: on the app's page
 * of the system's settings (App info), which the program opened, the user allows PERMISSION there
 * (for background location: "Allow all the time") or leaves it denied, then goes back to the
 * program, which gets the page's result (the page answers RESULT_CANCELED). PERMISSION may leave
 * out "android.permission.".
 */
public final class AppSettings implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        String[] words = argument.split("\\s+");
        if (words.length != 2 || !words[0].equals("allow") && !words[0].equals("deny")) {
            throw driver.fail("write it as: app-settings allow PERMISSION, or app-settings deny PERMISSION");
        }
        String permission = words[1].contains(".") ? words[1] : "android.permission." + words[1];
        Intent page = null;
        List<Intent> outside = driver.outsideIntents();
        for (Intent intent : outside) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction()) && intent.getData() != null
                    && driver.application().getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
                page = intent;
            }
        }
        if (page == null) {
            throw driver.fail("the program opened no settings page of the app");
        }
        outside.remove(page);
        if (words[0].equals("allow")) {
            Shadows.shadowOf(driver.application()).grantPermissions(permission);
        } else {
            Shadows.shadowOf(driver.application()).denyPermissions(permission);
        }
        Shadows.shadowOf(driver.front()).receiveResult(page, Activity.RESULT_CANCELED, null);
    }
}
