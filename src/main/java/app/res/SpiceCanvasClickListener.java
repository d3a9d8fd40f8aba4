package app.res;

import android.content.DialogInterface;

import app.command.CommandController;

import hyp.Loader;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

/**
 * Buttons of the canvas's disconnect question: the positive one ends the session, either one
 * closes the dialog.
 */
public final class SpiceCanvasClickListener implements DialogInterface.OnClickListener {

    public SpiceCanvasActivity activity;

    static {
        Loader.l(-1919885209);
    }

    public SpiceCanvasClickListener(SpiceCanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            CommandController.getInstance().disconnectUser();
        }
        dialogInterface.dismiss();
    }
}
