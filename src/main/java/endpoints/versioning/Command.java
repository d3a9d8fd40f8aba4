package endpoints.versioning;

/**
 * A job for the informant's worker thread. Jobs run one at a time, in the order they were
 * enqueued, and receive the broadcaster that runs them.
 */
public abstract class Command {
    public abstract void apply(Informant.Broadcaster broadcaster);
}
