package app.warnings

import org.jetbrains.compose.resources.StringResource

/** The text of an account card's warning (ReKeyWarningState): the message its label shows. */
data class WarningResource(val errorMessage: StringResource)
