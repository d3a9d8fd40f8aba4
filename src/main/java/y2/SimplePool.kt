/*
 * Keeps up to maxPoolSize instances as a last-in-first-out stack in slots a[0 until b]. Method a
 * stores an instance while there is room: with size 2, two adds return true and a third returns
 * false. Method b pops the newest instance, or returns null when the pool is empty.
 */
package y2

open class SimplePool<T : Any>(maxPoolSize: Int) : e_2<T> {
    private var b = 0
    private val a: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls<Any>(maxPoolSize)
    }

    private fun c(instance: T): Boolean {
        var i = 0
        while (i < b) {
            if (a[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

    override fun a(instance: T): Boolean {
        // The identity scan makes adding the same object twice throw IllegalStateException.
        check(!c(instance)) { "Already in the pool!" }
        if (b < a.size) {
            a[b] = instance
            b++
            return true
        }
        return false
    }

    override fun b(): T? {
        if (b > 0) {
            b--
            val item = a[b]
            // Clearing the slot drops the pool's reference to the object handed out.
            a[b] = null
            return item as T
        }
        return null
    }
}
