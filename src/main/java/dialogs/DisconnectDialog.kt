package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.diag.DebugLog
import app.res.R

/*
 * Alert dialog fragment configured to generate a dialog that lists
 * the disconnect choices. The choice the user picks is reported to the
 * listener set through <code>setChoiceListener()</code>.
 */
class DisconnectDialog : TaggedDialogFragment() {
    /**
     * This can be set prior to display by the controlling activity to receive
     * the exit option the user chooses.
     */
    private var choiceListener: DialogInterface.OnClickListener? = null

    override fun getDialogTag(): String {
        return "DisconnectDialogTag"
    }

    /**
     * Call before show(). onCreateDialog reads the field when it builds the item list.
     */
    fun setChoiceListener(listener: DialogInterface.OnClickListener) {
        this.choiceListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // Falls back to 0 when no arguments were set.
        val listValuesId = args?.getInt("listValuesId") ?: 0
        DebugLog.debug("Dialog", "Showing dialog with choices: %d", listValuesId)
        return AlertDialog.Builder(activity)
                .setTitle(R.string.choose_disconnect)
                .setItems(listValuesId, choiceListener)
                .create().apply {
                    // Taps outside the dialog do not dismiss it.
                    setCanceledOnTouchOutside(false)
                }
    }

    companion object {
        fun newInstance(activity: Activity): DisconnectDialog {
            val intent = activity.intent
            val bundle = intent.extras
            // An empty extras bundle gives the delayed-1 list. If extras are null, the when below
            // gets null and falls to the 30-minute list.
            val listValuesId = if (bundle?.isEmpty == true) {
                R.array.disconnect_choices_delayed_1
            } else {
                // A missing "disconnect-policy" key counts as "delayed1". Any value other than the
                // two named ones gives the 30-minute list.
                when (bundle?.getString("disconnect-policy", "delayed1")) {
                    "delayed1" -> R.array.disconnect_choices_delayed_1
                    "immediately" -> R.array.disconnect_choices_immediate
                    else -> R.array.disconnect_choices_delayed_30_min
                }
            }
            val dialog = DisconnectDialog()
            dialog.arguments = Bundle().apply {
                putInt("listValuesId", listValuesId)
            }
            return dialog
        }
    }
}
