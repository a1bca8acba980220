/*
 * Builds the theme's text styles as composable getters on an object implementing BaseTextStyle,
 * combining families from FendaVoFontFamily with sizes and line heights from FendaVoFontSize.
 * Nothing is cached: each read creates a fresh TextStyle and calls a font family getter, so styles
 * must be read inside composition. Styles on the bold, semibold and medium families set the
 * matching FontWeight, while those on the regular family ask for Light or Normal and, except
 * d1Light, add an underline or line-through. The file also holds six composables that each draw
 * only a padded, full-width white Surface with empty content.
 */
package com.obvovo.fendavo.fendaVoText

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.obvovo.base.baseText.BaseTextStyle

/**
 * Takes its start inset from dimension.dp15, while the other five surfaces in this file use a
 * literal 15.dp.
 */
@Composable
fun prev_1() {
    val dimension = localDimensions.current
    // Padding comes before fillMaxWidth, so the start inset is taken out of the incoming width and
    // the white surface fills only what remains, leaving the inset strip outside its background.
    Surface(
        modifier = Modifier
            .padding(start = dimension.dp15)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun heading() {
    // The content lambda is empty, so nothing is drawn inside the white surface.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_3() {
    // Same modifier chain and colour as heading: a 15.dp start inset, the remaining width, a white
    // background and no content.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_4() {
    // Identical layout to prev_3 and prev_5; changing one of these surfaces does not affect the
    // others.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_5() {
    // Another 15.dp start inset, full remaining width, white surface with an empty body.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

@Composable
fun prev_6() {
    // The only surface here with a bottom inset, adding 15.dp below the white area as well as at
    // the start.
    Surface(
        modifier = Modifier
            .padding(start = 15.dp, bottom = 15.dp)
            .fillMaxWidth(),
        color = PwColors.colorWhite
    ) {

    }
}

/**
 * Text styles for the fendaVo theme, one per BaseTextStyle slot. Each style pairs a font family
 * with a FontWeight of the same name and takes its size and line height from FendaVoFontSize.
 * When changing a weight, change the family with it so the two stay matched.
 */
object FendaVoTextStyle: BaseTextStyle {
    /**
     * Largest size in the set: 40sp text on a 50sp line, a 1.25 ratio that leaves 10sp of line
     * height beyond the font size.
     */
    override val d1Bold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.d1TextSize,
            lineHeight = FendaVoFontSize.displayLineHeight
        )

    /**
     * Shares the 40sp and 50sp display metrics with d1Bold; only the family and the weight differ.
     */
    override val d1SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.d1TextSize,
            lineHeight = FendaVoFontSize.displayLineHeight
        )

    /**
     * Medium face at display size; the metrics still come from d1TextSize and displayLineHeight.
     */
    override val d1Medium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.d1TextSize,
            lineHeight = FendaVoFontSize.displayLineHeight
        )

    /**
     * Requests FontWeight.Light but draws from the regular face, because that single-font family
     * is the only file the matcher can pick from.
     */
    override val d1Light: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.d1TextSize,
            lineHeight = FendaVoFontSize.displayLineHeight
        )

    /**
     * Returns the h1SemiBold style instead of building its own, so h1Bold renders with the
     * semibold family and weight, and any edit to h1SemiBold changes both slots.
     */
    override val h1Bold: TextStyle
        @Composable get() = h1SemiBold

    /**
     * 32sp text on a 40sp line, the same 1.25 ratio as the display level, 8sp above the font size.
     */
    override val h1SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h1TextSize,
            lineHeight = FendaVoFontSize.H1LineHeight
        )

    /**
     * Medium variant of header 1, using the same 32sp and 40sp pair as h1SemiBold.
     */
    override val h1Medium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h1TextSize,
            lineHeight = FendaVoFontSize.H1LineHeight
        )

    /**
     * Each h-level style uses its own size and line-height pair from FendaVoFontSize. Mixing one
     * level's size with another level's line height changes the vertical rhythm.
     */
    override val h2Bold: TextStyle
        /**
         * 24sp text on a 36sp line gives a 1.5 ratio, 12sp of extra height per line; the bold
         * family and weight are all that separate it from h2SemiBold.
         */
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h2TextSize,
            lineHeight = FendaVoFontSize.H2LineHeight
        )

    /**
     * Semibold header 2 with the 24sp and 36sp pair.
     */
    override val h2SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h2TextSize,
            lineHeight = FendaVoFontSize.H2LineHeight
        )

    /**
     * Medium header 2; same metrics as the other two h2 styles.
     */
    override val h2Medium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h2TextSize,
            lineHeight = FendaVoFontSize.H2LineHeight
        )

    /**
     * 20sp text on a 30sp line, again a 1.5 ratio.
     */
    override val h3Bold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h3TextSize,
            lineHeight = FendaVoFontSize.H3LineHeight
        )
    /**
     * Semibold header 3; shares the 20sp and 30sp metrics with h3Bold.
     */
    override val h3SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h3TextSize,
            lineHeight = FendaVoFontSize.H3LineHeight
        )

    /**
     * 18sp text on a 26sp line, 8sp of extra height and a ratio of about 1.44, slightly tighter
     * than h2 and h3.
     */
    override val h4Bold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h4TextSize,
            lineHeight = FendaVoFontSize.H4LineHeight
        )
    /**
     * Semibold header 4 with the same 18sp and 26sp pair as h4Bold.
     */
    override val h4SemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.h4TextSize,
            lineHeight = FendaVoFontSize.H4LineHeight
        )


    /**
     * Subtitle metrics: 16sp text on a 24sp line, a 1.5 ratio.
     */
    override val subBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.subTextSize,
            lineHeight = FendaVoFontSize.SubLineHeight
        )

    /**
     * Semibold subtitle; the size and line height match subBold.
     */
    override val subSemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.subTextSize,
            lineHeight = FendaVoFontSize.SubLineHeight
        )

    /**
     * Medium subtitle, same 16sp and 24sp pair.
     */
    override val subMedium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.subTextSize,
            lineHeight = FendaVoFontSize.SubLineHeight
        )

    /**
     * Regular family with FontWeight.Normal plus an underline; the body-level underline styles ask
     * for Light instead, so this one is a step heavier in requested weight.
     */
    override val subUnderline: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.subTextSize,
            lineHeight = FendaVoFontSize.SubLineHeight,
            textDecoration = TextDecoration.Underline
        )

    /**
     * Body regular metrics: 14sp text on a 22sp line, 8sp of extra height, a ratio of about 1.57.
     */
    override val bodyRegBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyRegularTextSize,
            lineHeight = FendaVoFontSize.BodyRegularLineHeight
        )

    /**
     * Semibold body text at the 14sp and 22sp pair.
     */
    override val bodyRegSemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyRegularTextSize,
            lineHeight = FendaVoFontSize.BodyRegularLineHeight
        )

    /**
     * Medium body text, same metrics as bodyRegBold.
     */
    override val bodyRegMedium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyRegularTextSize,
            lineHeight = FendaVoFontSize.BodyRegularLineHeight
        )

    /**
     * Keeps the bodyReg metrics but draws from the regular family at Light weight; textDecoration
     * is the only field that differs from bodyRegStrike.
     */
    override val bodyRegUnderLine: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyRegularTextSize,
            lineHeight = FendaVoFontSize.BodyRegularLineHeight,
            textDecoration = TextDecoration.Underline,
        )

    /**
     * Identical to bodyRegUnderLine except that the decoration is LineThrough, which draws a line
     * across the glyphs instead of under them.
     */
    override val bodyRegStrike: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyRegularTextSize,
            lineHeight = FendaVoFontSize.BodyRegularLineHeight,
            textDecoration = TextDecoration.LineThrough,
        )

    /**
     * Body small metrics: 12sp text on an 18sp line, a 1.5 ratio.
     */
    override val bodySmallBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodySmallTextSize,
            lineHeight = FendaVoFontSize.BodySmallLineHeight
        )

    /**
     * Semibold small body text with the 12sp and 18sp pair.
     */
    override val bodySmallSemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodySmallTextSize,
            lineHeight = FendaVoFontSize.BodySmallLineHeight
        )

    /**
     * Medium small body text; metrics match bodySmallBold.
     */
    override val bodySmallMedium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodySmallTextSize,
            lineHeight = FendaVoFontSize.BodySmallLineHeight
        )

    /**
     * Regular family at Light weight with an underline, at body small size; built the same way as
     * bodyRegUnderLine.
     */
    override val bodySmallUnderLine: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodySmallTextSize,
            lineHeight = FendaVoFontSize.BodySmallLineHeight,
            textDecoration = TextDecoration.Underline,
        )

    /**
     * Same as bodySmallUnderLine apart from the LineThrough decoration.
     */
    override val bodySmallStrike: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodySmallTextSize,
            lineHeight = FendaVoFontSize.BodySmallLineHeight,
            textDecoration = TextDecoration.LineThrough,
        )

    /**
     * Smallest level: 10sp text on a 16sp line, a 1.6 ratio, the loosest line spacing relative to
     * size in this object.
     */
    override val bodyTinyBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyBold,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyTinyTextSize,
            lineHeight = FendaVoFontSize.BodyTinyLineHeight
        )

    /**
     * Semibold tiny text at the 10sp and 16sp pair.
     */
    override val bodyTinySemiBold: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilySemiBold,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyTinyTextSize,
            lineHeight = FendaVoFontSize.BodyTinyLineHeight
        )

    /**
     * Medium tiny text, same metrics as bodyTinyBold.
     */
    override val bodyTinyMedium: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyMedium,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyTinyTextSize,
            lineHeight = FendaVoFontSize.BodyTinyLineHeight
        )

    /**
     * Underlined tiny text, drawn from the regular family at Light weight like the other body
     * underline styles.
     */
    override val bodyTinyUnderLine: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyTinyTextSize,
            lineHeight = FendaVoFontSize.BodyTinyLineHeight,
            textDecoration = TextDecoration.Underline,
        )

    /**
     * Tiny struck-out text: same family, weight and metrics as bodyTinyUnderLine, with LineThrough
     * as the decoration.
     */
    override val bodyTinyStrike: TextStyle
        @Composable get() = TextStyle(
            fontFamily = FendaVoFontFamilyRegular,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FendaVoFontSize.bodyTinyTextSize,
            lineHeight = FendaVoFontSize.BodyTinyLineHeight,
            textDecoration = TextDecoration.LineThrough,
        )

}
