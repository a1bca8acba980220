package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.util.formatSubjects
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_play_filled
import renbezo.composeapp.generated.resources.ic_subjects
import renbezo.composeapp.generated.resources.ic_video_watching
import org.jetbrains.compose.resources.painterResource

@Composable
fun DemoVideoDuration(
    duration: String,
    modifier: Modifier = Modifier,
){
    // Clip comes before background so the grey fill follows the 8dp rounded corners. Padding comes
    // after background so the fill also covers the padding around the text.
    PWCText(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(localThemeColors.current.greyPaletteColors.grey_800)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = duration,
        color = localThemeColors.current.basicColor.color_FFFFFF,
        style = localTextStyles.current.bodyTinySemiBold
    )
}

@Composable
fun DemoPlayButton(modifier: Modifier = Modifier) {
    // The circle clip comes before background and padding, so the grey disc spans the 6dp padding
    // around the icon.
    Image(
        painter = painterResource(Res.drawable.ic_play_filled),
        contentDescription = "play",
        modifier = modifier
            .clip(CircleShape)
            .background(localThemeColors.current.greyPaletteColors.grey_800)
            .padding(6.dp),
        colorFilter = ColorFilter.tint(localThemeColors.current.basicColor.color_FFFFFF)
    )
}

@Composable
fun DetailsSection(state: DetailedBatchContract.State) {
    LazyColumn {
        item { DetailsSectionItem(state = state)(this) }
        // The overview and its 12dp spacer show only when the overview is non-null and non-empty.
        // A null batch hides both, so no gap is left behind.
        if (!state.detailedBatch?.overView.isNullOrEmpty()) {
            item { Spacer(modifier = Modifier.height(12.dp)) }
            item {
                DetailsOverviewItem(state = state).DetailsOverviewItem(this)
            }
        }
        // Hidden only when a description is present but blank
        if (state.detailedBatch?.longDescription?.isBlank() != true) {
            // The spacer sits inside the same condition as the description, so the gap disappears
            // along with the section.
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item {
                DetailsDescriptionItem(state = state).DetailsDescriptionItem(this)
            }
        }
    }
}

@Composable
fun BatchDetailsInfo(batch: DetailedBatch?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // A null batch or missing name falls back to an empty string.
        IndividualBatchDetailsInfo(
            icon = Res.drawable.ic_video_watching,
            "Class name", batch?.batchName ?: ""
        )

        IndividualBatchDetailsInfo(
            Res.drawable.ic_calendar, "Date",
            "${batch?.startDate} - ${batch?.endDate}"
        )

        // A null batch or subject list shows an empty string.
        IndividualBatchDetailsInfo(
            Res.drawable.ic_subjects, "Subjects",
            batch?.allSubjectsList?.formatSubjects() ?: ""
        )

    }
}
