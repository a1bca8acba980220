package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * Shows the subject name as a pill whose text and edge colour follow the index.
 */
@Composable
fun TeacherSubject(
    index: Int,
    subjectName: String
) {
    val color_1 = LocalThemeColors.current.secondaryColor.secondary_yellow_700
    val color_2 = LocalThemeColors.current.secondaryColor.secondary_orange_700
    val color_3 = LocalThemeColors.current.secondaryColor.secondary_violet_700
    val color_4 = LocalThemeColors.current.secondaryColor.secondary_red_700
    val color_5 = LocalThemeColors.current.secondaryColor.secondary_blue_700
    val color_6 = LocalThemeColors.current.secondaryColor.secondary_green_700

    // remember has no keys, so the list keeps the theme colours read on first composition and does
    // not pick up a later theme change.
    val listOfColors = remember {
        listOf(color_1, color_2, color_3, color_4, color_5, color_6)
    }

    // Colours cycle through the list by index
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(listOfColors[index % listOfColors.size])
    ) {
        // The 1.dp horizontal and 0.dp vertical inset lets the outer colour show only as thin left
        // and right edges around the white pill.
        Box(
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                .padding(horizontal = 8.dp, vertical = 2.dp)
        ) {
            PWCText(
                text = subjectName,
                style = LocalTextStyles.current.bodyRegSemiBold,
                color = listOfColors[index % listOfColors.size]
            )
        }
    }
}


@Composable
fun DemoSection(
    demoVideos: List<DemoVideo>,
    batchSlug: String,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    val navigator: Navigator = LocalNavigator.currentOrThrow
    // An empty list shows a placeholder instead of an empty grid.
    if (demoVideos.isEmpty()) {
        NoContentAvailable()
    } else {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(
                330.dp
            ),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(
                    count = demoVideos.size,
                ) { index ->
                    DemoSectionItem(
                        demoVideos = demoVideos,
                        index = index,
                        onEvent = onEvent
                    )
                }
            }
        )
    }

}

// One demo video card of the grid; a tap reports the video as clicked.
@Composable
fun DemoSectionItem(
    demoVideos: List<DemoVideo>,
    index: Int,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    val demoVideo = demoVideos[index]
    IndividualDemoVideo(
        demoVideo = demoVideo,
        onDemoVideoClicked = { onEvent(DetailedBatchContract.Event.DemoVideoClicked(demoVideo)) }
    )
}
