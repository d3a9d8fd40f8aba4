package app.session;

import android.content.Context;

import api.AppsProvider;

import domain.GetAuthTokenUseCase;

/** Builds a SessionHandle; each call makes a new one. */
public final class SessionHandleFactory {
    private SessionHandleFactory() {
    }

    public static SessionHandle create(Context context, AppsProvider client, GetAuthTokenUseCase getAuthTokenUseCase) {
        return new SessionHandle(context, client, getAuthTokenUseCase);
    }
}
