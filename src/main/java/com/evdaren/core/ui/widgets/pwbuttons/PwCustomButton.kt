/*
 * Draws a themed Material button whose look is resolved from a type, a size and the enabled flag.
 * PWCButton fills every appearance argument left null from the composition locals for dimensions,
 * text styles, theme colors, shapes and shared modifiers and borders, then passes the results to
 * Button. Inside the button, iconBtnContent lays out the content when an icon is given, and
 * PWCText shows the label otherwise. The string constants pair a type name with a size name for
 * use as labels.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.values.shape.localShape
import com.evdaren.core.ui.widgets.localUtils
import com.evdaren.core.ui.widgets.pwtext.PWCText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import com.evdaren.core.ui.widgets.pwtext.PWCText

    /**
     * Type names such as this one join a size name below to form the combined labels further down.
     */
    const val PRIMARY = "Primary"

    const val SECONDARY = "Secondary"

    const val TERTIARY = "Tertiary"

    const val LOW_FOCUS = "Low Focus"

    /**
     * The size names start with a space, so PRIMARY + LARGE gives "Primary Large", which equals
     * PRIMARY_LARGE.
     */
    const val LARGE = " Large"

    const val MEDIUM = " Medium"

    const val SMALL = " Small"

    const val TINY = " Tiny"

    /**
     * Each combined label is a type name followed by a size name, e.g. LOW_FOCUS + TINY = "Low
     * Focus Tiny".
     */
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

/**
 * A hierarchical button component.
 */
@Composable
fun PWCButton(
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.PRIMARY,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: TextStyle? = null,
    enabled: Boolean = true,
    shape: Shape = localShape.current.tinyShape,
    buttonColor: Color? = null,
    disabledButtonColor: Color? = null,
    buttonTextColor: Color? = null,
    disabledTextColor: Color? = null,
    text: String = "",
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    icon: Painter? = null,
    iconDirection: IconDirection = IconDirection.Start,
    iconSize: Dp? = null,
    iconSpace: Dp? = null,
    iconBoxSize: Dp? = null,
    iconActiveTintColor: Color? = null,
    iconInactiveTintColor: Color? = null,
    contentPadding: PaddingValues? = null,
    elevation: ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = localDimensions.current.dp0,),
    stroke: BorderStroke? = null,
    onClick: () -> Unit,
) {

    // The height comes from size. An icon with empty text gets a square of that dimension;
    // anything else fixes only the height and lets the width wrap. For example, SMALL with text ""
    // and an icon gives Modifier.size(dp32), while SMALL with text "Ok" gives
    // Modifier.height(dp32).
    val sizeModifier = when (size) {
        ButtonSize.LARGE -> when {
            text.isEmpty() && icon != null -> Modifier.size(localDimensions.current.dp48)
            else -> Modifier.height(localDimensions.current.dp48)
        }

        ButtonSize.MEDIUM -> when {
            text.isEmpty() && icon != null -> Modifier.size(localDimensions.current.dp40)
            else -> Modifier.height(localDimensions.current.dp40)
        }

        ButtonSize.SMALL -> when {
            text.isEmpty() && icon != null -> Modifier.size(localDimensions.current.dp32)
            else -> Modifier.height(localDimensions.current.dp32)
        }

        ButtonSize.TINY -> when {
            text.isEmpty() && icon != null -> Modifier.size(localDimensions.current.dp24)
            else -> Modifier.height(localDimensions.current.dp24)
        }
    }
    // Modifiers are chained as caller modifier, then the state modifier, then the size modifier.
    // Because the caller's modifier comes first, a size it sets constrains the later size
    // modifier.
    val modifierRes = if (type == ButtonType.LOWFOCUS) {
        modifier.then(
            sizeModifier
        )
    } else {
        // The shared modifier is chosen by the enabled flag. LOWFOCUS skips it entirely.
        val activeBModifier = if (enabled) {
            localUtils.current.modifier.activeButtonModifier
        } else {
            localUtils.current.modifier.inactiveButtonModifier
        }
        modifier.then(
            activeBModifier,
        ).then(
            sizeModifier,
        )
    }

    // An explicit style wins. Otherwise LARGE and MEDIUM share the regular body style, and SMALL
    // and TINY each get their own.
    val buttonStyle = style ?: when (size) {
        ButtonSize.LARGE, ButtonSize.MEDIUM -> localTextStyles.current.bodyRegSemiBold
        ButtonSize.SMALL -> localTextStyles.current.bodySmallSemiBold
        ButtonSize.TINY -> localTextStyles.current.bodyTinySemiBold
    }
    // Determine button background and text colors based on type
    val btnColor = buttonColor ?: when (type) {
        ButtonType.PRIMARY -> {
            localThemeColors.current.buttonColors.primaryButtonColor
        }

        ButtonType.SECONDARY -> {
            localThemeColors.current.buttonColors.secondaryButtonColor
        }

        ButtonType.TERTIARY -> {
            localThemeColors.current.buttonColors.tertiaryButtonColor
        }

        // LOWFOCUS has no background color from the theme: it uses color_unspecified in both the
        // enabled and disabled states.
        ButtonType.LOWFOCUS -> localThemeColors.current.basicColor.color_unspecified
    }
    val btnDisabledColor = disabledButtonColor ?: when (type) {
        ButtonType.PRIMARY -> {
            localThemeColors.current.buttonColors.primaryDisableButtonColor
        }

        ButtonType.SECONDARY -> {
            localThemeColors.current.buttonColors.secondaryDisableButtonColor
        }

        ButtonType.TERTIARY -> {
            localThemeColors.current.buttonColors.tertiaryDisableButtonColor
        }

        ButtonType.LOWFOCUS -> localThemeColors.current.basicColor.color_unspecified
    }
    // These are passed as the button's content colors. They are also the fallbacks for the label
    // color and for both icon tints inside the content.
    val btnTextColor = buttonTextColor ?: when (type) {
        ButtonType.PRIMARY -> {
            localThemeColors.current.buttonColors.primaryButtonTextColor
        }

        ButtonType.SECONDARY -> {
            localThemeColors.current.buttonColors.secondaryButtonTextColor
        }

        ButtonType.TERTIARY -> {
            localThemeColors.current.buttonColors.tertiaryButtonTextColor
        }

        ButtonType.LOWFOCUS -> localThemeColors.current.buttonColors.lowFocusButtonTextColor
    }
    val btnTextDisabledColor = disabledTextColor ?: when (type) {
        ButtonType.PRIMARY -> {
            localThemeColors.current.buttonColors.primaryDisabledTextColor
        }

        ButtonType.SECONDARY -> {
            localThemeColors.current.buttonColors.secondaryDisabledTextColor
        }

        ButtonType.TERTIARY -> {
            localThemeColors.current.buttonColors.tertiaryDisabledTextColor
        }

        ButtonType.LOWFOCUS -> localThemeColors.current.buttonColors.lowFocusDisabledTextColor
    }
    // With no iconSize, Dp.Unspecified is passed to Modifier.size, so no explicit size is set on
    // the icon and only its surrounding box is sized.
    val resIconSize = iconSize ?: Dp.Unspecified
    // Box that holds the icon: dp16 for TINY, dp24 for every other size, unless the caller sets
    // iconBoxSize.
    val resIconBoxSize = iconBoxSize ?: when (size) {
        ButtonSize.TINY -> localDimensions.current.dp16
        else -> localDimensions.current.dp24
    }

    // Gap between the icon and the text: dp3 for SMALL, dp2 for TINY, and dp5 for LARGE and
    // MEDIUM.
    val resSpace = iconSpace ?: when (size) {
        ButtonSize.SMALL -> localDimensions.current.dp3
        ButtonSize.TINY -> localDimensions.current.dp2
        else -> localDimensions.current.dp5
    }

    // Determine padding based on size and icon/text configuration
    val resContentPadding = contentPadding ?: when (size) {
        // The branches are tested in order. Non-empty text with an icon and a direction that is
        // neither Start nor End also reaches the else branch.
        ButtonSize.LARGE -> when {
            iconDirection == IconDirection.Start && icon != null && text.isNotEmpty() -> {
                PwButtonsPaddings.LargeSIconButtonPadding
            }

            text.isNotEmpty() && icon == null -> PwButtonsPaddings.LargeNIconButtonPadding

            text.isNotEmpty() &&
                icon != null &&
                iconDirection == IconDirection.End -> PwButtonsPaddings.LargeEIconButtonPadding

            else -> PwButtonsPaddings.LargeButtonPadding
        }

        ButtonSize.MEDIUM -> when {
            iconDirection == IconDirection.Start && icon != null && text.isNotEmpty() -> {
                PwButtonsPaddings.MediumSIconButtonPadding
            }

            text.isNotEmpty() && icon == null -> PwButtonsPaddings.MediumNIconButtonPadding

            text.isNotEmpty() &&
                icon != null &&
                iconDirection == IconDirection.End -> PwButtonsPaddings.MediumEIconButtonPadding

            else -> PwButtonsPaddings.MediumButtonPadding
        }

        ButtonSize.SMALL -> when {
            iconDirection == IconDirection.Start && icon != null && text.isNotEmpty() -> {
                PwButtonsPaddings.SmallSIconButtonPadding
            }

            text.isNotEmpty() && icon == null -> PwButtonsPaddings.SmallNIconButtonPadding

            text.isNotEmpty() &&
                icon != null &&
                iconDirection == IconDirection.End -> PwButtonsPaddings.SmallEIconButtonPadding

            else -> PwButtonsPaddings.SmallButtonPadding
        }

        ButtonSize.TINY -> when {
            iconDirection == IconDirection.Start && icon != null && text.isNotEmpty() -> {
                PwButtonsPaddings.TinySIconButtonPadding
            }

            text.isNotEmpty() && icon == null -> PwButtonsPaddings.TinyNIconButtonPadding

            text.isNotEmpty() &&
                icon != null &&
                iconDirection == IconDirection.End -> PwButtonsPaddings.TinyEIconButtonPadding

            else -> PwButtonsPaddings.TinyButtonPadding
        }
    }
    // A non-null stroke replaces the border for every type and state. Otherwise the border depends
    // on both the type and the enabled flag, so each type has an active and an inactive variant.
    val btnBorder = stroke ?: when (type) {
        ButtonType.PRIMARY -> if (enabled) {
            localUtils.current.border.primaryButtonBorder
        } else {
            localUtils.current.border.inactivePrimaryButtonBorder
        }

        ButtonType.SECONDARY -> if (enabled) {
            localUtils.current.border.activeSecondaryButtonBorder
        } else {
            localUtils.current.border.inactiveSecondaryButtonBorder
        }

        ButtonType.TERTIARY -> if (enabled) {
            localUtils.current.border.activeTertiaryButtonBorder
        } else {
            localUtils.current.border.inactiveTertiaryButtonBorder
        }

        ButtonType.LOWFOCUS -> if (enabled) {
            localUtils.current.border.activeLowFocusButtonBorder
        } else {
            localUtils.current.border.inactiveLowFocusButtonBorder
        }
    }

    // Create button based on configuration
    Button(
        onClick = onClick,
        modifier = modifierRes,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = btnBorder,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = btnColor,
            contentColor = btnTextColor,
            disabledBackgroundColor = btnDisabledColor,
            disabledContentColor = btnTextDisabledColor,
        ),
        contentPadding = resContentPadding,
        content = {
            val content = textColor ?: if (enabled) btnTextColor else btnTextDisabledColor
            if (icon != null) {
                // The tints are passed so that iconActiveTintColor (or the enabled text color) is
                // used when enabled, and iconInactiveTintColor (or the disabled text color) when
                // disabled. maxLines and overflow are not passed on this path.
                iconBtnContent(
                    iconDirection = iconDirection,
                    text = text,
                    textColor = content,
                    iconId = icon,
                    iconSize = resIconSize,
                    showIcon = enabled,
                    btnColor = iconActiveTintColor ?: btnTextColor,
                    activeIconColor = iconInactiveTintColor ?: btnTextDisabledColor,
                    textStyle = buttonStyle,
                    iconSpace = resSpace,
                    boxSize = resIconBoxSize,
                )
            } else {
                // Used only when there is no icon, and the only path that applies maxLines and
                // overflow. With the default empty text it shows an empty label.
                PWCText(
                    text = text,
                    style = buttonStyle,
                    color = content,
                    maxLines = maxLines,
                    overflow = overflow,
                )
            }
        },
    )
}

// Lays out the icon and the optional text label in a row; without text only the icon is shown
@Composable
internal fun iconBtnContent(
    iconDirection: IconDirection, text: String,
    textColor: Color,
    iconId: Painter,
    iconSize: Dp,
    showIcon: Boolean,
    btnColor: Color,
    activeIconColor: Color,
    textStyle: TextStyle,
    iconSpace: Dp,
    boxSize: Dp,
) {
    // The row wraps its content, so the button's padding and the size modifier decide the outer
    // size. Exactly one of the icon blocks below renders for a given text and direction.
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Start direction with text: the icon box comes first, followed by a spacer of iconSpace
        // before the label.
        if (iconDirection == IconDirection.Start && text.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .height(boxSize)
                    .width(boxSize), contentAlignment = Alignment.Center
            ) {
                // showIcon does not hide the icon. It only picks the tint: btnColor when true,
                // activeIconColor when false.
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
            Spacer(modifier = Modifier.width(iconSpace))
        }
        // The label appears only when text is non-empty and the direction is Start or End.
        if ((iconDirection == IconDirection.Start || iconDirection == IconDirection.End) && text.isNotEmpty()) {
            PWCText(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                color = textColor,
                style = textStyle
            )
        }
        // Empty text shows only the icon, centered in a square box, whatever the direction. This
        // matches the square size modifier and the base padding chosen by PWCButton.
        if (text.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(boxSize), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
        }
        // End direction with text: the spacer and icon follow the label, mirroring the Start
        // branch.
        if (iconDirection == IconDirection.End && text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(iconSpace))
            // The box fixes the icon's slot at boxSize by boxSize, so an unspecified or smaller
            // iconSize still keeps the label aligned at the same width.
            Box(
                modifier = Modifier
                    .height(boxSize)
                    .width(boxSize), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
        }
    }
}
