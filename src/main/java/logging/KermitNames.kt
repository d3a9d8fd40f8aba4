package logging

import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

// Kotlin files of the Halo UI call Kermit's logger by other member names (minLevel for
// minSeverity, dbg for a debug line); these give Kermit those names.

val LoggerConfig.minLevel: Severity
    get() = minSeverity

fun Logger.dbg(message: String) = d(message)
