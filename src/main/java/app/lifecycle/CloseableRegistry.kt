package app.lifecycle

import androidx.annotation.GuardedBy
import kotlinx.atomicfu.locks.SynchronizedObject as SyncLock

/**
 * Registry of [AutoCloseable] objects, keyed or not, that are closed together on [clear].
 */
@Suppress("Unused")
class CloseableRegistry {
    @Volatile
    private var cleared = false

    @GuardedBy("lock")
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    @GuardedBy("lock")
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Add a Closable object to the registry, closing the one it replaces
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        // Checked without the lock: after clear, new objects are closed at once and never stored.
        if (cleared) {
            // Already cleared: close the new object right away.
            closeResource(closeable)
            return
        }
        // put returns the object that held this key before, or null.
        val previous = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        // Closed outside the lock, so a slow close never holds up other callers; null is skipped.
        closeResource(previous)
    }

    /**
     * Clear Closables in the registry
     */
    fun clear() {
        if (cleared) {
            // Only the first call closes the registered objects.
            return
        }
        // Set before locking, so later addCloseable calls close their object instead of storing
        // it.
        cleared = true

        synchronized(lock) {
            keyedCloseables.values.forEach { closeResource(it) }
            closeables.forEach(::closeResource)
            closeables.clear()
        }
    }

    /**
     * Get [AutoCloseable] objects stored with a key
     */
    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) {
            keyedCloseables[key]
        }
    }

    /**
     * Use this lock to protect addition and removal of the Closable objects from the
     * cleared state.
     */
    private val lock = SyncLock()

    /**
     * Closes the object if present, wrapping any failure in a [RuntimeException]
     */
    private fun closeResource(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Any failure from close surfaces unchecked, so callers need no try/catch.
            throw RuntimeException(e)
        }
    }
}
