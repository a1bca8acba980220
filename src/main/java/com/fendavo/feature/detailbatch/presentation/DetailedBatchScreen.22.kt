package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import com.fendavo.feature.home.ui.components.PlayButton
import com.fendavo.widgets.VideoPlayer
import com.fendavo.widgets.WebView
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_pw_logo
import renbezo.composeapp.generated.resources.ic_semicolon
import org.jetbrains.compose.resources.painterResource

// Draws the teacher details: name, qualification, video or thumbnail, tags, the about section and the
// featured line.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeacherDetailsContent(teacherDetail: TeacherDetail?) {

    // Theme colours are read here, in composition, because the drawWithCache lambdas below run in
    // draw scope, where CompositionLocal values cannot be read.
    val thumbnailGradient = LocalThemeColors.current.basicColor.transparent_40000000

    val videoBgColor = LocalThemeColors.current.basicColor.color_000000.copy(alpha = 0.4F)

    // This flag picks the player or the thumbnail. It is kept by remember, so it survives
    // recomposition but not leaving the composition.
    var isVideoShown by remember {
        mutableStateOf(false)
    }

    var isVideoControlsShown by remember {
        mutableStateOf(false)
    }
    // The outer column has no padding, so the featured banner below spans the full width, while
    // the inner column pads its content by 16 dp.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            //Teacher name
            PWCText(
                text = teacherDetail?.name.orEmpty(),
                style = LocalTextStyles.current.h3Bold.copy(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            LocalThemeColors.current.primaryColor.primary_600,
                            LocalThemeColors.current.primaryColor.primary_300
                        )
                    )
                )
            )

            //spacer
            Spacer(modifier = Modifier.size(2.dp))

            //qualification
            PWCText(
                text = teacherDetail?.qualification.orEmpty(),
                style = LocalTextStyles.current.bodySmallSemiBold
            )

            //spacer
            Spacer(modifier = Modifier.size(14.dp))

            //video or thumbnail
            if (isVideoShown) {
                // Inside this branch isVideoShown is always true, so isMuted follows
                // isVideoControlsShown alone, and each tap on the player flips it.
                VideoPlayer(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clickable(
                            interactionSource = remember {
                                // The interaction source is remembered so the same instance
                                // survives recomposition. With indication set to null, taps on the
                                // player show no ripple.
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = {
                                isVideoControlsShown = !isVideoControlsShown
                            }
                        ),
                    videoUrl = teacherDetail?.videoUrl?.trim().orEmpty(),
                    isMuted = isVideoShown && isVideoControlsShown,
                    isPlaying = isVideoShown,
                    onVideoStop = { _, _ ->
                        isVideoShown = false
                        isVideoControlsShown = false
                    },
                    onVideoRestart = { _, _ ->

                    }
                )
            } else {
                // The Box keeps a 16:9 frame so PlayButton can be centred over whichever image is
                // drawn.
                Box(
                    modifier = Modifier.aspectRatio(16f / 9f)
                ) {
                    // A thumbnail is loaded only when there is a detail with a non-blank
                    // thumbnail. A null detail or a blank URL falls back to the bundled logo.
                    if (teacherDetail != null && !teacherDetail.thumbnail.isNullOrBlank()) {
                        //thumbnail
                        AsyncImage(
                            model = teacherDetail.thumbnail,
                            contentDescription = "",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .drawWithCache {
                                    val gradient = Brush.verticalGradient(
                                        listOf(thumbnailGradient, videoBgColor),
                                        startY = this.size.height,
                                        endY = (this.size.height)
                                    )
                                    // The image is drawn before the overlay rectangle so Multiply
                                    // darkens the thumbnail underneath it.
                                    onDrawWithContent {
                                        drawContent()
                                        drawRect(
                                            gradient,
                                            blendMode = BlendMode.Multiply,
                                        )
                                    }
                                }
                        )
                    } else {
                        //placeholder logo
                        Image(
                            painter = painterResource(Res.drawable.ic_pw_logo),
                            contentDescription = "teacher",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .drawWithCache {
                                    // The gradient runs from one ninth of the height to the
                                    // bottom. For a 180 px tall logo it starts at 20 px, so the
                                    // top strip keeps the first colour.
                                    val gradient = Brush.verticalGradient(
                                        listOf(thumbnailGradient, videoBgColor),
                                        startY = this.size.height / 9,
                                        endY = (this.size.height)
                                    )
                                    // drawContent runs first so the Multiply rectangle is blended
                                    // over the drawn logo and darkens it, rather than being
                                    // covered by it.
                                    onDrawWithContent {
                                        drawContent()
                                        drawRect(
                                            gradient,
                                            blendMode = BlendMode.Multiply,
                                        )
                                    }
                                }
                        )
                    }
                    PlayButton(
                        color = LocalThemeColors.current.basicColor.color_FFFFFF,
                        modifier = Modifier.align(Alignment.Center),
                        onClick = {
                            if (teacherDetail != null) {
                                if (teacherDetail.videoUrl != null) {
                                    // The video is switched on only for a non-null URL that is
                                    // non-blank after trimming, the same trimmed value VideoPlayer
                                    // receives. Both flags are set together, so the player starts
                                    // with isVideoControlsShown true.
                                    if (teacherDetail.videoUrl.trim().isNotEmpty()) {
                                        isVideoShown = true
                                        isVideoControlsShown = true
                                    }
                                }
                            }
                        }
                    )
                }
            }

            //spacer
            Spacer(modifier = Modifier.size(14.dp))
            //about me
            if (!(teacherDetail?.tags == null || teacherDetail.tags!!.isEmpty()) || !(teacherDetail == null || teacherDetail.about.isNullOrBlank())){
                // The heading appears when there is at least one tag or a non-blank about text, so
                // it is hidden only when both sections would be empty.
                PWCText(
                    text = "About Me",
                    style = LocalTextStyles.current.subBold
                )
            }

            //Tags
            if (!(teacherDetail == null || teacherDetail.tags == null || teacherDetail.tags!!.isEmpty())) {
                // FlowRow wraps the tags onto further lines when they overflow the width, with a 6
                // dp gap both ways.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    teacherDetail.tags?.forEach {
                        PWCText(
                            text = it,
                            style = LocalTextStyles.current.bodySmallSemiBold,
                            modifier = Modifier.clip(RoundedCornerShape(30.dp)).background(LocalThemeColors.current.secondaryColor.secondary_blue_50).padding(
                                horizontal = 8.dp,
                                vertical = 4.dp
                            )
                        )
                    }
                }
            }

            //about me
            if (!(teacherDetail == null || teacherDetail.about.isNullOrBlank())){
                //spacer
                Spacer(modifier = Modifier.size(12.dp))
                // The about HTML is shown in a fixed 100 dp box. trimIndent drops the blank first
                // and last lines of the raw string, but the leading spaces are removed only if
                // every line of about is indented at least as much.
                WebView(
                    htmlContent = getHTML("""
                    ${teacherDetail.about}
                """.trimIndent()),
                    modifier = Modifier
                        .height(100.dp)
                        .verticalScroll(rememberScrollState()),
                    isUrl = false,
                    isLoading = { _ ->

                    }
                )
            }
        }

        // The banner is drawn only for a non-blank featured line.
        if (!(teacherDetail == null || teacherDetail.featuredLined.isNullOrBlank())) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(LocalThemeColors.current.secondaryColor.secondary_orange_100)
            ) {

                Image(
                    painter = painterResource(Res.drawable.ic_semicolon),
                    contentDescription = "teacher",
                    modifier = Modifier
                        .padding(start = 8.dp)
                )

                // The text is placed after the icon in the Box, so it is drawn over it. It is cut
                // at three lines.
                PWCText(
                    text = teacherDetail.featuredLined,
                    style = LocalTextStyles.current.bodyRegSemiBold,
                    align = TextAlign.Center,
                    maxLines = 3,
                    modifier = Modifier
                        .padding(vertical = 12.dp, horizontal = 12.dp)
                        .fillMaxWidth()
                )

            }
        }
    }
}
