/*
 * Asks before leaving engineering mode: the leave button runs EngModeConfirmListener, which
 * switches to the account chooser, and cancel only closes the dialog.
 */
package app.res;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import hyp.Loader;

import mobi.lannevel.client.ui.EngModeActivity;

/**
 * Click handler of the button that leaves engineering mode: asks first.
 */
public final class EngModeViewClickListener implements View.OnClickListener {
    public EngModeActivity activity;

    static {
        Loader.l(-1801565490);
    }

    public EngModeViewClickListener(EngModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built with the activity as its context on every click; no state is kept
        // between clicks.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.eng_mode_leave_question)
                .setPositiveButton(R.string.eng_mode_leave, new EngModeConfirmListener(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
