package testing.verbs;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRestrictionsManager;

import testing.Driver;

/**
 * "restrictions KEY=VALUE, KEY=VALUE ...": device management sets the program's managed
 * configuration (its app restrictions; each value takes the type the manifest's restrictions XML
 * gives its key), then the program is started again from its launcher, as a user opens it once its
 * configuration has come, so that its start applies them.
 */
public final class Restrictions implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) {
        Context application = driver.application();
        RestrictionsManager manager = (RestrictionsManager) application.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = new Bundle();
        for (String pair : argument.split(",")) {
            int equals = pair.indexOf('=');
            if (equals < 0) {
                throw driver.fail("write it as: restrictions KEY=VALUE, KEY=VALUE");
            }
            String key = pair.substring(0, equals).trim();
            String value = pair.substring(equals + 1).trim();
            RestrictionEntry entry = null;
            for (RestrictionEntry declared : manager.getManifestRestrictions(application.getPackageName())) {
                if (declared.getKey().equals(key)) {
                    entry = declared;
                }
            }
            if (entry == null) {
                throw driver.fail("the manifest's app restrictions have no key \"" + key + "\"");
            }
            switch (entry.getType()) {
                case RestrictionEntry.TYPE_INTEGER: restrictions.putInt(key, Integer.parseInt(value)); break;
                case RestrictionEntry.TYPE_BOOLEAN: restrictions.putBoolean(key, Boolean.parseBoolean(value)); break;
                default: restrictions.putString(key, value);
            }
        }
        ((ShadowRestrictionsManager) Shadow.extract(manager)).setApplicationRestrictions(restrictions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        String launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        application.startActivity(main.setClassName(application, launcher)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
