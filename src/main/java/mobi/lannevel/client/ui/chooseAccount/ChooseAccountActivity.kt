package mobi.lannevel.client.ui.chooseAccount

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.accountlist.AccountListScreen
import app.res.R
import mobi.lannevel.client.ui.about.AboutActivity
import ui.ThemeKt
import ui.WindowWidthClass
import ui.widthClassOf
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import account.AceAccountManager
import activity.ActivityTracker
import display.DesktopModeManager
import app.accounts.ChooseAccountViewModel
import app.accounts.ChooseAccountViewModel2
import app.command.CommandController
import app.network.ConnectionManager
import auth.biometric.BiometricAuthUseCase
import camera.CameraAppBinding

/**
 * The launcher and the account home. Every start (launcher, deep link, shortcut, notification tap,
 * user notice) goes to ChooseAccountViewModel2.handleLaunchIntent, which hands the account flow to
 * CommandController; a notice's message shows in a dialog. UIController asks it for the biometric
 * prompt when a token needs one.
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
        // The account home is the activity the program's other screens are started from.
        ActivityTracker.getInstance().setMainActivity(this)
        // The display the session's screens measure against (desktop mode, size, rotation).
        DesktopModeManager.getOrCreate(this, false)
        // The accounts, as cards, the way AccountListActivity hosts its list.
        val widthClass = widthClassOf(resources.configuration.screenWidthDp.toFloat())
        setContent {
            ThemeKt.AppTheme(false, composableLambdaInstance(-1130591798, true,
                object : Function2<Composer, Int, Unit> {
                    override fun invoke(inner: Composer, changed: Int) {
                        AccountListScreen.accountListScreen(viewModel, widthClass,
                            widthClass == WindowWidthClass.Compact, inner, 0, 0)
                    }
                }), currentComposer, 48, 1)
        }
        handleLaunchIntent(intent)
        // An account that device management set in the app restrictions is provisioned silently.
        ViewModelProvider(this)[ChooseAccountViewModel::class.java].applyRestrictions()
    }

    /** Each time the home comes to the front, it lists what AccountManager holds. */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAccounts()
    }

    /** Hands the start to the view model, then tells the user why the last connection ended. */
    private fun handleLaunchIntent(intent: Intent) {
        viewModel.handleLaunchIntent(intent, this) { finish() }
        val error = viewModel.getConnectionError(this, viewModel.lastUserNotice, connectionManager!!.isNetworkAvailable)
        if (!error.isNullOrEmpty()) {
            AlertDialog.Builder(this).setMessage(error).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.account_list_about)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ABOUT) {
            startActivity(Intent(this, AboutActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Back returns to a session the user left, when one is pending; otherwise it leaves. */
    @Deprecated("Back is handled here, as the account home")
    override fun onBackPressed() {
        if (!CommandController.getInstance().handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().clearMainActivity(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    private companion object {
        const val MENU_ABOUT = 1
    }

    /** Asks for the biometric confirmation; once given, the current account is opened again. */
    fun showBiometricPrompt() {
        val useCase = biometricResultUseCase ?: return
        useCase.start(object : BiometricAuthUseCase.Listener {
            override fun onSuccess() {
                // Confirmed: the token is signed with the biometric key instead of prompting again.
                AceAccountManager.getInstance().setBiometricPrompted(true)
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
