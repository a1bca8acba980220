package app.util.errors

import java.lang.reflect.Method

/**
 * Looks up Throwable's `addSuppressed` and `getSuppressed` methods through reflection.
 * A method that is not found stays null, and calls through it are skipped.
 */

internal open class SuppressedExceptions {

    /**
     * Both lookups run once, when this object is first accessed, and the results are shared by
     * every instance.
     */
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.last() == Throwable::class.java
            }

        @JvmField
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
    }

    internal open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no method.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    internal open fun newRandom(): kotlin.random.Random {
        return kotlin.random.Random
    }
}
