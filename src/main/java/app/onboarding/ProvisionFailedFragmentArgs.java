/*
 * Extracts the mandatory error argument, a ProvisioningErrorSmall, from a navigation Bundle,
 * rejecting a missing key or a null value. The private constructor leaves fromBundle as the only
 * way to build an instance. Accessors and value methods all read from the single map entry it
 * stores.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall;

public class ProvisionFailedFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProvisionFailedFragmentArgs() {
    }

    public static ProvisionFailedFragmentArgs fromBundle(Bundle bundle) {
        ProvisionFailedFragmentArgs provisionFailedFragmentArgs = new ProvisionFailedFragmentArgs();
        // Setting the loader first lets the Bundle resolve the app-defined error class when it
        // unparcels the value.
        bundle.setClassLoader(ProvisionFailedFragmentArgs.class.getClassLoader());
        // A key that is absent fails here, while a key that is present but null fails below, each
        // with its own message.
        if (!bundle.containsKey("error")) {
            throw new IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProvisioningErrorSmall.class) || Serializable.class.isAssignableFrom(ProvisioningErrorSmall.class)) {
            // The type check above passed, so the raw object is cast. A stored value of some other
            // type throws ClassCastException here.
            ProvisioningErrorSmall provisioningErrorSmall = (ProvisioningErrorSmall) bundle.get("error");
            if (provisioningErrorSmall == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
            provisionFailedFragmentArgs.arguments.put("error", provisioningErrorSmall);
            return provisionFailedFragmentArgs;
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
        ProvisionFailedFragmentArgs provisionFailedFragmentArgs = (ProvisionFailedFragmentArgs) obj;
        if (this.arguments.containsKey("error") != provisionFailedFragmentArgs.arguments.containsKey("error")) {
            return false;
        }
        // When this side holds an error, equality is whatever ProvisioningErrorSmall.equals
        // decides. Otherwise both sides must be null.
        if (getError() != null) {
            return getError().equals(provisionFailedFragmentArgs.getError());
        }
        if (provisionFailedFragmentArgs.getError() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds the error's hash to 31, or uses 31 alone when there is no error.
        return 31 + (getError() != null ? getError().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProvisionFailedFragmentArgs{error=" + getError() + "}";
    }
}
