package auth.input

import app.ui.input.ErrorStatus
import app.ui.input.FieldInput

/** The typed answer of a challenge dialog: the password or the token code, and their errors. */
data class InputFieldState(
    val password: FieldInput = FieldInput("", false),
    val passwordError: ErrorStatus = ErrorStatus(false, null),
    val rsa: FieldInput = FieldInput("", false),
    val rsaError: ErrorStatus = ErrorStatus(false, null),
)
