/*
 * Renders a home-screen section: a heading and a horizontal pager of video cards, where at most
 * one card plays at a time. AllAnimatedVideos holds the index of the playing card and gives each
 * card a boolean. Tapping a card's play button reports an event upward and then makes that card
 * the playing one. AnimatedVideo shows either an embedded web view for the playing card or a
 * darkened thumbnail with a play button, with the title drawn over both.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.feature.home.ui.components.PlayButton
import com.fendavo.feature.home.ui.domain.model.IndividualAnimatedVideo
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import io.github.aakira.napier.Napier

@Composable
internal fun AllAnimatedVideos(
    animatedVideo: List<IndividualAnimatedVideo>,
    onEvent: (HomeScreenContract.Event) -> Unit
) {
    // -1 means no card is playing, since pages start at 0. Keying on the list resets playback when
    // a new list arrives, so an old index cannot point at a different video.
    var currentlyPlayingIndex by remember(animatedVideo) { mutableIntStateOf(-1) }
    // The page count is read through a lambda, so the pager follows the current list size.
    val pagerState = rememberPagerState(pageCount = { animatedVideo.size })
    // Logs each change of the playing index; the effect restarts only when the index changes.
    LaunchedEffect(currentlyPlayingIndex) {
        Napier.d(currentlyPlayingIndex.toString(), tag = "index")
    }
    Column(
        modifier = Modifier
            .background(
                localThemeColors.current.basicColor.color_FFFFFF
            )
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp
            )
        ) {
            PWCText(
                text = "Animated Videos",
                style = localTextStyles.current.h3Bold
            )
            Spacer(Modifier.size(2.dp))
            PWCText(
                text = "Get access to 100+ fun learning videos inside the course",
                color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                style = localTextStyles.current.bodySmallMedium
            )
        }
        // Pages are fixed at 310dp to match the card width. Two extra pages are composed before
        // and after the visible ones, so a nearby playing card keeps its web view while only
        // slightly scrolled away.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(vertical = 14.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 44.dp),
            pageSize = PageSize.Fixed(310.dp),
            beyondViewportPageCount = 2,
            pageSpacing = 8.dp
        ) { page ->
            val video = animatedVideo[page]
            // Only the page equal to the stored index plays. Starting another card overwrites the
            // index, which sends the previous card back to its thumbnail.
            val isPlaying = currentlyPlayingIndex == page

            // The event is sent before the index changes, so the parent learns of the click in the
            // same callback that switches playback.
            AnimatedVideo(
                video = video,
                isPlaying = isPlaying,
                onPlayClick = {
                    onEvent(HomeScreenContract.Event.OnAnimatedVideoClick(animatedVideo[page]))
                    currentlyPlayingIndex = page
                }
            )
        }
    }
}


@Composable
fun AnimatedVideo(
    video: IndividualAnimatedVideo,
    isPlaying: Boolean,
    onPlayClick: () -> Unit
) {
    // Theme colours are read here during composition because the draw lambda below cannot read
    // composition locals.
    val transparent40 = localThemeColors.current.basicColor.transparent_40000000
    val color80 = localThemeColors.current.basicColor
        .color_000000
        .copy(alpha = 0.8f)
    val stroke = BorderStroke(1.dp, localThemeColors.current.pwStrokeColor.strokeExtraLight)
    // The fixed size is already close to 16:9, since 310 × 9 / 16 ≈ 174.4. The border is drawn
    // before the clip, and both use the same 16dp corners.
    Box(
        modifier = Modifier
            .width(310.dp)
            .height(174.dp)
            .aspectRatio(16f / 9f)
            .border(
                stroke,
                RoundedCornerShape(
                    size = 16.dp
                )
            )
            .clip(
                RoundedCornerShape(
                    size = 16.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        if (isPlaying) {
            WebView(
                htmlContent = "${video.videoUrl}&controls=0",
                modifier = Modifier.fillMaxSize(),
                true
            ) { }
        } else {
            AsyncImage(
                model = video.thumbnail,
                contentDescription = "Animated Videos",
                modifier = Modifier.drawWithCache {
                    // The gradient runs from the 40% colour to 80% black, starting one ninth of
                    // the way down (about 19.3dp on a 174dp card). Building it in drawWithCache
                    // recreates it only when the size or the captured colours change.
                    val brush = Brush.verticalGradient(
                        colors = listOf(transparent40, color80),
                        startY = size.height / 9,
                        endY = size.height
                    )
                    // The image is drawn first and the gradient is multiplied over it, darkening
                    // the lower part so the white title stays readable.
                    onDrawWithContent {
                        drawContent()
                        drawRect(brush, blendMode = BlendMode.Multiply)
                    }
                }
            )
        }
        // The title is placed after the media, so it sits on top in both the playing and thumbnail
        // states.
        PWCText(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            text = video.title,
            color = localThemeColors.current.basicColor.color_FFFFFF,
            style = localTextStyles.current.subSemiBold
        )
        // The play button appears only on non-playing cards and is drawn last, so it stays above
        // the title and thumbnail.
        if (!isPlaying) {
            PlayButton(
                localThemeColors.current.basicColor.color_FFFFFF,
                Modifier.align(Alignment.Center),
                onPlayClick
            )
        }
    }
}
