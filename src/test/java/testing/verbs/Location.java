package testing.verbs;

import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.Shadows;

import testing.Driver;

/** "location LATITUDE LONGITUDE": the phone's GPS reports where it is. */
public final class Location implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String[] parts = argument.trim().split("[\\s,]+");
        if (parts.length != 2) {
            throw driver.fail("write it as: location LATITUDE LONGITUDE");
        }
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(parts[0]));
        fix.setLongitude(Double.parseDouble(parts[1]));
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) driver.application().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(fix);
    }
}
