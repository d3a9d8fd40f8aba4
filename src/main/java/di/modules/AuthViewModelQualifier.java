package di.modules;

import app.biometric.OidcLoginViewModel;

import Hb.a_2;

import Ib.Q_2;

import vj.b_2;

/**
 * Supplies the qualified name of {@link OidcLoginViewModel} as injection parameters for its logger.
 */
public final class AuthViewModelQualifier implements a_2 {

    /**
     * One shared instance, passed by AuthModule to the Logger lookup for OidcLoginViewModel.
     */
    public static final AuthViewModelQualifier instance = new AuthViewModelQualifier();

    @Override
    public final vj.a_2 invoke() {
        // Built from the OidcLoginViewModel class rather than an instance, so it can run before
        // any view model exists.
        return b_2.b(Q_2.b(OidcLoginViewModel.class).D());
    }
}
