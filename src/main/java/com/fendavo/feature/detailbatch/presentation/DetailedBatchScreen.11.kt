package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_default_video_banner
import org.jetbrains.compose.resources.painterResource

@Composable
fun IndividualDemoVideo(
    demoVideo: DemoVideo,
    onDemoVideoClicked: () -> Unit
) {
    val strokeBorder = BorderStroke(
        width = 1.dp,
        color = localThemeColors.current.pwStrokeColor.strokeLight,
    )
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. The border is drawn before the clip so the stroke isn't cut
    // off. The clip comes before clickable so the ripple stays inside the rounded corners. Padding
    // comes last so the whole card, padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(strokeBorder, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onDemoVideoClicked

            ).padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        DemoVideoThumbnail(
            demoVideo = demoVideo,
        )

        Spacer(modifier = Modifier.size(12.dp))

        // The 90dp height matches the thumbnail, so SpaceBetween keeps the date level with the
        // thumbnail's bottom edge.
        Column(
            modifier = Modifier.fillMaxWidth().height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ){
            // The title may take up to three lines, then ellipsizes. The date below has no line
            // limit.
            PWCText(
                text = demoVideo.title,
                color = localThemeColors.current.textPaletteColors.heading_AAA,
                style = localTextStyles.current.bodyRegSemiBold,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            PWCText(
                text = demoVideo.publishedAt,
                color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                style = localTextStyles.current.bodySmallMedium,
            )
        }

    }
}
@Composable
fun DemoVideoThumbnail(
    demoVideo: DemoVideo
) {
    // The clip rounds the corners of whichever image is shown, since both are cropped to fill this
    // box.
    Box(
        modifier = Modifier
            .size(width = 140.dp, height = 90.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // A blank URL, whether empty or whitespace only, falls back to the bundled banner instead
        // of a network load.
        if(demoVideo.imageUrl.isBlank()) {
            Image(
                painter = painterResource(Res.drawable.ic_default_video_banner),
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                model = demoVideo.imageUrl,
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Only an empty string hides the badge. The play button below is always drawn.
        if (demoVideo.duration.isNotEmpty()) {
            DemoVideoDuration(
                duration = demoVideo.duration,
                modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
            )
        }
        DemoPlayButton(
            modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp)
        )
    }
}
