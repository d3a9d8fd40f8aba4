/*
 * Builds a Saver that stores a value as a list. It rejects any non-null element that canBeSaved
 * refuses and stores an empty list as null. Restore receives the stored list cast back unchecked.
 */
package saver

@Suppress("UNCHECKED_CAST")
public fun <Original, Saveable> listSaver(
        save: SaverScope.(value: Original) -> List<Saveable>,
        restore: (list: List<Saveable>) -> Original?
): Saver<Original, Any> = e(
    save = {
        save.invoke(this, it).let { l ->
            for (i in 0 until l.size) {
                val item = l[i]
                require(item == null || canBeSaved(item)) {
                    "item at index $i can't be saved: $item"
                }
            }
            if (l.isNotEmpty()) ArrayList<Any?>(l) else null
        }
    },
    restore = restore as (Any) -> Original?
)
