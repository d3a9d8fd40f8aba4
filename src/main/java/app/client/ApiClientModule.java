package app.client;

import android.content.Context;

import api.ApiClient;

/** Provides the HTTPS client of the management server. */
public final class ApiClientModule {
    private ApiClientModule() {
    }

    public static ApiClient provide(Context context) {
        return ApiClient.getInstance(context);
    }
}
