package app.navigation.contract;

public interface NavigationListener {
    /**
     * Receives the same AuthenticationResult type that NavigationRouter.addListener accepts.
     */
    void observe(ChannelListener route);
}
