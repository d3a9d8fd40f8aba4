package app.logging

import co.touchlab.kermit.Logger

// Kotlin files of the Halo UI that name Kermit's logger app.logging.Logger import its error line
// under this name.

fun Logger.e(message: String) = e(message, null)
