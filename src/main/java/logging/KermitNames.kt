package logging

import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

// Kotlin files of the Halo UI call Kermit's logger by other member names (minLevel for
// minSeverity, dbg for a debug line); these give Kermit those names.

val LoggerConfig.minLevel: Severity
    get() = minSeverity

fun Logger.dbg(message: String) = d(message)

// Kotlin files that name Kermit's logger V3.j_2 use its obfuscated member names: c() the tag,
// a() the configuration (and a() of that the minimum severity), b(...) a log line.

fun Logger.c(): String = tag

fun Logger.a(): LoggerConfig = config

fun LoggerConfig.a(): Severity = minSeverity

fun Logger.b(severity: Severity, tag: String, throwable: Throwable?, message: String) =
    processLog(severity, tag, throwable, message)

// The CSR generator names Kermit's configuration settings and a log line write.

val Logger.settings: LoggerConfig get() = config

fun Logger.write(severity: Severity, tag: String, throwable: Throwable?, message: String) =
    processLog(severity, tag, throwable, message)

/** A log line built only when [severity] is logged (the OIDC view model's form). */
inline fun Logger.log(severity: Severity, throwable: Throwable? = null, message: () -> String) {
    if (config.minSeverity <= severity) processLog(severity, tag, throwable, message())
}

// The account migration logs by level name.

fun Logger.info(message: String) = i(message)

fun Logger.warn(message: String) = w(message)

fun Logger.error(message: String) = e(message)
