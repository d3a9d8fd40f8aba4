package account.form

import app.ui.input.FieldInput

/** The one-time password typed on the pending-account screen. */
data class FormState(val otp: FieldInput = FieldInput("", false)) {
    fun withInput(input: FieldInput): FormState = copy(otp = input)
}
