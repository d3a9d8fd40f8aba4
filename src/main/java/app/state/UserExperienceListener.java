package app.state;

public interface UserExperienceListener {

    /**
     * Informs the listener that it should be considered active.  This state
     * implies that if the user need make no other ueser interaction, they
     * will be presented with emulation and can begin working.
     */
    public void onActive();

    /**
     * Informs the listener that it's no longer active and not ready to
     * proceed with emulation.
     */
    public void onInactive();

    /**
     * Called on every listener with the account and whether permissions are still needed. The
     * machine then forwards onPermissionsDone to the current state.
     */
    void onPermissionsUpdated(String accountName, boolean permissionsNeeded);

}
