/*
 * Builds the body of a bottom sheet in Compose from optional parts: a close icon, an image, a
 * heading, two body texts and a row of buttons. Each nullable parameter that is left null drops
 * its section, along with the spacers tied to it. So a caller passes only the parts it needs. The
 * BottomSheetButtonType variant picks the button arrangement and supplies the button labels and
 * click handlers. Spacing, colours and text styles are read from LocalDimensions, LocalThemeColors
 * and LocalTextStyles.
 */
package com.obvovo.ui.pwBottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.buttons.ButtonSize
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_cross_small

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * With every default, only the close icon and the padded, empty inner column render. The caller's
 * modifier is applied only to the inner content column, not to the outer column that holds the
 * close icon.
 */
@Composable
fun GenericBottomSheetUI(
    modifier: Modifier = Modifier,
    image: DrawableResource? = null,
    showCloseIcon: Boolean = true,
    heading: String? = null,
    body1: String? = null,
    body2: String? = null,
    buttonType: BottomSheetButtonType? = null
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        // The icon gets no click handler and no content description in this function. Tapping it
        // does nothing unless the surrounding layout handles the touch.
        if (showCloseIcon) {
            Image(
                painter = painterResource(Res.drawable.ic_cross_small),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The Spacer has no size of its own, so the top padding gives it a 12 dp height below
            // the icon.
            Spacer(Modifier.padding(top = LocalDimensions.current.dp12))
        }

        // The caller's modifier comes first, so this padding (16 dp on the sides, 6 dp on top, 32
        // dp at the bottom) is applied inside whatever the caller already set.
        Column(
            modifier = modifier.padding(
                start = LocalDimensions.current.dp16,
                top = LocalDimensions.current.dp6,
                end = LocalDimensions.current.dp16,
                bottom = LocalDimensions.current.dp32
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is framed by a 20 dp gap above and a 32 dp gap below. Both gaps vanish
            // with it when image is null.
            image?.let { drawableResource ->
                Spacer(Modifier.height(LocalDimensions.current.dp20))
                Image(painterResource(drawableResource), null)
                Spacer(Modifier.height(LocalDimensions.current.dp32))
            }

            // The 12 dp gap under the heading exists only when a heading is present. Body text
            // shown without a heading starts right after the image spacing.
            heading?.let { headingText ->
                PWCText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = headingText,
                    color = LocalThemeColors.current.textPaletteColors.heading_AAA,
                    style = LocalTextStyles.current.h1Bold,
                    align = TextAlign.Center
                )
                Spacer(Modifier.height(LocalDimensions.current.dp12))
            }

            // body2 is drawn above body1, with no gap between them. Each uses its own palette
            // colour: body_text_2_AAA for body2, body_text_1_AAA for body1.
            body2?.let { body2Text ->
                PWCText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = body2Text,
                    color = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
                    style = LocalTextStyles.current.bodyRegMedium,
                    align = TextAlign.Center
                )
            }

            body1?.let { body1Text ->
                PWCText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = body1Text,
                    color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                    style = LocalTextStyles.current.bodyRegMedium,
                    align = TextAlign.Center
                )
            }

            // The 16 dp gap above the buttons appears only when buttonType is non-null. The Row
            // fills the width, so the weighted buttons below share that width.
            buttonType?.let { btnType ->
                Spacer(Modifier.height(LocalDimensions.current.dp16))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each variant decides how many buttons appear and in which order. Primary
                    // buttons take primaryText and onPrimaryClick, and secondary buttons take
                    // secondaryText and onSecondaryClick.
                    when (btnType) {
                        is BottomSheetButtonType.PrimaryOnly -> {
                            // A lone button with weight 1f takes the whole row width.
                            PWCButton(
                                type = ButtonType.PRIMARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onPrimaryClick,
                                text = btnType.primaryText,
                                size = ButtonSize.LARGE
                            )
                        }
                        is BottomSheetButtonType.SecondaryOnly -> {
                            PWCButton(
                                type = ButtonType.SECONDARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onSecondaryClick,
                                text = btnType.secondaryText,
                                size = ButtonSize.LARGE
                            )
                        }
                        is BottomSheetButtonType.PrimaryLeft -> {
                            // Primary sits on the left and secondary on the right. Both have
                            // weight 1f, so they split the width left after the 8 dp spacer. For
                            // example, a 328 dp row gives each button 160 dp.
                            PWCButton(
                                type = ButtonType.PRIMARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onPrimaryClick,
                                text = btnType.primaryText,
                                size = ButtonSize.LARGE
                            )
                            Spacer(Modifier.width(LocalDimensions.current.dp8))
                            PWCButton(
                                type = ButtonType.SECONDARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onSecondaryClick,
                                text = btnType.secondaryText,
                                size = ButtonSize.LARGE
                            )
                        }
                        is BottomSheetButtonType.PrimaryRight -> {
                            // This mirrors PrimaryLeft: secondary on the left, primary on the
                            // right, with the same 8 dp gap and equal weights.
                            PWCButton(
                                type = ButtonType.SECONDARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onSecondaryClick,
                                text = btnType.secondaryText,
                                size = ButtonSize.LARGE
                            )
                            Spacer(Modifier.width(LocalDimensions.current.dp8))
                            PWCButton(
                                type = ButtonType.PRIMARY,
                                modifier = Modifier.weight(1f),
                                onClick = btnType.onPrimaryClick,
                                text = btnType.primaryText,
                                size = ButtonSize.LARGE
                            )
                        }
                    }
                }
            }
        }
    }
}
