package testing.verbs;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWifiInfo;

import testing.Driver;

/**
 * "wifi off" / "wifi RSSI": the phone's Wi-Fi is switched off, or is on with a connection of that
 * signal strength (dBm); the system broadcasts the change of state, or of signal strength.
 */
public final class Wifi implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        WifiManager wifi = (WifiManager) driver.application().getSystemService(Context.WIFI_SERVICE);
        String to = argument.trim();
        if (to.equals("off")) {
            Shadows.shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
            driver.application().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
            return;
        }
        int rssi;
        try {
            rssi = Integer.parseInt(to);
        } catch (NumberFormatException e) {
            throw driver.fail("write it as: wifi off|RSSI");
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setRssi(rssi);
        Shadows.shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_ENABLED);
        Shadows.shadowOf(wifi).setConnectionInfo(info);
        driver.application().sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, rssi));
    }
}
