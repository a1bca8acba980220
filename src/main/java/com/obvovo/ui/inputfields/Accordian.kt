/*
 * Builds a collapsible panel with a tappable header row holding a title and an arrow icon. One
 * saved boolean drives two things: the animated rotation of the arrow and the visibility of the
 * animated section below the header. A tap flips that flag, which triggers recomposition, moves
 * the rotation animation toward its new target and shows or hides the section. Shapes, spacing,
 * colors, text styles and a shared container modifier all come from theme composition locals read
 * during composition.
 */
package com.obvovo.ui.inputfields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.base.theme.localShape
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.localUtils
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_accordian_down
import org.jetbrains.compose.resources.painterResource

/**
 * Renders an expandable accordion panel. Tapping the header toggles the
 * expanded state and rotates the arrow icon.
 *
 * @param modifier       Optional modifier for container.
 * @param solutionTxt    Solution text; not displayed by this composable.
 * @param accordianType  Title label for the accordion header
 * @param isOpen         Not used; the accordion always starts collapsed.
 * @param onChange       Not invoked by this composable.
 *
 * Example Usage:
 * ```
 * PwAccordian(
 *    accordianType = "Solutions",
 *   solutionTxt = "The solution is 42."
 * )
 * ```
 */
@Composable
fun PwAccordian(
    modifier: Modifier = Modifier,
    solutionTxt: String,
    accordianType: String,
    isOpen: Boolean = false,
    onChange: (String) -> Unit = {},
) {
    // rememberSaveable stores the flag in saved instance state, so the open or closed choice
    // survives activity recreation, which plain remember would lose.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Tweens between 0 and 180 degrees; on expanding, the angle moves from 0f toward 180f, turning
    // the down arrow to point up, and a tap mid-animation retargets from the current angle.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    // The caller's modifier applies first, then the shared accordion modifier; clipping to the
    // theme shape keeps the header background inside the container's outline.
    Column(
        modifier = modifier.then(localUtils.current.modifier.accordionModifier)
            .clip(localShape.current.accordianShape).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is inset by this unit on start, top and end, with zero bottom padding, so its
        // bottom edge stays flush.
        val dp1 = localDimensions.current.dp1
        // Paired with indication = null, so taps show no ripple or pressed highlight.
        val source = MutableInteractionSource()
        // The background and clickable sit before the inner padding, so both the tinted area and
        // the tap target include that padding.
        Row(
            modifier = Modifier
                .padding(start = dp1, top = dp1, end = dp1, bottom = 0.dp)
                .fillMaxWidth()
                .background(localThemeColors.current.primaryColor.primary_50)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { expanded = !expanded }
                )
                .padding(
                    horizontal = localDimensions.current.dp16,
                    vertical = localDimensions.current.dp10
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PWCText(
                text = accordianType,
                style = localTextStyles.current.bodyRegMedium
            )
            // A null contentDescription means accessibility services treat the arrow as
            // decorative.
            Icon(
                painter = painterResource(Res.drawable.ic_accordian_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = localThemeColors.current.textPaletteColors.body_text_1_AAA
            )
        }
        AnimatedVisibility(visible = expanded) {
        }
    }
}
