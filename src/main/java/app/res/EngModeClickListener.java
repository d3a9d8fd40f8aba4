/*
 * Shows a confirmation question on each click; only the positive button acts, handing over to
 * EngModeDialogListener to end the session.
 */
package app.res;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Click handler of the engineering mode disconnect button: asks before the session is ended.
 */
public final class EngModeClickListener implements View.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(1951817514);
    }

    public EngModeClickListener(EngModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cancel gets a null listener, so it only dismisses the dialog and nothing else runs.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.disconnect_question)
                .setPositiveButton(R.string.launcher_disconnect, new EngModeDialogListener(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
