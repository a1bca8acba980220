/*
 * A modal bottom sheet wrapper: its container and content colours are transparent by default, and
 * it shows a round close button floating above a white panel with a top-rounded shape, a small
 * handle bar and a box for the caller's content. Both ways of closing go through the same
 * sequence. One is the sheet's own dismiss request; the other is a tap on the close button. Each
 * launches an animated hide on the SheetState and calls onDismiss when that coroutine finishes.
 * The default state is built with rememberModalBottomSheetState(true), which skips the partially
 * expanded position.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.theme.LocalShape
import com.obvovo.ui.theme.LocalDimensions

import kotlinx.coroutines.launch

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_cross

import org.jetbrains.compose.resources.painterResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PWCBottomSheet(
    onDismiss: () -> Unit,
    shape: Shape = RoundedCornerShape(LocalDimensions.current.dp16, LocalDimensions.current.dp16, 0.dp, 0.dp),
    tonalElevation: Dp = LocalDimensions.current.dp0,
    sheetState: SheetState = rememberModalBottomSheetState(true),
    scrimColor: Color = LocalThemeColors.current.greyPaletteColors.grey_800.copy(alpha = 0.5f),
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    BottomSheetDefaults.windowInsets
    val coroutineScope = rememberCoroutineScope()

    // The built-in drag handle is turned off with dragHandle = null, and SheetHandle draws a bar
    // inside the panel instead. onDismiss runs from invokeOnCompletion, so it fires after the hide
    // animation ends. It also fires if the hide coroutine is cancelled, because completion
    // handlers run on cancellation too.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = null,
        properties = ModalBottomSheetProperties(true)
    ) {
        // systemBarsPadding and imePadding keep both the close button and the panel clear of the
        // system bars and the on-screen keyboard.
        Column(
            modifier = Modifier.fillMaxWidth()
                .systemBarsPadding()
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close button sits outside the white panel, on the transparent sheet container,
            // so it appears to float over the scrim.
            CrossButton(sheetState, onDismiss)
            Spacer(Modifier.height(LocalDimensions.current.dp10))
            // The shape parameter clips only this inner panel, not the whole sheet. With the
            // default shape, the top corners are rounded by dp16 and the bottom corners stay
            // square.
            Column(
                modifier = Modifier
                    .clip(shape)
                    .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                    .padding(top = LocalDimensions.current.dp6)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SheetHandle()
                Spacer(Modifier.height(LocalDimensions.current.dp23))
                // The caller's content receives BoxScope, and its children default to top-start
                // alignment.
                Box(
                    contentAlignment = Alignment.TopStart,
                    content = content
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CrossButton(sheetState: SheetState, onDismiss: () -> Unit) {
    // This scope is separate from the one in PWCBottomSheet, but it drives the same
    // hide-then-dismiss sequence.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .size(LocalDimensions.current.dp32)
            .background(LocalThemeColors.current.basicColor.color_FFFFFF, LocalShape.current.circleShape)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = ripple(radius = LocalDimensions.current.dp16),
            ) {
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services do not announce the icon.
        Image(
            painter = painterResource(Res.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(LocalThemeColors.current.textPaletteColors.body_text_1_AAA)
        )
    }
}

/**
 * A decorative bar, dp32 wide and dp3 high, drawn with the medium stroke colour and rounded
 * corners.
 */
@Composable
private fun SheetHandle() {
    Box(
        Modifier
            .background(LocalThemeColors.current.pwStrokeColor.strokeMedium, RoundedCornerShape(6.dp))
            .width(LocalDimensions.current.dp32)
            .height(LocalDimensions.current.dp3)
    )
}
