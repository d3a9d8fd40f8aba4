@file:JvmName("SerializationModule")

package app.serialization

import org.koin.dsl.module

/**
 * The serialization module CoreModule includes. Its callers name only the module; the tree's JSON
 * readers build their own Json, so it defines nothing.
 */
val module = module { }
