/*
 * Immutable view state for an account list: a loading flag, the accounts and an instance number,
 * with value equality over those three.
 */
package app.accounts;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.ClientFactory;

public final class AccountsViewState {
    private final boolean loading;
    private final List accounts;
    private final int instanceId;

    // the error argument is not retained by this state
    public AccountsViewState(boolean loading, List accounts, ClientFactory error, int instanceId) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        this.loading = loading;
        this.accounts = accounts;
        this.instanceId = instanceId;
    }

    /**
     * Fills in defaults from the bit mask: bit 1 forces loading to true, bit 2 an empty list, bit
     * 4 a null error and bit 8 an instance of 0. Example: mask 3 gives loading true and an empty
     * list, and keeps the instanceId passed in.
     */
    public AccountsViewState(boolean loading, List accounts, ClientFactory error, int instanceId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? true : loading,
                (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : accounts,
                (defaultsMask & 4) != 0 ? null : error,
                (defaultsMask & 8) != 0 ? 0 : instanceId);
    }

    public final List getAccounts() {
        return this.accounts;
    }

    public final ClientFactory getError() {
        return null;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountsViewState)) {
            return false;
        }
        AccountsViewState accountsViewState = (AccountsViewState) o;
        if (this.loading != accountsViewState.loading) {
            return false;
        }
        // Accounts are compared with List equality, so two states whose lists have equal contents
        // are equal even when the list objects differ.
        if (!Intrinsics.areEqual(this.accounts, accountsViewState.accounts)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return this.instanceId == accountsViewState.instanceId;
    }

    @Override
    public int hashCode() {
        // Chains loading, accounts and instanceId with the usual multiply-by-31 steps, covering
        // the same fields equals compares, so equal states hash alike.
        return (((((Boolean.hashCode(this.loading) * 31) + this.accounts.hashCode()) * 31) +
                0) * 31) + Integer.hashCode(this.instanceId);
    }

    @Override
    public String toString() {
        // The instanceId is printed under the label instance.
        return "AccountsViewState(isLoading=" + this.loading +
                ", accounts=" + this.accounts +
                ", error=" + null +
                ", instance=" + this.instanceId + ")";
    }
}
