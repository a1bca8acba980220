/*
 * Runs every SimplePool acquire and release under one private lock, so the duplicate scan, the
 * slot write and the size change cannot interleave across threads.
 */
package app.pool

open class SynchronizedPool<T : Any> (maxPoolSize: Int) :
        SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
