package kotlinx.coroutines

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] signalling a timeout, carrying the related [job].
 */
public class TimeoutCancellationException(
    message: String,
    @Transient @JvmField val job: Job?
) : CancellationException(message) {
    /**
     * Creates a timeout exception with a given message.
     *
     * @param message the detail message.
     */
    public constructor(message: String) : this(message, null)
}
