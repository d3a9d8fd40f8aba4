/*
 * A ContextWrapper that also serves the account-related dependencies. Each getter forwards to a
 * Hilt entry point fetched from the application. Callers usually get an instance through from or
 * Factory.create, which map any Context to the application's own ClientContext through
 * ClientContextResolver. The public constructor builds a fresh one from a DCClientApplication.
 */
package app.account4;

import android.content.Context;
import android.content.ContextWrapper;

import account.AccountClient;
import api.ApiClient;
import dagger.hilt.android.EntryPointAccessors;
import endpoints.versioning.EndpointRegistry;
import endpoints.versioning.Informant;
import app.network.ConnectionManager;

import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

public final class ClientContext extends ContextWrapper implements AccountDependencies {
    public static final ContextFactory Factory = new ContextFactory();
    /**
     * Resolved once in the constructor. Every AccountDependencies getter in this class delegates
     * to it.
     */
    private final AccountDependencies component;

    private final DCClientApplication dcApplication;

    /**
     * Stateless factory. create only delegates to ClientContextResolver.resolve, so it never
     * constructs a ClientContext itself.
     */
    public static final class ContextFactory {

        private ContextFactory() {
        }

        public final ClientContext create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ClientContextResolver.resolve(context);
        }
    }

    public ClientContext(DCClientApplication application) {
        // Wraps the application's base context rather than the application object itself.
        super(application.getBaseContext());
        Intrinsics.checkNotNullParameter(application, "application");
        this.dcApplication = application;
        // Looks up the AccountDependencies entry point on the application's component and casts
        // it. That component must include this entry point for the cast to succeed.
        Object resolved = EntryPointAccessors.fromApplication(application, AccountDependencies.class);
        this.component = (AccountDependencies) resolved;
    }

    /**
     * Same as Factory.create. Given a ClientContext, it returns that same instance unchanged.
     */
    public static final ClientContext from(Context context) {
        return Factory.create(context);
    }

    @Override // app.account4.AccountDependencies
    public AccountClient getAccountSession() {
        return this.component.getAccountSession();
    }

    public final DCClientApplication getDcApplication() {
        return this.dcApplication;
    }

    @Override // app.account4.AccountDependencies
    public EndpointRegistry getPreferences() {
        return this.component.getPreferences();
    }

    @Override // app.account4.AccountDependencies
    public ApiClient getSyncClient() {
        return this.component.getSyncClient();
    }

    @Override // app.account4.AccountDependencies
    public RemoteNotificationsManager getRemoteNotifications() {
        return this.component.getRemoteNotifications();
    }

    @Override // app.account4.AccountDependencies
    public Informant getBackendClient() {
        return this.component.getBackendClient();
    }

    @Override // app.account4.AccountDependencies
    public ConnectionManager getDeviceInfo() {
        return this.component.getDeviceInfo();
    }
}
