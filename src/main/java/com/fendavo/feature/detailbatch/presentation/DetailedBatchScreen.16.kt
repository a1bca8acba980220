package com.fendavo.feature.detailbatch.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.fendavo.feature.detailbatch.domain.model.Faq
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material.RichText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

// One expandable FAQ entry: title row with an arrow, and the HTML description when expanded.
@Composable
fun IndividualFAQ(faq: Faq, onFAQClicked: () -> Unit) {
    // The state is remembered across expand and collapse, so the HTML is parsed once rather than
    // on every toggle.
    val state = rememberRichTextState()
    // Keyed on Unit, so the HTML is loaded once when this entry enters composition. A later change
    // to faq.description for the same entry does not reload it.
    LaunchedEffect(Unit) {
        state.setHtml(faq.description)
    }
    // The border comes before animateContentSize, so it follows the animated height. The clip
    // comes before clickable, so the ripple stays inside the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, LocalThemeColors.current.pwStrokeColor.strokeLight),
                RoundedCornerShape(12.dp)
            )
            .animateContentSize()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onFAQClicked
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets long titles wrap while the arrow stays at the end.
            PWCText(
                modifier = Modifier.weight(1f),
                text = faq.title,
                style = LocalTextStyles.current.bodyRegSemiBold
            )
            Spacer(modifier = Modifier.size(16.dp))
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = "faq",
                modifier = Modifier
                    .size(24.dp)
                    .rotate(
                        if (faq.isExpanded) {
                            90f
                        } else {
                            270f
                        }
                    )
            )
        }

        // Expansion is read only from faq.isExpanded. The caller must flip it in onFAQClicked, or
        // clicks show a ripple and nothing else.
        if (faq.isExpanded) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalThemeColors.current.pwStrokeColor.strokeExtraLight
            )
            RichText(
                state = state,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 14.dp
                ),
                color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                style = LocalTextStyles.current.bodyRegMedium
            )
        }
    }
}
