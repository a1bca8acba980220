package com.obvovo.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.base.theme.LocalShape
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.widget.LocalUtils

/**
 * Size suffixes start with a space, so a type plus a size gives the combined label: PRIMARY +
 * LARGE is "Primary Large", the value of PRIMARY_LARGE. DARK is upper-case, so DARK + TINY is
 * "DARK Tiny".
 */
const val PRIMARY = "Primary"
const val SECONDARY = "Secondary"
const val TERTIARY = "Tertiary"
const val LOW_FOCUS = "Low Focus"
const val DARK = "DARK"
const val LARGE = " Large"
const val MEDIUM = " Medium"
const val SMALL = " Small"
const val TINY = " Tiny"

const val PRIMARY_LARGE = "Primary Large"
const val PRIMARY_MEDIUM = "Primary Medium"
const val PRIMARY_SMALL = "Primary Small"
const val PRIMARY_TINY = "Primary Tiny"
const val SECONDARY_LARGE = "Secondary Large"
const val SECONDARY_MEDIUM = "Secondary Medium"
const val SECONDARY_SMALL = "Secondary Small"
const val SECONDARY_TINY = "Secondary Tiny"
const val TERTIARY_LARGE = "Tertiary Large"
const val TERTIARY_MEDIUM = "Tertiary Medium"
const val TERTIARY_SMALL = "Tertiary Small"
const val TERTIARY_TINY = "Tertiary Tiny"
const val LOW_FOCUS_LARGE = "Low Focus Large"
const val LOW_FOCUS_MEDIUM = "Low Focus Medium"
const val LOW_FOCUS_SMALL = "Low Focus Small"
const val LOW_FOCUS_TINY = "Low Focus Tiny"
const val DARK_LARGE = "DARK Large"
const val DARK_MEDIUM = "DARK Medium"
const val DARK_SMALL = "DARK Small"
const val DARK_TINY = "DARK Tiny"

/** Lower level function that is used to show pw button UI
 *@param modifier use modifier for function to modify the layout and design
 * as per the requirement.
 * like clickable, paddings, etc
 * @param type use type to provide different type of button, Primary button,
 * Secondary button, Tertiary button, lowfocus button etc
 * @param size use size to provide different size to the button, Large, Medium, small button etc
 * @param style use style to provide different style to the text shown inside button,
 * this text style can be small, medium or large etc
 * @param onClick use onClick to provide onClick for the button, it can be lambda or method
 * which will be called when button is clicked by user
 * @param enabled use enabled to make button disable/enable
 * @param shape use shape to provide differnt shape to button like circle shape or corner radius etc
 * @param color use color to provide custom button color when button is enabled
 * @param disableColor use disableColor to provide custom button color when button is disabled
 * @param buttonColor use buttonColor to change the color of the content when button is enabled
 * @param disableButtonColor use disableButtonColor to change the color of the content when button is disabled
 * @param text use text to provide text to the button
 * @param maxLines use to provide number of maximum line
 * that will be shown inside the buttons incase there is more number of text,
 * @param overflow how overflowing text is handled
 * @param txtColor overrides the text color in both enabled and disabled state
 * @param icon is used to provide painter to the button that will be shown inside button as an icon
 * @param iconDirection is used to provide placement of icon inside a button
 * @param painterFocus is used to provide custom size for icon shown for button
 * @param CustomIconSpace is used to provide whites pace between icon and text inside button
 * @param IconBoxSize is used to provide Custom icon box for button icon
 * @param iconActiveTintColor is used to provide icon tint when button is enabled
 * @param iconInactiveTintColor is used to provide icon tint when button is disabled
 * @param paddingButton is used to provide paddings to button
 * @param buttonBorder is used to provide custom border to button
 */
@Composable
fun PWCButton(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.PRIMARY,
    size: ButtonSize = ButtonSize.LARGE,
    style: TextStyle? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = LocalShape.current.tinyShape,
    color: Color? = null,
    disableColor: Color? = null,
    buttonColor: Color? = null,
    disableButtonColor: Color? = null,
    text: String = "",
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    txtColor: Color? = null,
    icon: Painter? = null,
    iconDirection: IconDirection = IconDirection.End,
    painterFocus: Dp? = null,
    CustomIconSpace: Dp? = null,
    IconBoxSize: Dp? = null,
    iconActiveTintColor: Color? = null,
    iconInactiveTintColor: Color? = null,
    paddingButton: PaddingValues? = null,
    buttonElevation: ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = LocalDimensions.current.dp0,
    ),
    buttonBorder: BorderStroke? = null
) {
    // it provides configuration to give button size and its layout
    val modifierButton = when (size) {
        ButtonSize.LARGE -> {
            // With an icon and no text the button is a square of the size's dimension, e.g. 48 by
            // 48 for LARGE. Otherwise only the height is fixed and the width follows the content.
            // Empty text with no icon also takes this height-only branch.
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp48)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp48)
            }
        }
        ButtonSize.MEDIUM -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp40)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp40)
            }
        }
        ButtonSize.SMALL -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp32)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp32)
            }
        }
        ButtonSize.TINY -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp24)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp24)
            }
        }
    }
    val typeColor = when (type) {
        ButtonType.PRIMARY -> Color(0xFFCA8504)
        ButtonType.SUCCESS -> LocalThemeColors.current.successColors.success_800
        ButtonType.DARK -> Color.Black
        else -> Color(0xFFCA8504)
    }

    // LOWFOCUS skips the active/inactive state modifier. Other types get it before the size
    // modifier, after the caller's modifier.
    val contentModifier = if (type == ButtonType.LOWFOCUS) {
        modifier.then(modifierButton)
    } else {
        val buttonWithModifier = (if (enabled) {
            LocalUtils.current.modifier.activeButtonModifier
        } else {
            LocalUtils.current.modifier.inactiveButtonModifier
        })
        modifier.then(buttonWithModifier).then(modifierButton)
    }
    // An explicit style wins. Otherwise LARGE and MEDIUM share the regular body style, and SMALL
    // and TINY get smaller ones.
    val buttonTextStyle = style
        ?: when (size) {
            ButtonSize.LARGE, ButtonSize.MEDIUM -> LocalTextStyles.current.bodyRegSemiBold
            ButtonSize.SMALL -> LocalTextStyles.current.bodySmallSemiBold
            ButtonSize.TINY -> LocalTextStyles.current.bodyTinySemiBold
        }
    // Despite the name, textColor1 is the container background, not the text color. LOWFOCUS gets
    // Color.Unspecified, so it draws no fill unless color is passed.
    val textColor1 = color ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryButtonColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryButtonColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryButtonColor
        ButtonType.LOWFOCUS -> Color.Unspecified
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.successButtonColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkButtonColor
    }
    // Despite the name, this is the disabled background. SUCCESS reuses the secondary disabled
    // color.
    val textDisableColor1 = disableColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryDisableButtonColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryDisableButtonColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryDisableButtonColor
        ButtonType.LOWFOCUS -> Color.Unspecified
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.secondaryDisableButtonColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkDisableButtonColor
    }
    // Despite the name, this is the content color, used for the text and as the default icon tint.
    val btnColor1 = buttonColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryButtonTextColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryButtonTextColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryButtonTextColor
        ButtonType.LOWFOCUS -> LocalThemeColors.current.buttonColors.lowFocusButtonTextColor
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.successButtonTextColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkButtonTextColor
    }
    // SUCCESS reuses the secondary disabled text color. DARK is white when disabled.
    val btnDisableColor1 = disableButtonColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryDisabledTextColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryDisabledTextColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryDisabledTextColor
        ButtonType.LOWFOCUS -> LocalThemeColors.current.buttonColors.lowFocusDisabledTextColor
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.secondaryDisabledTextColor
        ButtonType.DARK -> LocalThemeColors.current.greyPaletteColors.white
    }

    // Without painterFocus the icon size stays Dp.Unspecified, so iconBtnContent decides the icon
    // size.
    val containsIconSize = painterFocus ?: Dp.Unspecified
    // Gap between icon and text: SMALL gives dp3, TINY dp2, LARGE and MEDIUM dp5.
    val iconSpace = CustomIconSpace ?: when {
        size == ButtonSize.SMALL -> LocalDimensions.current.dp3
        size == ButtonSize.TINY -> LocalDimensions.current.dp2
        else -> LocalDimensions.current.dp5
    }
    // The icon box is dp16 for TINY and dp24 for all other sizes.
    val dpBoxSize = IconBoxSize ?: when {
        size == ButtonSize.TINY -> LocalDimensions.current.dp16
        else -> LocalDimensions.current.dp24
    }

    // padding depends on size, icon position and whether text and icon are present
    val contentPadding = paddingButton ?: when (size) {
        // Start-icon padding needs both an icon and text. An icon with empty text falls through to
        // the plain size padding. An explicit paddingButton skips this whole selection.
        ButtonSize.LARGE -> {
            if (iconDirection == IconDirection.Start && icon != null && text.isNotEmpty()) {
                PwButtonsPaddings.LargeSIconButtonPadding
            } else if (text.isNotEmpty() && icon == null) {
                PwButtonsPaddings.LargeNIconButtonPadding
            } else if (text.isNotEmpty() && icon != null && iconDirection == IconDirection.End) {
                PwButtonsPaddings.LargeEIconButtonPadding
            } else {
                PwButtonsPaddings.LargeButtonPadding
            }
        }
        ButtonSize.MEDIUM -> {
            if (iconDirection == IconDirection.Start && icon != null && text.isNotEmpty()) {
                PwButtonsPaddings.MediumSIconButtonPadding
            } else if (text.isNotEmpty() && icon == null) {
                PwButtonsPaddings.MediumNIconButtonPadding
            } else if (text.isNotEmpty() && icon != null && iconDirection == IconDirection.End) {
                PwButtonsPaddings.MediumEIconButtonPadding
            } else {
                PwButtonsPaddings.MediumButtonPadding
            }
        }
        ButtonSize.SMALL -> {
            if (iconDirection == IconDirection.Start && icon != null && text.isNotEmpty()) {
                PwButtonsPaddings.SmallSIconButtonPadding
            } else if (text.isNotEmpty() && icon == null) {
                PwButtonsPaddings.SmallNIconButtonPadding
            } else if (text.isNotEmpty() && icon != null && iconDirection == IconDirection.End) {
                PwButtonsPaddings.SmallEIconButtonPadding
            } else {
                PwButtonsPaddings.SmallButtonPadding
            }
        }
        ButtonSize.TINY -> {
            if (iconDirection == IconDirection.Start && icon != null && text.isNotEmpty()) {
                PwButtonsPaddings.TinySIconButtonPadding
            } else if (text.isNotEmpty() && icon == null) {
                PwButtonsPaddings.TinyNIconButtonPadding
            } else if (text.isNotEmpty() && icon != null && iconDirection == IconDirection.End) {
                PwButtonsPaddings.TinyEIconButtonPadding
            } else {
                PwButtonsPaddings.TinyButtonPadding
            }
        }
    }
    // An explicit buttonBorder wins for every type. SUCCESS keeps its active border even when
    // disabled, and DARK has no border.
    val borderCheck = buttonBorder ?: when (type) {
        ButtonType.PRIMARY -> {
            if (enabled) {
                LocalUtils.current.border.primaryButtonBorder
            } else {
                LocalUtils.current.border.inactivePrimaryButtonBorder
            }
        }
        ButtonType.SECONDARY -> {
            if (enabled) {
                LocalUtils.current.border.activeSecondaryButtonBorder
            } else {
                LocalUtils.current.border.inactiveSecondaryButtonBorder
            }
        }
        ButtonType.TERTIARY -> {
            if (enabled) {
                LocalUtils.current.border.activeTertiaryButtonBorder
            } else {
                LocalUtils.current.border.inactiveTertiaryButtonBorder
            }
        }
        ButtonType.LOWFOCUS -> {
            if (enabled) {
                LocalUtils.current.border.activeLowFocusButtonBorder
            } else {
                LocalUtils.current.border.inactiveLowFocusButtonBorder
            }
        }
        ButtonType.SUCCESS -> {
            LocalUtils.current.border.activeSuccessButtonBorder
        }
        ButtonType.DARK -> {
            null
        }
    }
    // A vertical gradient from primary_300 at the top to primary_500 at the bottom. It is only
    // drawn for text-bearing PRIMARY buttons.
    val brush = Brush.verticalGradient(
        listOf(
            LocalThemeColors.current.primaryColor.primary_300,
            LocalThemeColors.current.primaryColor.primary_500
        )
    )
    // A text-bearing PRIMARY button ignores color, disableColor, buttonColor and
    // disableButtonColor for its container: the background is left unspecified so the gradient
    // drawn in modifierBox shows through. Icon-only PRIMARY buttons (empty text) fall to the else
    // branch and get the flat theme colors.
    val buttonColors: ButtonColors = if (!text.isEmpty() && type == ButtonType.PRIMARY) {
        ButtonDefaults.buttonColors(
            backgroundColor = LocalThemeColors.current.primaryColor.color_unspecified,
            contentColor = LocalThemeColors.current.greyPaletteColors.white,
            disabledBackgroundColor = LocalThemeColors.current.primaryColor.color_unspecified,
            disabledContentColor = LocalThemeColors.current.greyPaletteColors.white
        )
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = textColor1,
            contentColor = btnColor1,
            disabledBackgroundColor = textDisableColor1,
            disabledContentColor = btnDisableColor1
        )
    }
    // The second argument is the pressed elevation: 0 for text-bearing PRIMARY buttons so no
    // shadow shows around the gradient, 8 for every other button. Resting elevation is always 0.
    val elevationButton = ButtonDefaults.elevation(
        LocalDimensions.current.dp0, if (!text.isEmpty() && type == ButtonType.PRIMARY) {
            LocalDimensions.current.dp0
        } else {
            LocalDimensions.current.dp8
        }
    )

    // The gradient is clipped to mediumShapes, not to the shape parameter, and drawn at half alpha
    // when disabled, e.g. 0.5f for enabled = false, 1f otherwise. modifierButton is applied here
    // again on top of contentModifier.
    val modifierBox = if (!text.isEmpty() && type == ButtonType.PRIMARY) {
        Modifier
            .clip(LocalShape.current.mediumShapes).then(modifierButton).drawBehind {
                drawRect(
                    brush = brush,
                    alpha = if (!enabled) 0.5f else 1f

                )
            }
    } else {
        Modifier
    }

    // The caller's modifier comes first, then the state modifier (not for LOWFOCUS), then the
    // size, then the gradient box. modifierBox is plain Modifier except for text-bearing PRIMARY.
    Button(
        onClick = onClick,
        modifier = contentModifier.then(modifierBox),
        enabled = enabled,
        elevation = elevationButton,
        shape = shape,
        border = borderCheck,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // maxLines and overflow are only passed on the text-only path. The icon path does not
        // receive them.
        if (icon != null) {
            iconBtnContent(
                iconDirection,
                text,
                txtColor ?: enabled.let {
                    if (it) {
                        btnColor1
                    } else {
                        btnDisableColor1
                    }
                },
                icon,
                containsIconSize,
                enabled,
                iconActiveTintColor ?: btnColor1,
                iconInactiveTintColor ?: btnDisableColor1,
                buttonTextStyle,
                iconSpace,
                dpBoxSize
            )
        } else {
            PWCText(
                text = text,
                color = txtColor ?: enabled.let {
                    if (it) {
                        btnColor1
                    } else {
                        btnDisableColor1
                    }
                },
                style = buttonTextStyle,
                maxLines = maxLines,
                overflow = overflow
            )
        }
    }
}
