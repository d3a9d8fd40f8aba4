package testing.verbs;

import android.content.Intent;

import testing.Driver;

/**
 * "launcher": the user goes to the home screen and taps the program's icon: the home screen
 * starts the activity that answers MAIN/LAUNCHER in a new task, or, while the program's task is
 * alive, brings that task to the front (the driver keeps the task).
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
