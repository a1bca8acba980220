/*
 * Renders the batch detail screen and its pop-up sheets as composables that keep little state of
 * their own: they read a DetailedBatchContract.State and report every user action as an Event
 * through onEvent. DetailedBatchScreenContent builds a Scaffold of app bar, an optional purchase
 * bar and the body, then layers up to three bottom sheets on top. The homework sheet is driven by
 * local state filled from the body's callback, while the rating and slot sheets are shown or
 * hidden only by flags in State. IndividualChapter, TeacherSubject and DemoSection draw single
 * pieces of the batch content: a chapter card, a coloured subject tag and a grid of demo videos.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.fendavo.core.screens.AttachmentsContent
import com.fendavo.feature.home.ui.RateClassDialogContent
import com.fendavo.feature.home.ui.domain.model.HomeWork
import com.fendavo.feature.home.ui.domain.model.toBatchSummary
import com.obvovo.ui.utils.PWCBottomSheet
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import io.github.aakira.napier.Napier
import kotlinx.coroutines.delay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import com.fendavo.feature.detailbatch.domain.model.Chapter
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.ic_arrow_right
import renbezo.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.uiComponents.NoContentAvailable
import com.fendavo.feature.detailbatch.domain.model.DemoVideo
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.obvovo.ui.pwText.PWCText

@Composable
fun DetailedBatchScreenContent(state: DetailedBatchContract.State, homeworkNavigator: WebViewNavigator, onEvent: Function1<DetailedBatchContract.Event, Unit>, onBack: Function0<Unit>) {
  // rememberSaveable keeps this same list object across recompositions and saved-state restores,
  // so the app bar always gets three fixed tab titles in this order.
  val tabs = rememberSaveable { listOf("Description", "Study Room", "Homework") }
  // Until the batch has loaded once, expand the app bar padding for a few seconds after a short wait
  val shouldExpand by produceState(false) {
    // produceState has no keys, so this check runs only when the screen enters composition; if
    // isLoadedOnce turns true later, the timed expansion that has already started still runs to
    // its end.
    if (state.isLoadedOnce) return@produceState
    delay(3000)
    value = true
    delay(5000)
    value = false
  }
  // Each flip of shouldExpand animates the padding linearly over 1000 ms, so the bar eases from 0
  // to 10 dp after 3 s and back to 0 dp after 8 s.
  val padding = animateDpAsState(targetValue = if (shouldExpand) 10.dp else 0.dp, animationSpec = tween(1000, easing = LinearEasing))
  // The homework sheet is local UI state, not part of State: the body's callback fills homeWork
  // and raises this flag, and dismissing the sheet only lowers it again.
  var showHomeWork by remember { mutableStateOf(false) }
  var homeWork by remember { mutableStateOf(emptyList<HomeWork>()) }
  // Updated by the bottom bar's layout callback and passed to the body; it stays IntSize.Zero
  // while no bottom bar is shown.
  var bottomBarSize by remember { mutableStateOf(IntSize.Zero) }
  Scaffold(topBar = {
    CjrDetailedBatchAppBar {
      // Builds a lambda from the screen values and calls it at once with the app bar's receiver,
      // so the content composes inside that scope.
      DetailedBatchAppBarContent(state, onEvent, onBack, tabs, padding)(this)
    }
  }, bottomBar = {
    if (state.detailedBatch != null && !state.detailedBatch.isPurchased) {
      // The bar appears only for a loaded batch that is not yet purchased; in every other case the
      // else branch logs the same debug line, whether the batch is null or already bought.
      BottomBar(modifier = Modifier.fillMaxWidth().onGloballyPositioned { bottomBarSize = it.size }, batchDetail = state.detailedBatch.toBatchSummary()) {
        if (state.detailedBatch.feeTotal.toDouble().toInt() == 0) {
          onEvent(DetailedBatchContract.Event.EnrollStudent(state.detailedBatch.batchId))
        } else {
          // A paid batch goes to the order summary with a snapshot of batch and user fields; a
          // null cjrBatchType is sent as an empty string.
          onEvent(
            DetailedBatchContract.Event.OnNavigateToOrderSummary(
              state.detailedBatch.batchId,
              BuyNowEventModel(
                state.detailedBatch.batchId,
                state.detailedBatch.batchName,
                state.user.cohortName,
                state.detailedBatch.cjrBatchType ?: "",
                state.detailedBatch.`class`,
                state.detailedBatch.feeTotal,
                state.detailedBatch.feeAmount,
                state.detailedBatch.feeDiscount,
                state.user.pwId,
                state.user.grade,
                state.user.name
              )
            ),
          )
        }
      }
    } else Napier.d { "batch Detail null" }
  }, content = { paddingValues ->
    DetailedBatchScreenContentBody(
      paddingValues = paddingValues,
      state = state,
      navigator = homeworkNavigator,
      onEvent = onEvent,
      bottomBarSize = bottomBarSize,
      onHomeWorkClick = { homeWorks ->
        homeWork = homeWorks
        showHomeWork = true
      },
    )
  })

  // Shows the attachments of the homework list that was last stored; view and download clicks are
  // forwarded as events carrying the attachment's id and topic.
  if (showHomeWork) {
    PWCBottomSheet(onDismiss = { showHomeWork = false }, content = {
      AttachmentsContent(attachments = homeWork, onViewClicked = { onEvent(DetailedBatchContract.Event.ViewFile(it)) }, onDownloadClicked = {
        onEvent(
          DetailedBatchContract.Event.DownloadFile(
            it.attachmentId,
            it.topic
          )
        )
      })
    })
  }

  // Visibility is owned by State, so dismissing only sends an event asking to hide the sheet; the
  // sheet stays until a new state arrives with the flag cleared.
  if (state.isRatingBottomSheetVisible) {
    PWCBottomSheet(
      onDismiss = { onEvent(DetailedBatchContract.Event.OnChangeRatingBottomSheetState(false)) }, content = {
        RateClassDialogContent(isRated = state.isRatingSuccessFul,
          selectedIndex = state.currentlySelectedClassRating,
          reasons = state.reasons,
          onOptionSelected = { rating -> onEvent(DetailedBatchContract.Event.OnRatingClicked(rating, state.currentlySelectedClassTypeId)) },
          onSubmit = { reason, selectedIndex ->
            onEvent(
              DetailedBatchContract.Event.RatingSubmitted(
                reason = reason, selectedIndex
              )
            )
          })
      })
  }

  if (state.isSlotsBottomSheetVisible) {
    // Keyed on Unit inside the if, so the slots are fetched once each time the sheet becomes
    // visible, not on every recomposition while it is open.
    LaunchedEffect(Unit) {
      onEvent(DetailedBatchContract.Event.GetSlots)
    }

    // Drawn at once with whatever slots State holds now; it redraws when the GetSlots result
    // updates State.
    BookSlotsBottomSheet(state.slots, onEvent)
  }
}

/**
 * Draws a bordered, tappable chapter card with its name, the counts of videos, exercises and
 * notes, an arrow, and a violet accent bar along the left edge whose height comes from the
 * measured name height.
 */
@Composable
fun IndividualChapter(
    chapter: Chapter,
    onIndividualChapterClicked: () -> Unit,
) {
    // Height in px of the chapter name, captured on first layout to size the accent bar.
    var tempHeight by remember {
        mutableStateOf(0)
    }
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .border(
                    border =
                        BorderStroke(
                            1.dp,
                            localThemeColors.current.pwStrokeColor.strokeLight,
                        ),
                    shape = RoundedCornerShape(12.dp),
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource =
                        remember {
                            // Remembered so the same interaction source survives recompositions;
                            // the clip above keeps the ripple within the rounded corners.
                            MutableInteractionSource()
                        },
                    indication = ripple(),
                    onClick = onIndividualChapterClicked,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) lets the text column take all the width the arrow does not need, which
            // pushes the arrow to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The size is logged on every layout pass, but the height is stored only while it
                // is still 0, so later changes in the name's height, for example on rewrap, do not
                // resize the accent bar.
                PWCText(
                    modifier =
                        Modifier.onGloballyPositioned {
                            Napier.d(it.size.toString(), tag = "size")
                            // The accent bar is sized from 2 × tempHeight − 8 px: a 40 px name
                            // gives 72 px, which pxToDp then converts. Because padding comes after
                            // height in the modifier chain, the top 12 dp is taken from inside
                            // that height, which lines the bar up with the Row's 12 dp vertical
                            // padding.
                            if (tempHeight == 0) {
                                tempHeight = it.size.height
                            }
                        },
                    text = chapter.name,
                    color = localThemeColors.current.textPaletteColors.heading_AAA,
                    style = localTextStyles.current.bodyRegSemiBold,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.videos} Videos",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                    // The separators are fixed at 14 dp high so they match the tiny count text
                    // rather than the full row height.
                    VerticalDivider(
                        modifier =
                            Modifier
                                .padding(horizontal = 8.dp)
                                .height(14.dp),
                        color = localThemeColors.current.textPaletteColors.text_disabled,
                    )
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.exercises} Exercises",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                    VerticalDivider(
                        modifier =
                            Modifier
                                .padding(horizontal = 8.dp)
                                .height(14.dp),
                        color = localThemeColors.current.textPaletteColors.text_disabled,
                    )
                    PWCText(
                        modifier = Modifier,
                        text = "${chapter.notes} Notes",
                        color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = localTextStyles.current.bodyTinyMedium,
                    )
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = "chapter",
                modifier = Modifier.size(26.dp),
                colorFilter =
                    ColorFilter.tint(
                        localThemeColors.current.textPaletteColors.heading_AAA,
                    ),
            )
        }
        // Accent bar along the leading edge, sized from the measured name height.
        VerticalDivider(
            modifier =
                Modifier
                    .height(
                        (
                            tempHeight +
                                tempHeight - 8
                        ).pxToDp().dp,
                    )
                    .align(alignment = Alignment.TopStart)
                    .padding(top = 12.dp),
            thickness = 3.dp,
            color = localThemeColors.current.secondaryColor.secondary_violet_600,
        )
    }
}

/**
 * Draws a subject name as a pill in one of six theme colours chosen by index: the outer box is
 * coloured, and the white inner box, inset 1 dp only on the left and right, leaves a thin coloured
 * edge on both sides.
 */
@Composable
fun TeacherSubject(
    index: Int,
    subjectName: String
) {
    // The colours are read from the theme on each composition and act as the keys of the remember
    // below.
    val color_1 = LocalThemeColors.current.secondaryColor.secondary_yellow_700
    val color_2 = LocalThemeColors.current.secondaryColor.secondary_orange_700
    val color_3 = LocalThemeColors.current.secondaryColor.secondary_violet_700
    val color_4 = LocalThemeColors.current.secondaryColor.secondary_red_700
    val color_5 = LocalThemeColors.current.secondaryColor.secondary_blue_700
    val color_6 = LocalThemeColors.current.secondaryColor.secondary_green_700

    // remember is keyed on the theme colours, so the list is rebuilt when the theme changes.
    val listOfColors = remember(color_1, color_2, color_3, color_4, color_5, color_6) {
        listOf(color_1, color_2, color_3, color_4, color_5, color_6)
    }

    // Colours cycle through the list by index
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(listOfColors[index % listOfColors.size])
    ) {
        // Horizontal padding of 1 dp with 0 vertical padding means the colour shows only at the
        // side edges, and the second padding spaces the text inside the white fill.
        Box(
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(LocalThemeColors.current.basicColor.color_FFFFFF)
                .padding(horizontal = 8.dp, vertical = 2.dp)
        ) {
            // The text uses the same index % 6 colour as the edge; for example, index 7 gives 7 %
            // 6 = 1, the orange entry. The index must not be negative, because Kotlin's % keeps
            // the sign, so −1 would give −1 and the list access would throw.
            PWCText(
                text = subjectName,
                style = LocalTextStyles.current.bodyRegSemiBold,
                color = listOfColors[index % listOfColors.size]
            )
        }
    }
}


/**
 * Shows a placeholder for an empty list, and otherwise a grid of demo video cards whose clicks are
 * reported through onEvent; batchSlug is not read here.
 */
@Composable
fun DemoSection(
    demoVideos: List<DemoVideo>,
    batchSlug: String,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    val navigator: Navigator = LocalNavigator.currentOrThrow
    if (demoVideos.isEmpty()) {
        NoContentAvailable()
    } else {
        // Adaptive columns fit as many as possible with a minimum width of 330 dp each; for
        // example, 700 dp of width holds two columns, since 2 × 330 + 8 dp spacing = 668 dp.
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
    // The grid passes indexes from 0 to size − 1, so this lookup stays in range; the click event
    // carries the whole DemoVideo object rather than its index.
    val demoVideo = demoVideos[index]
    IndividualDemoVideo(
        demoVideo = demoVideo,
        onDemoVideoClicked = { onEvent(DetailedBatchContract.Event.DemoVideoClicked(demoVideo)) }
    )
}
