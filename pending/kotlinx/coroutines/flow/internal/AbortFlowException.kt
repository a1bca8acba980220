/*
 * A cancellation exception that marks a flow as aborted. It keeps the collector that needed no
 * more elements and records no stack trace.
 */
package kotlinx.coroutines.flow.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

public class AbortFlowException(
    @Transient @JvmField val collector: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray() // Prevent Java stack trace string creation
        return this
    }
}
