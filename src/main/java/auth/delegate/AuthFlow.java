/*
 * Contract for a stateful authentication flow. It starts a request with challenges, feeds in
 * resolved events, and reads back the current request and its challenge.
 */
package auth.delegate;

import auth.challenge.AccountEvent;
import auth.challenge.AuthChallenge;
import auth.model.AuthRequest;
import kotlin.Pair;

import java.util.List;

public interface AuthFlow extends AuthHandler {
    AuthChallenge authenticate(AuthRequest authArgs, List challenges);

    AuthChallenge resolve(AccountEvent authResolution);

    Pair<AuthRequest, AuthChallenge> currentAuth();

    List<AccountEvent> challenges();
}
