/*
 * Draws a flat, bordered card whose header row shows caller-supplied title content and a dropdown
 * icon, and which shows extra content below the header when toggled open. One remembered boolean
 * holds the open state, and tapping either the card or the icon flips it. onCardExpanded fires
 * only when the card goes from closed to open. The icon's rotation and the card's height change
 * are both animated from that same boolean.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.lColor
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

/**
 * @param onCardExpanded: This callback will be called when the card is expanded.
 */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PwExpandableCard(
    modifier: Modifier = Modifier,
    cardTitle: @Composable () -> Unit,
    dropDownIcon: ImageResource = MR.images.ic_down_arrow,
    onCardExpanded: () -> Unit,
    expandedComposable: @Composable () -> Unit = {}
) {
    // Starts closed and is remembered per composition, so it resets if the card leaves
    // composition; the initial closed state never triggers onCardExpanded.
    var cardExpanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees so the icon flips when open; this uses the default
    // animation spec, unlike the 300 ms height tween.
    val angle: Float by animateFloatAsState(
        if (cardExpanded) {
            180f
        } else
            0f
    )
    val shape = RoundedCornerShape(localDimensions.current.dp8)
    // animateContentSize animates the height change when the expanded box below is added or
    // removed.
    val cardModifier = Modifier.fillMaxWidth()
        .animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing))

    // The callback runs only after the flip yields true: closed, tap, open (one call); tap again,
    // closed (no call).
    Card(
        onClick = {
            cardExpanded = !cardExpanded
            if (cardExpanded) onCardExpanded.invoke()
        },
        modifier = cardModifier,
        shape = shape,
        backgroundColor = lColor.greyPaletteColors.white,
        border = BorderStroke(
            localDimensions.current.dp1,
            localThemeColors.current.pwStrokeColor.strokeExtraLight
        ),
        elevation = 0.dp,
    ) {
        // The caller's modifier is chained after fillMaxSize on this inner column rather than on
        // the Card, so padding passed in sits inside the border.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize().then(modifier)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                cardTitle.invoke()
                // Repeats the card's toggle logic, so any change to one onClick must be made in
                // the other too.
                IconButton(
                    modifier = Modifier.rotate(angle),
                    onClick = {
                        cardExpanded = !cardExpanded
                        if (cardExpanded) onCardExpanded.invoke()
                    }) {
                    Image(
                        painter = painterResource(
                            dropDownIcon
                        ), contentDescription = null
                    )
                }
            }
            // Expanded content is composed only while open, so any state it holds is dropped on
            // collapse.
            if (cardExpanded) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    expandedComposable.invoke()
                }
            }
        }
    }
}
