/*
 * Removes an account on the IO dispatcher in two steps: it clears the repository's data, then
 * removes the account from the AccountManager instance. The outcome is published as a
 * RemoveAccountState flow. Only AccountManager.removeAccount decides between Removed and Error,
 * and clearAccount runs before it in either case.
 */
package mobi.lannevel.client.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.AppDispatchers
import mobi.lannevel.accountmgr.AccountManager
import accounts.AccountRepository

class RemoveAccountViewModel(
    private val appDispatchers: AppDispatchers,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Starts as Idle until the first removal finishes.
     */
    private val mutableState = MutableStateFlow<RemoveAccountState>(RemoveAccountState.Idle)
    val state: StateFlow<RemoveAccountState> = mutableState.asStateFlow()

    /**
     * The position, -1 by default, is passed through unchanged into Removed.
     */
    fun removeAccount(accountName: String, position: Int = -1) {
        viewModelScope.launch {
            withContext(appDispatchers.io()) {
                accountRepository.clearAccount(accountName)
                val removed = AccountManager.getInstance().removeAccount(accountName)
                // If removal fails, the result is Error(accountName), and the repository data has
                // already been cleared by then.
                mutableState.update { if (removed) RemoveAccountState.Removed(accountName, position) else RemoveAccountState.Error(accountName) }
            }
        }
    }

    /**
     * Sets the state back to Idle.
     */
    fun resetState() {
        mutableState.update { RemoveAccountState.Idle }
    }
}
