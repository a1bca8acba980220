/*
 * Renders a promotional block: a heading with an HTML subheading, a row of offering chips that
 * auto-advance every five seconds, a banner for the selected offering, and a pager of batches with
 * enroll and explore buttons. BoosterCourseSection holds all the state. The progress Animatable
 * and the current offering index are shared by the auto-advance effect and the chip click handler,
 * while a separate batch index is moved by the arrow cards. IndividualDayComponent draws one chip
 * and its progress ring from the value it is passed. User actions leave the section through
 * onEvent.
 */
package com.fendavo.feature.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.fendavo.core.user.domain.model.Offerings
import com.fendavo.feature.checkout.presentation.getCurrency
import com.fendavo.feature.home.ui.domain.model.IndividualBatch
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material.RichText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_subjects
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.layout.ColumnScope
import renbezo.composeapp.generated.resources.ic_arrow_left
import renbezo.composeapp.generated.resources.ic_arrow_right
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

/**
 * Offerings and batches are independent lists, and each part of the section hides itself when its
 * list is empty. Chip state resets when offerings changes, and batch state resets when
 * individualBatches changes.
 */
@Composable
fun BoosterCourseSection(
    offerings: List<Offerings> = emptyList(),
    individualBatches: List<IndividualBatch> = emptyList(),
    boosterCourseHeading: String,
    boosterSubHeading: String,
    onEvent: (HomeScreenContract.Event) -> Unit
) {
    val lazyListState = rememberLazyListState()
    val richTextState = rememberRichTextState()

    // Keyed on offerings, so an unequal new list creates a fresh Animatable at 0 and, below, puts
    // the index back to 0, which keeps the index inside the new list.
    val progress = remember(offerings) { Animatable(initialValue = 0f) }
    val currentIdx = remember(offerings) { mutableIntStateOf(0) }
    // Reset to 0 whenever individualBatches changes, so the index stays valid for a shorter list.
    val currentSelectedBatchIdx = remember(individualBatches) {
        mutableStateOf(0)
    }
    val scope = rememberCoroutineScope()

    // Parses the HTML only when it is non-empty. The RichText below is also skipped when it is
    // empty, so stale content is never shown.
    LaunchedEffect(boosterSubHeading) {
        if (boosterSubHeading.isNotEmpty()) {
            richTextState.setHtml(boosterSubHeading)
        }
    }

    // Auto-advance: fill the progress ring, then move to the next offering and keep it in view
    LaunchedEffect(currentIdx.intValue, offerings) {
        // Returning here also avoids the modulo by zero that the next-index step would otherwise
        // hit.
        if (offerings.isEmpty()) return@LaunchedEffect
        // Suspends for the full 5000 ms. A chip tap changes currentIdx, which is a key of this
        // effect, so the running cycle is dropped and a new one starts from the tapped chip.
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 5000, easing = LinearEasing)
        )
        progress.snapTo(0f)
        // Wraps around, so with 3 offerings index 2 becomes (2 + 1) % 3 = 0. Writing the key
        // restarts this effect, which begins the next five-second cycle.
        currentIdx.intValue = (currentIdx.intValue + 1) % offerings.size

        // Uses the last laid-out positions to check whether the new chip is already on screen
        // before scrolling.
        val visible =
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == currentIdx.intValue }

        if (visible != null) {
            // The chip counts as fully visible when it starts at or after 0 and ends by
            // viewportEndOffset. For example, offset 300 and size 120 with an end of 400 give 420
            // > 400, so the list scrolls.
            val fullyVisible =
                visible.offset >= 0 && visible.offset + visible.size <= lazyListState.layoutInfo.viewportEndOffset
            if (fullyVisible) {
                return@LaunchedEffect
            }
        }
        // Jumps without animation and brings the chip to the start of the row. This also covers
        // wrapping back to chip 0 after it has scrolled off the left edge.
        lazyListState.scrollToItem(currentIdx.intValue)
    }


    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFFFFEAD5),
                        Color.White
                    )
                )
            )
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Falls back to a fixed heading when the caller passes an empty one.
            val heading = boosterCourseHeading.ifEmpty {
                "Booster Course \uD83D\uDE80"
            }
            PWCText(
                text = heading,
                style = localTextStyles.current.h2Bold,
                align = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(4.dp))
            if (boosterSubHeading.isNotEmpty()) {
                RichText(
                    state = richTextState,
                    style = localTextStyles.current.bodyRegMedium,
                    color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                )
            }
        }
        if (offerings.isNotEmpty()) {
            Spacer(Modifier.size(20.dp))
            LazyRow(
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chip labels are zero-padded to two digits: index 0 shows "01" and index 11 shows
                // "12". Numbers of 100 or more keep all their digits.
                itemsIndexed(offerings) { idx, item ->
                    val isSelected = currentIdx.intValue == idx

                    // Every chip receives the current progress, but only the selected chip draws
                    // it.
                    IndividualDayComponent(
                        dayName = item.text,
                        currentDay = (idx + 1).toString().padStart(2, '0'),
                        isSelected = isSelected,
                        progress = progress.value
                    ) {
                        // snapTo suspends, so the work runs in the composition scope. Tapping the
                        // chip that is already selected keeps its progress and only scrolls to it.
                        scope.launch {
                            if (currentIdx.intValue != idx) {
                                currentIdx.intValue = idx
                                progress.snapTo(0f)
                            }
                            lazyListState.animateScrollToItem(idx)
                        }
                    }
                }
            }
        }
        Spacer(Modifier.size(14.dp))
        if (offerings.isNotEmpty()) {
            // Shows the banner for the selected offering. The index comes from the modulo step or
            // from a tapped chip index, and it is reset with the list, so it stays below
            // offerings.size.
            AsyncImage(
                modifier = Modifier.fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(shape = RoundedCornerShape(16.dp)),
                model = offerings[currentIdx.intValue].icon,
                contentDescription = "banner",
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.size(16.dp))
        }

        if (individualBatches.isNotEmpty()) {
            // The arrow guards below keep this index between 0 and size - 1.
            val currentBatch = individualBatches[currentSelectedBatchIdx.value]

            PWCText(
                text = currentBatch.batchName,
                style = localTextStyles.current.h2Bold
            )
            Spacer(Modifier.size(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_calendar),
                    contentDescription = "date"
                )
                Spacer(Modifier.size(8.dp))
                PWCText(
                    text = "Date :",
                    style = localTextStyles.current.bodyRegSemiBold,
                )
                Spacer(Modifier.size(6.dp))
                // Shown as "startDate - endDate", joined as plain strings with no date formatting.
                PWCText(
                    text = currentBatch.startDate + " - " + currentBatch.endDate,
                    style = localTextStyles.current.bodyRegMedium,
                )
            }
            // The subjects row is omitted when subjects is an empty string.
            if (currentBatch.subjects.isNotEmpty()) {
                Spacer(Modifier.size(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_subjects),
                        contentDescription = "date"
                    )
                    Spacer(Modifier.size(8.dp))
                    PWCText(
                        text = "Subjects :",
                        style = localTextStyles.current.bodyRegSemiBold,
                    )
                    Spacer(Modifier.size(6.dp))

                    PWCText(
                        text = currentBatch.subjects,
                        style = localTextStyles.current.bodyRegMedium,
                    )
                }
            }
            Spacer(Modifier.size(16.dp))
            // The label combines the currency returned by getCurrency with the fee. A fee of
            // exactly 0 sends EnrollStudent, and any other fee sends
            // OnNavigateToOrderSummaryClick, both with the batch id.
            PWCButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Enroll Now ${getCurrency(currentBatch.currency)} ${currentBatch.fee}",
                onClick = {
                    if (currentBatch.fee == 0) {
                        onEvent(HomeScreenContract.Event.EnrollStudent(currentBatch.batchId))
                    } else {
                        onEvent(HomeScreenContract.Event.OnNavigateToOrderSummaryClick(currentBatch.batchId))
                    }
                },
            )
            Spacer(Modifier.size(12.dp))
            // Unlike the enroll button, this passes the whole batch object rather than its id.
            PWCButton(
                modifier = Modifier.fillMaxWidth(),
                type = ButtonType.TERTIARY,
                text = "Explore",
                onClick = {
                    onEvent(HomeScreenContract.Event.OnNavigateToDetailBatchClick(currentBatch))
                },
            )

            // Paging arrows appear only when there are at least two batches.
            if (individualBatches.size > 1) {
                Row(
                    modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Card(
                        modifier = Modifier.clickable {
                            // Stops at the first batch: at index 0 the check 0 - 1 >= 0 fails, so
                            // the index stays at 0.
                            if (currentSelectedBatchIdx.value - 1 >= 0) {
                                currentSelectedBatchIdx.value -= 1
                            }
                        },
                        colors = CardDefaults.cardColors(containerColor = localThemeColors.current.basicColor.color_FFFFFF),
                        shape = RoundedCornerShape(6.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) { boosterCourseArrowLeft() }

                    Spacer(Modifier.size(16.dp))

                    Card(
                        modifier = Modifier.clickable {
                            // Stops at the last batch: with 3 batches at index 2, the check 3 < 3
                            // fails, so the index stays at 2.
                            if (currentSelectedBatchIdx.value + 1 < individualBatches.size) {
                                currentSelectedBatchIdx.value += 1
                            }
                        },
                        colors = CardDefaults.cardColors(containerColor = localThemeColors.current.basicColor.color_FFFFFF),
                        shape = RoundedCornerShape(6.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) { boosterCourseArrowRight() }
                }
            }
        }
    }
}

/**
 * Draws a pill-shaped chip with the offering name and a numbered circle. When selected, the chip
 * is filled orange, its text turns white and the circle gets a progress arc.
 */
@Composable
fun IndividualDayComponent(
    isSelected: Boolean = false,
    dayName: String,
    currentDay: String,
    progress: Float,
    onComponentClicked: () -> Unit
) {
    // Clipping before clickable keeps the press ripple inside the pill. Padding comes last, so the
    // whole padded pill responds to taps.
    Row(
        modifier = Modifier.clip(shape = CircleShape)
            .clickable(onClick = onComponentClicked)
            .background(
                if (isSelected) Color(0xFFFFBC8E)
                else Color(0xFFFFFFFF)
            )
            .padding(start = 12.dp, top = 6.dp, bottom = 6.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        PWCText(
            modifier = Modifier.padding(vertical = 6.dp),
            text = dayName,
            style = if (isSelected) localTextStyles.current.bodyRegSemiBold else localTextStyles.current.bodyRegBold,
            color = if (isSelected) localThemeColors.current.basicColor.color_FFFFFF
            else localThemeColors.current.textPaletteColors.heading_AAA
        )

        Spacer(Modifier.size(6.dp))

        // Read during composition because the draw lambda below is not composable and cannot read
        // the theme local.
        val arcColor = localThemeColors.current.primaryColor.primary_600

        // drawBehind is placed before size, so its draw area is the 28 dp circle. The arc starts
        // at 12 o'clock and sweeps clockwise by progress × 360: 0.25 gives 90° and 1 gives a full
        // ring. The stroke width of 10 is in pixels, not dp.
        Box(
            modifier = Modifier
                .drawBehind {
                    if (isSelected) {
                        drawArc(
                            color = arcColor,
                            style = Stroke(width = 10f),
                            startAngle = -90f,
                            sweepAngle = progress * 360f,
                            useCenter = false,
                            size = Size(width = size.width, height = size.height),
                        )
                    }
                }
                .size(28.dp)
                .clip(CircleShape)
                .background(
                    if (isSelected) Color.White
                    else Color(0xFFEFF8FF)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The align modifier centers the number even though the Box content alignment is
            // TopStart.
            PWCText(
                modifier = Modifier.align(Alignment.Center),
                text = currentDay,
                style = localTextStyles.current.bodySmallSemiBold
            )
        }
    }
}

/**
 * Typed with a ColumnScope receiver so it can be passed directly as Card content. The 10 dp
 * padding gives the clickable card its size around the icon.
 */
internal val boosterCourseArrowLeft: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_left),
        contentDescription = "back",
        modifier = Modifier.padding(10.dp),
    )
}

/**
 * Same as the left arrow but with the forward icon, and it serves as the content of the card that
 * moves to the next batch.
 */
internal val boosterCourseArrowRight: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_arrow_right),
        contentDescription = "next",
        modifier = Modifier.padding(10.dp),
    )
}
