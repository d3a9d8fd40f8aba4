/*
 * Authentication contract keyed by account uuid: authenticate, refresh credentials with a SIP
 * password, and log out. Each method uses the Kotlin suspend calling convention, taking a
 * Continuation and returning either a result or a suspension marker as Object.
 */
package app.auth;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthService
{
	@Nullable Object authenticate(@NotNull String uuid, @NotNull Continuation cont);
	@Nullable Object refreshCredentials(@NotNull String uuid, @NotNull String sipPassword, @NotNull Continuation<? super auth.token.AuthToken> cont) throws AuthException;
	@Nullable Object logout(@NotNull String uuid, @NotNull Continuation<? super auth.token.AuthToken> cont);
}
