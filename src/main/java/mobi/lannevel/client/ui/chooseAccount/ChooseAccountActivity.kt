package mobi.lannevel.client.ui.chooseAccount

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import account.AceAccountManager
import app.accounts.ChooseAccountViewModel
import app.accounts.ChooseAccountViewModel2
import app.command.CommandController
import app.network.ConnectionManager
import auth.biometric.BiometricAuthUseCase
import camera.CameraAppBinding

/**
 * The launcher and the account home. Every start (launcher, deep link, shortcut, notification tap,
 * user notice) goes to ChooseAccountViewModel2.handleLaunchIntent, which hands the account flow to
 * CommandController. UIController asks it for the biometric prompt when a token needs one.
 */
class ChooseAccountActivity : BaseChooseAccountActivity() {
    @JvmField
    var connectionManager: ConnectionManager? = null

    @JvmField
    var featureFlags: CameraAppBinding? = null

    @JvmField
    var biometricResultUseCase: BiometricAuthUseCase? = null

    private val viewModel: ChooseAccountViewModel2 by lazy {
        ViewModelProvider(this)[ChooseAccountViewModel2::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleLaunchIntent(intent, this) { finish() }
        // An account that device management set in the app restrictions is provisioned silently.
        ViewModelProvider(this)[ChooseAccountViewModel::class.java].applyRestrictions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.handleLaunchIntent(intent, this) { finish() }
    }

    /** Asks for the biometric confirmation; once given, the current account is opened again. */
    fun showBiometricPrompt() {
        val useCase = biometricResultUseCase ?: return
        useCase.start(object : BiometricAuthUseCase.Listener {
            override fun onSuccess() {
                CommandController.getInstance().selectAccount(AceAccountManager.getInstance().accountName)
            }

            override fun onCancelled() {
            }

            override fun showMessage(message: String) {
                Toast.makeText(this@ChooseAccountActivity, message, Toast.LENGTH_LONG).show()
            }

            override fun onError() {
            }
        }, this, supportFragmentManager)
    }
}
