package testing.verbs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Shadows;

import testing.Driver;

/** "bluetooth on|off": the phone's Bluetooth is turned on or off (the adapter and its broadcast). */
public final class Bluetooth implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String state = argument.trim();
        if (!state.equals("on") && !state.equals("off")) {
            throw driver.fail("write it as: bluetooth on|off");
        }
        int value = state.equals("on") ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        BluetoothAdapter adapter = ((BluetoothManager) driver.application().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setState(value);
        Shadows.shadowOf(adapter).setEnabled(value == BluetoothAdapter.STATE_ON);
        driver.application().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, value));
    }
}
