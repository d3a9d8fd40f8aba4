package testing;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The system's part of AccountManager, which Robolectric leaves out: addAccount, getAuthToken and
 * confirmCredentials ask the app's authenticator service (found through its manifest entry; a
 * request from another thread than the main one is answered on a thread of the system's), start
 * the activity of an answer's KEY_INTENT when the caller gave an activity, cache the tokens it
 * returns, and answer the caller when the authenticator (or its activity) reports the result;
 * removeAccount asks it whether the account may go.
 * Accounts, passwords, user data and cached tokens stay Robolectric's.
 */
@Implements(AccountManager.class)
public class SystemAccountManager extends ShadowAccountManager {

    /** One call of the authenticator's binder interface. */
    private interface Call {
        void run(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws Exception;
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
            Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Bundle withCaller = withCaller(options);
        return ask(activity, callback, handler, null, null, (authenticator, response) ->
                authenticator.addAccount(response, accountType, authTokenType, requiredFeatures, withCaller));
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        return authToken(account, authTokenType, options, activity, callback, handler);
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        return authToken(account, authTokenType, options, null, callback, handler);
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> confirmCredentials(Account account, Bundle options, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        Bundle withCaller = withCaller(options);
        return ask(activity, callback, handler, null, null, (authenticator, response) ->
                authenticator.confirmCredentials(response, account, withCaller));
    }

    /** The system asks the authenticator whether the account may go, then removes it. */
    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> removeAccount(Account account, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        return ask(activity, callback, handler, null, null, (authenticator, response) ->
                authenticator.getAccountRemovalAllowed(new IAccountAuthenticatorResponse.Stub() {
                    @Override
                    public void onResult(Bundle bundle) throws android.os.RemoteException {
                        if (bundle != null && bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                            removeAccountExplicitly(account);
                        }
                        response.onResult(bundle);
                    }

                    @Override
                    public void onRequestContinued() {
                    }

                    @Override
                    public void onError(int code, String message) throws android.os.RemoteException {
                        response.onError(code, message);
                    }
                }, account));
    }

    private AccountManagerFuture<Bundle> authToken(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        String cached = peekAuthToken(account, authTokenType);
        if (cached != null) {
            Result result = new Result(callback, handler, null, null);
            Bundle bundle = new Bundle();
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            bundle.putString(AccountManager.KEY_AUTHTOKEN, cached);
            result.complete(bundle, null);
            return result;
        }
        Bundle withCaller = withCaller(options);
        withCaller.putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, RuntimeEnvironment.getApplication().getPackageName());
        return ask(activity, callback, handler, account, authTokenType, (authenticator, response) ->
                authenticator.getAuthToken(response, account, authTokenType, withCaller));
    }

    private static Bundle withCaller(Bundle options) {
        Bundle bundle = options == null ? new Bundle() : new Bundle(options);
        bundle.putInt(AccountManager.KEY_CALLER_UID, Process.myUid());
        bundle.putInt(AccountManager.KEY_CALLER_PID, Process.myPid());
        return bundle;
    }

    private AccountManagerFuture<Bundle> ask(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler,
            Account tokenAccount, String tokenType, Call call) {
        Result result = new Result(callback, handler, tokenAccount, tokenType);
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                Intent intent = bundle == null ? null : bundle.getParcelable(AccountManager.KEY_INTENT, Intent.class);
                if (intent != null && activity != null) {
                    // The system starts the authenticator's screen; its result comes back here later.
                    new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
                    return;
                }
                result.complete(bundle, null);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                result.complete(null, code == AccountManager.ERROR_CODE_CANCELED
                        ? new OperationCanceledException(message) : new AuthenticatorException(message));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                call.run(authenticator(), response);
            } catch (Exception e) {
                result.complete(null, new AuthenticatorException(e));
            }
            return result;
        }
        // Another thread's request: the system answers it on a thread of its own, and the caller's
        // future completes then; the app's main thread binds the authenticator service.
        new Thread(() -> {
            try {
                FutureTask<IAccountAuthenticator> bind = new FutureTask<>(SystemAccountManager::authenticator);
                new Handler(Looper.getMainLooper()).post(bind);
                call.run(bind.get(60, TimeUnit.SECONDS), response);
            } catch (Exception e) {
                result.complete(null, new AuthenticatorException(e));
            }
        }, "AccountManagerService").start();
        return result;
    }

    /** Binds the service that answers android.accounts.AccountAuthenticator, as the system does. */
    private static IAccountAuthenticator authenticator() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(application.getPackageName());
        ServiceInfo info = application.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), bind).create().get();
        // The caller of an authenticator is the system, which holds this permission.
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        return IAccountAuthenticator.Stub.asInterface(service.onBind(bind));
    }

    /** The caller's future: completed once, then its callback runs on the caller's handler. */
    private final class Result implements AccountManagerFuture<Bundle> {
        private final CountDownLatch done = new CountDownLatch(1);
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        private final Account tokenAccount;
        private final String tokenType;
        private volatile Bundle bundle;
        private volatile Exception error;
        private volatile boolean cancelled;

        Result(AccountManagerCallback<Bundle> callback, Handler handler, Account tokenAccount, String tokenType) {
            this.callback = callback;
            this.handler = handler;
            this.tokenAccount = tokenAccount;
            this.tokenType = tokenType;
        }

        void complete(Bundle bundle, Exception error) {
            if (done.getCount() == 0) {
                return;
            }
            String token = bundle == null ? null : bundle.getString(AccountManager.KEY_AUTHTOKEN);
            if (tokenAccount != null && token != null) {
                setAuthToken(tokenAccount, tokenType, token);
            }
            this.bundle = bundle;
            this.error = error;
            done.countDown();
            if (callback != null) {
                (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> callback.run(this));
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
            complete(null, new OperationCanceledException());
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, java.io.IOException, AuthenticatorException {
            return getResult(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit)
                throws OperationCanceledException, java.io.IOException, AuthenticatorException {
            try {
                if (!done.await(timeout, unit)) {
                    throw new OperationCanceledException("timed out");
                }
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            if (error instanceof OperationCanceledException) {
                throw (OperationCanceledException) error;
            }
            if (error instanceof AuthenticatorException) {
                throw (AuthenticatorException) error;
            }
            if (bundle == null) {
                throw new AuthenticatorException("no result");
            }
            return bundle;
        }
    }
}
