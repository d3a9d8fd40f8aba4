/*
 * Drives an authentication session over one AuthFlowState. authenticate resets that state, stores
 * the request, records the request's existing resolutions and then the given challenges, and
 * returns the state's first challenge. resolve records one more resolution and returns the first
 * challenge again. currentAuth and challenges only read the same state. resolveAuthenticate does
 * not touch that state: it hands the request to one of four injected delegates, chosen by the
 * request's runtime type, and returns that delegate's suspend result unchanged.
 */
package auth.delegate;

import kotlin.jvm.internal.Intrinsics;

import app.biometric.AuthFlowState;
import auth.challenge.AccountEvent;
import auth.challenge.AuthChallenge;
import auth.model.AccountCreationAuthArgs;
import auth.model.AuthArgs;
import auth.model.AuthRequest;
import auth.model.PendingAuthArgs;
import auth.model.RekeyArgs;
import connection.setup.StepListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AuthFlowController implements AuthFlow {
    private final AuthenticationDelegate authDelegate;
    private final RekeyAuthDelegate reKeyDelegate;
    private final AccountCreationAuthDelegate accountCreationDelegate;
    private final CsrAuthDelegate pendingAccountDelegateResolver;
    private final AuthFlowState state;

    public AuthFlowController(
            AuthenticationDelegate authDelegate,
            RekeyAuthDelegate reKeyDelegate,
            AccountCreationAuthDelegate accountCreationDelegate,
            CsrAuthDelegate pendingAccountDelegateResolver
    ) {
        Intrinsics.checkNotNullParameter(authDelegate, "authDelegate");
        Intrinsics.checkNotNullParameter(reKeyDelegate, "reKeyDelegate");
        Intrinsics.checkNotNullParameter(accountCreationDelegate, "accountCreationDelegate");
        Intrinsics.checkNotNullParameter(pendingAccountDelegateResolver, "pendingAccountDelegateResolver");

        this.authDelegate = authDelegate;
        this.reKeyDelegate = reKeyDelegate;
        this.accountCreationDelegate = accountCreationDelegate;
        this.pendingAccountDelegateResolver = pendingAccountDelegateResolver;
        this.state = new AuthFlowState();
    }

    @Override
    public AuthChallenge authenticate(AuthRequest authArgs, List challenges) {
        Intrinsics.checkNotNullParameter(authArgs, "authArgs");
        Intrinsics.checkNotNullParameter(challenges, "challenges");

        // Resetting first discards whatever an earlier session recorded, before the new request is
        // stored.
        state.reset();
        state.setAuthArgs(authArgs);

        Iterable<? extends AccountEvent> resolutionIterable = authArgs.getResolutions();
        Collection<Object> collection = new ArrayList<Object>(ListUtils.collectionSizeOrDefault(resolutionIterable, 10));
        // The request's own resolutions are recorded, in iteration order, before the new
        // challenges are added to the state.
        for (AccountEvent resolution : resolutionIterable) {
            state.addResolution(resolution);
            collection.add(Unit.INSTANCE);
        }
        state.addChallenges(challenges);
        return state.getFirstChallenge();
    }

    @Override
    public AuthChallenge resolve(AccountEvent authResolution) {
        Intrinsics.checkNotNullParameter(authResolution, "authResolution");
        state.addResolution(authResolution);
        return state.getFirstChallenge();
    }

    @Override
    public Pair currentAuth() {
        AuthRequest authArgs = state.getAuthArgs();
        // Throws IllegalArgumentException while the state holds no request.
        if (authArgs == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        AuthChallenge firstChallenge = state.getFirstChallenge();
        return new Pair(authArgs, firstChallenge);
    }

    @Override
    public List challenges() {
        // Returns the resolutions recorded through authenticate and resolve.
        return state.getResolutions();
    }

    /**
     * SUSPEND function:
     * Returns Object (either result or COROUTINE_SUSPENDED).
     */
    @Override
    public Object resolveAuthenticate(
            AuthRequest authArgs,
            StepListener responder,
            Continuation $completion
    ) {
        // The type checks run in this order, so a request matching several branches goes to the
        // first matching delegate.
        if (authArgs instanceof AuthArgs) {
            return authDelegate.resolveAuthenticate(authArgs, responder, $completion);
        }

        if (authArgs instanceof RekeyArgs) {
            return reKeyDelegate.resolveAuthenticate(authArgs, responder, $completion);
        }

        if (authArgs instanceof AccountCreationAuthArgs) {
            return accountCreationDelegate.resolveAuthenticate(
                    authArgs,
                    responder,
                    $completion
            );
        }

        if (authArgs instanceof PendingAuthArgs) {
            return pendingAccountDelegateResolver.resolveAuthenticate(
                    authArgs,
                    responder,
                    $completion
            );
        }

        // Any other AuthRequest subtype ends here with IllegalStateException, and so does null,
        // because instanceof is false for null.
        throw new IllegalStateException("Unsupported argument");
    }
}
