@file:JvmName("SharedModule")

package shared

import org.koin.dsl.module

/** The shared module FeatureModule includes. Its callers name only the module; it defines nothing. */
val module = module { }
