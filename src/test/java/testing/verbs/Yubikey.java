package testing.verbs;

import testing.Driver;
import testing.Screen;
import testing.SystemUsb;

/**
 * "yubikey PIN": the user plugs the enrolled YubiKey into the phone (testing.SystemUsb), unless it
 * is in already, and, when the program asks for the key's PIN, types PIN and submits it.
 */
public final class Yubikey implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        if (argument.isEmpty()) {
            throw driver.fail("write it as: yubikey PIN");
        }
        if (EnrollYubikey.enrolled == null) {
            throw driver.fail("no YubiKey was enrolled (enroll-yubikey USER at HOST:PORT)");
        }
        if (!SystemUsb.pluggedIn(EnrollYubikey.enrolled)) {
            SystemUsb.plugIn(driver.application(), EnrollYubikey.enrolled);
            driver.settle();
        }
        if (!Screen.type(Screen.roots(driver.front()), "PIN", argument)) {
            throw driver.fail("the program asks for no PIN");
        }
        Screen.Item submit = Screen.find(Screen.roots(driver.front()), "Submit", true);
        if (submit == null) {
            throw driver.fail("the PIN can't be submitted");
        }
        submit.click();
    }
}
