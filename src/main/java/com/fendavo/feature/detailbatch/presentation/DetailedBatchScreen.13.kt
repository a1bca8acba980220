package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.Overview
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// A row showing an icon next to a title and its content.
@Composable
fun IndividualBatchDetailsInfo(
    icon: DrawableResource,
    title: String,
    content: String,
) {
    // Top alignment keeps the icon level with the title when the content wraps over several lines.
    Row(
        modifier =
            Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The title doubles as the icon's accessibility description, so it should stay meaningful
        // on its own.
        Image(
            painter =
                painterResource(
                    icon,
                ),
            contentDescription = title,
            modifier = Modifier.size(32.dp),
        )
        Spacer(
            Modifier.size(
                10.dp,
            ),
        )
        Column {
            PWCText(
                text = title,
                color =
                    localThemeColors.current.textPaletteColors.body_text_2,
                style =
                    localTextStyles.current.bodyRegMedium,
            )
            // Small gap so the title and content read as one pair.
            Spacer(Modifier.size(2.dp))
            PWCText(
                text = content,
                color =
                    localThemeColors.current.textPaletteColors.heading_AAA,
                style =
                    localTextStyles.current.subSemiBold,
            )
        }
    }
}

// An "Overview" heading followed by the overview items laid out in a flow row.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BatchDetailsOverView(overview: List<Overview>) {
    Column {
        PWCText(
            text = "Overview",
            style = localTextStyles.current.h4Bold,
        )
        // Items wrap onto a new line when the width runs out, with a 12dp gap between items and
        // between lines.
        FlowRow(
            modifier =
                Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items keep the list's order. An empty list leaves only the heading, with the 12dp
            // padding below it.
            overview.forEach { over ->
                IndividualOverView(over.key, over.value)
            }
        }
    }
}
