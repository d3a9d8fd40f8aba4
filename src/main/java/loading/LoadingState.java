package loading;

import mobi.lannevel.client.launcher.AppRepository;

/**
 * Whether the launcher's app list is still loading. The list counts as loaded once the repository
 * reports its first change; the callback is told of every change, as it redraws the launcher's grid.
 */
public final class LoadingState implements AppRepository.DataListener {
    private final Callback callback;
    private AppRepository repository;
    private boolean loading;

    public LoadingState(Callback callback) {
        this.callback = callback;
    }

    /** Starts watching the repository; loading until it reports a change. */
    public synchronized void start(AppRepository repository, boolean alreadyLoaded) {
        stop();
        this.repository = repository;
        this.loading = !alreadyLoaded;
        repository.addListener(this);
    }

    public synchronized void stop() {
        if (repository != null) {
            repository.removeListener(this);
            repository = null;
        }
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    @Override
    public void onDataChanged() {
        synchronized (this) {
            loading = false;
        }
        callback.a();
    }
}
