package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.account.AccountManager2
import app.ui.input.ErrorStatus
import app.ui.input.FieldInput
import app.ui.input.UiText

// The Kotlin files of the onboarding call its Java classes (decompiled Kotlin) in Kotlin's forms:
// by named and default arguments, and its Java composables as top-level functions.

/** The account-name sheet (AccountNameBottomSheetKt), its view model from the screen's store. */
@Composable
fun AccountNameBottomSheet(onAccountNameEntered: (String) -> Unit) =
    AccountNameBottomSheetKt.AccountNameBottomSheet(onAccountNameEntered, null, currentComposer, 0, 0b10)

/** The state of an empty name field. */
internal fun AccountNameState() = AccountNameState(FieldInput("", false), ErrorStatus(false, null), false)

internal fun AccountNameState.copy(
    accountName: FieldInput = this.accountName,
    accountNameErrorStatus: ErrorStatus = this.accountNameErrorStatus,
    isNextButtonEnabled: Boolean = this.isNextButtonEnabled,
) = copy(accountName, accountNameErrorStatus, isNextButtonEnabled)

internal fun ErrorStatus(isError: Boolean, error: UiText?) = ErrorStatus(isError, error, 0, null)

internal suspend fun AccountManager2.getAccounts() = listAccounts()
