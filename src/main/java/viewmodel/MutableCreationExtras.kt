/*
 * Writable extras whose constructor copies another instance's entries into its own map, so later
 * set calls change only this copy. Lookups return null for keys that are absent.
 */
package viewmodel

import viewmodel.CreationExtras.CreationExtrasKey
import viewmodel.CreationExtras.EmptyCreationExtras

class MutableCreationExtras : CreationExtras {
    @JvmOverloads
    constructor(initialExtras: CreationExtras = EmptyCreationExtras) : super() {
        getExtras().putAll(initialExtras.getExtras())
    }

    override fun get(key: CreationExtrasKey): Any? {
        return getExtras()[key]
    }

    fun set(key: CreationExtrasKey, t: Any?) {
        getExtras()[key] = t
    }
}
