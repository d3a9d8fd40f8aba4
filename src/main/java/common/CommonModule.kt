@file:JvmName("CommonModule")

package common

import org.koin.dsl.module

/**
 * The common module FeatureModule and the certificates' root module include. Its callers name only
 * the module; it defines nothing.
 */
val module = module { }
