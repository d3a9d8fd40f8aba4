/*
 * Accessor that hands any PermissionsProvider.Host the shared LocationPermissions singleton; the
 * receiver is only null-checked.
 */
package app.permissions;

import app.permissions.core.PermissionsProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class LocationPermissionsKt
{
	@NotNull
	public static final LocationPermissions locationPermissions(@NotNull final PermissionsProvider.Host $this$locationPermissions)
	{
		// "<this>" is the label Kotlin uses for a receiver parameter in null-check errors.
		Intrinsics.checkNotNullParameter($this$locationPermissions, "<this>");
		return LocationPermissions.instance;
	}
}
