/*
 * Three-value progress marker: LOADING, FAILURE or SUCCESS, held as ReKeyWarningState's optional
 * loadState.
 */
package app.account.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState
{
	LOADING,
	FAILURE,
	SUCCESS;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
