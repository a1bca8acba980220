/*
 * Calls a handler for an element that was never delivered and reports any exception it throws
 * instead of letting it escape. createCancelHandler wraps reportUndelivered as a cancellation
 * callback, and reportUndelivered routes a wrapped failure to the context's coroutine exception
 * handling.
 */
package coroutine.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

internal fun <E> createCancelHandler(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: CoroutineContext
): (cause: Throwable?) -> Unit {
    // The cancellation cause is ignored, so the handler runs the same way whatever ended the wait.
    return { reportUndelivered(onUndeliveredElement, element, context) }
}

internal fun <E> reportUndelivered(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: CoroutineContext
) {
    val undeliveredElementException = callUndeliveredHandlerCatchingException(
        onUndeliveredElement, element)
    if (undeliveredElementException != null) {
        handleCoroutineException(context, undeliveredElementException)
    }
}

internal fun <E> callUndeliveredHandlerCatchingException(
    function: (E) -> Unit,
    element: E,
    exception: UndeliveredElementException? = null
): UndeliveredElementException? =
    try {
        function.invoke(element)
        // On success the passed-in exception comes back unchanged, so chained calls keep the first
        // failure as the primary one.
        exception
    } catch (ex: Throwable) {
        // exception holds the *first* exception that occurred while trying to deliver the element,
        // the rest are suppressed
        if (exception == null || exception.cause === ex) {
            UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            exception.addSuppressed(ex)
            exception
        }
    }
