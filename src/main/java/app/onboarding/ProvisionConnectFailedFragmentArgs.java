/*
 * Reads one required, non-null ProvisioningErrorSmall argument named error from a navigation
 * Bundle and wraps it. fromBundle is the sole factory and rejects a missing key or a null value.
 * The getter, equals, hashCode and toString all read the stored value back from the map.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

public class ProvisionConnectFailedFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProvisionConnectFailedFragmentArgs() {
    }

    public static ProvisionConnectFailedFragmentArgs fromBundle(Bundle bundle) {
        ProvisionConnectFailedFragmentArgs provisionConnectFailedFragmentArgs = new ProvisionConnectFailedFragmentArgs();
        // Without the app's loader, unparcelling a custom class from the Bundle can fail to find
        // that class.
        bundle.setClassLoader(ProvisionConnectFailedFragmentArgs.class.getClassLoader());
        // Presence is checked before the value, so a missing key and a key mapped to null produce
        // distinct messages.
        if (!bundle.containsKey("error")) {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProvisioningErrorSmall.class) || Serializable.class.isAssignableFrom(ProvisioningErrorSmall.class)) {
            // Reached only when ProvisioningErrorSmall is Parcelable or Serializable. Bundle.get
            // returns the raw object, so a value of another type fails at this cast with
            // ClassCastException.
            ProvisioningErrorSmall provisioningErrorSmall = (ProvisioningErrorSmall) bundle.get("error");
            if (provisioningErrorSmall == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
            provisionConnectFailedFragmentArgs.arguments.put("error", provisioningErrorSmall);
            return provisionConnectFailedFragmentArgs;
        } else {
            throw new UnsupportedOperationException(ProvisioningErrorSmall.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public ProvisioningErrorSmall getError() {
        return (ProvisioningErrorSmall) this.arguments.get("error");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProvisionConnectFailedFragmentArgs provisionConnectFailedFragmentArgs = (ProvisionConnectFailedFragmentArgs) obj;
        if (this.arguments.containsKey("error") != provisionConnectFailedFragmentArgs.arguments.containsKey("error")) {
            return false;
        }
        // Delegates to ProvisioningErrorSmall.equals, so two instances match only as far as that
        // type defines equality.
        if (getError() != null) {
            return getError().equals(provisionConnectFailedFragmentArgs.getError());
        }
        if (provisionConnectFailedFragmentArgs.getError() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the error's hash, or just 31 when the error is null.
        return 31 + (getError() != null ? getError().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProvisionConnectFailedFragmentArgs{error=" + getError() + "}";
    }
}
