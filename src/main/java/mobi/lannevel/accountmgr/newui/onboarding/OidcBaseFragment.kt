package mobi.lannevel.accountmgr.newui.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.auth2.EventObserver
import app.auth2.ProvisioningSuccess
import app.auth2.ProvisioningViewModel
import app.auth2.XAuth2Result
import app.binding.ProgressInputBinding
import app.diag.DebugLog.error as E
import app.diag.DebugLog.verbose as V
import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.Browsers
import net.openid.appauth.browser.VersionRange
import net.openid.appauth.browser.VersionedBrowserMatcher
import app.onboarding.HiltInjectedFragment
import app.onboarding.OidcUtils
import app.onboarding.navigateWithDirection
import app.res.R

/**
 * Base fragment for OIDC login functionality
 */
abstract class OidcBaseFragment : HiltInjectedFragment() {

  private lateinit var authState: AuthState

  private lateinit var oidcUserEncoded: String

  private var errorMessage: String? = null

  private var authService: AuthorizationService? = null

  private var binding: ProgressInputBinding? = null

  private val requireBinding: ProgressInputBinding
    get() = binding ?: error("Trying to access the binding outside of the view lifecycle.")

  protected val viewModel: ProvisioningViewModel by activityViewModels()

  /**
   * XAuth2 result to start the OIDC flow with, or null
   */
  abstract fun getAuthResult(): XAuth2Result?

  /**
   * callback from initiateOidc()
   */
  private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
      ) { result: ActivityResult ->
        handleActivityResult(result)
  }

  /**
   * Launches the authorization intent with callback (authLauncher).
   */
  private fun initiateOidc() {
    val authResult = getAuthResult()
    if (authResult == null) {
      E(TAG, "xAuth2Result is NULL - aborting initiateOidc()!")
      return
    }

    val data = OidcUtils.parseOidcData(authResult)
    if (data == null) {
      val errorTxt = getString(R.string.oidc_missing_auth_reply_here)
      showErrorMessage(errorTxt)
      E(TAG, errorTxt)
      return
    }

    val request = data.authRequest
    if (request == null) {
      val errorTxt = getString(R.string.error_auth_state_load)
      showErrorMessage(errorTxt)
      E(TAG, errorTxt)
      return
    }

    // This value is kept for handleTokenExchangeResult, which passes it to requestFreshTokens
    // after the code exchange.
    oidcUserEncoded = data.oidcUserEncoded

    val state = data.authState
    if (state != null) {
      // authState is lateinit, and the response and token handlers use it, so it must be set
      // before the browser is launched.
      authState = state
    } else {
      val errorTxt = getString(R.string.missing_server_reply)
      showErrorMessage(errorTxt)
      E(TAG, errorTxt)
      return
    }

    // authService is created in onViewCreated just before this call, so a missing service or a
    // null result from it stops the flow with an error in the error box.
    if (authService?.browserDescriptor == null) {
      val errorTxt = getString(R.string.oid_null_authintent)
      showErrorMessage(errorTxt)
      E(TAG, errorTxt)
      return
    }
    // This flag is set only after every check has passed, just before the browser intent is sent.
    viewModel.setUsingKeychain(true) // XAUTH2 process is initiated
    authService?.let {
      val authIntent = it.getAuthorizationRequestIntent(request)
      authLauncher.launch(authIntent)
    }
  }

  /**
   * Used to handle the Auth2 Activity Result when making the call to server
   */
  private fun handleActivityResult(result: ActivityResult) {
    // A result with no intent holds neither a response nor an exception, so it is reported as
    // a generic error with code 0.
    if (result.data == null) {
      E(TAG, "oidcActivityResult callback: Intent is null!")
      val errorTxt = getString(R.string.common_error)
      showProvisioningError(ProvisioningErrorSmall(0, errorTxt, null))
    } else {
      processAuthorizationResponse(result.data as Intent)
    }
  }

  /**
   * Called when tokens are received successfully
   */
  abstract fun onTokensReceived(userEncoded: String?, accessToken: String?, idToken: String?,
                                oidcUserEncoded: String?)

  /**
   * Use this method to display any provision error that occurs
   */
  abstract fun showProvisioningError(error: ProvisioningErrorSmall)

  /**
   * Use this method to handle a UI event from the [ProvisioningViewModel].
   */
  abstract fun handleUiEvent(event: ProvisioningSuccess)

  private fun requestFreshTokens(userEncoded: String?, authService: AuthorizationService,
                                 oidcUserEncoded: String?) {
    // The callback gets either the tokens or an exception, and handleFreshTokensResult checks the
    // exception first.
    authState.performActionWithFreshTokens(authService) { accessToken, idToken, ex ->
      handleFreshTokensResult(userEncoded, oidcUserEncoded, accessToken, idToken, ex)
    }
  }

  /**
   * Process the Auth2 response after the server call.
   */
  private fun processAuthorizationResponse(intent: Intent) {
    val resp = AuthorizationResponse.fromIntent(intent)
    val ex = AuthorizationException.fromIntent(intent)

    if (resp != null) {
      // authState must take the authorization response before the token exchange, because
      // requestFreshTokens later reads the same authState.
      authState.update(resp, ex)
      authService?.let { auth ->
        // exchange authorization code for access token
        auth.performTokenRequest(resp.createTokenExchangeRequest()) { response, exception ->
          handleTokenExchangeResult(auth, response, exception)
        }
      }
    } else {
      E(
        TAG, "processAuthorizationResponse(): no response. Authentication failed.  Exception -> " + ex
      )
      ex?.printStackTrace()
      val err = ProvisioningErrorSmall(0, getString(R.string.common_error), null)
      // When the exception carries a description, it is placed in the message. Otherwise the
      // generic error is shown.
      if (ex?.errorDescription != null) {
        showProvisioningError(ProvisioningErrorSmall(0, getString(R.string.cant_process_token, ex.errorDescription), null))
      } else {
        showProvisioningError(err)
      }
    }
  }

  /**
   * Check if chrome is new enough to handle OIDC.
   * returns null if chromeVer is ok otherwise error
   */
  private fun checkChromeVersion(): ProvisioningErrorSmall? {
    try {
      val packageInfo = requireActivity().packageManager.getPackageInfo("com.android.chrome", 0)
      val versionCode = packageInfo.versionName
      val versionSplit = versionCode?.split(".")
      // For a versionName such as "120.0.6099.43" this gives major 120. A null versionName gives
      // 0, so it counts as too old.
      val major = if (versionSplit != null) Integer.parseInt(versionSplit[0]) else 0
      val minor = if (versionSplit != null) Integer.parseInt(versionSplit[1]) else 0
      val x = if (versionSplit != null) Integer.parseInt(versionSplit[2]) else 0

      // Only the major number decides. Code 30 means too old, 31 means not installed and 32 means
      // unparsable.
      if (major <= 74) {
        V(TAG, "oidc log in attempted on old version of chrome")
        val errorTxt = getString(R.string.old_chrome_version)
        return ProvisioningErrorSmall(30, errorTxt, null)
      }
    } catch (ex: PackageManager.NameNotFoundException) {
      val errorTxt = getString(R.string.getting_chrome_failed)
      // Only the not-installed case also fills the error box. The other two cases rely on the
      // caller's navigation.
      showErrorMessage(errorTxt)
      return ProvisioningErrorSmall(31, errorTxt, null)
    } catch (ex: NumberFormatException) {
      E(TAG, "unable to parse versionName")
      val errorTxt = getString(R.string.bad_chrome_version)
      return ProvisioningErrorSmall(32, errorTxt, null)
    }
    return null
  }

  private fun handleTokenExchangeResult(
    authService: AuthorizationService,
    response: TokenResponse?,
    exception: AuthorizationException?
  ) {
    if (response != null) {
      authState.update(response, exception)
      val accessToken = response.accessToken
      if (accessToken != null) {
        // The access token from the code exchange is passed on as userEncoded and reaches
        // onTokensReceived in that position.
        requestFreshTokens(accessToken, authService, this.oidcUserEncoded)
      }
    } else {
      E(TAG, "authorization failed: $exception")
      exception?.printStackTrace()
      showProvisioningError(ProvisioningErrorSmall(0, exception.toString(), null))
    }
  }

  private fun handleFreshTokensResult(
    userEncoded: String?,
    oidcUserEncoded: String?,
    accessToken: String?,
    idToken: String?,
    ex: AuthorizationException?
  ) {
    // On failure the tokens may be null, so the exception decides first and ends the flow with
    // code 0.
    if (ex != null) {
      // negotiation for fresh tokens failed, check ex for more details
      E(TAG, "Errors found while getting fresh tokens")
      val err = ProvisioningErrorSmall(0, getString(R.string.common_error), null)
      showProvisioningError(err)
      return
    }

    // use the fresh tokens here.
    if (accessToken != null && idToken != null) {
      // Both tokens must be present. A missing idToken is reported the same way as a missing
      // access token.
      onTokensReceived(userEncoded, accessToken, idToken, oidcUserEncoded)
    } else {
      E(TAG, "error: access token is null!")
      val err = ProvisioningErrorSmall(0, getString(R.string.common_error), null)
      showProvisioningError(err)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ProgressInputBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    authService?.dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, requireBinding throws until onCreateView inflates a new binding.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // An error set by showErrorMessage stays visible when the view is shown again, and the box is
    // hidden only when none is stored.
    if (errorMessage == null) clearError()
    // else show previous error
  }

  private fun clearError() {
    errorMessage = null
    requireBinding.errorBox.visibility = View.GONE
  }

  private fun showErrorMessage(text: String?) {
    // The text is kept in errorMessage so that onResume does not hide the box later.
    errorMessage = text
    requireBinding.errorBox.visibility = View.VISIBLE
    requireBinding.errorBox.setTextSummary(errorMessage)
  }

  /**
   * Entry point if this came from oidc flow
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setup observers for ui events
    viewModel.loadingLiveData
        .observe(viewLifecycleOwner, EventObserver { handleUiEvent(it) })

    // setup observers for error events
    viewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver { showProvisioningError(it.toErrorSmall()) })

    // Chrome version too old?
    val error = checkChromeVersion()
    // Returning before the authorization service is built keeps initiateOidc from running on an
    // unsupported browser.
    if (error != null) {
      // show the provisioning failed screen
      val action = OidcFragmentDirections.actionToProvisionFailed(
          ProvisioningErrorSmall(error.code, error.errorString, error.extraDetails)
      )
      navigateWithDirection(findNavController(), action)
      return
    }

    // We come here if Chrome Version is OK

    // begin OIDC authorization flow, restricted to the Chrome browser
    val appAuthConfiguration = AppAuthConfiguration.Builder()
        .setBrowserMatcher(
            BrowserAllowList(
                VersionedBrowserMatcher(
                    "com.android.chrome",
                    Browsers.Chrome.SIGNATURE_SET,
                    true,
                    VersionRange.atLeast("74.0.2")
                )
            )
        )
        .build()
    // This is the only place authService is assigned, so initiateOidc must follow it.
    authService?.dispose()
    authService = AuthorizationService(requireContext(), appAuthConfiguration)

    initiateOidc()
  }

  companion object {

    private const val TAG = "OidcBaseFragment"
  }
}
