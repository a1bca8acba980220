/*
 * Base holder of keyed extras for view model creation. Subclasses define lookup, getExtras exposes
 * the live backing map, and the empty instance answers null for every key.
 */
package viewmodel

@Suppress("unused")
abstract class CreationExtras internal constructor() {
    private val extras: MutableMap<CreationExtrasKey, Any?> = mutableMapOf()

    fun getExtras(): MutableMap<CreationExtrasKey, Any?> {
        return extras
    }

    abstract fun get(key: CreationExtrasKey): Any?

    interface CreationExtrasKey

    object EmptyCreationExtras : CreationExtras() {
        override fun get(key: CreationExtrasKey): Any? {
            return null
        }
    }
}
