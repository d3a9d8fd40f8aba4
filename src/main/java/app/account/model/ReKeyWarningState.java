/*
 * Immutable state for a re-key warning, implementing WarningModel: a required warning resource,
 * alert and expanded flags, and an optional LoadState. The mask constructor defaults expanded to
 * false and loadState to null. copy and copy$default derive changed instances, and equals and
 * hashCode cover all four fields. alert has no getter and is seen only through equality, hashing,
 * toString and copying.
 */
package app.account.model;

import app.warnings.WarningResource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReKeyWarningState implements WarningModel
{
	@NotNull
	private final WarningResource warningRes;

	// whether the warning is an alert
	private final boolean alert;

	// whether the warning is expanded
	private final boolean expanded;

	// load state of the warning, or null
	@Nullable private final LoadState loadState;

	/**
	 * Only warningRes is null-checked; a null loadState is allowed.
	 */
	public ReKeyWarningState(@NotNull final WarningResource warningRes, final boolean alert, final boolean expanded, @Nullable final LoadState loadState)
	{
		Intrinsics.checkNotNullParameter(warningRes, "warningRes");
		this.warningRes = warningRes;
		this.alert = alert;
		this.expanded = expanded;
		this.loadState = loadState;
	}

	// Default-argument constructor: the mask bits select the defaults of the trailing parameters
	public ReKeyWarningState(final WarningResource warningRes, final boolean alert, final boolean expanded, final LoadState loadState, final int mask, final DefaultConstructorMarker marker)
	{
		// Only bits 4 and 8 act here, so warningRes and alert always come from the arguments.
		// Example: mask 12 yields expanded false and loadState null.
		this(warningRes, alert, (mask & 4) != 0 ? false : expanded, (mask & 8) != 0 ? null : loadState);
	}

	@NotNull
	public final WarningResource getWarningRes()
	{
		return warningRes;
	}

	public final boolean isExpanded()
	{
		return expanded;
	}

	@Nullable
	public final LoadState getLoadState()
	{
		return loadState;
	}

	@NotNull
	public final ReKeyWarningState copy(@NotNull final WarningResource warningRes, final boolean alert, final boolean expanded, @Nullable final LoadState loadState)
	{
		Intrinsics.checkNotNullParameter(warningRes, "warningRes");
		return new ReKeyWarningState(warningRes, alert, expanded, loadState);
	}

	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof ReKeyWarningState))
			return false;

		final ReKeyWarningState other = (ReKeyWarningState)o;

		if(!Intrinsics.areEqual(warningRes, other.warningRes))
			return false;
		if(alert != other.alert)
			return false;
		if(expanded != other.expanded)
			return false;
		// Enum constants are singletons, so == is a correct equality test, and it also makes two
		// null states equal.
		return loadState == other.loadState;
	}

	@Override
	public int hashCode()
	{
		int result = warningRes.hashCode();
		result = result * 31 + Boolean.hashCode(alert);
		result = result * 31 + Boolean.hashCode(expanded);
		// A null loadState adds 0. Enum hashCode is identity-based, so this hash can differ
		// between JVM runs and should not be persisted.
		result = result * 31 + (loadState == null ? 0 : loadState.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		final WarningResource warningRes = this.warningRes;
		final boolean alert = this.alert;
		final boolean expanded = this.expanded;
		final LoadState loadState = this.loadState;
		// Prints the class as ReKeyWarning and labels loadState as isLoading, printing the enum
		// name or null.
		return "ReKeyWarning(warningRes=" + warningRes + ", isAlert=" + alert + ", isExpanded=" + expanded + ", isLoading=" + loadState + ")";
	}

	/**
	 * Bits 1, 2, 4 and 8 mean "keep state's value" for warningRes, alert, expanded and loadState.
	 * The result goes through copy, so warningRes is null-checked again.
	 */
	public static ReKeyWarningState copy$default(ReKeyWarningState state, WarningResource warningRes, boolean alert, boolean expanded, LoadState loadState, int mask, Object marker)
	{
		if((mask & 1) != 0)
			warningRes = state.warningRes;

		if((mask & 2) != 0)
			alert = state.alert;

		if((mask & 4) != 0)
			expanded = state.expanded;

		if((mask & 8) != 0)
			loadState = state.loadState;

		return state.copy(warningRes, alert, expanded, loadState);
	}
}
