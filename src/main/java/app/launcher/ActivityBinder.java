package app.launcher;

import mobi.lannevel.client.launcher.FullVMLauncherActivity;

/**
 * Callback that receives the launcher activity
 */
public interface ActivityBinder
{
    /**
     * The single callback through which implementations receive the FullVMLauncherActivity.
     */
    void onActivityBound(FullVMLauncherActivity activity);
}
