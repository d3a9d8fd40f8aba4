package app.navigation.contract;

/**
 * A listener that a {@link NavigationRouter} hands to its {@link NavigationListener} (the push
 * notifications' bridge observes it).
 */
public interface ChannelListener {
}
