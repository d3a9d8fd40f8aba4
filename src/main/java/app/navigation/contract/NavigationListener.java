package app.navigation.contract;

public interface NavigationListener {
    /**
     * Receives the same ChannelListener type that NavigationRouter.addListener accepts.
     */
    void observe(ChannelListener route);
}
