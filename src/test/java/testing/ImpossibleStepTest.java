package testing;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A step that can't be done stops the run, naming the step and showing the screen; a person can't
 * click a disabled control, or one behind a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpossibleStepTest {

    @Test
    public void aStepThatCantBeDoneFailsTheRunNamingIt() {
        Driver driver = new Driver(System.out);
        driver.start();
        AssertionError error = assertThrows(AssertionError.class, () -> driver.play("click Remove everything"));
        assertTrue(error.getMessage(), error.getMessage().startsWith(
                "Step \"click Remove everything\" can't be done: nothing clickable shows \"Remove everything\"\nScreen: LandingActivity"));
        error = assertThrows(AssertionError.class, () -> driver.play("fly away"));
        assertTrue(error.getMessage(), error.getMessage().contains("Step \"fly away\" can't be done"));

        driver.play("click Add account");
        driver.play("click Password");
        // Next stays disabled while the server address is blank.
        error = assertThrows(AssertionError.class, () -> driver.play("click Next"));
        assertTrue(error.getMessage(), error.getMessage().startsWith(
                "Step \"click Next\" can't be done: the control \"Next\" is disabled"));

        // While "Cancel account setup?" shows, only it takes clicks and typing.
        driver.play("back");
        error = assertThrows(AssertionError.class, () -> driver.play("click Code"));
        assertTrue(error.getMessage(), error.getMessage().startsWith("Step \"click Code\" can't be done: nothing clickable"));
        error = assertThrows(AssertionError.class, () -> driver.play("type Server address = localhost"));
        assertTrue(error.getMessage(), error.getMessage().contains("no text field is labelled"));
        driver.play("click Continue");
        driver.play("click Code");
    }
}
