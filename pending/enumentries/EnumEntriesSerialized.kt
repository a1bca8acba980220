package enumentries

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private companion object {
        private const val serialVersionUID: Long = 0
    }

    /**
     * Only the element class is kept; the constants are read again when deserialized.
     */
    private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    // Rebuilds the entries from the enum class's current constants
    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)
}
