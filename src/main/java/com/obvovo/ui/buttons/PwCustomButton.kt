/*
 * Renders themed Material buttons and sample grids of them. PWCButton turns a ButtonType and
 * ButtonSize into a size modifier, text style, background and content colours, border, content
 * padding and elevation, read from the theme composition locals (LocalThemeColors,
 * LocalDimensions, LocalUtils, LocalShape, LocalTextStyles). Any non-null override argument
 * replaces the matching lookup. Text-bearing PRIMARY buttons get a transparent background with a
 * vertical gradient drawn behind them instead. Inside the Button, content goes to iconBtnContent
 * when an icon is given and to PWCText otherwise. The preview composables call PWCButton with each
 * type, size and icon placement, and the string constants hold the label texts.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.obvovo.ui.theme.localDimensions
import androidx.compose.foundation.layout.Column
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.enabled
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import live.pw.kmm_pw_ui_module.generated.resources.txt_disabled
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.obvovo.ui.buttons.ButtonSize.LARGE
import com.obvovo.ui.buttons.ButtonSize.MEDIUM
import com.obvovo.ui.buttons.ButtonSize.SMALL
import com.obvovo.ui.buttons.ButtonSize.TINY
import com.obvovo.ui.buttons.ButtonType.DARK
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import com.obvovo.ui.pwText.PWCText
import androidx.compose.foundation.layout.Row
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.obvovo.ui.theme.LocalDimensions
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource
import com.obvovo.ui.theme.LocalDimensions

/**
 * Plain label strings for the type part of a button name; PWCButton does not read them.
 */
const val PRIMARY = "Primary"
const val SECONDARY = "Secondary"
const val TERTIARY = "Tertiary"
const val LOW_FOCUS = "Low Focus"
/**
 * This constant shares its name with ButtonType.DARK. The explicit import of the enum value takes
 * precedence over this same-package declaration, so a bare DARK in the previews resolves to the
 * enum.
 */
const val DARK = "DARK"
/**
 * The size labels start with a space so that concatenation reproduces the combined labels below.
 * For example, PRIMARY + LARGE gives "Primary Large", which equals PRIMARY_LARGE.
 */
const val LARGE = " Large"
const val MEDIUM = " Medium"
const val SMALL = " Small"
const val TINY = " Tiny"

/**
 * Combined type-and-size labels, one for each of the five types times four sizes, giving twenty
 * constants.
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
    iconDirection: IconDirection = IconDirection.Start,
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
        // Only the icon-only case gets a square size. When text is empty and an icon is present,
        // the button is LocalDimensions.current.dp48 wide and tall. Any other case fixes only the
        // height, so the width wraps the content. Empty text with no icon also takes the
        // height-only branch.
        ButtonSize.LARGE -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp48)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp48)
            }
        }
        // MEDIUM follows the same rule with dp40. An icon-only MEDIUM button is a dp40 square,
        // while "Play" with an icon is dp40 high and as wide as its content plus padding.
        ButtonSize.MEDIUM -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp40)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp40)
            }
        }
        // SMALL uses dp32 under the same icon-only and height-only rule.
        ButtonSize.SMALL -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp32)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp32)
            }
        }
        // TINY uses dp24, the smallest of the four heights.
        ButtonSize.TINY -> {
            if (text.isEmpty() && icon != null) {
                Modifier.size(LocalDimensions.current.dp24)
            } else {
                Modifier
                    .height(LocalDimensions.current.dp24)
            }
        }
    }
    // Maps the type to a colour. PRIMARY and every type not listed (SECONDARY, TERTIARY, LOWFOCUS)
    // share the same fixed ARGB literal, SUCCESS takes the theme's success_800, and DARK takes
    // black.
    val typeColor = when (type) {
        ButtonType.PRIMARY -> Color(0xFFCA8504)
        ButtonType.SUCCESS -> LocalThemeColors.current.successColors.success_800
        ButtonType.DARK -> Color.Black
        else -> Color(0xFFCA8504)
    }

    // LOWFOCUS buttons skip the LocalUtils active or inactive button modifier and get only the
    // caller's modifier plus the size modifier.
    val contentModifier = if (type == ButtonType.LOWFOCUS) {
        modifier.then(modifierButton)
    } else {
        // Every other type picks the shared active or inactive button modifier from LocalUtils
        // according to enabled, so it changes as soon as enabled flips.
        val buttonWithModifier = (if (enabled) {
            LocalUtils.current.modifier.activeButtonModifier
        } else {
            LocalUtils.current.modifier.inactiveButtonModifier
        })
        // The chain order is caller modifier, then state modifier, then size modifier. Whatever
        // the caller passes therefore wraps the themed modifier and the fixed height.
        modifier.then(buttonWithModifier).then(modifierButton)
    }
    // An explicit style always wins. Otherwise the text style is chosen by size only, and LARGE
    // and MEDIUM share bodyRegSemiBold.
    val buttonTextStyle = style
        ?: when (size) {
            ButtonSize.LARGE, ButtonSize.MEDIUM -> LocalTextStyles.current.bodyRegSemiBold
            ButtonSize.SMALL -> LocalTextStyles.current.bodySmallSemiBold
            ButtonSize.TINY -> LocalTextStyles.current.bodyTinySemiBold
        }
    // This value becomes the enabled background colour of the Material Button, not the text
    // colour. The caller's color replaces the lookup for every type. LOWFOCUS falls back to
    // Color.Unspecified, which gives no themed fill.
    val textColor1 = color ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryButtonColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryButtonColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryButtonColor
        ButtonType.LOWFOCUS -> Color.Unspecified
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.successButtonColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkButtonColor
    }
    // Disabled background colour, resolved like the enabled one. SUCCESS reuses the secondary
    // disabled colour here.
    val textDisableColor1 = disableColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryDisableButtonColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryDisableButtonColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryDisableButtonColor
        ButtonType.LOWFOCUS -> Color.Unspecified
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.secondaryDisableButtonColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkDisableButtonColor
    }
    // Enabled content colour. It is passed to ButtonColors and is also the default colour of the
    // text and of the icon tint in the content lambda.
    val btnColor1 = buttonColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryButtonTextColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryButtonTextColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryButtonTextColor
        ButtonType.LOWFOCUS -> LocalThemeColors.current.buttonColors.lowFocusButtonTextColor
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.successButtonTextColor
        ButtonType.DARK -> LocalThemeColors.current.buttonColors.darkButtonTextColor
    }
    // Disabled content colour. SUCCESS reuses the secondary disabled text colour, and DARK uses
    // the grey palette's white.
    val btnDisableColor1 = disableButtonColor ?: when (type) {
        ButtonType.PRIMARY -> LocalThemeColors.current.buttonColors.primaryDisabledTextColor
        ButtonType.SECONDARY -> LocalThemeColors.current.buttonColors.secondaryDisabledTextColor
        ButtonType.TERTIARY -> LocalThemeColors.current.buttonColors.tertiaryDisabledTextColor
        ButtonType.LOWFOCUS -> LocalThemeColors.current.buttonColors.lowFocusDisabledTextColor
        ButtonType.SUCCESS -> LocalThemeColors.current.buttonColors.secondaryDisabledTextColor
        ButtonType.DARK -> LocalThemeColors.current.greyPaletteColors.white
    }

    // Without painterFocus the icon gets Dp.Unspecified, so Modifier.size requests no fixed icon
    // size and the Icon's own sizing applies.
    val containsIconSize = painterFocus ?: Dp.Unspecified
    // Gap between icon and text: dp3 for SMALL, dp2 for TINY, and dp5 for LARGE and MEDIUM unless
    // CustomIconSpace is given.
    val iconSpace = CustomIconSpace ?: when {
        size == ButtonSize.SMALL -> LocalDimensions.current.dp3
        size == ButtonSize.TINY -> LocalDimensions.current.dp2
        else -> LocalDimensions.current.dp5
    }
    // Square box the icon is centred in: dp16 for TINY and dp24 for every other size unless
    // IconBoxSize is given.
    val dpBoxSize = IconBoxSize ?: when {
        size == ButtonSize.TINY -> LocalDimensions.current.dp16
        else -> LocalDimensions.current.dp24
    }

    // padding depends on size, icon position and whether text and icon are present
    val contentPadding = paddingButton ?: when (size) {
        // Each size picks one of four paddings, checked in this order. A Start icon with text
        // gives the S padding, text without an icon gives the N padding, and text with an End icon
        // gives the E padding. Every remaining case gives the plain padding, including icon-only,
        // empty text and text with an icon placed any other way. For example, LARGE with text
        // "Play" and an icon at End reaches the third check and gets LargeEIconButtonPadding.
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
        // Same four-way choice from the Medium padding set. With iconDirection left at its default
        // Start, text plus an icon gives MediumSIconButtonPadding.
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
        // Same four-way choice from the Small padding set. An icon-only SMALL button fails every
        // check with text and gets SmallButtonPadding.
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
        // Same four-way choice from the Tiny padding set. Text with no icon gets
        // TinyNIconButtonPadding whatever iconDirection is.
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
    // A non-null buttonBorder replaces the lookup for every type. PRIMARY, SECONDARY, TERTIARY and
    // LOWFOCUS each switch between an active and an inactive border from LocalUtils according to
    // enabled.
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
        // SUCCESS returns the same border whether enabled or not.
        ButtonType.SUCCESS -> {
            LocalUtils.current.border.activeSuccessButtonBorder
        }
        // DARK yields null, so the Button is drawn with no border unless buttonBorder is passed.
        ButtonType.DARK -> {
            null
        }
    }
    // Vertical gradient from primary_300 at the top to primary_500 at the bottom. Only
    // text-bearing PRIMARY buttons paint it, through modifierBox.
    val brush = Brush.verticalGradient(
        listOf(
            LocalThemeColors.current.primaryColor.primary_300,
            LocalThemeColors.current.primaryColor.primary_500
        )
    )
    // When the button has text and its type is PRIMARY, both backgrounds are color_unspecified and
    // content is white, so the gradient drawn behind shows through. In that case the color and
    // disableColor arguments have no effect on the fill.
    val buttonColors: ButtonColors = if (!text.isEmpty() && type == ButtonType.PRIMARY) {
        ButtonDefaults.buttonColors(
            backgroundColor = LocalThemeColors.current.primaryColor.color_unspecified,
            contentColor = LocalThemeColors.current.greyPaletteColors.white,
            disabledBackgroundColor = LocalThemeColors.current.primaryColor.color_unspecified,
            disabledContentColor = LocalThemeColors.current.greyPaletteColors.white
        )
    } else {
        // Every other case uses the four resolved values: textColor1 and textDisableColor1 as
        // backgrounds, btnColor1 and btnDisableColor1 as content colours.
        ButtonDefaults.buttonColors(
            backgroundColor = textColor1,
            contentColor = btnColor1,
            disabledBackgroundColor = textDisableColor1,
            disabledContentColor = btnDisableColor1
        )
    }
    // Text-bearing PRIMARY buttons use 0 resting and pressed elevation so no shadow shows around
    // the gradient. Every other button uses buttonElevation.
    val elevationButton = if (!text.isEmpty() && type == ButtonType.PRIMARY) {
        ButtonDefaults.elevation(
            LocalDimensions.current.dp0, LocalDimensions.current.dp0
        )
    } else {
        buttonElevation
    }

    // The gradient layer is built for the same text-bearing PRIMARY case that gets the transparent
    // colours and zero elevation above. All three checks must stay in step.
    val modifierBox = if (!text.isEmpty() && type == ButtonType.PRIMARY) {
        // Clips to LocalShape's mediumShapes, not to the shape argument, then chains the size
        // modifier so that the clipped area and the drawn rectangle take the button's height.
        Modifier
            .clip(LocalShape.current.mediumShapes).then(modifierButton).drawBehind {
                // Fills the clipped area with the gradient behind the content, at alpha 0.5 when
                // disabled and 1 when enabled.
                drawRect(
                    brush = brush,
                    alpha = if (!enabled) 0.5f else 1f

                )
            }
    } else {
        // Every other button adds nothing to the modifier chain.
        Modifier
    }

    // The Button's modifier is contentModifier followed by modifierBox, so the caller's modifier
    // is outermost and the gradient clip is innermost.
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
        // A non-null icon sends both text and icon to iconBtnContent. maxLines and overflow are
        // not passed on that path, so they only affect text-only buttons.
        if (icon != null) {
            // txtColor overrides the text colour in both states. The icon tints default to the
            // same enabled and disabled content colours unless iconActiveTintColor or
            // iconInactiveTintColor is given.
            iconBtnContent(
                iconDirection,
                text,
                txtColor ?: enabled.let {
                    // enabled picks the content colour: btnColor1 when true, btnDisableColor1 when
                    // false.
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
            // Without an icon, the text is rendered directly with the size-derived style. With
            // empty text this still emits a PWCText with no characters.
            PWCText(
                text = text,
                color = txtColor ?: enabled.let {
                    // Uses the same enabled or disabled choice as the icon path unless txtColor is
                    // set.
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

/**
 * Draws the button background with the given brush.
 *
 * The brush is drawn at full opacity when enabled and at reduced opacity when disabled.
 */
private fun DrawScope.pwcButtonOverlay(brush: Brush, enabled: Boolean) {
    // Fills the draw scope with the brush, at alpha 0.24 when disabled. The inline drawBehind in
    // PWCButton uses 0.5 for its disabled state instead.
    drawRect(
        brush = brush,
        alpha = if (enabled) 1f else 0.24f
    )
}

/**
 * Renders the content of an icon button with directional layout.
 *
 * Arranges icon and text in a row with customizable order; with empty text only the icon is shown.
 */
@Composable
internal fun iconBtnContent(
    direction: IconDirection,
    text: String,
    textColor: Color,
    painter: Painter,
    iconSize: Dp,
    enabled: Boolean,
    enabledIconColor: Color,
    disabledIconColor: Color,
    textStyle: TextStyle,
    spacing: Dp,
    iconBoxSize: Dp
) {
    // The row wraps its children. The four conditions below decide which of icon, spacer and text
    // are emitted, and in what order. For example, direction End with text "Play" skips the first
    // and third blocks and yields text, spacer, icon.
    Row(
        modifier = Modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A leading icon is emitted only when there is text. The icon is centred in an iconBoxSize
        // square, so changing iconSize leaves the layout footprint unchanged.
        if (direction == IconDirection.Start && text.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .height(iconBoxSize)
                    .width(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is an empty string. The tint is chosen by enabled between the
                // two colours PWCButton resolved.
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
            // The gap comes from PWCButton: dp3 SMALL, dp2 TINY, dp5 otherwise, unless overridden.
            Spacer(Modifier.width(spacing))
        }
        // Text appears only for Start or End placement with non-empty text. Another IconDirection
        // value with text emits neither text nor icon.
        if ((direction == IconDirection.Start || direction == IconDirection.End) && text.isNotEmpty()) {
            // Uses the positional PWCText overload with modifier, text, colour and style. Maximum
            // lines and overflow are not set here.
            PWCText(
                Modifier
                    .align(Alignment.CenterVertically),
                text, textColor, textStyle
            )
        }
        // With empty text, a single centred icon is shown whatever the direction, which matches
        // the square icon-only size and plain padding chosen in PWCButton.
        if (text.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
        }
        // A trailing icon puts the spacer first, so the gap always sits between text and icon.
        if (direction == IconDirection.End && text.isNotEmpty()) {
            Spacer(Modifier.width(spacing))
            Box(
                modifier = Modifier
                    .height(iconBoxSize)
                    .width(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
        }
    }
}

/**
 * Places the enabled column and the disabled column side by side. Each column is built by
 * PrimaryLargeButtons, which covers all four sizes despite its name.
 */
@Composable
fun PWPrimaryButtonsPreview() {
    // The row fills the width with dp16 padding, and the two columns are top-aligned dp8 apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(localDimensions.current.dp8)
    ) {
        // The default enabled value is true, so this column shows active buttons.
        PrimaryLargeButtons()
        // Passing false renders the same sixteen buttons disabled. Text-bearing ones then draw
        // their gradient at half alpha.
        PrimaryLargeButtons(false)
    }
}

// Previews primary buttons in the large, medium, small and tiny sizes.
@Composable
internal fun PrimaryLargeButtons(enabled: Boolean = true) {
    // Columns stack sixteen buttons, four per size, in the order icon-only, text, Start icon with
    // text, End icon with text.
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp8)
    ) {
        // The header reads the enabled or disabled label from the generated string resources,
        // matching the column's state.
        PWCText(
            text = stringResource(if (enabled) Res.string.enabled else Res.string.txt_disabled),
            style = LocalTextStyles.current.subBold
        )

        // Icon-only LARGE has empty text, so it is a dp48 square with LargeButtonPadding. With no
        // text it keeps the themed primary background rather than the gradient.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // Text-only LARGE gets LargeNIconButtonPadding, bodyRegSemiBold, a transparent fill and
        // the vertical gradient behind it.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large"
        )
        // iconDirection is left at its default Start, so this button gets LargeSIconButtonPadding
        // with the icon before the text.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // IconDirection.End selects LargeEIconButtonPadding, and iconBtnContent puts the icon
        // after the text.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The MEDIUM group repeats the same four variants with dp40 heights and the Medium padding
        // set.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The SMALL group uses dp32 heights, bodySmallSemiBold and a dp3 icon gap.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The TINY group uses dp24 heights, bodyTinySemiBold, a dp2 icon gap and a dp16 icon box.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}

// Shows every secondary button size as icon-only, text-only, text with a leading icon and
// text with a trailing icon, separated by dividers.
@Composable
fun PWSecondaryButtonsPreview() {
    // Secondary buttons are always enabled here, so only the active borders and colours are shown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Large Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // Text-only SECONDARY takes its fill from secondaryButtonColor and its text from
        // secondaryButtonTextColor, with no gradient, because the gradient is for PRIMARY only.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large"
        )
        // The default Start placement gives MediumSIconButtonPadding's Large counterpart,
        // LargeSIconButtonPadding, with the icon leading.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        // Dividers separate the size groups. Each divider is dp1 thick.
        DividerGrey()


        // Medium Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // The MEDIUM group repeats the same four variants at dp40 height.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        DividerGrey()


        // Small Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // The SMALL group repeats the same four variants at dp32 height.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        DividerGrey()

        // Tiny Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // The TINY group repeats the same four variants at dp24 height with the smaller icon box.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}

/**
 * Tertiary buttons in all four sizes, each size showing icon-only, text, leading icon and trailing
 * icon, with one button call per line.
 */
@Preview
@Composable
fun PWTertiaryButtonsPreview() {
    // Local dimensions come from localDimensions here, written in lowercase, while PWCButton
    // itself reads LocalDimensions.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Large group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        // Tertiary colours and the active tertiary border come from the theme, since no overrides
        // are passed.
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        // Dividers split the sizes into four groups.
        DividerGrey()
        // Medium group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        DividerGrey()
        // Small group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        DividerGrey()
        // Tiny group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
    }
}

/**
 * Low-Focus buttons in every size | Large size first
 */
@Composable
fun PWLowFocusButtonsPreview() {
    // Low-focus buttons get no LocalUtils state modifier and an unspecified background, so their
    // look comes mainly from the low-focus text colour and border.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Icon-only LOWFOCUS LARGE is still a dp48 square, because sizing does not depend on type.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        // The text-only low-focus button gets lowFocusButtonTextColor as its text colour.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",

        )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)

        )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End

        )


        // Separates the large group from the medium group.
        DividerGrey()

        /**
         * Medium size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        // Medium low-focus text button at dp40 height with MediumNIconButtonPadding.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )


        DividerGrey()

        /**
         * Small size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        // Small low-focus text button at dp32 height with bodySmallSemiBold.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )


        DividerGrey()
        /**
         * Tiny size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        // Tiny low-focus text button at dp24 height with bodyTinySemiBold.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}

// Preview that lays out dark buttons of each size, with dividers between the groups.
@Preview
@Composable
fun PWDarkButtonsPreview() {
    // The bare DARK, LARGE, MEDIUM, SMALL and TINY arguments resolve to the explicitly imported
    // enum values, not to the same-named string constants, so they type-check as ButtonType and
    // ButtonSize.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        // A DARK button draws no border and uses darkButtonColor as its fill.
        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            text = "DARK Large",
        )

        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Large",
        )

        // The named arguments are given in a different order from the other previews, which has no
        // effect. iconDirection End places the icon after the text.
        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Large",
        )

        DividerGrey()

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            text = "DARK Medium",
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Medium",
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Medium",
        )

        DividerGrey()

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            text = "DARK Small",
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Small",
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Small",
        )

        DividerGrey()

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        // The single-line call is equivalent to the multi-line ones: text-only, with
        // TinyNIconButtonPadding.
        PWCButton( type = DARK, size = TINY, onClick = {}, text = "DARK Tiny")

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Tiny",
        )

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Tiny",
        )
    }
}

// Divider with the default colour, sized by the theme's dp1 dimension.
@Composable
fun DividerGrey() {
    // The thickness comes from the theme's dp1, and the colour is left to the Divider default.
    Divider(
        thickness = LocalDimensions.current.dp1
    )
}
