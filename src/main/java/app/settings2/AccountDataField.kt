package app.settings2

/** One stored setting of an account: its key, and its value read and written through the account's store. */
interface AccountDataField<T> {
    val key: String

    suspend fun getValue(): T

    suspend fun setValue(value: T)

    /** The stored entry as it is kept (encrypted for strings), or null when none is stored. */
    suspend fun getRawValue(): Any?
}

// The callers of the setting read and write it by other names.

suspend fun AccountDataField<*>.load(): Any? = getValue()

suspend fun <T> AccountDataField<T>.read(): T = getValue()

suspend fun <T> AccountDataField<T>.get(): T = getValue()

@Suppress("UNCHECKED_CAST")
suspend fun AccountDataField<*>.write(value: Any?) = (this as AccountDataField<Any?>).setValue(value)

suspend fun <T> AccountDataField<T>.set(value: T) = setValue(value)
