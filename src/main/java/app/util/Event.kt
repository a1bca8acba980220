package app.util

/**
 * Wraps a value for a one-shot LiveData event. [data] can always be read; [getContentIfNotHandled]
 * and [consume] hand it out only once.
 */
open class Event<out T>(val data: T) {

    var hasBeenHandled = false
        private set

    val content: T get() = data

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return data
    }

    fun consume(): T? = getContentIfNotHandled()
}
