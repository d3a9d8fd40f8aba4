package model;

import app.launcher.ShortcutAwareAppsProvider;
import app.model.AppInfo;

/**
 * The apps of the full virtual device, as the local launcher shows them: the account's app list
 * with its pinned shortcuts.
 */
public final class LauncherModel {
    private final String accountName;
    private final ShortcutAwareAppsProvider provider;

    public LauncherModel(String accountName, ShortcutAwareAppsProvider provider) {
        this.accountName = accountName;
        this.provider = provider;
    }

    public String getAccountName() {
        return accountName;
    }

    public ShortcutAwareAppsProvider getProvider() {
        return provider;
    }

    /** True once the virtual device has sent its app list. */
    public boolean isLoaded() {
        return provider.getCount() > 0;
    }

    /** Asks the virtual device for its app list, once per session. */
    public void requestApps() {
        provider.sendDisplayMetrics();
    }

    /** Pins the app to the shortcut row, or unpins it; true when the row changed. */
    public boolean setPinned(AppInfo app, boolean pinned) {
        return pinned ? provider.addShortcutKey(app.getLaunchId()) : provider.removeShortcutKey(app.getLaunchId());
    }
}
