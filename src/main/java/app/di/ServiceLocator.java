package app.di;

import org.koin.java.KoinJavaComponent;

/**
 * Lookup of objects bound in the application's Koin graph, for classes that are not built by it.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /**
     * The object bound to the given type. Koin throws when the graph is not started or holds no
     * such binding.
     */
    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }
}
