/*
 * Positive button of the disconnect question built by EngModeClickListener; it asks
 * CommandController to disconnect the user and, unlike EngModeConfirmListener, does not finish the
 * activity itself.
 */
package app.res;

import android.content.DialogInterface;

import app.command.CommandController;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Confirm button of the engineering mode disconnect question: ends the session.
 */
public final class EngModeDialogListener implements DialogInterface.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(388902244);
    }

    public EngModeDialogListener(EngModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommandController.getInstance().disconnectUser();
    }
}
