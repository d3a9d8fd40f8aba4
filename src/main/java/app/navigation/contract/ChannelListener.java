package app.navigation.contract;

/**
 * A listener of the push-notification channels that NavigationRouter.addListener and
 * NavigationListener.observe take (NotificationsRegistrar, ListenerNoOpRegistrar); they only pass
 * it on.
 */
public interface ChannelListener {
}
