package app.res;

import android.view.View;

import account.AceAccountManager;

import app.command.CommandController;

import hyp.Loader;

import mobi.lannevel.client.ui.BackgroundLocationActivity;

/**
 * Click handler of the button that goes on without background location: the account opts out, so
 * the question is not asked again, and the permission step ends.
 */
public final class BackgroundLocationViewListener implements android.view.View.OnClickListener {
    public BackgroundLocationActivity activity;

    static {
        Loader.l(-1222738);
    }

    public BackgroundLocationViewListener(BackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AceAccountManager.getInstance().optOutOfBackgroundLocation();
        CommandController.getInstance().denyBackgroundLocation();
        activity.finish();
    }
}
