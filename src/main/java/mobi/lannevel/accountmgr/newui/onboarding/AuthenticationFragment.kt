/*
 * Shows progress while an account is being authenticated and provisioned, and sends the user to
 * the next onboarding screen when a provisioning result arrives. While the fragment is resumed it
 * collects the connecting flow's state: it updates the status text, and it finishes the activity
 * on failure or once the sequence completes. Results posted by the provisioning view model pass
 * through handleAuthResult, which picks a failure screen, a retry, an upgrade prompt or the next
 * challenge from the error code. onResume either goes on to the next queued challenge or starts
 * the connecting flow, and navigateToNextChallenge pauses that flow before leaving.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.auth2.AuthChallenge
import app.auth2.EventObserver
import app.auth2.ProvisionContext
import app.auth2.ProvisioningError
import app.auth2.ProvisioningViewModel
import app.auth2.copy
import app.command.CommandController
import app.connecting.ConnectingViewModel
import app.diag.DebugLog
import app.diag.ContextExtKt
import api.ApiClient
import onboarding.OnboardingResources
import app.onboarding.CredentialsException
import app.onboarding.CredentialsViewModel
import app.onboarding.navigateWithDirection
import app.res.StringResIds
import dialogs.CancelDialog
import kotlinx.coroutines.launch
import mobi.lannevel.accountmgr.AccountAuthenticatorBaseActivity
import mobi.lannevel.accountmgr.OnboardingActivity
import mobi.lannevel.accountmgr.ReKeyCertActivity
import mobi.lannevel.accountmgr.newui.ProvisioningErrorSmall
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.client.ui.databinding.FragOnboardingAuthenticatingBinding

/**
 * Shows the authentication progress and routes provisioning results to the next onboarding screen.
 */
class AuthenticationFragment : AuthenticationFragmentBase<FragOnboardingAuthenticatingBinding>({ inflater, parent, attachToParent ->
    FragOnboardingAuthenticatingBinding.inflate(inflater, parent, attachToParent)
}) {
    // All three view models are scoped to the activity through activityViewModels, so the other
    // onboarding screens in the same activity share these instances and their queued state.
    private val onboardingViewModel: ConnectingViewModel by activityViewModels()
    private val provisioningViewModel: CredentialsViewModel by activityViewModels()
    private val authViewModel: ProvisioningViewModel by activityViewModels()

    // Kept so that onPause can dismiss a dialog opened by onCancelClicked.
    private var cancelDialog: CancelDialog? = null

    // Returns the false constant declared below. The val is set at construction, before any call
    // to this override.
    override fun usesSharedState() = cancelable

    private val cancelable = false

    override fun count(): Int = OnboardingResources.authenticationScreen

    /**
     * Called when the server reports that an upgrade is required (582, or code 22)
     */
    private fun showUpdateRequired(error: ProvisioningError) {
        onboardingViewModel.pause()
        // Reads the bundle stored under the first key of authError and takes its downloadURL
        // string. When authError is null, downloadURL is null and is passed on as is.
        val serverResponse = error.authError?.getBundle(error.authError.keyAt(0))
        val downloadURL = serverResponse?.getString("downloadURL")
        findNavController().navigateWithDirection(
            OnboardingActions.upgradeRequiredAction(false, downloadURL)
        )
    }

    /**
     * Navigates to the screen that handles the next pending auth challenge
     */
    private fun navigateToNextChallenge(provisionContext: ProvisionContext) {
        // The connecting flow is paused before leaving this screen. onResume starts it again only when
        // no challenges remain.
        onboardingViewModel.pause()
        // Only one challenge is handled per call, and the type checks run in the order below. A
        // null result only logs and stays on this screen. A challenge type not listed here does
        // nothing beyond the pause above.
        val challenges = authViewModel.nextChallenge()
        if (challenges == null) {
            DebugLog.debug(TAG, "Finished with auth challenges!")
            //TODO: -- how to handle orphaned callbacks??
        } else if (challenges is AuthChallenge.CsrTemplateChallenge) {
            // A CSR template challenge hands the template and the connection details from the
            // provision context to the credentials view model, then moves to the default
            // destination.
            provisioningViewModel.loadCredentials(
                challenges.template,
                provisionContext.accountName,
                provisionContext.provisionPort,
                provisionContext.provisionHost, //server
                provisionContext.userName,
                provisionContext.otp,
                provisionContext.isPerformingReKey,
            )
            findNavController().navigateWithDirection(OnboardingActions.defaultDestination())
        } else if (challenges is AuthChallenge.BasicAuthChallenge) {
            // Basic and RSA challenges take the same path: mark the view model as waiting for user
            // input, then open the password screen with the challenge's authType.
            authViewModel.setWaitingForUser(true)
            findNavController().navigateWithDirection(
                OnboardingActions.authPasswordAction(challenges.authType, false)
            )
        } else if (challenges is AuthChallenge.OidcChallenge) {
            DebugLog.debug(TAG, "starting OIDC provisioning...")
            // The OIDC result carried by the challenge is stored through setState before
            // navigating to the OIDC screen.
            authViewModel.setState(challenges.xAuth2Result)
            findNavController().navigateWithDirection(OnboardingActions.actionAuthenticationFragmentToOidcFragment())
        } else if (challenges is AuthChallenge.RsaChallenge) {
            DebugLog.debug(TAG, "starting RSA auth")
            authViewModel.setWaitingForUser(true)
            findNavController().navigateWithDirection(
                OnboardingActions.authPasswordAction(challenges.authType, false)
            )
        } else if (challenges is AuthChallenge.YubiKeyChallenge) {
            findNavController().navigateWithDirection(
                OnboardingActions.yubiKeyUsbAction(challenges.context)
            )
        } else if (challenges is AuthChallenge.ClientBiometricAuthChallenge) {
            // The alias on the challenge wins. The provision context's certAlias is used only when
            // it is null. The log below prints the challenge's own alias, which may be null, not
            // the resolved one.
            val clientCertAlias = challenges.clientCertAlias ?: provisionContext.certAlias

            DebugLog.debug(TAG, "ClientBiometricAuthChallenge starting client biometric auth alias: ${challenges.clientCertAlias} challenge: ${challenges.biometricChallenge} createKey: ${challenges.createKey} keyTTL: ${challenges.keyTtl}")
            findNavController().navigateWithDirection(
                OnboardingActions.biometricAction(
                    clientCertAlias,
                    challenges.biometricChallenge,
                    challenges.createKey,
                    challenges.keyTtl,
                    challenges.keySize,
                )
            )
        }
    }

    /**
     * Called when the [authViewModel] posts a provisioning result
     */
    private fun handleAuthResult(
        provisionContext: ProvisionContext,
        error: ProvisioningError,
    ) {
        // These fields are recorded before the silent-provision exit, so they are set even when no
        // screen is shown.
        authViewModel.setRetryCount(error.code)
        authViewModel.setServerPort(error.errorString)
        error.extraDetails?.let {
            authViewModel.setUsername(it)
        }
        authViewModel.setLoading(false)
        // Silent provisioning shows no screens and just finishes the activity. The cast requires
        // the host to be AccountAuthenticatorBaseActivity, otherwise it throws
        // ClassCastException.
        if (provisionContext.silentProvision) {
            (requireActivity() as AccountAuthenticatorBaseActivity).finish()
            return
        }

        // Header processing can turn the result into a CredentialsException. That case goes
        // straight to the failure screen, with an empty message when the exception has none, and
        // skips every code check below.
        try {
            authViewModel.processErrorHeaders(authViewModel.provisionContext, error)
        } catch (ce: CredentialsException) {
            findNavController().navigateWithDirection(
                OnboardingActions.provisionFailedAction(
                    ProvisioningErrorSmall(
                        ce.code,
                        ce.message ?: "",
                        ce.extraDetails,
                    )
                )
            )
            return
        }

        // If isKeychainChecked is true, the activity finishes and any pending challenges are
        // ignored.
        if (authViewModel.isKeychainChecked()) {
            DebugLog.debug(TAG, "canceled by user, ignoring auth challenges ")
            requireActivity().finish()
            return
        }

        // Codes that ApiClient recognises as HTTP statuses are mapped and handled here, and every
        // branch ends this method. Other codes fall through to the raw-code switch below.
        if (ApiClient.isHttpStatus(error.code)) {
            when (ApiClient.toHttpStatus(error.code)) {
                401 -> {
                    DebugLog.debug(TAG, "HTTP_UNAUTHORIZED (401) Error")
                    // For a 401, any remaining queued challenge is tried first. The failure screen
                    // appears only once the queue is empty.
                    if (authViewModel.isQueueEmpty()) {
                        //if there are no more auth challenges left in the queue
                        findNavController().navigateWithDirection(
                            OnboardingActions.provisionFailedAction(
                                ProvisioningErrorSmall(
                                    code = error.code,
                                    message = error.errorString,
                                    extraDetails = error.extraDetails
                                )
                            )
                        )
                    } else {
                        navigateToNextChallenge(provisionContext)
                    }
                }
                308 -> {
                    // The redirect target comes from the targetAuthUrl error header, or an empty
                    // string when the header is missing. The token request is then retried with
                    // that URL in a copy of the context.
                    val targetUrl = error.errorHeaderValues?.get("targetAuthUrl")?.toString() ?: ""
                    DebugLog.debug(
                        TAG,
                        "Account: " + provisionContext.accountName + " received permanent redirect to " + targetUrl
                    )
                    authViewModel.retrieveAuthToken(requireActivity(), provisionContext.copy(redirectTargetUrl = targetUrl))
                    return
                }
                404 -> {
                    // For a 404 the request is retried as a legacy server, with the token type and
                    // password cleared. The local val shadows the parameter, so only the copy is
                    // sent.
                    val provisionContext = provisionContext.copy(legacyServer = true, authTokenType = "", authPassword = "")
                    authViewModel.fetchAuthToken(requireActivity(), provisionContext)
                    return
                }
                627 -> {
                    // For 627, both the message and the details come from string resources. For
                    // 626 below, only the message is replaced and the server's extraDetails are
                    // kept.
                    val msg = resources.getString(StringResIds.error627Message)
                    val extra = resources.getString(StringResIds.error627Details)
                    findNavController().navigateWithDirection(OnboardingActions.provisionFailedAction(ProvisioningErrorSmall(code = error.code, message = msg, extraDetails = extra)))
                }
                626 -> {
                    val msg = resources.getString(StringResIds.error626Message)
                    findNavController().navigateWithDirection(OnboardingActions.provisionFailedAction(ProvisioningErrorSmall(code = error.code, message = msg, extraDetails = error.extraDetails)))
                }
                582 -> {
                    showUpdateRequired(error)
                }
                else -> {
                    // Any other HTTP status shows the failure screen with the server's own code,
                    // message and details.
                    findNavController().navigateWithDirection(
                        OnboardingActions.provisionFailedAction(
                            ProvisioningErrorSmall(
                                code = error.code,
                                message = error.errorString,
                                extraDetails = error.extraDetails
                            )
                        )
                    )
                }
            }
            return
        }
        // Non-HTTP codes: 25, 26 and 27 open the provision-failed screen. 14, 15 and 6 through 12
        // open the connect-failed screen. Any other code also opens connect-failed, except 22,
        // which shows the upgrade prompt. For example, code 9 leads to connect-failed, code 22 to
        // the upgrade screen, and code 3 to connect-failed.
        when (error.code) {
            26, 27, 25 -> {
                findNavController().navigateWithDirection(
                    OnboardingActions.provisionFailedAction(
                        ProvisioningErrorSmall(
                            code = error.code,
                            message = error.errorString,
                            extraDetails = error.extraDetails
                        )
                    )
                )
            }
            14, 15 -> {
                findNavController().navigateWithDirection(
                    OnboardingActions.provisionConnectFailedAction(
                        ProvisioningErrorSmall(
                            code = error.code,
                            message = error.errorString,
                            extraDetails = error.extraDetails
                        )
                    )
                )
            }
            6, 7, 8, 9, 10, 11, 12 -> {
                //some kind of networking glitch or server is down
                findNavController().navigateWithDirection(
                    OnboardingActions.provisionConnectFailedAction(
                        ProvisioningErrorSmall(
                            code = error.code,
                            message = error.errorString,
                            extraDetails = error.extraDetails
                        )
                    )
                )
                return
            }
            else -> {
                //Unknown error -- server glitch?
                if (error.code == 22) {
                    showUpdateRequired(error)
                    return
                }
                findNavController().navigateWithDirection(
                    OnboardingActions.provisionConnectFailedAction(
                        ProvisioningErrorSmall(
                            code = error.code,
                            message = error.errorString,
                            extraDetails = error.extraDetails
                        )
                    )
                )
                return
            }
        }

    }

    /**
     * Shows the cancel dialog when onboarding, otherwise disconnects the user and finishes the activity
     *
     * @param v - the button view the user clicked cancel on
     */
    private fun onCancelClicked(
        v: View,
    ) {
        // Inside an OnboardingActivity the user is asked to confirm through a dialog. In any other
        // host the session is disconnected and the activity finishes at once. A null context also
        // takes the second branch.
        DebugLog.debug(TAG, "CANCEL button pressed!")
        val context = context
        if (context?.let(ContextExtKt::findActivity) is OnboardingActivity) {
            cancelDialog = CancelDialog.newInstance()
            cancelDialog?.showDialog(parentFragmentManager)
        } else {
            DebugLog.debug(TAG, "CANCEL button pressed!")
            CommandController.getInstance().disconnectUser()
            requireActivity().finish()
        }
    }

    /**
     * Wires the binding to the view models
     */
    override fun onBindingCreated(binding: FragOnboardingAuthenticatingBinding, savedInstanceState: Bundle?) {
        // repeatOnLifecycle collects only while the view is at least RESUMED, cancels the
        // collection on pause, and starts it again on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                onboardingViewModel.state.collect { authState ->
                    if (authState.isFailure()) {
                        // On failure the connecting flow is cancelled before the activity
                        // finishes. return@collect skips the text update for this state.
                        onboardingViewModel.cancel()
                        requireActivity().finish()
                        return@collect
                    } else if (authState.isSequenceComplete()) {
                        // On completion the session is paused and the activity finishes, but the
                        // text update below still runs for this state.
                        val cmd = CommandController.getInstance()
                        cmd.pauseSession()
                        DebugLog.debug(TAG, "#### Sequence complete -- killing LoginActivity")
                        requireActivity().finish()
                    }
                    //set the binding text every time the AuthState changes
                    binding.statusText.visibility = View.GONE
                    binding.subtitleText.text = authState.message
                    // The detail line is shown only when hosted by OnboardingActivity and is
                    // hidden in every other host.
                    if (context?.let(ContextExtKt::findActivity) is OnboardingActivity) {
                        binding.detailText.text = getString(StringResIds.onboardingDetail)
                    } else {
                        binding.detailText.visibility = View.GONE
                    }
                }
            }
        }

        binding.actionButton.setOnClickListener { onCancelClicked(it) }

        // Each provisioning result is handled together with the view model's current
        // provisionContext, not a copy captured when the binding was created.
        authViewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver { provisioningError ->
            handleAuthResult(authViewModel.provisionContext, provisioningError)
        })

        // ReKeyCertActivity is checked first, so a host matching both types takes the re-key
        // branch and shows the toast. Any other host type ignores the event.
        authViewModel.loadingLiveData.observe(viewLifecycleOwner, EventObserver { success ->
            val activity = activity
            if (activity is ReKeyCertActivity) {
                activity.finish()
                Toast.makeText(requireContext(), getString(StringResIds.reKeyComplete), Toast.LENGTH_SHORT).show()
            } else if (activity is AccountAuthenticatorBaseActivity) {
                activity.reportResultsAndFinish(requireActivity(), success)
            }
        })

        // A pending result opens the async credentials screen. A missing management server becomes
        // an empty string and a missing port becomes 0.
        authViewModel.statusLiveData.observe(viewLifecycleOwner, EventObserver { pending ->
            findNavController().navigateWithDirection(
                OnboardingActions.asyncCredentialsAction(
                    pending.result.managementServer ?: "",
                    pending.result.managementServerPort ?: 0,
                    pending.alias,
                )
            )
        })

    }

    override fun onPause() {
        // Dismisses any cancel dialog on every pause. The reference stays set afterwards.
        cancelDialog?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Queued challenges take priority over starting the connecting flow.
        // navigateToNextChallenge pauses that flow itself. With an empty queue, the flow starts
        // from the stored state for the view model's username.
        if (!authViewModel.isQueueEmpty()) {
            navigateToNextChallenge(authViewModel.provisionContext)
        } else {
            val state = DCClientApplication.stateForUser(authViewModel.username)
            onboardingViewModel.start(state)
        }
    }

    companion object {
        private const val TAG = "AuthenticationFragment"
    }
}
