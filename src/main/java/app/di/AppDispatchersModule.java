package app.di;

import app.auth2.AppDispatchers;

import kotlinx.coroutines.Dispatchers;

/** Provides the main and IO dispatchers that services run their work on. */
public final class AppDispatchersModule {
    private AppDispatchersModule() {
    }

    public static AppDispatchers provide() {
        return new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());
    }
}
