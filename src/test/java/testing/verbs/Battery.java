package testing.verbs;

import android.content.Intent;
import android.os.BatteryManager;

import testing.Driver;

/**
 * "battery PERCENT [charging]": the phone's battery reports its level (and whether it charges on
 * a charger), as the system's sticky battery broadcast.
 */
public final class Battery implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String[] parts = argument.trim().split("\\s+");
        int level;
        try {
            level = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            throw driver.fail("write it as: battery PERCENT [charging]");
        }
        boolean charging = parts.length > 1 && parts[1].equals("charging");
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        driver.application().sendStickyBroadcast(battery);
    }
}
