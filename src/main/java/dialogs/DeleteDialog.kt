package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.diag.DebugLog
import app.res.R

/*
 * Alert dialog configured to generate a dialog that displays a
 * delete message.  When the user presses the Delete button,
 * the <code>DeleteDialogListener</code> is informed.
 */
class DeleteDialog : TaggedDialogFragment() {
    /*
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    interface DeleteDialogListener {
        /**
         * accountName is null when the fragment was created without arguments.
         */
        fun onDeleteAccount(accountName: String?)
    }

    private lateinit var listener: DeleteDialogListener

    override fun getDialogTag(): String {
        return "DeleteDialogTag"
    }

    // Override the Fragment.onAttach() method to instantiate the DeleteDialogListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach with a ClassCastException when the host does not implement the listener.
        listener = try {
            context as DeleteDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement WarningDialogListener")
        }
    }

    private fun onDeleteClicked(accountName: String?, dialog: DialogInterface, which: Int) {
        DebugLog.debug(DIALOG_TAG, "Deleting account : $accountName")
        listener.onDeleteAccount(accountName)
    }

    /**
     * Only logs. The listener is not called, and the button dismisses the dialog.
     */
    private fun onDeleteCancelled(accountName: String?, dialog: DialogInterface, which: Int) {
        DebugLog.debug(DIALOG_TAG, "User canceled delete account for : $accountName")
    }

    /**
     * The account name comes from arguments rather than a field, so it is read again whenever the
     * dialog is rebuilt from saved fragment state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // Null if no arguments were set. newInstance always sets them.
        val accountName = args?.getString("accountName")

        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.account_delete_message))
            .setTitle(getString(R.string.account_delete_title))
            .setPositiveButton(getString(R.string.delete)) { dialog, which ->
                onDeleteClicked(accountName, dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel_button)) { dialog, which ->
                onDeleteCancelled(accountName, dialog, which)
            }

        // Create the AlertDialog object and return it
        return builder.create()
    }

    companion object {
        private const val DIALOG_TAG = "DeleteDialog"

        /**
         * Use this factory so the name travels in the fragment arguments.
         */
        fun newInstance(accountName: String): DeleteDialog {
            val dlg = DeleteDialog()
            val arguments = Bundle()
            arguments.putString("accountName", accountName)
            dlg.arguments = arguments
            return dlg
        }
    }
}
