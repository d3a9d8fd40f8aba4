package endpoints.versioning;

/**
 * The job queued by Broadcaster.broadcast: it delivers its event to every endpoint.
 */
final class ObjectCommand extends Command {
    private final Object event;

    ObjectCommand(Object event) {
        this.event = event;
    }

    @Override
    public void apply(Informant.Broadcaster broadcaster) {
        broadcaster.deliver(event);
    }
}
