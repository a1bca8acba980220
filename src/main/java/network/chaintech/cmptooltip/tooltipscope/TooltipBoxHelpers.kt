/*
 * Helpers for the tooltip overlay: the content composables for each tooltip kind, a modifier that
 * records each target's layout in the shared TooltipBoxState, the tap handler that steps through
 * targets, and the geometry and animation functions that place the tooltip, its arrow and the
 * dimmed focus window. A tooltip's x is the target's x plus a centring displacement, clamped to
 * the constraints when it runs past an edge. Its y depends on the arrow direction. State flows
 * through tooltipTargets and currentTargetIndex, which the tap handler reads and writes.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import network.chaintech.cmptooltip.components.TooltipButton
import network.chaintech.cmptooltip.components.TooltipImage
import network.chaintech.cmptooltip.components.TooltipImageButton
import network.chaintech.cmptooltip.components.TooltipText
import network.chaintech.cmptooltip.state.TooltipBoxArrowDirection
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import network.chaintech.cmptooltip.state.TooltipBoxState
import network.chaintech.cmptooltip.state.TooltipBoxTarget
import org.jetbrains.compose.resources.DrawableResource

// Content of each tooltip kind, as TooltipBoxScope's markers hand it to the box.

@Composable
internal fun markForSimpleTooltipContent(title: String, tooltipBoxConfig: TooltipBoxConfig?, description: String?) =
    TooltipText(title, tooltipBoxConfig, description)

@Composable
internal fun markForButtonTooltipBoxContent(
    tooltipBoxConfig: TooltipBoxConfig?,
    title: String,
    description: String?,
    buttonTitle: String?,
    buttonClickEvent: (() -> Unit)?,
    customButtonContent: (@Composable () -> Unit)?
) = TooltipButton(tooltipBoxConfig, title, description, buttonTitle, buttonClickEvent, customButtonContent)

@Composable
internal fun markForImageTooltipBoxContent(
    tooltipBoxConfig: TooltipBoxConfig?,
    imageName: DrawableResource?,
    title: String,
    description: String?,
    customImageContent: (@Composable () -> Unit)?
) = TooltipImage(tooltipBoxConfig, imageName, title, description, customImageContent)

/**
 * Unlike the other markers, every argument here is required.
 */
@Composable
internal fun markForTooltipWithButtonAndImageContent(
    tooltipBoxConfig: TooltipBoxConfig?,
    imageName: DrawableResource,
    title: String,
    description: String,
    buttonTitle: String,
    buttonClickEvent: () -> Unit
) = TooltipImageButton(tooltipBoxConfig, imageName, title, description, buttonTitle, buttonClickEvent)

/**
 * Registers the element under [index] with its current window coordinates, refreshed on each
 * layout.
 */
internal fun Modifier.tooltipBoxTarget(
    state: TooltipBoxState,
    index: Int,
    tooltipBoxConfig: TooltipBoxConfig?,
    content: (@Composable BoxScope.() -> Unit)?
): Modifier = onGloballyPositioned {
    // Keyed by index, so a second target with the same index replaces the first, and each relayout
    // overwrites the entry with fresh coordinates.
    state.tooltipTargets[index] = TooltipBoxTarget(index, it, tooltipBoxConfig, content)
}

/**
 * A tap moves to the next registered index in ascending order; with none left the tooltip is done.
 */
internal fun tooltipComposeClick(
    state: TooltipBoxState,
    onTooltipIndexChanged: (index: Int?) -> Unit,
    onTooltipCompleted: () -> Unit
): () -> Unit = {
    val next = state.tooltipTargets.keys.filter { it > state.currentTargetIndex }.minOrNull()
    if (next != null) {
        // Example: with targets 0, 2 and 5 and the current index 2, a tap moves to 5; a tap at 5
        // finds nothing larger, so it resets, reports null and completes.
        state.currentTargetIndex = next
        onTooltipIndexChanged(next)
    } else {
        // Resetting before completion means a later showing starts again from initialIndex.
        state.currentTargetIndex = state.initialIndex
        onTooltipIndexChanged(null)
        onTooltipCompleted()
    }
}

/** Half the difference of the two widths, so the tooltip centres on the target. */
internal fun calculateDisplacementToMid(x: Int, composeWidth: Int, tooltipWidth: Int): Int =
    (composeWidth - tooltipWidth) / 2

/**
 * Example: target at x 100 and 80 wide with a tooltip 200 wide gives (80 - 200) / 2 = -60, so the
 * tooltip starts at 40; odd differences truncate toward zero.
 */
internal fun xWithDisplacement(x: Int, composeWidth: Int, constraints: Constraints, tooltipSize: IntSize): Int =
    x + calculateDisplacementToMid(x, composeWidth, tooltipSize.width)

internal fun xToDrawValue(
    constraints: Constraints,
    outOfBoundsStart: Boolean,
    outOfBoundsEnd: Boolean,
    xWithDisplacement: Int,
    tooltipSize: IntSize
): Int = when {
    // The start clamp is checked first, so a tooltip with both flags set is pinned to 0.
    outOfBoundsStart -> 0
    // Aligns the tooltip's right edge with maxWidth, e.g. maxWidth 1080 and width 200 give 880.
    outOfBoundsEnd -> constraints.maxWidth - tooltipSize.width
    else -> xWithDisplacement
}

/**
 * Above or below the target by the arrow's side; the focus box reaches [height] around the
 * target, so the tooltip keeps clear of it.
 */
internal fun yToDrawValue(
    y: Int,
    constraints: Constraints,
    outOfBoundsTop: Boolean,
    outOfBoundsBottom: Boolean,
    target: TooltipBoxTarget,
    height: Int,
    composeHeight: Int,
    tooltipSize: IntSize
): Int {
    val config = target.tooltipBoxConfig
    // Example: a focus box 120 high around a target 80 high, with arrowHeadSize 12, gives (120 -
    // 80) / 2 + 12 = 32 px of gap.
    val extraSpace = (height - composeHeight) / 2 + (config?.arrowHeadSize ?: 0f).toInt()
    return when (config?.tooltipBoxArrowDirection) {
        // With a Top arrow the tooltip sits above: y 500, gap 32 and a tooltip 150 high give 318.
        TooltipBoxArrowDirection.Top -> y - extraSpace - tooltipSize.height
        // With a Bottom arrow it sits below: 500 + 80 + 32 = 612.
        TooltipBoxArrowDirection.Bottom -> y + composeHeight + extraSpace
        // Only without a config or direction do the bounds flags apply; otherwise they are
        // ignored.
        null -> when {
            outOfBoundsTop -> 0
            outOfBoundsBottom -> constraints.maxHeight - tooltipSize.height
            else -> y
        }
    }
}

/** Runs the spec forever: the focus box and tooltip bob by up to 10 px. */
internal suspend fun animateTooltipFocus(animatable: Animatable<Float, AnimationVector1D>, spec: InfiniteRepeatableSpec<Float>) {
    // With an infinite spec this call does not return on its own and ends only by cancellation.
    animatable.animateTo(10f, spec)
}

/**
 * Hides the tooltip while it moves to the new position, then shows it there.
 */
internal suspend fun animateTooltipFocusOffsets(
    animatableX: Animatable<Float, AnimationVector1D>,
    animatableY: Animatable<Float, AnimationVector1D>,
    x: Int,
    y: Int,
    setShown: (Boolean) -> Unit,
    setFocusShown: (Boolean) -> Unit
) {
    setShown(false)
    setFocusShown(false)
    // coroutineScope waits for both launches, so the tooltip and focus are shown again only after
    // both snaps have finished.
    coroutineScope {
        launch { animatableX.snapTo(x.toFloat()) }
        launch { animatableY.snapTo(y.toFloat()) }
    }
    setShown(true)
    setFocusShown(true)
}

/**
 * Dims the screen and cuts a rounded window around the target.
 */
internal fun drawTooltipFocus(rect: Rect?): DrawScope.() -> Unit = {
    drawRect(Color.Black.copy(alpha = 0.6f))
    if (rect != null) {
        // The window is padded by 8 dp on each side; inflate grows width and height by twice the
        // pad, which matches the shift of topLeft.
        val pad = 8.dp.toPx()
        // Transparent paint with BlendMode.Clear erases the dimming inside the rounded rectangle.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(rect.left - pad, rect.top - pad),
            size = rect.inflate(pad).size,
            cornerRadius = CornerRadius(pad, pad),
            blendMode = BlendMode.Clear
        )
    }
}

/** Where the focus box sits: centred on the target, bobbing with the animation. */
internal fun tooltipFocusContent(
    xTarget: Int,
    yTarget: Int,
    animation: Animatable<Float, AnimationVector1D>,
    height: Int,
    composeWidth: Int,
    composeHeight: Int,
    target: TooltipBoxTarget
): IntOffset {
    // For a Top arrow the offset is subtracted, so the box rises as the animation moves toward 10;
    // otherwise it sinks.
    val bob = if (target.tooltipBoxConfig?.tooltipBoxArrowDirection == TooltipBoxArrowDirection.Top) -animation.value else animation.value
    // Centres a box of side height on the target, e.g. a target at x 50 and 100 wide with height
    // 120 gives 50 + (100 - 120) / 2 = 40.
    return IntOffset(xTarget + (composeWidth - height) / 2, yTarget + (composeHeight - height) / 2 + bob.toInt())
}

/**
 * Calls setSize only when the measured size differs, so an unchanged size writes nothing.
 */
internal fun tooltipSizeChanged(size: () -> IntSize, setSize: (IntSize) -> Unit): (IntSize) -> Unit = {
    if (it != size()) setSize(it)
}

/**
 * The tooltip bobs downward by the animation value for every arrow direction; only the focus box
 * flips.
 */
internal fun tooltipOffset(
    animatableX: Animatable<Float, AnimationVector1D>,
    animatableY: Animatable<Float, AnimationVector1D>,
    animation: Animatable<Float, AnimationVector1D>
): IntOffset = IntOffset(animatableX.value.toInt(), (animatableY.value + animation.value).toInt())

/**
 * Draws the arrow on the config's side of the tooltip (none while hidden or without a config).
 */
internal fun Modifier.tooltipBoxContent(isShown: Boolean, config: TooltipBoxConfig?): Modifier {
    // Without a config there is no arrow size or direction, so nothing is drawn.
    if (!isShown || config == null) return this
    val arrow = config.arrowHeadSize
    return drawBehind {
        // A Top direction puts the triangle below the bottom edge pointing down, and any other
        // direction puts it above the top edge pointing up, e.g. width 200 and arrow 12 give a
        // base from 94 to 106 and a tip 12 px out.
        val path = GenericShape { size, _ ->
            val mid = size.width / 2
            if (config.tooltipBoxArrowDirection == TooltipBoxArrowDirection.Top) {
                moveTo(mid - arrow / 2, size.height); lineTo(mid + arrow / 2, size.height); lineTo(mid, size.height + arrow)
            } else {
                moveTo(mid - arrow / 2, 0f); lineTo(mid + arrow / 2, 0f); lineTo(mid, -arrow)
            }
            close()
        }.createOutline(size, layoutDirection, this)
        // Filled with the config's arrowColor.
        drawOutline(path, config.arrowColor)
    }
}
