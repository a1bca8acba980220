/*
 * Supplies a complete set of Compose text styles and several sample composables that render text
 * with them. PwTextStyle implements BaseTextStyle by giving each style a composable getter. Each
 * getter either builds a new TextStyle from a PwFontSize size and line height plus one of the
 * pwFontFamily* families, or returns another property of the same object, so several names resolve
 * to one definition. Nothing is cached or held as mutable state, so every read rebuilds the value.
 * The composables below do not read PwTextStyle. They render strings with the h1, subtitle, body,
 * caption and button styles taken from pwTypography.current, some with platformStyle swapped
 * through copy.
 */
package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.evdaren.core.ui.values.fontstyles.BaseTextStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.localDimensions
import dev.icerock.moko.resources.compose.stringResource

object PwTextStyle : BaseTextStyle {
    /**
     * The d1 styles share d1TextSize and displayLineHeight and differ only in weight and family.
     * lineHeight is set explicitly so that multi-line text keeps the PwFontSize spacing.
     */
    override val d1Bold: TextStyle
        @Composable get() = TextStyle(
            fontSize = PwFontSize.d1TextSize,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = pwFontFamilyBold,
            lineHeight = PwFontSize.displayLineHeight
        )

    override val d1SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontSize = PwFontSize.d1TextSize,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontFamily = pwFontFamilySemiBold,
            lineHeight = PwFontSize.displayLineHeight
        )

    /**
     * The weight is FontWeight.Normal, not Medium, so the medium look rests on pwFontFamilyMedium
     * itself rather than on the weight value; every Medium style in this object follows the same
     * pairing.
     */
    override val d1Medium: TextStyle
        @Composable get() = TextStyle(
            fontSize = PwFontSize.d1TextSize,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = pwFontFamilyMedium,
            lineHeight = PwFontSize.displayLineHeight
        )

    /**
     * Delegates to d1Medium, so d1Regular and d1Medium always return equal styles and any change
     * to d1Medium changes both.
     */
    override val d1Regular: TextStyle
        @Composable get() {
            return d1Medium
        }

    /**
     * The only d1 variant built on pwFontFamilyRegular, paired with Light weight as in every Light
     * style here.
     */
    override val d1Light: TextStyle
        @Composable get() = TextStyle(
            fontSize = PwFontSize.d1TextSize,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontFamily = pwFontFamilyRegular,
            lineHeight = PwFontSize.displayLineHeight
        )

    /**
     * Uses d1TextSize, the same size as the d1 styles, so it differs from d1Bold only in taking
     * d2LineHeight instead of displayLineHeight. It is the single concrete definition behind all
     * five d2 properties.
     */
    override val d2Bold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.d1TextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.d2LineHeight
            )
        }

    /**
     * Like the three getters after it, returns d2Bold unchanged, so every d2 variant is bold at
     * the d1 size whatever its name says.
     */
    override val d2Regular: TextStyle
        @Composable get() {
            return d2Bold
        }

    /**
     * Another alias of d2Bold; editing d2Bold is the only way to change this style.
     */
    override val d2SemiBold: TextStyle
        @Composable get() {
            return d2Bold
        }

    override val d2Medium: TextStyle
        @Composable get() {
            return d2Bold
        }

    override val d2Light: TextStyle
        @Composable get() {
            return d2Bold
        }

    /**
     * Returns h1SemiBold, so h1Bold renders at SemiBold weight with pwFontFamilySemiBold; this
     * object has no separate bold h1 definition.
     */
    override val h1Bold: TextStyle
        @Composable get() {
            return h1SemiBold
        }

    /**
     * Returns h1Medium, making h1Regular a Normal-weight style on pwFontFamilyMedium rather than
     * on the regular family.
     */
    override val h1Regular: TextStyle
        @Composable get() {
            return h1Medium
        }

    /**
     * One of the two concrete h1 definitions; both use h1TextSize with h1LineHeight, and the other
     * two h1 names point either here or at h1Medium.
     */
    override val h1SemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h1TextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.h1LineHeight
            )
        }

    /**
     * Target of h1Regular, so edits here apply to both names.
     */
    override val h1Medium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h1TextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.h1LineHeight
            )
        }

    /**
     * h2 is the only heading tier with four concrete definitions and no aliases; all four share
     * h2TextSize and h2LineHeight.
     */
    override val h2Bold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h2TextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.h2LineHeight
            )
        }

    /**
     * Unlike the Medium styles, Normal weight here pairs with pwFontFamilyRegular, so h2Regular
     * and h2Medium differ only in family.
     */
    override val h2Regular: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h2TextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                lineHeight = PwFontSize.h2LineHeight
            )
        }

    override val h2SemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h2TextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.h2LineHeight
            )
        }

    override val h2Medium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h2TextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.h2LineHeight
            )
        }

    /**
     * Returns h3SemiBold, so h3Regular is a SemiBold style; this object defines no Medium h3 for
     * it to map to, unlike the other Regular aliases.
     */
    override val h3Regular: TextStyle
        @Composable get() {
            return h3SemiBold
        }

    override val h3Bold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h3TextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.h3LineHeight
            )
        }

    /**
     * Target of h3Regular, so edits here change both names.
     */
    override val h3SemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h3TextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.h3LineHeight
            )
        }

    /**
     * All three concrete h4 definitions pair h4TextSize with h4LineHeight and differ only in
     * weight and family.
     */
    override val h4Bold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h4TextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.h4LineHeight
            )
        }

    override val h4SemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h4TextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.h4LineHeight
            )
        }

    override val h4Medium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.h4TextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.h4LineHeight
            )
        }

    /**
     * Alias of h4Medium, following the same Regular-to-Medium mapping used for d1, h1 and the
     * three body tiers.
     */
    override val h4Regular: TextStyle
        @Composable get() {
            return h4Medium
        }

    /**
     * The sub styles share subTextSize and subLineHeight; this tier has no Regular or Light
     * property in this object.
     */
    override val subBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.subTextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.subLineHeight
            )
        }

    override val subSemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.subTextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.subLineHeight
            )
        }

    /**
     * Normal weight on pwFontFamilyMedium, matching the other Medium styles.
     */
    override val subMedium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.subTextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.subLineHeight
            )
        }

    /**
     * Unlike the body underline styles, which use Light weight, this one uses Normal weight with
     * pwFontFamilyRegular plus an underline decoration.
     */
    override val subUnderline: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.subTextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.Underline,
                lineHeight = PwFontSize.subLineHeight
            )
        }

    /**
     * In the body regular tier, every variant uses bodyRegularTextSize with bodyRegularLineHeight.
     */
    override val bodyRegBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    override val bodyRegSemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    override val bodyRegMedium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    /**
     * Alias of bodyRegMedium, so it has Normal weight on pwFontFamilyMedium.
     */
    override val bodyRegRegular: TextStyle
        @Composable get() {
            return bodyRegMedium
        }

    /**
     * Uses the body regular size even though its name lacks "Reg". bodyRegUnderLine and
     * bodyRegStrike repeat its weight, family, size and line height and add only a decoration.
     */
    override val bodyLight: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    /**
     * Equal to bodyLight apart from TextDecoration.Underline; bodyLight.copy(textDecoration =
     * TextDecoration.Underline) would produce an equal TextStyle.
     */
    override val bodyRegUnderLine: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.Underline,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    /**
     * LineThrough draws a line across the glyphs; every other field matches bodyLight.
     */
    override val bodyRegStrike: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyRegularTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.LineThrough,
                lineHeight = PwFontSize.bodyRegularLineHeight
            )
        }

    /**
     * The body small tier uses bodySmallTextSize and bodySmallLineHeight throughout and mirrors
     * the body regular tier property by property, with Bold, SemiBold, Medium, Regular alias,
     * Light, underline and strike.
     */
    override val bodySmallBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    override val bodySmallSemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    override val bodySmallMedium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    /**
     * Alias of bodySmallMedium, so both names return equal styles.
     */
    override val bodySmallRegular: TextStyle
        @Composable get() {
            return bodySmallMedium
        }

    /**
     * Light weight on pwFontFamilyRegular. The underline and strike variants below repeat these
     * fields and add one decoration each.
     */
    override val bodySmallLight: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    override val bodySmallUnderLine: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.Underline,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    override val bodySmallStrike: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodySmallTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.LineThrough,
                lineHeight = PwFontSize.bodySmallLineHeight
            )
        }

    /**
     * The body tiny tier repeats the body small pattern with bodyTinyTextSize and
     * bodyTinyLineHeight.
     */
    override val bodyTinyBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyBold,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }

    override val bodyTinySemiBold: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilySemiBold,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }

    override val bodyTinyMedium: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyMedium,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }

    /**
     * Alias of bodyTinyMedium, following the Regular-to-Medium mapping.
     */
    override val bodyTinyRegular: TextStyle
        @Composable get() {
            return bodyTinyMedium
        }

    override val bodyTinyLight: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }

    /**
     * Same fields as bodyTinyLight plus an underline.
     */
    override val bodyTinyUnderLine: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.Underline,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }

    /**
     * Same fields as bodyTinyLight plus a line through the text.
     */
    override val bodyTinyStrike: TextStyle
        @Composable get() {
            return TextStyle(
                fontSize = PwFontSize.bodyTinyTextSize,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Normal,
                fontFamily = pwFontFamilyRegular,
                textDecoration = TextDecoration.LineThrough,
                lineHeight = PwFontSize.bodyTinyLineHeight
            )
        }
}

/**
 * Renders each of the five pwTypography.current styles with the MR.strings.dummy resource, so the
 * sample text comes from moko resources rather than a literal. It is the only sample here that
 * takes its start padding from localDimensions.current.dp15 instead of a fixed 15.dp.
 */
@Composable
fun prev_1() {
    // padding comes before fillMaxWidth, and Surface paints its colour inside the modifier's
    // bounds. The white area therefore fills only the width left after the start inset. For
    // example, in a 360 dp parent it is 345 dp wide and starts at x = 15, leaving the inset
    // unpainted.
    Surface(
        modifier = Modifier.padding(start = localDimensions.current.dp15).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        // A Column with a bare Modifier stacks the rows top to bottom at their natural heights
        // with no spacing, so each row's height comes only from its style's line height and font
        // padding.
        Column(modifier = Modifier) {
            // Each Text reads pwTypography.current, so these rows show the styles held by
            // pwTypography, not the PwTextStyle properties above.
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.h1)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.subtitle)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.body)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.caption)
            Text(text = stringResource(MR.strings.dummy), style = pwTypography.current.button)
        }
    }
}

/**
 * Uses the same layout as prev_1 but with literal labels naming each style and a fixed 15.dp start
 * padding. It draws six rows for five distinct styles.
 */
@Composable
fun heading() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(text = "h1 Heading", style = pwTypography.current.h1)
            Text(text = "subtitle1 Heading", style = pwTypography.current.subtitle)
            Text(text = "body1 Heading", style = pwTypography.current.body)
            Text(text = "caption Heading", style = pwTypography.current.caption)
            Text(text = "button Heading", style = pwTypography.current.button)
            // Labelled overline but styled with body, so it renders in the same style as the third
            // row.
            Text(text = "overline Heading", style = pwTypography.current.body)
        }
    }
}

/**
 * Shows the five styles with platformStyle replaced by originalTextPlatformStyle(). TextStyle.copy
 * keeps every other field, so these rows differ from heading() only in platform-specific text
 * behaviour.
 */
@Composable
fun prev_3() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            // The copy happens on each composition, because pwTypography.current.h1 is read fresh
            // and then copied.
            Text(
                text = "h1 This is original text",
                style = pwTypography.current.h1.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "subtitle This is original text",
                style = pwTypography.current.subtitle.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "body This is original text",
                style = pwTypography.current.body.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "caption This is original text",
                style = pwTypography.current.caption.copy(platformStyle = originalTextPlatformStyle())
            )
            Text(
                text = "button This is original text",
                style = pwTypography.current.button.copy(platformStyle = originalTextPlatformStyle())
            )
        }
    }
}

/**
 * Same five rows with platformStyle from noFontPadding(). prev_5 has the same layout but uses
 * defaultFontPadding(), so comparing the two isolates the effect of that one helper.
 */
@Composable
fun prev_4() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            // Only platformStyle is overridden; size, weight, family and line height come
            // unchanged from pwTypography.current.h1.
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = noFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = noFontPadding())
            )
        }
    }
}

/**
 * Uses defaultFontPadding() for every row. It matches prev_6 except that prev_6 adds bottom
 * padding.
 */
@Composable
fun prev_5() {
    Surface(
        modifier = Modifier.padding(start = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            // Each row builds its platformStyle separately, because defaultFontPadding() is called
            // once per Text.
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = defaultFontPadding())
            )
        }
    }
}

/**
 * Same rows and helper as prev_5. The only difference is the 15.dp bottom padding on the Surface.
 */
@Composable
fun prev_6() {
    // Both insets sit before fillMaxWidth in the chain, so the bottom 15.dp, like the start inset,
    // lies outside the white area; the surface's own height is the column height.
    Surface(
        modifier = Modifier.padding(start = 15.dp, bottom = 15.dp).fillMaxWidth(),
        color = PwColors.colorWhite
    ) {
        Column(modifier = Modifier) {
            Text(
                text = "h1 Default Font Padding",
                style = pwTypography.current.h1.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "subtitle Default Font Padding",
                style = pwTypography.current.subtitle.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "body Default Font Padding",
                style = pwTypography.current.body.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "caption Default Font Padding",
                style = pwTypography.current.caption.copy(platformStyle = defaultFontPadding())
            )
            Text(
                text = "button Default Font Padding",
                style = pwTypography.current.button.copy(platformStyle = defaultFontPadding())
            )
        }
    }
}
