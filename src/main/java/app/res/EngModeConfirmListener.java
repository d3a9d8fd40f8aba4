/*
 * On confirmation, calls DCClientApplication.m with false, opens the account chooser and finishes
 * the engineering mode activity.
 */
package app.res;

import android.content.DialogInterface;
import android.content.Intent;

import hyp.Loader;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

/**
 * Confirm button of the leave question: engineering mode ends and the account chooser becomes
 * home again.
 */
public final class EngModeConfirmListener implements DialogInterface.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(-2071422169);
    }

    public EngModeConfirmListener(EngModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DCClientApplication.m(false);
        // The chooser is started before finish, so the task still has a screen to show when this
        // activity is removed.
        activity.startActivity(new Intent(activity, ChooseAccountActivity.class));
        activity.finish();
    }
}
