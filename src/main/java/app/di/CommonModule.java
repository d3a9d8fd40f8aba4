package app.di;

import app.auth2.AppDispatchers;

import kotlinx.coroutines.Dispatchers;

/** Provides the dispatchers that view models and use cases run their work on. */
public final class CommonModule {
    private CommonModule() {
    }

    public static AppDispatchers provide() {
        return new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());
    }
}
