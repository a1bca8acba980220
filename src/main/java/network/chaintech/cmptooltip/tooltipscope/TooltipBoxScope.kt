package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import network.chaintech.cmptooltip.state.TooltipBoxState
import network.chaintech.cmptooltip.state.TooltipBoxTarget
import org.jetbrains.compose.resources.DrawableResource

/**
 * A scope class for tooltip box functionality that provides methods to add various types of tooltip targets.
 *
 * This class is responsible for creating and managing different types of tooltips that can be attached
 * to UI elements. Each tooltip is associated with an index that determines its display order in a sequence.
 *
 * @property state The tooltip box state that manages tooltip visibility and sequencing
 */
class TooltipBoxScope(
    private val state: TooltipBoxState
) {

    /**
     * Marks a UI element as a simple tooltip target with minimal content.
     *
     * This method attaches a basic tooltip to the element that displays the provided title
     * and optional description text when the element is in its turn in the tooltip sequence.
     *
     * @receiver The Modifier to apply the tooltip to
     * @param index The sequence position of this tooltip in the overall tooltip flow
     * @param title The main heading text displayed in the tooltip
     * @param tooltipBoxConfig Optional configuration for styling and positioning the tooltip
     * @param description Optional additional text explaining the element's purpose
     * @return Modifier with tooltip functionality attached
     */
    fun Modifier.markForSimpleTooltip(
        index: Int,
        title: String,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        description: String? = null
    ): Modifier {
        // Every marker funnels into applyCustomTooltipBox, so index and config handling is shared
        // by all tooltip kinds. The config also reaches the content builder.
        return applyCustomTooltipBox(index, tooltipBoxConfig) {
            markForSimpleTooltipContent(title, tooltipBoxConfig, description)
        }
    }

    /**
     * Marks a UI element as a button tooltip target with a call-to-action button.
     *
     * Creates a tooltip with a title, optional description, and a button that triggers an action when clicked.
     * Can use either a standard text button or custom button content.
     *
     * @receiver The Modifier to apply the tooltip to
     * @param index The sequence position of this tooltip
     * @param tooltipBoxConfig Optional styling and positioning configuration
     * @param title The tooltip's heading text
     * @param description Optional explanatory text
     * @param buttonTitle The text to display on the button
     * @param buttonClickEvent The action to perform when the button is clicked
     * @param customButtonContent Optional custom composable for the button content
     * @return Modifier with button tooltip functionality attached
     */
    fun Modifier.markForButtonTooltipBox(
        index: Int,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        title: String,
        description: String? = null,
        buttonTitle: String? = null,
        buttonClickEvent: (() -> Unit)? = null,
        customButtonContent: (@Composable () -> Unit)? = null
    ): Modifier {
        return applyCustomTooltipBox(index, tooltipBoxConfig) {
            markForButtonTooltipBoxContent(
                tooltipBoxConfig,
                title,
                description,
                buttonTitle,
                buttonClickEvent,
                customButtonContent
            )
        }
    }

    /**
     * Marks a UI element as an image tooltip target with visual illustration.
     *
     * Displays a tooltip containing an image along with title and optional description.
     * The image can be specified by resource name or provided as custom composable content.
     *
     * @receiver The Modifier to apply the tooltip to
     * @param index The sequence position of this tooltip
     * @param tooltipBoxConfig Optional styling and positioning configuration
     * @param title The tooltip's heading text
     * @param description Optional explanatory text
     * @param imageName Optional resource reference for the image to display
     * @param customImageContent Optional custom composable for image content
     * @return Modifier with image tooltip functionality attached
     */
    fun Modifier.markForImageTooltipBox(
        index: Int,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        title: String,
        description: String? = null,
        imageName: DrawableResource? = null,
        customImageContent: (@Composable () -> Unit)? = null
    ): Modifier {
        return applyCustomTooltipBox(index, tooltipBoxConfig) {
            markForImageTooltipBoxContent(
                tooltipBoxConfig,
                imageName,
                title,
                description,
                customImageContent
            )
        }
    }

    /**
     * Marks a UI element as a tooltip target with both an image and a call-to-action button.
     *
     * Combines visual illustration with interactive functionality in a single tooltip.
     * The image is displayed prominently along with title, description, and a button
     * that performs an action when clicked.
     *
     * @receiver The Modifier to apply the tooltip to
     * @param index The sequence position of this tooltip
     * @param tooltipBoxConfig Optional styling and positioning configuration
     * @param title The tooltip's heading text
     * @param description Explanatory text
     * @param imageName Resource reference for the image to display
     * @param buttonTitle The text to display on the button
     * @param buttonClickEvent The action to perform when the button is clicked
     * @return Modifier with image and button tooltip functionality attached
     */
    fun Modifier.markForTooltipWithButtonAndImage(
        index: Int,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        title: String,
        description: String,
        imageName: DrawableResource,
        buttonTitle: String,
        buttonClickEvent: () -> Unit
    ): Modifier {
        return applyCustomTooltipBox(index, tooltipBoxConfig) {
            markForTooltipWithButtonAndImageContent(
                tooltipBoxConfig,
                imageName,
                title,
                description,
                buttonTitle,
                buttonClickEvent
            )
        }
    }

    /**
     * Applies custom content as a tooltip to any UI element.
     *
     * @param index The sequence position of this tooltip
     * @param tooltipBoxConfig Configuration for styling and positioning the tooltip
     * @param content Optional composable content to display in the tooltip
     * @return Modifier with tooltip functionality attached
     */
    fun Modifier.applyCustomTooltipBox(
        index: Int,
        tooltipBoxConfig: TooltipBoxConfig? = null,
        content: (@Composable BoxScope.() -> Unit)? = null
    ): Modifier = tooltipBoxTarget(
        state = state,
        index = index,
        tooltipBoxConfig = tooltipBoxConfig,
        content = content
    )

    /**
     * Draws the overlay for the current target. The state parameter shadows the scope's own state
     * inside this function, so callers decide which state is shown.
     */
    @Composable
    internal fun TooltipCompose(
        state: TooltipBoxState,
        constraints: Constraints,
        onTooltipCompleted: () -> Unit,
        onTooltipIndexChanged: (index: Int?) -> Unit
    ) {
        // A full-size clickable with no indication takes taps anywhere on the overlay without a
        // ripple. The handler is built from state and both callbacks, so each tap goes through
        // tooltipComposeClick.
        Box(modifier = Modifier.fillMaxSize().clickable(interactionSource = remember {
            MutableInteractionSource()
        }, indication = null, onClick = tooltipComposeClick(state, onTooltipIndexChanged, onTooltipCompleted)), contentAlignment = Alignment.TopStart) {

            // A null currentTarget composes nothing inside TooltipFocusBox, leaving only the
            // click-catching box.
            TooltipFocusBox(state.currentTarget, constraints)

        }
    }

    @Composable
    private fun TooltipFocusBox(target: TooltipBoxTarget?, constraints: Constraints) {
        // Null when there is no target. It is also the key for the remembered draw lambda below.
        val rect = target?.coordinates?.boundsInWindow()
        if (target != null) {
            // Size and position are read once per target, compared by equality. Later layout
            // changes of an equal target are not picked up.
            val sizeWidth = remember(target) {
                target.coordinates.size.width
            }
            val sizeHeight = remember(target) {
                target.coordinates.size.height
            }
            // Targets taller than 100 px use a fixed height of 70
            val height: Int = if (sizeHeight > 100) {
                70
            } else {
                // For example, a 40 px target gets 50, and every target of 101 px or more gets 70.
                sizeHeight + 10
            }

            val xTarget: Int = remember(target) {
                target.coordinates.positionInRoot().x.toInt()
            }


            val yTarget: Int = remember(target) {
                target.coordinates.positionInRoot().y.toInt()
            }

            // Measured tooltip size, written by onSizeChanged below. It stays IntSize.Zero until
            // the first measure, so the first placement and bound checks treat the tooltip as
            // zero-sized.
            var size by remember {
                mutableStateOf(IntSize.Zero)
            }

            val xWithDisplacement: Int by remember(xTarget, sizeWidth, size) {
                derivedStateOf {
                    xWithDisplacement(
                        xTarget,
                        sizeWidth,
                        constraints,
                        size
                    )
                }
            }

            // These checks are recomputed on every recomposition from the latest measured size.
            val negativeX = xWithDisplacement < 0
            val outOfBoundX = (xWithDisplacement + size.width) > constraints.maxWidth
            val negativeY = yTarget < 0
            val outOfBoundY = (size.height + yTarget) > constraints.maxHeight
            // A 500 ms linear sweep that reverses forever, so one full back-and-forth takes 1000
            // ms.
            val spec = infiniteRepeatable<Float>(
                animation = tween(500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )

            // Remembered without a key, so one Animatable and its looping effect outlive target
            // changes. The effect is cancelled only when target becomes null and this branch
            // leaves composition.
            val animationTooltipBoxOffset = remember { Animatable(0f) }
            LaunchedEffect(animationTooltipBoxOffset) {
                animateTooltipFocus(animationTooltipBoxOffset, spec)
            }

            val xVal by remember(xWithDisplacement, size, constraints) {
                derivedStateOf {
                    xToDrawValue(
                        constraints,
                        negativeX,
                        outOfBoundX,
                        xWithDisplacement,
                        size
                    )
                }
            }

            val yVal by remember(
                yTarget,
                size,
                constraints,
                animationTooltipBoxOffset,
                target,
                height,
                sizeHeight
            ) {
                derivedStateOf {
                    yToDrawValue(
                        yTarget,
                        constraints,
                        negativeY,
                        outOfBoundY,
                        target,
                        height,
                        sizeHeight,
                        size
                    )
                }
            }

            // No key here either, so each animation continues from the previous target's offset.
            // Only the first target starts from 0.
            val animatableX = remember {
                Animatable(0f)
            }
            val animatableY = remember {
                Animatable(0f)
            }

            // Both flags reset to false whenever target.index changes. isShown drives the tooltip
            // box, and _isShown drives the focus content box. Both are set by
            // animateTooltipFocusOffsets.
            var isShown: Boolean by remember(target.index) {
                mutableStateOf(false)
            }

            var _isShown: Boolean by remember(target.index) {
                mutableStateOf(isShown)
            }

            // A change in either coordinate restarts this effect and cancels any offset animation
            // still running.
            LaunchedEffect(xVal, yVal) {
                animateTooltipFocusOffsets(animatableX, animatableY, xVal, yVal, { isShown = it }, { _isShown = it }
                )
            }

            // An alpha just under 1 forces offscreen compositing. Any blend mode used while
            // drawing then acts on this layer's own pixels, not on the content behind it.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(alpha = 0.99f),
                onDraw = remember(rect) { drawTooltipFocus(rect) })

            // Fades in over 200 ms after a 100 ms delay, and fades out in 50 ms.
            AnimatedVisibility(visible = _isShown,
                enter = fadeIn(
                    tween(200, 100, easing = FastOutLinearInEasing)
                ),
                exit = fadeOut(tween(50))) {
                Box(
                    modifier = Modifier
                        .offset {
                            // Lambda offset is read during placement, so the looping offset moves
                            // this box without recomposing it.
                            tooltipFocusContent(
                                xTarget,
                                yTarget,
                                animationTooltipBoxOffset,
                                height,
                                sizeWidth,
                                sizeHeight,
                                target
                            )
                        }
                )
            }

            AnimatedVisibility(
                visible = isShown,
                modifier = Modifier.onSizeChanged(remember { tooltipSizeChanged({ size }, { size = it }) })
                    .offset { tooltipOffset(animatableX, animatableY, animationTooltipBoxOffset) },
                enter = fadeIn(
                    tween(200, 100, easing = FastOutLinearInEasing)
                ),
                exit = fadeOut(tween(50))
            ) {
                // With no content, the tooltip box renders empty.
                Box(modifier = Modifier.tooltipBoxContent(isShown, target.tooltipBoxConfig)
                ) {
                    (target.content ?: {}).invoke(this@Box)
                }
            }
        }
    }
}
