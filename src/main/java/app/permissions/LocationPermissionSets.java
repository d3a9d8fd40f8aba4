/*
 * Static holder of three location PermissionSets: foreground (fine and coarse), coarse only, and
 * background (fine, coarse and background). Each set's prepare step only null-checks the context
 * and returns null. Only the foreground set has a public accessor.
 */
package app.permissions;

import app.permissions.core.PermissionSet;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LocationPermissionSets
{
	/**
	 * The class is abstract and has only static members, so it serves purely as a namespace and is
	 * never instantiated.
	 */
	private static final PermissionSet foregroundLocation = new PermissionSet()
	{
		@NotNull
		@Override
		public List permissions()
		{
			// listOf builds a new read-only list on each call, so callers cannot change the set's
			// permissions through the result.
			return CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
		}

		@Nullable
		@Override
		public Void prepare(@NotNull final Context applicationContext)
		{
			Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
			return null;
		}
	};
	private static final PermissionSet coarseLocation = new PermissionSet()
	{
		@NotNull
		@Override
		public List permissions()
		{
			return CollectionsKt.listOf("android.permission.ACCESS_COARSE_LOCATION");
		}

		@Nullable
		@Override
		public Void prepare(@NotNull final Context applicationContext)
		{
			Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
			return null;
		}
	};
	private static final PermissionSet backgroundLocation = new PermissionSet()
	{
		@NotNull
		@Override
		public List permissions()
		{
			// The background set repeats both foreground permissions, so requesting it asks for
			// all three at once.
			return CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
		}

		@Nullable
		@Override
		public Void prepare(@NotNull final Context applicationContext)
		{
			Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
			return null;
		}
	};

	@NotNull
	public static final PermissionSet getForegroundLocation()
	{
		return foregroundLocation;
	}
}
