/*
 * Checks a proposed account name. A blank or whitespace-only name fails as required, and a name
 * that matches an existing account ignoring case fails as a duplicate. Any other name passes with
 * no error.
 */
package app.onboarding2

import app.account.AccountManager2
import app.onboarding.resources.OnboardingMarker
import app.onboarding.resources.OnboardingStrings
import app.ui.input.ErrorStatus
import app.ui.input.UiText

class DefaultAccountNameChecker(private val accountManager: AccountManager2) : AccountNameSource {

    override suspend fun resolveAccountName(name: String): ErrorStatus {
        if(name.isBlank()) {
            return ErrorStatus(
                isError = true,
                error = UiText.ResourceText(OnboardingStrings.getRequired(OnboardingMarker.instance))
            )
        }

        val accounts = accountManager.getAccounts()
        // "Work" clashes with an existing "work", and the first match returns at once without
        // checking the remaining accounts.
        accounts.forEach { account ->
            if(account.name.equals(name, ignoreCase = true)) {
                return ErrorStatus(
                    isError = true,
                    error = UiText.ResourceText(OnboardingStrings.getAccountAlreadyExistsError(OnboardingMarker.instance))
                )
            }
        }
        return ErrorStatus(isError = false, error = null)
    }

}
