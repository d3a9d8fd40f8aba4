package auth3;

/** Why an AuthResult failed (AuthResult.Failure); CredentialError names a missing field. */
public interface AuthError {
}
