package keyvalue

import kotlin.reflect.KClass

/**
 * The type of a value kept under a key, and how a value of a type the store has no key for is
 * written as text and read back. The program keeps only values of the store's own types
 * (String, Boolean, Int, Long, Float, Double, ByteArray), which need neither.
 */
open class PreferenceKeys<T : Any>(val type: KClass<T>) {
    open fun serializeKey(value: T): String? = value.toString()

    open fun deserializeKey(json: String): T? = null
}
