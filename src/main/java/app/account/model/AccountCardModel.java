/*
 * Immutable value holder for one account card: identifiers and display strings, the account
 * object, and flags for poster view, expanded settings and offline mode, plus an optional warnings
 * list. Every constructor path ends in the ten-argument constructor, so its null checks on uuid,
 * accountName, email, account and domain apply to every instance. The shorter constructors fill
 * the trailing four values with defaults. equals, hashCode and toString all use the ten fields in
 * declaration order, so equal cards hash alike. copy and copy$default build a new card from a mix
 * of new and existing values.
 */
package app.account.model;

import app.account.Account2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class AccountCardModel
{
	/**
	 * An ID for the card
	 */
	@NotNull private final String uuid;

	/**
	 * Account details to display
	 */
	@NotNull private final String accountName;
	@NotNull private final String email;
	private final boolean pendingAccount;
	@NotNull private final Account2 account;
	@NotNull private final String domain;

	/**
	 * Indicates whether the poster view is used
	 */
	private final boolean usePosterView;

	/**
	 * A list of warnings for the account
	 */
	@Nullable
	private final List accountWarnings;

	/**
	 * Indicates whether the account settings are expanded
	 */
	private final boolean expandAccountSettings;

	/**
	 * Indicates whether the account is configured for offline mode
	 */
	private final boolean offlineModeEnabled;

	/**
	 * Every other constructor, copy and copy$default reach this one, so these checks guard all
	 * instances; accountWarnings alone may be null.
	 */
	public AccountCardModel(@NotNull final String uuid, @NotNull final String accountName, @NotNull final String email, final boolean pendingAccount, @NotNull final Account2 account, @NotNull final String domain,
							final boolean usePosterView, @Nullable final List accountWarnings, final boolean expandAccountSettings, final boolean offlineModeEnabled)
	{
		// The checks run before any field is set, so a null argument throws, naming the parameter,
		// and no partly built card escapes.
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		Intrinsics.checkNotNullParameter(accountName, "accountName");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(domain, "domain");
		this.uuid = uuid;
		this.accountName = accountName;
		this.email = email;
		this.pendingAccount = pendingAccount;
		this.account = account;
		this.domain = domain;
		this.usePosterView = usePosterView;
		this.accountWarnings = accountWarnings;
		this.expandAccountSettings = expandAccountSettings;
		this.offlineModeEnabled = offlineModeEnabled;
	}

	/** A card with the defaults of the last four: no poster view, no warnings, collapsed, not offline. */
	public AccountCardModel(final String uuid, final String accountName, final String email, final boolean pendingAccount, final Account2 account, final String domain,
							final boolean usePosterView)
	{
		this(uuid, accountName, email, pendingAccount, account, domain, usePosterView, null, false, false);
	}

	// Default-argument constructor: the mask bits select the defaults of the trailing parameters
	public AccountCardModel(final String uuid, final String accountName, final String email, final boolean pendingAccount, final Account2 account, final String domain,
							final boolean usePosterView, final List accountWarnings, final boolean expandAccountSettings, final boolean offlineModeEnabled, final int mask, final DefaultConstructorMarker marker)
	{
		// Bit values 64, 128, 256 and 512 select parameters 6 to 9 (zero-based, value 1 <<
		// position); bits 1 to 32 are ignored, so the first six always come from the arguments.
		// Example: mask 384 (128 + 256) forces accountWarnings to null and expandAccountSettings
		// to false, while usePosterView and offlineModeEnabled keep the passed values.
		this(uuid, accountName, email, pendingAccount, account, domain, (mask & 64) != 0 ? false : usePosterView, (mask & 128) != 0 ? null : accountWarnings,
				(mask & 256) != 0 ? false : expandAccountSettings, (mask & 512) != 0 ? false : offlineModeEnabled);
	}

	@NotNull
	public final String getUuid()
	{
		return uuid;
	}

	@NotNull
	public final String getAccountName()
	{
		return accountName;
	}

	@NotNull
	public final String getEmail()
	{
		return email;
	}

	public final boolean isPendingAccount()
	{
		return pendingAccount;
	}

	@NotNull
	public final Account2 getAccount()
	{
		return account;
	}

	@NotNull
	public final String getDomain()
	{
		return domain;
	}

	public final boolean isUsePosterView()
	{
		return usePosterView;
	}

	/**
	 * May return null; callers must handle that before iterating.
	 */
	@Nullable
	public final List getAccountWarnings()
	{
		return accountWarnings;
	}

	public final boolean isExpandAccountSettings()
	{
		return expandAccountSettings;
	}

	public final boolean isOfflineModeEnabled()
	{
		return offlineModeEnabled;
	}

	/**
	 * Repeats the null checks and returns a new card; the receiver is left unchanged.
	 */
	@NotNull
	public final AccountCardModel copy(@NotNull final String uuid, @NotNull final String accountName, @NotNull final String email, final boolean pendingAccount, @NotNull final Account2 account,
									   @NotNull final String domain, final boolean usePosterView, @Nullable final List accountWarnings, final boolean expandAccountSettings, final boolean offlineModeEnabled)
	{
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		Intrinsics.checkNotNullParameter(accountName, "accountName");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(domain, "domain");
		return new AccountCardModel(uuid, accountName, email, pendingAccount, account, domain, usePosterView, accountWarnings, expandAccountSettings, offlineModeEnabled);
	}

	/**
	 * The class is final, so the instanceof test admits only this exact type; fields are then
	 * compared in declaration order, and the first mismatch returns false.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof AccountCardModel))
			return false;

		final AccountCardModel other = (AccountCardModel)o;

		if(!Intrinsics.areEqual(uuid, other.uuid))
			return false;
		if(!Intrinsics.areEqual(accountName, other.accountName))
			return false;
		if(!Intrinsics.areEqual(email, other.email))
			return false;
		if(pendingAccount != other.pendingAccount)
			return false;
		if(!Intrinsics.areEqual(account, other.account))
			return false;
		if(!Intrinsics.areEqual(domain, other.domain))
			return false;
		if(usePosterView != other.usePosterView)
			return false;
		// Intrinsics.areEqual treats two nulls as equal and otherwise uses List.equals, which
		// compares elements in order.
		if(!Intrinsics.areEqual(accountWarnings, other.accountWarnings))
			return false;
		if(expandAccountSettings != other.expandAccountSettings)
			return false;
		return offlineModeEnabled == other.offlineModeEnabled;
	}

	/**
	 * Uses the usual multiply-by-31 fold over the same fields equals compares, which keeps it
	 * consistent with equals; int overflow simply wraps.
	 */
	@Override
	public int hashCode()
	{
		int result = uuid.hashCode();
		result = result * 31 + accountName.hashCode();
		result = result * 31 + email.hashCode();
		// Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the hash.
		result = result * 31 + Boolean.hashCode(pendingAccount);
		result = result * 31 + account.hashCode();
		result = result * 31 + domain.hashCode();
		result = result * 31 + Boolean.hashCode(usePosterView);
		// A null list adds 0, while an empty list's hashCode is 1, so null and empty warnings hash
		// differently, just as equals tells them apart.
		result = result * 31 + (accountWarnings == null ? 0 : accountWarnings.hashCode());
		result = result * 31 + Boolean.hashCode(expandAccountSettings);
		result = result * 31 + Boolean.hashCode(offlineModeEnabled);
		return result;
	}

	@Override
	public String toString()
	{
		final String uuid = this.uuid;
		final String accountName = this.accountName;
		final String email = this.email;
		final boolean pendingAccount = this.pendingAccount;
		final Account2 account = this.account;
		final String domain = this.domain;
		final boolean usePosterView = this.usePosterView;
		final List accountWarnings = this.accountWarnings;
		final boolean expandAccountSettings = this.expandAccountSettings;
		final boolean offlineModeEnabled = this.offlineModeEnabled;
		// The labels isPendingAccount and isOfflineModeEnabled differ from the field names;
		// anything reading this text must match these labels.
		return "AccountCardModel(uuid=" + uuid + ", accountName=" + accountName + ", email=" + email + ", isPendingAccount=" + pendingAccount + ", account=" + account + ", domain=" + domain + ", usePosterView=" + usePosterView + ", accountWarnings=" + accountWarnings + ", expandAccountSettings=" + expandAccountSettings + ", isOfflineModeEnabled=" + offlineModeEnabled + ")";
	}

	/**
	 * A set bit means "keep the model's value" for that parameter: bit 1 is uuid, and so on up to
	 * bit 512 for offlineModeEnabled. Example: mask 1021 (all ten bits minus 2) keeps everything
	 * except accountName, which comes from the argument. The result goes through copy, so a null
	 * passed for a non-null field with its bit clear still throws.
	 */
	public static AccountCardModel copy$default(AccountCardModel model, String uuid, String accountName, String email, boolean pendingAccount, Account2 account, String domain, boolean usePosterView, List accountWarnings, boolean expandAccountSettings, boolean offlineModeEnabled, int mask, Object marker)
	{
		if((mask & 1) != 0)
			uuid = model.uuid;

		if((mask & 2) != 0)
			accountName = model.accountName;

		if((mask & 4) != 0)
			email = model.email;

		if((mask & 8) != 0)
			pendingAccount = model.pendingAccount;

		if((mask & 16) != 0)
			account = model.account;

		if((mask & 32) != 0)
			domain = model.domain;

		if((mask & 64) != 0)
			usePosterView = model.usePosterView;

		if((mask & 128) != 0)
			accountWarnings = model.accountWarnings;

		if((mask & 256) != 0)
			expandAccountSettings = model.expandAccountSettings;

		if((mask & 512) != 0)
			offlineModeEnabled = model.offlineModeEnabled;

		return model.copy(uuid, accountName, email, pendingAccount, account, domain, usePosterView, accountWarnings, expandAccountSettings, offlineModeEnabled);
	}
}
