package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import app.binding.TitleBinding
import app.res.R

/*
 * Alert dialog fragment configured to generate a dialog that warns the
 * user of an upcoming disconnect because of inactivity and counts down
 * the remaining seconds.
 * <p>
 * The underlying activity is informed when the user cancels the disconnect
 * or when the countdown runs out.
 */
class InactivityWarningDialog : TaggedDialogFragment() {
    /*
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    interface InactivityWarningListener {
        fun onInactivityTimeout()
        fun onStayConnected()
    }

    private lateinit var timer: CountDownTimer
    private lateinit var listener: InactivityWarningListener
    private var binding: TitleBinding? = null
    /**
     * Seconds left to show. It starts at 10 to match the 10000 ms timer.
     */
    private var countdown = 10
    override fun getDialogTag(): String {
        return "InactivityWarningDialogTag"
    }

    // Override the Fragment.onAttach() method to instantiate the InactivityWarningListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as InactivityWarningListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement WarningDialogListener")
        }
    }

    /**
     * Stops the timer first so onInactivityTimeout cannot fire after the user chose to stay.
     */
    private fun onStayClicked(dialog: DialogInterface, which: Int) {
        timer.cancel();
        listener.onStayConnected()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = activity?.let {
            TitleBinding.inflate(it.layoutInflater)
        }
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        // Back press and outside taps cannot dismiss it, so only the button or the timeout ends
        // the warning.
        isCancelable = false;

        builder.setMessage(getActivity()?.getString(R.string.inactivity_disconnect_message))
            .setTitle(getActivity()?.getString(R.string.inactivity_disconnect_title))
            .setView(binding?.root)
            .setNegativeButton(getActivity()?.getString(R.string.cancel_button)
                ) { dialog, which ->
                onStayClicked(dialog, which)
            }


        // Create the AlertDialog object and return it
        val dialog = builder.create()

        // Reset so each created dialog counts from 10 again, whatever earlier ticks left behind.
        countdown = 10;

        // Runs 10 s and ticks every 1 s.
        timer = object: CountDownTimer(10000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The value is shown before it is decremented, so the first tick shows 10, then 9,
                // and so on.
                binding?.titleText?.text = countdown.toString()
                countdown -= 1;
            }

            // Reports the timeout to the host.
            override fun onFinish() {
                listener.onInactivityTimeout()
            }
        }.start()

        return dialog
    }


    override fun onDestroyView() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): InactivityWarningDialog {
            return InactivityWarningDialog()
        }
    }
}
