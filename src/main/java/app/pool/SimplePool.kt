/*
 * Keeps up to maxPoolSize reusable objects in a fixed array used as a stack: release pushes into
 * slot size and acquire pops the most recent one, clearing its slot. Releasing an instance that is
 * already pooled, compared by identity, throws IllegalStateException before capacity is checked,
 * and a full pool returns false.
 */
package app.pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any> (
        maxPoolSize: Int
) :
    Pool<T> {

    // Pool objects.
    private val items: Array<Any?>

    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    private fun containsInstance(instance: Any?): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            // The unchecked cast holds because only release, which takes a T, fills slots.
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        check(!containsInstance(instance)) { "Already in the pool!" }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
