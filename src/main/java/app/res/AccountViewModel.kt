/*
 * Checks on the IO dispatcher whether an account name exists and publishes the outcome through a
 * StateFlow that starts at InProgress. loadAccount asks AceAccountManager and replaces the state
 * with Success or Error, and reset puts InProgress back between lookups.
 */
package app.res

import account.AceAccountManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel(
    private val appDispatchers: AppDispatchers
) : ViewModel() {
    private val mutableState: MutableStateFlow<AccountRemovalResult> =
        MutableStateFlow(AccountRemovalResult.InProgress.INSTANCE)
    val state: StateFlow<AccountRemovalResult> = mutableState.asStateFlow()

    /**
     * The index is passed through unchanged into Success and defaults to -1.
     */
    fun loadAccount(
        accountName: String,
        index: Int = -1
    ) {
        // The coroutine is tied to viewModelScope, so a lookup still running when the view model
        // is cleared is cancelled and never publishes.
        viewModelScope.launch {
            withContext(appDispatchers.io) {
                val result =
                    if (AceAccountManager
                            .getInstance()
                            .hasAccount(accountName)
                    ) {
                        AccountRemovalResult.Success(accountName, index)
                    } else {
                        AccountRemovalResult.Error(accountName)
                    }
                // The result replaces whatever state is current, so if two lookups overlap, the
                // one that finishes last wins.
                mutableState.update {
                    result
                }
            }
        }
    }

    /**
     * Returns the state to InProgress so a later result is observed as a fresh change.
     */
    fun reset() =
        mutableState.update {
            AccountRemovalResult.InProgress.INSTANCE
        }
}
