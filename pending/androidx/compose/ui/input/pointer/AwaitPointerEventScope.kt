package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * A pointer input scope that can be used for awaiting multiple passes of pointer events.
 *
 * Clients use this scope to await pointer events through [awaitPointerEvent].
 */
interface AwaitPointerEventScope : Density {
    /**
     * Allows the client to await the next pointer event during the specified [pass], which defaults
     * to [PointerEventPass.Main].
     *
     * @return The [PointerEvent] that was received
     */
    suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /**
     * The current in progress [PointerEvent].
     */
    val currentEvent: PointerEvent

    /**
     * The size of the element that dispatches pointer input. It can be used to access the bounds of
     * the element.
     */
    val size: IntSize

    /**
     * The extended touch padding of the element that dispatches pointer input.
     */
    val extendedTouchPadding: Size
        get() = Size.Zero

    /**
     * The [ViewConfiguration] of the hosting layout(s).
     */
    val viewConfiguration: ViewConfiguration

    /**
     * Runs [block] with a time limit of [timeMillis] milliseconds. The default implementation
     * applies no limit and simply runs [block].
     *
     * @param timeMillis The time limit in milliseconds for the receiver [block].
     * @param block The code to be executed with a time limit.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T = block()

    /**
     * Runs [block] with a time limit of [timeMillis] milliseconds, returning `null` instead of
     * throwing when the limit runs out. The default implementation applies no limit and simply
     * runs [block].
     *
     * @param timeMillis The time limit in milliseconds for the receiver [block].
     * @param block The code to be executed with a time limit.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? = block()
}
