/*
 * Singleton PermissionsProvider whose permissionSet always returns the shared foreground location
 * set.
 */
package app.permissions;

import app.permissions.core.PermissionSet;
import app.permissions.core.PermissionsProvider;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissions implements PermissionsProvider
{
	public static final LocationPermissions instance = new LocationPermissions();

	/**
	 * The private constructor keeps instance as the only object of this class.
	 */
	private LocationPermissions()
	{
	}

	@NotNull
	@Override
	public PermissionSet permissionSet()
	{
		return LocationPermissionSets.getForegroundLocation();
	}
}
