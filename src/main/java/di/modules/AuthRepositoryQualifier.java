package di.modules;

import app.biometric.OidcAuthenticator;

import Hb.a_2;

import Ib.Q_2;

import vj.b_2;

/**
 * Supplies the qualified name of {@link OidcAuthenticator} as injection parameters for its logger.
 */
public final class AuthRepositoryQualifier implements a_2 {
    /**
     * One shared instance, passed by AuthModule to the Logger lookup for OidcAuthenticator.
     */
    public static final AuthRepositoryQualifier instance = new AuthRepositoryQualifier();

    @Override
    public final vj.a_2 invoke() {
        // Built from the OidcAuthenticator class rather than an instance, so it can run before any
        // authenticator exists.
        return b_2.b(Q_2.b(OidcAuthenticator.class).D());
    }
}
