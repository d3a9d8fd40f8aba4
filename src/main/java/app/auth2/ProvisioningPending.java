/*
 * Immutable value pairing a ProvisioningCsrResult with a certificate alias. Both are checked
 * non-null at construction, and equality, hashing and the string form all use both fields.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.accountmgr.newui.ProvisioningCsrResult;

public final class ProvisioningPending {
    private final String alias;
    private final ProvisioningCsrResult result;

    public ProvisioningPending(ProvisioningCsrResult result, String alias) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.result = result;
        this.alias = alias;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final ProvisioningCsrResult getResult() {
        return this.result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvisioningPending)) {
            return false;
        }
        ProvisioningPending provisioningPending = (ProvisioningPending) other;
        // Two instances are equal only when both result and alias are equal, which keeps equals
        // consistent with hashCode.
        if (!Intrinsics.areEqual(this.result, provisioningPending.result) || !Intrinsics.areEqual(this.alias, provisioningPending.alias)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result's hash times 31 plus the alias's hash, wrapping on overflow as int arithmetic
        // does.
        return (this.result.hashCode() * 31) + this.alias.hashCode();
    }

    public String toString() {
        ProvisioningCsrResult provisioningCsrResult = this.result;
        String str = this.alias;
        return "ProvisioningPending(result=" + provisioningCsrResult + ", alias=" + str + ")";
    }
}
