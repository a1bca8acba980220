/*
 * Both overrides fetch ThreadLocalRandom.current() on every call, so each calling thread draws
 * from its own generator rather than one shared instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * [AbstractPlatformRandom] delegating to [java.util.concurrent.ThreadLocalRandom].
 */
class ThreadLocalRandomSource : AbstractPlatformRandom()  {

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override val impl: Random
        get() = ThreadLocalRandom.current()

}
