package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.diag.DebugLog
import app.res.R

/*
 * Alert dialog fragment configured to generate a dialog that displays
 * a message indicating that the user's requested to remove his/her
 * configuration.
 */
class CancelDialog : TaggedDialogFragment() {
    /*
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    interface CancelDialogListener {
        /**
         * Called only from the confirm button. Continuing triggers no callback.
         */
        fun onCancelConfirmed()
    }

    private lateinit var listener: CancelDialogListener

    override fun getDialogTag(): String {
        return "CancelDialogTag"
    }

    // Override the Fragment.onAttach() method to instantiate the CancelDialogListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved on attach, so a host that does not implement the listener fails before the
        // dialog is shown.
        listener = try {
            context as CancelDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement CancelDialogListener")
        }
    }

    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        DebugLog.debug(DIALOG_TAG, "User canceled account creation.")
        listener.onCancelConfirmed()
    }

    /**
     * Only logs. The AlertDialog button dismisses the dialog itself, so creation just carries on.
     */
    private fun onContinueClicked(dialog: DialogInterface, which: Int) {
        DebugLog.debug(DIALOG_TAG, "User continued account creation.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)

        // The positive button confirms cancellation and the negative one keeps going. Only the
        // positive path reaches the listener.
        builder.setMessage(getString(R.string.cancel_creation_message))
            .setTitle(getString(R.string.cancel_creation_title))
            .setPositiveButton(getString(R.string.cancel_creation_confirm)) { dialog, which ->
                onConfirmClicked(
                    dialog,
                    which
                )
            }
            .setNegativeButton(getString(R.string.continue_button)) { dialog, which ->
                onContinueClicked(
                    dialog,
                    which
                )
            }

        // Create the AlertDialog object and return it
        return builder.create()
    }

    companion object {
        private const val DIALOG_TAG = "CancelDialog"

        fun newInstance(): CancelDialog {
            return CancelDialog()
        }
    }


}
