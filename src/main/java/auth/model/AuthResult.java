package auth.model;

/**
 * What an authentication step ends with: SuccessWithTokens, ResolveAuthChallenges,
 * ResolveAuthError, UpgradeRequired or BaseAuthResponse. The auth delegates return it.
 */
public interface AuthResult {
}
