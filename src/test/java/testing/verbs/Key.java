package testing.verbs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.Locale;

import testing.Driver;

/**
 * "key NAME": the user presses and releases a key of a hardware keyboard (A, ENTER, SPACE...,
 * as KeyEvent names them without KEYCODE_) on the screen in front.
 */
public final class Key implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + argument.trim().toUpperCase(Locale.ROOT));
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw driver.fail("no key is named " + argument);
        }
        Activity front = driver.front();
        if (front == null) {
            throw driver.fail("no screen is shown");
        }
        long now = SystemClock.uptimeMillis();
        front.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        front.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0));
    }
}
