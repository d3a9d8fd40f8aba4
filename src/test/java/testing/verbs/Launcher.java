package testing.verbs;

import android.content.Intent;

import testing.Driver;

/**
 * "launcher": the user taps the program's icon on the home screen: the activity that answers
 * MAIN/LAUNCHER is started in the program's task, as the home screen starts it.
 */
public final class Launcher implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        Intent main = driver.application().getPackageManager()
                .getLaunchIntentForPackage(driver.application().getPackageName());
        if (main == null) {
            throw driver.fail("the manifest names no launcher activity");
        }
        driver.application().startActivity(main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
