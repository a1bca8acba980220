/*
 * Renders a list of generic video entries as an adaptive grid of bordered cards, each with a
 * thumbnail and text. VideoListComponent shows a placeholder when the list is empty; otherwise it
 * hands each entry to VideoListItemComponent. It wraps the caller's onClick so that the card's
 * no-argument click reports back the entry that was tapped. Each card draws ItemVideoThumbnail,
 * which picks a bundled or remote image and layers the duration badge and play icon over it.
 * Colours and text styles come from the current theme locals each time these functions compose.
 */
package com.fendavo.core.molecules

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.core.uiComponents.NoContentAvailable
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_default_video_banner
import renbezo.composeapp.generated.resources.ic_play_filled
import org.jetbrains.compose.resources.painterResource

@Composable
fun <T> VideoListComponent(
    videoListItems: List<VideoListItem<T>>,
    onClick: (VideoListItem<T>) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty list shows the placeholder inside the same padded box instead of an empty grid.
        if (videoListItems.isEmpty()) {
            NoContentAvailable()
        } else {
            // Adaptive fits as many columns as can be at least 330dp wide and shares out any
            // leftover width, always keeping at least one column. For example, 700dp of width with
            // 8dp spacing gives 2 columns of 346dp each, while a 320dp screen gets one column
            // narrower than 330dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 330.dp),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each cell gets its own closure that captures its entry, so the card's plain
                // onClick becomes onClick(entry) for the caller. No item keys are given, so cells
                // are tracked by position.
                items(videoListItems) { videoListItem ->
                    VideoListItemComponent(videoListItem = videoListItem, onClick = { onClick(videoListItem) })
                }
            }
        }
    }
}

@Composable
fun <T> VideoListItemComponent(
    videoListItem: VideoListItem<T>,
    onClick: () -> Unit
) {
    // Modifier order matters here. The border is drawn before clipping, and the clip comes before
    // clickable so the ripple stays inside the rounded corners. Padding comes last, so the whole
    // card, padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, localThemeColors.current.pwStrokeColor.strokeLight),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ItemVideoThumbnail(videoListItem)

        Spacer(modifier = Modifier.size(12.dp))

        // The fixed 90dp height matches the thumbnail height. With SpaceBetween, this pins the
        // publish date to the bottom edge of the thumbnail while the title and description sit at
        // the top.
        Column(
            modifier = Modifier.fillMaxWidth().height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is kept to one line and cut with an ellipsis, so long titles don't
                // push the date out of the 90dp column.
                PWCText(
                    text = videoListItem.title,
                    color = localThemeColors.current.secondaryColor.secondary_blue_500,
                    style = localTextStyles.current.bodyRegSemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The description may take up to two lines before it is cut with an ellipsis.
                PWCText(
                    text = videoListItem.description,
                    color = localThemeColors.current.textPaletteColors.heading_AAA,
                    style = localTextStyles.current.bodyRegSemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // No line limit is set here, so a long value could crowd the fixed-height column.
            PWCText(
                text = videoListItem.publishedAt,
                color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                style = localTextStyles.current.bodySmallMedium,
            )
        }
    }
}

@Composable
fun <T> ItemVideoThumbnail(videoListItem: VideoListItem<T>) {
    // A fixed 140 by 90dp box, clipped to 8dp corners, so both image paths crop to the same
    // rounded frame.
    Box(
        modifier = Modifier
            .size(width = 140.dp, height = 90.dp)
            .clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Falls back to the bundled banner when there is no image URL
        if (videoListItem.imageUrl.isNullOrBlank()) {
            Image(
                painter = painterResource(resource = Res.drawable.ic_default_video_banner),
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                model = videoListItem.imageUrl,
                contentDescription = "demo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // A blank duration hides the badge entirely rather than drawing an empty grey pill.
        if (videoListItem.duration.isNotBlank()) {
            ItemVideoDuration(
                videoListItem.duration,
                modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
            )
        }

        // Box children stack in order, so the play icon, drawn last, always sits above the image
        // in the bottom-end corner.
        ItemPlayButton(modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp))
    }
}

@Composable
fun ItemVideoDuration(duration: String, modifier: Modifier = Modifier) {
    // The caller's align and outer padding are applied first and act as a margin. The clip,
    // background and inner padding that follow form the grey rounded pill around the text.
    PWCText(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = localThemeColors.current.greyPaletteColors.grey_800
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = duration,
        color = localThemeColors.current.basicColor.color_FFFFFF,
        style = localTextStyles.current.bodyTinySemiBold
    )
}

@Composable
fun ItemPlayButton(modifier: Modifier = Modifier) {
    // The circle clip and grey background come before the 6dp padding, so the padding becomes grey
    // space around the icon. The tint recolours the drawable white no matter what colour it was
    // drawn in.
    Image(
        painter = painterResource(resource = Res.drawable.ic_play_filled),
        contentDescription = "play",
        modifier = modifier
            .clip(CircleShape)
            .background(
                color = localThemeColors.current.greyPaletteColors.grey_800
            )
            .padding(6.dp),
        colorFilter = ColorFilter.tint(
            color = localThemeColors.current.basicColor.color_FFFFFF
        )
    )
}
