package app.account.model

import org.jetbrains.compose.resources.StringResource

/** A warning an account card shows under its details (AccountWarningKt draws each kind). */
interface WarningModel

/** A warning that is a message only. */
data class StringWarningModel(val message: StringResource) : WarningModel
