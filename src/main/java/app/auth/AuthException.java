/*
 * Checked exception for authentication failures whose message must be non-null.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AuthException extends Exception
{
	public AuthException(@NotNull final String msg)
	{
		super(msg);
		Intrinsics.checkNotNullParameter(msg, "msg");
	}
}
