/*
 * Wraps the Material Text composable so that every piece of text in the app gets the theme's
 * heading colour and the bodyRegMedium style unless the caller overrides them. The three PWCText
 * overloads accept a plain String, a moko StringResource or an AnnotatedString. The StringResource
 * overload resolves the string and then delegates to the String overload. The other two overloads
 * pass their arguments straight to Text. The preview composables further down label each text
 * style with a name assembled from the private constants and render that label in the matching
 * style, so styles can be compared side by side.
 */
package com.evdaren.core.ui.widgets.pwtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositionLocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.evdaren.core.ui.theme.AppTheme
import com.evdaren.core.ui.theme.ParentAppTheme
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Base names for the style families, used only to build the preview labels.
 */
private const val H1 = "H1"
private const val H2 = "H2"
private const val H3 = "H3"
private const val H4 = "H4"
private const val D1 = "D1"
private const val BODY = "Body"
private const val SUBHEADING = "Subheading"
/**
 * Each suffix starts with a space, so joining a base and suffixes gives readable labels, for
 * example "$H1$SEMI_BOLD" gives "H1 Semi Bold".
 */
private const val BOLD = " Bold"
private const val SEMI_BOLD = " Semi Bold"
private const val REGULAR = " Regular"
private const val MEDIUM = " Medium"
private const val LIGHT = " Light"
private const val UNDERLINE = " Underline"
private const val STRIKETHROUGH = " Strikethrough"
private const val TINY = " Tiny"

/**
 * API for the core Text API. Utilizes the theme heirarchy. Exposes PW definitons for text.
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
    textDecoration: TextDecoration? = null
) {
    // Arguments explicitly passed to Text take precedence over the same attributes in style.
    // Because color always has a concrete default here, it overrides any colour in the style. A
    // null align or textDecoration leaves the style's own value in effect.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
    currentCompositionLocalContext
}

/**
 * Same parameters and defaults as the String overload, so callers can switch between a resource
 * and a literal without changing any other argument.
 */
@Composable
fun PWCText(
    modifier: Modifier = Modifier,
    text: StringResource,
    color: Color = localThemeColors.current.textPaletteColors.heading_AAA,
    style: TextStyle = localTextStyles.current.bodyRegMedium,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) {
    // stringResource resolves the text during composition, and the result goes through the String
    // overload. That way both overloads share exactly the same Text call and defaults.
    PWCText(
        modifier = modifier,
        text = stringResource(text),
        color = color,
        style = style,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration
    )
}

/**
 * Keeps the span styling carried inside the AnnotatedString. The color, style and decoration
 * arguments act as the base that the spans are layered over.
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
    textDecoration: TextDecoration? = null
) {
    // Calls Text directly, because the String overload cannot accept annotated text.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = align,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Renders the display, heading and subheading styles in a single column, with each family
 * separated by a Divider.
 */
@Composable
internal fun TextPreview() {
    // Padding and spacing come from localDimensions, so the preview follows whatever dimension set
    // is current in the composition.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // The label and the style must stay paired by hand. Renaming a style in localTextStyles
        // means updating both the label constants and the accessor used here.
        PWCText(text = "$D1$BOLD", style = localTextStyles.current.d1Bold)
        PWCText(text = "$D1$SEMI_BOLD", style = localTextStyles.current.d1SemiBold)
        PWCText(text = "$D1$MEDIUM", style = localTextStyles.current.d1Medium)
        PWCText(text = "$D1$LIGHT", style = localTextStyles.current.d1Light)
        Divider()
        PWCText(text = "$H1$BOLD", style = localTextStyles.current.h1Bold)
        PWCText(text = "$H1$SEMI_BOLD", style = localTextStyles.current.h1SemiBold)
        PWCText(text = "$H1$MEDIUM", style = localTextStyles.current.h1Medium)
        Divider()
        PWCText(text = "$H2$BOLD", style = localTextStyles.current.h2Bold)
        PWCText(text = "$H2$SEMI_BOLD", style = localTextStyles.current.h2SemiBold)
        PWCText(text = "$H2$MEDIUM", style = localTextStyles.current.h2Medium)
        Divider()
        PWCText(text = "$H3$BOLD", style = localTextStyles.current.h3Bold)
        PWCText(text = "$H3$SEMI_BOLD", style = localTextStyles.current.h3SemiBold)
        Divider()
        PWCText(text = "$H4$BOLD", style = localTextStyles.current.h4Bold)
        PWCText(text = "$H4$SEMI_BOLD", style = localTextStyles.current.h4SemiBold)
        Divider()
        PWCText(text = "$SUBHEADING$BOLD", style = localTextStyles.current.subBold)
        PWCText(text = "$SUBHEADING$SEMI_BOLD", style = localTextStyles.current.subSemiBold)
        PWCText(text = "$SUBHEADING$MEDIUM", style = localTextStyles.current.subMedium)
        PWCText(text = "$SUBHEADING$UNDERLINE", style = localTextStyles.current.subUnderline)
    }
}

/**
 * Follows the same layout as TextPreview, but covers the body sizes: regular, small and tiny.
 */
@Composable
private fun BodyTextPreview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Body Regular labels join three pieces, for example BODY, REGULAR and BOLD give "Body
        // Regular Bold".
        PWCText(text = "$BODY$REGULAR$BOLD", style = localTextStyles.current.bodyRegBold)
        PWCText(text = "$BODY$REGULAR$SEMI_BOLD", style = localTextStyles.current.bodyRegSemiBold)
        PWCText(text = "$BODY$REGULAR$MEDIUM", style = localTextStyles.current.bodyRegMedium)
        PWCText(text = "$BODY$REGULAR$UNDERLINE", style = localTextStyles.current.bodyRegUnderLine)
        PWCText(text = "$BODY$REGULAR$STRIKETHROUGH", style = localTextStyles.current.bodyRegStrike)
        Divider()
        // "Small" has no constant, so the space before it is written inline in the template,
        // giving "Body Small Bold".
        PWCText(text = "$BODY Small$BOLD", style = localTextStyles.current.bodySmallBold)
        PWCText(text = "$BODY Small$SEMI_BOLD", style = localTextStyles.current.bodySmallSemiBold)
        PWCText(text = "$BODY Small$MEDIUM", style = localTextStyles.current.bodySmallMedium)
        PWCText(text = "$BODY Small$UNDERLINE", style = localTextStyles.current.bodySmallUnderLine)
        PWCText(text = "$BODY Small$STRIKETHROUGH", style = localTextStyles.current.bodySmallStrike)
        Divider()
        // TINY already carries its leading space, so this gives "Body Tiny Bold", with no inline
        // space needed.
        PWCText(text = "$BODY$TINY$BOLD", style = localTextStyles.current.bodyTinyBold)
        PWCText(text = "$BODY$TINY$SEMI_BOLD", style = localTextStyles.current.bodyTinySemiBold)
        PWCText(text = "$BODY$TINY$MEDIUM", style = localTextStyles.current.bodyTinyMedium)
        PWCText(text = "$BODY$TINY$UNDERLINE", style = localTextStyles.current.bodyTinyUnderLine)
        PWCText(text = "$BODY$TINY$STRIKETHROUGH", style = localTextStyles.current.bodyTinyStrike)
    }
}

/**
 * Shows the heading preview inside a specific app theme instead of whatever theme surrounds the
 * call.
 */
@Composable
private fun ThemedTextPreview() {
    // TextPreview runs as the content of ParentAppTheme for AppTheme.PWTHEME. Any composition
    // locals that this theme provides are therefore in effect when TextPreview reads
    // localTextStyles and localDimensions.
    ParentAppTheme(AppTheme.PWTHEME) {
        TextPreview()
    }
}
