/*
 * Shows an alert after a biometric failure that offers to open the system enrollment screen for
 * strong biometrics, or to cancel and keep biometrics. When isDeviceSecure() returns true, it also
 * offers a disable button and a checkbox. The host context must implement
 * BiometricsDialogListener; onAttach casts it, and button handlers report onKeepBiometrics or
 * onDisableBiometrics to it. The checkbox value is kept in biometricsChecked and written to the
 * current account's preferences only when the disable button is pressed. Both lateinit injected
 * fields must be set before onCreateDialog runs.
 */
package dialogs

import account.AceAccountManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import app.account4.SharedPreferencesKt
import app.res.R
import device.DeviceInfo
import javax.inject.Inject
import mobi.lannevel.client.DCClientApplication

class BiometricRequestDialog : BaseDialogFragment() {
    @Inject
    lateinit var accountManager: AceAccountManager

    @Inject
    lateinit var isDeviceSecureUseCase: DeviceInfo

    // Use this instance of the interface to deliver action events
    private lateinit var listener: BiometricsDialogListener
    /**
     * Mirrors the checkbox and starts false, so pressing disable without ticking the box stores
     * false under "biometric-disable".
     */
    private var biometricsChecked = false
    /*
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    interface BiometricsDialogListener {
        fun onKeepBiometrics()
        fun onDisableBiometrics()
    }

    // Override the Fragment.onAttach() method to instantiate the BiometricsDialogListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a clearer message if the host doesn't implement the listener,
        // rather than failing later on a button press.
        listener = try {
            context as BiometricsDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException((context.toString() +
                    " must implement BiometricsDialogListener"))
        }
    }

    override fun getDialogTag(): String {
        return "BiometricRequestDialogTag"
    }

    /**
     * Only launches the settings activity; the listener gets no callback for this button.
     */
    private fun openBiometricEnrollment(dialog: DialogInterface, which: Int) {
        val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BIOMETRIC_STRONG
            )
        }
        startActivity(enrollIntent)
    }
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        listener.onKeepBiometrics()

    }

    private fun onBiometricsCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        biometricsChecked = isChecked
    }
    private fun onDisableClicked(dialog: DialogInterface, which: Int) {
        // With no account name, the preference write is skipped, but onDisableBiometrics is still
        // called.
        if (accountManager.accountName != null) {
            SharedPreferencesKt.putPreference(DCClientApplication.accountPreferences(
                accountManager.accountName
            ), "biometric-disable", biometricsChecked)
        }
        listener.onDisableBiometrics()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val checkboxView = View.inflate(context, R.layout.dialog_checkbox, null)
        val checkBox = checkboxView.findViewById<CheckBox>(R.id.checkbox)!!

        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity, R.style.AceDialogThemeProduction)

        // One result picks both the message and the button set; for example, false gives the
        // "other" message and only the positive and cancel buttons.
        val isDeviceSecure = isDeviceSecureUseCase.isDeviceSecure()
        builder.setMessage(getString(if (isDeviceSecure)
            R.string.biometric_failure_message_fingerprint
        else
            R.string.biometric_failure_message_other))
                .setTitle(getString(R.string.biometric_failure_title))
            .setPositiveButton(getString(R.string.biometric_failure_access_security_settings)) {
                    dialog, which -> openBiometricEnrollment(dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel_button)) { dialog, which -> onCancelClicked(dialog, which)
        }

        // If device is not secure hide the disable option
        if (isDeviceSecure) {
            // The listener is attached only on this path, because the checkbox can change
            // biometricsChecked only when it is shown.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onBiometricsCheckChanged(buttonView, isChecked)
            }
            checkBox.text = getString(R.string.biometric_disable_in_app)
            checkboxView.visibility = View.VISIBLE
            builder.setNeutralButton(getString(R.string.biometric_disable_on_device)) {
                    dialog, which -> onDisableClicked(dialog, which)
            }.setView(checkboxView)
        } else {
            // On this path the checkbox view is never passed to the builder, so the dialog has no
            // custom view.
            checkboxView.visibility = View.GONE
        }
        // Create the AlertDialog object and return it
        return builder.create()
    }
    companion object {
        fun newInstance(): BiometricRequestDialog {
            return BiometricRequestDialog()
        }
    }
}
