@file:JvmName("LoggingModule")

package logging

import co.touchlab.kermit.Logger
import org.koin.dsl.module

/**
 * The logging module the root module (app/di/DependencyModuleKt) includes: a logger tagged with the
 * class name its type providers pass (the Halo UI's tag without one).
 */
val module = module {
    factory<Logger> { params -> Logger.withTag(params.getOrNull<String>() ?: "Halo") }
}
