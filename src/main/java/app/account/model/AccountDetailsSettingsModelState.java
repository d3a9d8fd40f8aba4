/*
 * Immutable state for an account's details-settings view: name, account, certificate alias and
 * settings list, all required to be non-null. Only account and settings have getters; the name and
 * alias take part only in equality, hashing, toString and copying. copy$default keeps the existing
 * values for the parameters whose mask bits are set.
 */
package app.account.model;

import app.account.Account2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AccountDetailsSettingsModelState
{
	@NotNull
	private final String accountName;
	@NotNull
	private final Account2 account;
	@NotNull
	private final String certAlias;
	@NotNull
	private final List settings;

	/**
	 * All four arguments are null-checked before assignment, so no instance holds a null field.
	 */
	public AccountDetailsSettingsModelState(@NotNull final String accountName, @NotNull final Account2 account, @NotNull final String certAlias, @NotNull final List settings)
	{
		Intrinsics.checkNotNullParameter(accountName, "accountName");
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(certAlias, "certAlias");
		Intrinsics.checkNotNullParameter(settings, "settings");
		this.accountName = accountName;
		this.account = account;
		this.certAlias = certAlias;
		this.settings = settings;
	}

	@NotNull
	public final Account2 getAccount()
	{
		return account;
	}

	/**
	 * The stored list is returned as List<SettingsItem> with no element check at construction, so
	 * callers must supply SettingsItem elements.
	 */
	@NotNull
	public final List<app.settings.ui.SettingsItem> getSettings()
	{
		return settings;
	}

	@NotNull
	public final AccountDetailsSettingsModelState copy(@NotNull final String accountName, @NotNull final Account2 account, @NotNull final String certAlias, @NotNull final List settings)
	{
		Intrinsics.checkNotNullParameter(accountName, "accountName");
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(certAlias, "certAlias");
		Intrinsics.checkNotNullParameter(settings, "settings");
		return new AccountDetailsSettingsModelState(accountName, account, certAlias, settings);
	}

	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof AccountDetailsSettingsModelState))
			return false;

		final AccountDetailsSettingsModelState other = (AccountDetailsSettingsModelState)o;

		if(!Intrinsics.areEqual(accountName, other.accountName))
			return false;
		if(!Intrinsics.areEqual(account, other.account))
			return false;
		if(!Intrinsics.areEqual(certAlias, other.certAlias))
			return false;
		// Settings lists are compared element by element in order, so the same items in a
		// different order make the states unequal.
		if(!Intrinsics.areEqual(settings, other.settings))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = accountName.hashCode();
		result = result * 31 + account.hashCode();
		result = result * 31 + certAlias.hashCode();
		// settings is never null here, so no null branch is needed.
		result = result * 31 + settings.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		final String accountName = this.accountName;
		final Account2 account = this.account;
		final String certAlias = this.certAlias;
		final List settings = this.settings;
		return "AccountDetailsSettingsModelState(accountName=" + accountName + ", account=" + account + ", certAlias=" + certAlias + ", settings=" + settings + ")";
	}

	/**
	 * Bits 1, 2, 4 and 8 map to accountName, account, certAlias and settings in that order.
	 * Example: mask 7 keeps the first three from state and takes the new settings.
	 */
	public static AccountDetailsSettingsModelState copy$default(AccountDetailsSettingsModelState state, String accountName, Account2 account, String certAlias, List settings, int mask, Object marker)
	{
		if((mask & 1) != 0)
			accountName = state.accountName;

		if((mask & 2) != 0)
			account = state.account;

		if((mask & 4) != 0)
			certAlias = state.certAlias;

		if((mask & 8) != 0)
			settings = state.settings;

		return state.copy(accountName, account, certAlias, settings);
	}
}
