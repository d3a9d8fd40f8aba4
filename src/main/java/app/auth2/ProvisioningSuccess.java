/*
 * Carries what a finished provisioning run hands back: an optional authenticator result Bundle, an
 * optional activity result Intent, the required account name and whether the account is personal.
 * It is an immutable value with equals, hashCode and toString built from all four fields.
 */
package app.auth2;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningSuccess {
    private final Bundle authenticatorResultBundle;
    private final Intent activityResultIntent;
    private final String accountName;
    private final boolean personalAccount;

    /**
     * Only accountName is null-checked; the Bundle and Intent may be null.
     */
    public ProvisioningSuccess(Bundle authenticatorResultBundle, Intent activityResultIntent, String accountName,
                               boolean personalAccount) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");

        // The Bundle and Intent references are stored as given, so later changes made to those
        // objects are visible through the getters.
        this.authenticatorResultBundle = authenticatorResultBundle;
        this.activityResultIntent = activityResultIntent;
        this.accountName = accountName;
        this.personalAccount = personalAccount;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final Intent getActivityResultIntent() {
        return this.activityResultIntent;
    }

    public final Bundle getAuthenticatorResultBundle() {
        return this.authenticatorResultBundle;
    }

    public final boolean isPersonalAccount() {
        return this.personalAccount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.auth2.ProvisioningSuccess)) {
            return false;
        }

        app.auth2.ProvisioningSuccess that = (app.auth2.ProvisioningSuccess) other;
        // Bundle and Intent do not override equals, so these checks match only the same instances
        // (or two nulls), not equal contents.
        if (!Intrinsics.areEqual(this.authenticatorResultBundle, that.authenticatorResultBundle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.activityResultIntent, that.activityResultIntent)) {
            return false;
        } else if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
            return false;
        } else {
            return this.personalAccount == that.personalAccount;
        }
    }

    @Override
    public int hashCode() {
        int intentHash = 0;
        int bundleHash = ((this.authenticatorResultBundle == null) ? 0 : this.authenticatorResultBundle.hashCode()) * 31;
        if (this.activityResultIntent != null) {
            intentHash = this.activityResultIntent.hashCode();
        }

        // Null Bundle or Intent adds 0. Example: both null, account name "" (hash 0) and personal
        // true gives ((0*31)+0)*31 + 1231 = 1231; false gives 1237.
        return ((((bundleHash + intentHash) * 31) + this.accountName.hashCode()) * 31) + Boolean.hashCode(this.personalAccount);
    }

    @Override
    public String toString() {
        Bundle bundle = this.authenticatorResultBundle;
        Intent intent = this.activityResultIntent;
        String name = this.accountName;
        boolean personal = this.personalAccount;
        // Printing the Bundle and Intent relies on their own toString output.
        return
                "ProvisioningSuccess(" +
                        "authenticatorResultBundle=" + bundle +
                        ", activityResultIntent=" + intent +
                        ", accountName=" + name +
                        ", personalAccount=" + personal +
                        ")";
    }
}
