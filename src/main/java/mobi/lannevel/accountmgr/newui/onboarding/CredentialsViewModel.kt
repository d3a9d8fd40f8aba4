/*
 * Turns the entered account details into a key id and a certificate signing request on the
 * injected IO dispatcher. It reports either a failure or the full credentials bundle through
 * LiveData wrapped in Event. The class delegates the CsrGenerator interface to the repository, so
 * createKeyId and createCsr are the repository's methods. If createCsr throws, only the csrResult
 * stream gets a value; otherwise only the credentials stream does.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AppDispatchers
import app.auth2.Event
import app.diag.DebugLog
import app.onboarding.CredentialsError as CsrResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because of the delegation, callers can also use CsrGenerator methods directly on this view
 * model.
 */
class CredentialsViewModel(
    private val appDispatchers: AppDispatchers,
    private val repository: CsrGenerator
) : ViewModel(), CsrGenerator by repository {

    companion object

    /**
     * Carries CSR failures, using the CredentialsError type under the local name CsrResult.
     */
    private val csrResult = MutableLiveData<Event<CsrResult>>()
    val csrResultLiveData: LiveData<Event<CsrResult>>
        get() = csrResult

    private val credentialsResult = MutableLiveData<Event<CredentialsResult>>()
    val credentialsResultLiveData: LiveData<Event<CredentialsResult>>
        get() = credentialsResult

    fun getCredentials(
        csr: CsrTemplate,
        accountName: String,
        keySize: Int,
        orgnization: String,
        keyPass: String,
        accountType: String,
        isVirtual: Boolean
    ) {
        viewModelScope.launch {
            withContext(appDispatchers.io) {
                // The same key id goes into createCsr and into the result, so the CSR and the
                // reported keyId match.
                val eid = createKeyId(accountName, orgnization, keyPass)
                val csrData = try {
                    createCsr(eid, csr, keyPass)
                } catch (e: Exception) {
                    DebugLog.debug("CredentialsViewModel", "${e.message}")
                    // postValue is used because this runs off the main thread, where setValue is
                    // not allowed.
                    csrResult.postValue(Event(CsrResult(0, "error", e.localizedMessage)))
                    // Leaves the block early, so no credentials result is posted after a failure.
                    return@withContext
                }
                // Passes the inputs through unchanged, together with the generated CSR.
                credentialsResult.postValue(
                    Event(
                        CredentialsResult(
                            keyId = eid,
                            accountName = accountName,
                            orgName = orgnization,
                            keySize = keySize,
                            passPhrase = keyPass,
                            accountType = accountType,
                            csr = csrData,
                            isVirtualMachine = isVirtual
                        )
                    )
                )
            }
        }
    }

}
