package testing.verbs;

import android.content.Intent;

import testing.Driver;

/** "time-zone ID": the phone's time zone changes (the system's setting and its broadcast). */
public final class TimeZone implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        java.util.TimeZone zone = java.util.TimeZone.getTimeZone(argument.trim());
        if (!zone.getID().equals(argument.trim())) {
            throw driver.fail("no time zone is named " + argument);
        }
        java.util.TimeZone.setDefault(zone);
        driver.application().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone.getID()));
    }
}
