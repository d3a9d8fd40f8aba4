package app.onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.input.FieldInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateAccountViewModel(
    private val validateAccountName: AccountNameSource
) : ViewModel() {

    private val mutableState = MutableStateFlow(AccountNameState())
    val state: StateFlow<AccountNameState> = mutableState.asStateFlow()

    fun updateAccountName(accountName: FieldInput) {
        // Store the input first so the field shows it before validation completes.
        mutableState.update { it.copy(accountName = accountName) }

        // Launch a coroutine to handle the validation asynchronously
        viewModelScope.launch {
            val errorStatus = validateAccountName.resolveAccountName(accountName.value)
            // Next is enabled only while the resolved status is not an error.
            // Apply the result only if the field still holds the text that was validated.
            mutableState.update {
                if (it.accountName.value != accountName.value) it else it.copy(
                    accountNameErrorStatus = errorStatus,
                    isNextButtonEnabled = !errorStatus.isError
                )
            }
        }
    }
}
