/*
 * Draws a screen header: a full-width row with a back arrow and title grouped at the start, the
 * caller's trailing content at the end, and a divider underneath. Tapping the arrow calls
 * onBackClick.
 */
package com.evdaren.core.ui.widgets.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evdaren.core.MR
import com.evdaren.core.ui.HSpacer
import com.evdaren.core.ui.values.colors.LColor
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.LDimen
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.LTexts
import com.obvovo.ui.modifier.onRippleClickable
import com.evdaren.core.ui.widgets.pwtext.PWCText

import dev.icerock.moko.resources.compose.painterResource

/**
 * trailingContent defaults to an empty lambda, so by default nothing is drawn on the right.
 * onBackClick has no default and must always be passed.
 */
@Composable
fun PwBasicTopBar(
    title: String,
    trailingContent: @Composable (() -> Unit) = {},
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth together with SpaceBetween pushes the arrow-and-title group to the start
        // and trailingContent to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LDimen.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the 28dp icon gets the click handler, so tapping the title does nothing.
                val modifier = Modifier
                    .size(LDimen.dp28)
                    .onRippleClickable(false) { onBackClick() }
                Icon(
                    modifier = modifier,
                    painter = painterResource(MR.images.ic_lft_angle_arrow),
                    tint = LColor.greyPaletteColors.grey_900,
                    contentDescription = null
                )
                HSpacer(LDimen.dp8)
                PWCText(
                    text = title,
                    color = LColor.textPaletteColors.heading_AAA,
                    style = LTexts.subSemiBold
                )
            }
            // This is the outer row's second child. When it is the default empty lambda, the
            // arrow-and-title group sits alone at the start.
            trailingContent.invoke()
        }
        // Unlike the row above, the divider reads its thickness and colour through .current
        // lookups when it is composed. It spans the column's width below the row.
        Divider(
            thickness = localDimensions.current.dp8,
            color = localThemeColors.current.greyPaletteColors.grey_10
        )
    }
}
