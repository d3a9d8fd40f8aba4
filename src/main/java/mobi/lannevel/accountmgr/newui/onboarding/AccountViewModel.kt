/*
 * Asks the repository whether an account name can be used, doing the check on the IO dispatcher,
 * and publishes the answer as a read-only state flow. Each check replaces the whole state with a
 * new AccountNameState that has a single flag set, so flags from earlier checks never carry over.
 * resetState puts back the default state.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.lannevel.client.AccountCheckResult
import repository.AccountRepository

class AccountViewModel(private val repository: AccountRepository) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val mutableState = MutableStateFlow(AccountNameState())
    val state: StateFlow<AccountNameState> = mutableState.asStateFlow()

    fun checkAccountName(name: String) {
        viewModelScope.launch {
            // Assigning value from an IO thread is allowed because MutableStateFlow is
            // thread-safe.
            withContext(Dispatchers.IO) {
                // The result type picks the one flag to set; for example, Invalid gives
                // AccountNameState(isInvalid = true), and all other fields keep their defaults.
                when (repository.checkName(name)) {
                    is AccountCheckResult.Loading ->
                        mutableState.value =
                            AccountNameState(isLoading = true)
                    is AccountCheckResult.Invalid ->
                        mutableState.value =
                            AccountNameState(isInvalid = true)
                    is AccountCheckResult.Available ->
                        mutableState.value =
                            AccountNameState(isAvailable = true)
                }
            }
        }
    }

    /**
     * Returns to the initial state.
     */
    fun resetState() {
        mutableState.value = AccountNameState()
    }

}
