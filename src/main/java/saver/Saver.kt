package saver

/**
 * Values pass through unchanged, so this one instance serves every type T.
 */
private val a: Saver<Any?, Any> = e(
    save = { it }, restore = { it }
)

@Suppress("UNCHECKED_CAST")
public fun <T> autoSaver(): Saver<T, Any> = a as Saver<T, Any>

/**
 * Creates a [Saver] from the provided save and restore functions.
 */
public fun <T> e(
    save: SaverScope.(value: T) -> Any?,
    restore: (Any) -> T?
): Saver<T, Any> = object : Saver<T, Any> {
    override fun SaverScope.save(value: T) = save.invoke(this, value)

    override fun restore(value: Any): T? = restore.invoke(value)
}
