package testing;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A step that can't be done stops the run, naming the step and showing the screen. */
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
    }
}
