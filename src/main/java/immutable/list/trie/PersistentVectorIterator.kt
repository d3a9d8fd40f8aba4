package immutable.list.trie

import java.util.NoSuchElementException

internal class PersistentVectorIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    levels: Int
) : TrieIterator(index, size) {
    private var levels = levels
    /**
     * path[l] holds the trie node at level l on the way to the current leaf, and path[0] is the
     * root.
     */
    private var path = arrayOfNulls<Any>(levels)
    private var atEnd = false

    init {
        path[0] = root
        atEnd = index == size
        // At the end, index is one past the last element, so the path is built for index - 1 to
        // keep the last leaf loaded for previous().
        fillPath((index - if (atEnd) 1 else 0), 1)
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val curr = currentElement()
        // Moving into a new leaf makes the low 5-bit digit 0, which stepToLeaf(0) detects before
        // refilling the path.
        index++

        if (index == rootSize) atEnd = true else stepToLeaf(0)

        return curr
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--

        if (atEnd) {
            atEnd = false
            return currentElement()
        } else {
            // After stepping back, a low digit of 31 means a new leaf was entered, as in 32 -> 31.
            stepToLeaf(31)
            return currentElement()
        }
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, levels: Int) {
        this.index = index
        this.rootSize = size
        this.levels = levels

        // The path array only grows, so a later reset with fewer levels reuses the larger array.
        if (this.path.size < levels) this.path = arrayOfNulls(levels)
        this.path[0] = root
        this.atEnd = index == size
        fillPath((index - if (atEnd) 1 else 0), 1)
    }

    private fun currentElement(): Any? {
        // Each trie level holds 32 entries (5 bits of the index).
        val idx = index and 0x1f
        return (path[levels - 1] as Array<Any?>)[idx]
    }

    /** Fill [path] from [fromLevelInclusive] down to the leaf for [vecIndex]. */
    private fun fillPath(vecIndex: Int, fromLevelInclusive: Int) {
        // Level l uses shift (levels - 1 - l) * 5, so with levels 3 and fromLevelInclusive 1 the
        // shifts are 10 and then 5.
        var shift = (levels - fromLevelInclusive) * 5
        for (level in fromLevelInclusive..levels - 1) {
            val parent = path[level - 1] as Array<Any?>
            path[level] = parent[TrieUtils.indexAtShift(vecIndex, shift)]
            shift -= 5
        }
    }

    private fun stepToLeaf(idx: Int) {
        // Find the last digit in our index that differs from idx (starting from the left).
        // That represents the level that needs updating.
        var di = 0
        var i = index
        while (TrieUtils.indexAtShift(i, di) == idx) {
            di += 5
        }

        // With index 32 and levels 2, digit 0 matches and digit 1 does not, so di is 5 and
        // fillPath starts at level 1.
        if (di > 0) {
            // Compute the corresponding level in the `path` array.
            val level = levels - 1 - (di / 5)
            // Directly go to leaf verying from that level.
            fillPath(index, level + 1)
        }
    }
}
