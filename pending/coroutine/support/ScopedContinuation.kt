/*
 * Lets a scoped coroutine hand its final state back to the caller's continuation, with
 * recoverResult turning that state into a Result. It starts active under a job parented to the
 * context and reports the caller as its stack frame.
 */
package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.recoverResult
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Scoped coroutine that resumes [continuation] with its result on completion
 * and exposes [continuation] as its caller stack frame.
 */
internal open class ScopedContinuation<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : CoroutineStackFrame, AbstractCoroutine<T>(context, initParentJob = true, active = true) {

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override val isScopedCoroutine: Boolean
        get() = true

    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state, continuation))
    }

    override fun afterCompletion(state: Any?) {
        // Unlike afterResume, this resumes through the intercepted continuation, so the caller is
        // dispatched and the resume is cancellable.
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }
}
