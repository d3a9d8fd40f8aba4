/*
 * Builds a certificate and then a CSR for an account off the main thread, and reports the outcome
 * through two LiveData streams, one for success and one for errors. Both steps delegate to the
 * injected CertificateProvider, which this class also implements by forwarding. Callers invoke
 * loadCredentials and observe csrResult and submitResult.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AppDispatchers
import app.auth2.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate
import app.diag.DebugLog

class CredentialsViewModel(
    private val repository: AppDispatchers,
    private val service: CertificateProvider
) : ViewModel(), CertificateProvider {
    private val errorState = MutableLiveData<Event<CredentialsError>>()
    private val credentialsState = MutableLiveData<Event<CredentialsSuccess>>()
    fun loadCredentials(
        csrTemplate: CsrTemplate,
        alias: String,
        port: Int,
        accountName: String,
        resourceName: String,
        deviceId: String,
        performingReKey: Boolean
    ) {
        viewModelScope.launch {
            withContext(repository.io) {
                var certId = ""
                var csr = ""
                try {
                    // Order matters: the id returned by createCertificate is the first argument to
                    // createCsr.
                    certId = createCertificate(alias, accountName, resourceName)
                    csr = createCsr(certId, csrTemplate, resourceName)
                } catch (e: Exception) {
                    DebugLog.error(TAG, "${e.message}")
                    // postValue is needed because this runs on the io dispatcher, not the main
                    // thread. An exception from either step becomes a single error with code 0 and
                    // the exception's localized message.
                    errorState.postValue(
                        Event(CredentialsError(0, "error", e.localizedMessage))
                    )
                    // Leaving early means no success event is posted after a failure.
                    return@withContext
                }
                // All inputs are echoed back with the certificate id and CSR, including
                // performingReKey, which this class does not otherwise use.
                credentialsState.postValue(
                    Event(
                        CredentialsSuccess(
                            certId,
                            alias,
                            accountName,
                            port,
                            resourceName,
                            deviceId,
                            csr,
                            performingReKey
                        )
                    )
                )
            }
        }
    }

    override fun createCsr(account: String, csrTemplate: CsrTemplate, username: String): String {
        return service.createCsr(account, csrTemplate, username)
    }

    override fun createCertificate(csr: String, alias: String, username: String): String {
        return service.createCertificate(csr, alias, username)
    }

    val csrResult: LiveData<Event<CredentialsSuccess>>
        get() = credentialsState
    val submitResult: LiveData<Event<CredentialsError>>
        get() = errorState

    companion object {
        private const val TAG: String = "CredentialsViewModel"
    }
}
