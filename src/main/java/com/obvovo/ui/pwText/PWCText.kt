/*
 * Provides one app-wide text composable in two overloads, one for plain strings and one for styled
 * AnnotatedString content. Both forward to Material Text with defaults taken from the theme's
 * colour and text-style composition locals. Two previews render a labelled sample of every heading
 * and body style so the type scale can be checked side by side. The labels are built by joining
 * the private string constants at the bottom of the file.
 */
package com.obvovo.ui.pwText

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.theme.localDimensions

/**
 * The defaults for color and style read the composition locals during composition, so they follow
 * whichever theme provider encloses the call. Because color always has a concrete default, the
 * text colour always overrides any colour inside style. maxLines of Int.MAX_VALUE means lines are
 * not limited. TextOverflow.Clip only applies once maxLines or the layout bounds cut the text.
 */
@Composable
fun PWCText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = localThemeColors.current.textPaletteColors.heading_AAA,
    style: TextStyle = localTextStyles.current.bodyRegMedium,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    decoration: TextDecoration? = null,
) {
    // Passing letterSpacing explicitly means every plain-string caller gets 0.5 sp spacing,
    // overriding whatever spacing the chosen style defines.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        letterSpacing = 0.5.sp,
        textDecoration = decoration,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * This overload takes the same parameters and defaults as the string version, so callers can
 * switch between them by changing only the text argument.
 */
@Composable
fun PWCText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = localThemeColors.current.textPaletteColors.heading_AAA,
    style: TextStyle = localTextStyles.current.bodyRegMedium,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    decoration: TextDecoration? = null,
) {
    // No letterSpacing is passed here, so the spacing comes from style and from any spans inside
    // the annotated text, not the fixed 0.5 sp of the string overload.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = decoration,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * This preview renders the D1, H1 to H4 and subheading styles in groups separated by dividers.
 * Each label names the style it is drawn in. For example, D1 + BOLD gives "D1 Bold" in d1Bold.
 */
@Preview
@Composable
fun TextPreview() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8)
    ) {
        PWCText(
            text = D1 + BOLD,
            style = localTextStyles.current.d1Bold
        )

        PWCText(
            text = D1 + SEMI_BOLD,
            style = localTextStyles.current.d1SemiBold
        )

        PWCText(
            text = D1 + MEDIUM,
            style = localTextStyles.current.d1Medium
        )

        PWCText(
            text = D1 + LIGHT,
            style = localTextStyles.current.d1Light
        )

        Divider()

        PWCText(
            text = H1 + BOLD,
            style = localTextStyles.current.h1Bold
        )

        PWCText(
            text = H1 + SEMI_BOLD,
            style = localTextStyles.current.h1SemiBold
        )

        PWCText(
            text = H1 + MEDIUM,
            style = localTextStyles.current.h1Medium
        )

        Divider()

        PWCText(
            text = H2 + BOLD,
            style = localTextStyles.current.h2Bold
        )

        PWCText(
            text = H2 + SEMI_BOLD,
            style = localTextStyles.current.h2SemiBold
        )

        PWCText(
            text = H2 + MEDIUM,
            style = localTextStyles.current.h2Medium
        )

        Divider()

        PWCText(
            text = H3 + BOLD,
            style = localTextStyles.current.h3Bold
        )

        PWCText(
            text = H3 + SEMI_BOLD,
            style = localTextStyles.current.h3SemiBold
        )

        Divider()

        PWCText(
            text = H4 + BOLD,
            style = localTextStyles.current.h4Bold
        )

        PWCText(
            text = H4 + SEMI_BOLD,
            style = localTextStyles.current.h4SemiBold
        )

        Divider()

        PWCText(
            text = SUBHEADING + BOLD,
            style = localTextStyles.current.subBold
        )

        PWCText(
            text = SUBHEADING + SEMI_BOLD,
            style = localTextStyles.current.subSemiBold
        )

        PWCText(
            text = SUBHEADING + MEDIUM,
            style = localTextStyles.current.subMedium
        )

        PWCText(
            text = SUBHEADING + UNDERLINE,
            style = localTextStyles.current.subUnderline
        )
    }
}

/**
 * The body preview follows the same pattern for the regular, small and tiny body sizes. Each size
 * is shown in bold, semi bold, medium, underline and strikethrough.
 */
@Preview
@Composable
fun BodyTextPreview() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8)
    ) {
        PWCText(
            text = BODY + REGULAR + BOLD,
            style = localTextStyles.current.bodyRegBold
        )

        PWCText(
            text = BODY + REGULAR + SEMI_BOLD,
            style = localTextStyles.current.bodyRegSemiBold
        )

        PWCText(
            text = BODY + REGULAR + MEDIUM,
            style = localTextStyles.current.bodyRegMedium
        )

        PWCText(
            text = BODY + REGULAR + UNDERLINE,
            style = localTextStyles.current.bodyRegUnderLine
        )

        PWCText(
            text = BODY + REGULAR + STRIKETHROUGH,
            style = localTextStyles.current.bodyRegStrike
        )

        Divider()

        // The size word here is a literal instead of a constant, but it still starts with a space
        // so the label reads "Body Small Bold".
        PWCText(
            text = BODY + " Small" + BOLD,
            style = localTextStyles.current.bodySmallBold
        )

        PWCText(
            text = BODY + " Small" + SEMI_BOLD,
            style = localTextStyles.current.bodySmallSemiBold
        )

        PWCText(
            text = BODY + " Small" + MEDIUM,
            style = localTextStyles.current.bodySmallMedium
        )

        PWCText(
            text = BODY + " Small" + UNDERLINE,
            style = localTextStyles.current.bodySmallUnderLine
        )

        PWCText(
            text = BODY + " Small" + STRIKETHROUGH,
            style = localTextStyles.current.bodySmallStrike
        )

        Divider()

        PWCText(
            text = BODY + TINY + BOLD,
            style = localTextStyles.current.bodyTinyBold
        )

        PWCText(
            text = BODY + TINY + SEMI_BOLD,
            style = localTextStyles.current.bodyTinySemiBold
        )

        PWCText(
            text = BODY + TINY + MEDIUM,
            style = localTextStyles.current.bodyTinyMedium
        )

        PWCText(
            text = BODY + TINY + UNDERLINE,
            style = localTextStyles.current.bodyTinyUnderLine
        )

        PWCText(
            text = BODY + TINY + STRIKETHROUGH,
            style = localTextStyles.current.bodyTinyStrike
        )
    }
}

/**
 * These prefixes start each preview label and carry no leading space.
 */
private const val D1 = "D1"
private const val H1 = "H1"
private const val H2 = "H2"
private const val H3 = "H3"
private const val H4 = "H4"
private const val SUBHEADING = "Subheading"

/**
 * The modifier words below begin with a space so plain concatenation yields spaced labels. For
 * example, BODY + TINY + STRIKETHROUGH gives "Body Tiny Strikethrough".
 */
private const val BODY = "Body"
private const val STRIKETHROUGH = " Strikethrough"
private const val UNDERLINE = " Underline"

private const val BOLD = " Bold"
private const val SEMI_BOLD = " Semi Bold"
private const val MEDIUM = " Medium"
private const val REGULAR = " Regular"
private const val TINY = " Tiny"
private const val LIGHT = " Light"
