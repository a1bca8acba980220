package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Scope for handling pointer input. Use [awaitPointerEventScope] to get a suspending environment
 * in which pointer events can be awaited.
 */
interface PointerInputScope : Density {
    /**
     * Runs [block] inside an [AwaitPointerEventScope], where pointer events can be awaited, and
     * returns its result.
     */
    suspend fun <R> awaitPointerEventScope(
        block: suspend AwaitPointerEventScope.() -> R
    ): R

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
     * Controls whether or not child events that fall outside this element's [size] bounds are
     * intercepted. The default implementation always reports false and ignores new values.
     */
    var interceptOutOfBoundsChildEvents: Boolean
        get() = false
        set(_) {}

    /**
     * The [ViewConfiguration] of the hosting layout(s).
     */
    val viewConfiguration: ViewConfiguration
}
