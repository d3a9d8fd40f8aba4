package testing.verbs;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.robolectric.Shadows;

import testing.Driver;

/**
 * "bluetooth on|off": the user switches the phone's Bluetooth on or off. The adapter goes through
 * its turning state to the new one, and the system broadcasts each change
 * (ACTION_STATE_CHANGED with the state and the one before).
 */
public final class Bluetooth implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String to = argument.trim();
        if (!to.equals("on") && !to.equals("off")) {
            throw driver.fail("write it as: bluetooth on|off");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean on = to.equals("on");
        change(driver, adapter, on ? BluetoothAdapter.STATE_TURNING_ON : BluetoothAdapter.STATE_TURNING_OFF);
        change(driver, adapter, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    private static void change(Driver driver, BluetoothAdapter adapter, int state) {
        int previous = adapter.getState();
        Shadows.shadowOf(adapter).setState(state);
        driver.application().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state).putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous));
        driver.settle();
    }
}
