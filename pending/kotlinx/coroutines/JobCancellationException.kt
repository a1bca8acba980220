/*
 * A cancellation exception tied to a job. It keeps an optional cause, compares and hashes by
 * message, job and cause, records no stack trace and adds the job to toString.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException

public class JobCancellationException(
    message: String,
    cause: Throwable?,
    @Transient
    @JvmField
    internal val job: Job
) : CancellationException(message) {
    init {
        if(cause != null)
            initCause(cause)
    }
    /**
     * Hashes the same three fields that equals compares, so instances that are equal by value get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = message!!.hashCode()
        result = 31 * result + job.hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
            other is JobCancellationException && other.message == message
            && other.job == job && other.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray() // prevent Java stack trace creation
        return this
    }

    override fun toString(): String = super.toString() + "; job=$job"
}
