/*
 * Shows learner testimonials on the home screen as a horizontally scrolling row of cards, under a
 * gradient heading with a flower image. Testimonials keeps one index for the card that is playing.
 * It gives each card an isPlaying flag and a click callback that sets that index.
 * IndividualTestimonial shows a preview image with a play button, or an embedded video in a
 * WebView once it is flagged. Only one card plays at a time: a new click replaces the single
 * index, so the card that was playing goes back to its preview.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.feature.home.ui.components.PlayButton
import com.fendavo.feature.home.ui.domain.model.Testimonial
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_flower
import renbezo.composeapp.generated.resources.ic_pw_logo
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

@Composable
fun Testimonials(
    allTestimonials: List<Testimonial>
) {
    // -1 means no card is playing, because the indices from itemsIndexed start at 0 and never
    // match it. The value is held with remember, so it lasts through recompositions while this
    // section stays composed.
    var currentlyPlayingIndex by remember {
        mutableIntStateOf(
            -1
        )
    }

    Column(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xffffead5),
                        Color.White
                    )
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is drawn after the flower, so the text sits on top of the image in the
        // top-end corner.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(Res.drawable.ic_flower),
                contentDescription = "testimonial",
                modifier = Modifier.align(Alignment.TopEnd)
            )

            // The h2Bold style is copied with a horizontal orange brush, so the text is painted
            // with a gradient.
            PWCText(
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                text = "What Our Learners Are Saying",
                style = LocalTextStyles.current.h2Bold.copy(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xffe86309),
                            Color(0xffffbc8e)
                        )
                    )
                )
            )
        }

        LazyRow(
            modifier = Modifier.padding(vertical = 14.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each card's callback captures its own index. For example, tapping the third card
            // sets the index to 2, which makes isPlaying true for that card and false for all the
            // others.
            itemsIndexed(allTestimonials) { index, testimonial ->
                val isPlaying = index == currentlyPlayingIndex
                IndividualTestimonial(
                    testimonial = testimonial,
                    isPlaying = isPlaying,
                    onTestimonialClick = {
                        currentlyPlayingIndex = index
                    }
                )
            }
        }
    }
}

@Composable
fun IndividualTestimonial(
    testimonial: Testimonial,
    isPlaying: Boolean,
    onTestimonialClick: () -> Unit
) {
    // Keyed on Unit, this logs the preview URL once, when a card first enters composition. It does
    // not log again if the same slot is later given a different testimonial.
    LaunchedEffect(Unit) {
        Napier.d(testimonial.previewImageUrl, tag = "testimonial")
    }

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // preview
        Box(
            modifier = Modifier
                .size(188.dp, 280.dp)
                .border(
                    BorderStroke(4.dp, LocalThemeColors.current.primaryColor.primary_100),
                    shape = RoundedCornerShape(18.dp)
                )
                .clip(RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Border and clip use the same 18dp corners, so the image or video is cut to the
            // rounded 188×280 frame.
            if (!isPlaying) {
                // An empty preview URL falls back to the bundled logo, which is scaled with Fit
                // instead of being stretched.
                if (testimonial.previewImageUrl.isNotEmpty()) {
                    // FillBounds stretches the image to fill the frame without keeping its aspect
                    // ratio.
                    AsyncImage(
                        model = testimonial.previewImageUrl,
                        contentDescription = "testimonial",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    Image(
                        painter = painterResource(Res.drawable.ic_pw_logo),
                        contentDescription = "teacher",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }

                // The button only reports the click to the parent. The parent's index change is
                // what switches this card into video mode.
                PlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { onTestimonialClick() }
                )
            } else {
                // The suffix starts with '&', so it only forms an extra query parameter if
                // videoUrl already has a '?' query.
                val url = testimonial.videoUrl + "&controls=0"
                WebView(
                    htmlContent = url,
                    modifier = Modifier.fillMaxSize(),
                    isPlayingVideo = true,
                    isLoading = {

                    }
                )
            }
        }

        // The caption joins title and subtitle with a comma: "Asha" and "Class 10" give "Asha,
        // Class 10". Its width is capped at 188dp to match the preview frame.
        PWCText(
            text = testimonial.title + ", " + testimonial.subtitle,
            modifier = Modifier.padding(top = 10.dp).widthIn(max = 188.dp),
            style = LocalTextStyles.current.bodyRegSemiBold
        )
    }
}
