/*
 * Presents an enum constants array as a fixed-size List and answers contains, indexOf and
 * lastIndexOf from the element's ordinal instead of by scanning. get checks bounds itself, and
 * serialization is delegated to EnumEntriesSerialized.
 */
package enumentries

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    // Serialized through a proxy that only keeps the enum class
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    /**
     * An element matches only if the slot at its ordinal holds that same constant; an ordinal past
     * the end gives null from getOrNull, so the result is false.
     */
    fun containsEnum(element: E): Boolean = entries.getOrNull(element.ordinal) == element

    override fun contains(element: E): Boolean {
        return containsEnum(element)
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override val size: Int get() = entries.size

    fun indexOfEnum(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun indexOf(element: E): Int {
        return indexOfEnum(element)
    }

    /**
     * Reuses the ordinal lookup, so it always returns the same value as indexOf.
     */
    fun lastIndexOfEnum(element: E): Int = indexOf(element)

    override fun lastIndexOf(element: E): Int {
        return lastIndexOfEnum(element)
    }
}
