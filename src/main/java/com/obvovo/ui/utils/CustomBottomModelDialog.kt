/*
 * Shows composable content in a Material modal bottom sheet that opens itself on first composition
 * and treats a later return to Hidden as a close. The public showAsBottomSheet overloads and
 * showAsBottomSheetWithCross pass their arguments to private addContentTo helpers. Most of these
 * helpers apply a PWTalkTheme and either use a caller-supplied ModalBottomSheetState or let a
 * BottomSheetWrapper variant remember its own. Each wrapper gives the content a hideDialog
 * callback that animates the sheet to Hidden, and a LaunchedEffect keyed on the sheet's current
 * value does the opening and closing. The layout's main content slot is left empty.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.resolver.theme.CustomThemeType
import com.obvovo.resolver.theme.PWTalkTheme
import com.obvovo.ui.theme.LocalDimensions
import kotlinx.coroutines.launch
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_close
import org.jetbrains.compose.resources.painterResource

/**
 * Square-cornered variant with adjustable elevation and no theme type or dismiss callback. Passing
 * elevation by name selects the first private addContentToView overload, which always builds its
 * own sheet state.
 */
@Composable
fun showAsBottomSheet(
    sheetShape: Float = 0f,
    gesturesEnabled: Boolean = true,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    content: @Composable (hideDialog: () -> Unit) -> Unit,
) {
    addContentToView(
        content = content,
        sheetShape = sheetShape,
        gesturesEnabled = gesturesEnabled,
        elevation = elevation,
    )
}

@Composable
private fun addContentToView(
    content: @Composable (hideDialog: () -> Unit) -> Unit,
    sheetShape: Float,
    gesturesEnabled: Boolean,
    elevation: Dp
) {
    // The lambda ignores the target value and returns gesturesEnabled. When the flag is false, the
    // state rejects every value change it checks through this callback. The lambda is remembered
    // per flag, so a new one is made only when the flag changes.
    val confirmValueChange = remember(gesturesEnabled) { { _: ModalBottomSheetValue -> gesturesEnabled } }

    // The state starts Hidden because BottomSheetWrapper's effect opens the sheet itself on the
    // first Hidden value it sees.
    val state = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = confirmValueChange,
    )

    BottomSheetWrapper(
        content = content,
        sheetShape = sheetShape,
        elevation = elevation,
        state = state,
        gesturesEnabled = gesturesEnabled,
    )
}

/**
 * Defaults to a 40-pixel top corner radius, a fully expanded target and the CURIOUSJRTHEME theme.
 * A null state lets the wrapper create and remember one.
 */
@Composable
fun showAsBottomSheet(
    sheetShape: Float = 40f,
    state: ModalBottomSheetState? = null,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    onDismiss: (() -> Unit)? = null,
    type: CustomThemeType = CustomThemeType.CURIOUSJRTHEME,
    gesturesEnabled: Boolean = true,
    content: @Composable (hideDialog: () -> Unit) -> Unit,
) {
    addContentToView(
        content = content,
        sheetShape = sheetShape,
        state = state,
        value = value,
        gesturesEnabled = gesturesEnabled,
        onDismiss = onDismiss,
        type = type
    )
}

/**
 * Like showAsBottomSheet, but a round close button is drawn above the content. The content also
 * receives a Modifier that it must apply itself to get the white, top-rounded panel.
 */
@Composable
fun showAsBottomSheetWithCross(
    sheetShape: Float = 40f,
    state: ModalBottomSheetState? = null,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    onDismiss: (() -> Unit)? = null,
    type: CustomThemeType = CustomThemeType.CURIOUSJRTHEME,
    gesturesEnabled: Boolean = true,
    content: @Composable (Modifier, hideDialog: () -> Unit) -> Unit,
) {
    addContentToViewWithCross(
        content = content,
        sheetShape = sheetShape,
        state = state,
        value = value,
        onDismiss = onDismiss,
        type = type,
        gesturesEnabled = gesturesEnabled
    )
}

@Composable
private fun addContentToView(
    content: @Composable (hideDialog: () -> Unit) -> Unit,
    sheetShape: Float,
    state: ModalBottomSheetState?,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    gesturesEnabled: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    type: CustomThemeType,
) {
    PWTalkTheme(
        type = type
    ) {
        // A null state is left out rather than passed on, so BottomSheetWrapper's default builds
        // one whose skipHalfExpanded follows value. A supplied state is used as it is, and then
        // value has no effect.
        if (state != null) {
            BottomSheetWrapper(
                content = content,
                sheetShape = sheetShape,
                value = value,
                state = state,
                gesturesEnabled = gesturesEnabled,
                onDismiss = onDismiss,
            )
        } else {
            BottomSheetWrapper(
                content = content,
                sheetShape = sheetShape,
                value = value,
                gesturesEnabled = gesturesEnabled,
                onDismiss = onDismiss,
            )
        }
    }
}

@Composable
private fun addContentToViewWithCross(
    content: @Composable (Modifier, hideDialog: () -> Unit) -> Unit,
    sheetShape: Float,
    state: ModalBottomSheetState?,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    onDismiss: (() -> Unit)? = null,
    type: CustomThemeType,
    gesturesEnabled: Boolean,
) {
    PWTalkTheme(
        type = type
    ) {
        if (state != null) {
            BottomSheetWrapperWithCross(
                content = content,
                sheetShape = sheetShape,
                value = value,
                state = state,
                onDismiss = onDismiss,
                gesturesEnabled = gesturesEnabled,
            )
        } else {
            BottomSheetWrapperWithCross(
                content = content,
                sheetShape = sheetShape,
                value = value,
                onDismiss = onDismiss,
                gesturesEnabled = gesturesEnabled,
            )
        }
    }
}

/**
 * Wraps the sheet in PWTalkTheme's default theme, uses the given elevation and calls no dismiss
 * callback when the sheet closes.
 */
@Composable
private fun BottomSheetWrapper(
    content: @Composable (hideDialog: () -> Unit) -> Unit,
    sheetShape: Float = 0f,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    gesturesEnabled: Boolean = true,
) {
    val coroutineScope = rememberCoroutineScope()
    // Marks whether the opening show() has already been started, so the first Hidden value can be
    // told apart from a close.
    var isSheetOpened by remember {
        mutableStateOf(false)
    }
    PWTalkTheme {
        // sheetShape is a radius in pixels for the two top corners only. For example, 40f rounds
        // the top corners by 40px and leaves the bottom square. The transparent sheet colour
        // leaves any background to the content.
        ModalBottomSheetLayout(
            sheetContent = {
                content { coroutineScope.launch { state.hide() } }
            },
            sheetState = state,
            sheetShape = RoundedCornerShape(sheetShape, sheetShape, 0f, 0f),
            sheetElevation = elevation,
            sheetBackgroundColor = Color.Transparent,
        ) {

        }
    }

    // Trace: on first composition the value is Hidden and the flag is false, so the flag is set
    // and show() starts. The value then changes to Expanded and the effect restarts with nothing
    // to do. A swipe, scrim tap or hideDialog call brings the value back to Hidden, and this time
    // hide() is called.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            // The first Hidden value opens the sheet; a later one means it was closed.
            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened) {
                    state.hide()
                } else {
                    isSheetOpened = true
                    // show() runs in the composable's remembered scope rather than the effect's
                    // own, so the animation is not tied to this effect restarting when the value
                    // changes.
                    coroutineScope.launch { state.show()}
                }
            }

            else -> {}
        }
    }
}

/**
 * Without a supplied state, the default one skips the half-expanded stop only when value is
 * Expanded. For example, passing HalfExpanded lets show() stop at half height.
 */
@Composable
private fun BottomSheetWrapper(
    content: @Composable (hideDialog: () -> Unit) -> Unit,
    sheetShape: Float,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = value == ModalBottomSheetValue.Expanded,
    ),
    gesturesEnabled: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    var isSheetOpened by remember {
        mutableStateOf(false)
    }
    // sheetGesturesEnabled turns swipe dragging of the sheet on or off. Elevation is fixed at 0.dp
    // here.
    ModalBottomSheetLayout(
        sheetContent = {
            content { coroutineScope.launch { state.hide() } }
        },
        sheetState = state,
        sheetGesturesEnabled = gesturesEnabled,
        sheetShape = RoundedCornerShape(sheetShape, sheetShape, 0f, 0f),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {

    }

    // Because hideDialog also ends in Hidden, closing from inside the content reaches onDismiss
    // the same way a swipe does. The flag stays true afterwards, so every later Hidden value
    // invokes onDismiss again.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            // The first Hidden value opens the sheet; a later one means it was dismissed.
            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened) {
                    // onDismiss runs before the redundant hide() call, while the sheet is already
                    // Hidden.
                    onDismiss?.invoke()
                    state.hide()
                } else {
                    isSheetOpened = true
                    coroutineScope.launch { state.show()}
                }
            }

            else -> {}
        }
    }
}

/**
 * Same open-and-dismiss flow as BottomSheetWrapper, with the close button and spacer placed in the
 * sheet's column above the content.
 */
@Composable
private fun BottomSheetWrapperWithCross(
    content: @Composable (Modifier, hideDialog: () -> Unit) -> Unit,
    sheetShape: Float,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = value == ModalBottomSheetValue.Expanded,
    ),
    onDismiss: (() -> Unit)? = null,
    gesturesEnabled: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    var isSheetOpened by remember {
        mutableStateOf(false)
    }
    // The sheet content is a ColumnScope, so align centres the round close button horizontally.
    // The click has no ripple indication and hides the sheet, which leads to onDismiss through the
    // effect below. The content's Modifier clips and paints white using the same top-rounded pixel
    // shape, while the area around the button stays transparent.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .size(LocalDimensions.current.dp32)
                    .align(Alignment.CenterHorizontally)
                    .background(
                        LocalThemeColors.current.pwStrokeColor.strokeExtraLight,
                        shape = CircleShape
                    ).clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { coroutineScope.launch { state.hide() } },
                contentAlignment = Alignment.Center
            ) {
                // The icon has no content description, so accessibility services get no label for
                // the close button.
                Icon(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = null,
                    tint = LocalThemeColors.current.textPaletteColors.body_text_1_AAA
                )
            }
            Spacer(modifier = Modifier.height(LocalDimensions.current.dp12))
            content(
                Modifier.clip(
                    RoundedCornerShape(topStart = sheetShape, topEnd = sheetShape)
                ).background(
                    color = LocalThemeColors.current.greyPaletteColors.white,
                    shape = RoundedCornerShape(topStart = sheetShape, topEnd = sheetShape)
                )
            ) { coroutineScope.launch { state.hide() } }
        },
        sheetState = state,
        sheetGesturesEnabled = gesturesEnabled,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {

    }
    // Unlike the other wrappers, this effect also tracks the expanded values, so a sheet shown
    // again by the caller after a dismissal is recognised as open.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            // The first Hidden value opens the sheet; a later one means it was dismissed.
            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened) {
                    // The flag is cleared so that a show after the dismissal is tracked afresh by
                    // the expanded branches below.
                    isSheetOpened = false
                    onDismiss?.invoke()
                    state.hide()
                } else {
                    isSheetOpened = true
                    coroutineScope.launch { state.show() }
                }
            }

            // Any visible value counts as open, so the next Hidden value is handled as a dismissal
            // and not as the opening.
            ModalBottomSheetValue.HalfExpanded -> {isSheetOpened = true }
            ModalBottomSheetValue.Expanded -> {isSheetOpened = true }
        }
    }
}
