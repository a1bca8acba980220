@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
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

@Composable
fun DetailedBatchScreenContent(state: DetailedBatchContract.State, homeworkNavigator: WebViewNavigator, onEvent: Function1<DetailedBatchContract.Event, Unit>, onBack: Function0<Unit>) {
  val tabs = rememberSaveable { listOf("Description", "Study Room", "Homework") }
  // Until the batch has loaded once, expand the app bar padding for a few seconds after a short wait
  val shouldExpand by produceState(false) {
    // produceState has no keys, so isLoadedOnce is read only when this first enters composition;
    // if already loaded, shouldExpand stays false for good.
    if (state.isLoadedOnce) return@produceState
    // Timeline: collapsed for 0–3 s, expanded from 3 s to 8 s, then collapsed again.
    delay(3000)
    value = true
    delay(5000)
    value = false
  }
  // Each change of shouldExpand slides the padding between 0 and 10 dp linearly over 1000 ms.
  val padding = animateDpAsState(targetValue = if (shouldExpand) 10.dp else 0.dp, animationSpec = tween(1000, easing = LinearEasing))
  var showHomeWork by remember { mutableStateOf(false) }
  var homeWork by remember { mutableStateOf(emptyList<HomeWork>()) }
  var bottomBarSize by remember { mutableStateOf(IntSize.Zero) }
  Scaffold(topBar = {
    CjrDetailedBatchAppBar {
      DetailedBatchAppBarContent(state, onEvent, onBack, tabs, padding)(this)
    }
  }, bottomBar = {
    if (state.detailedBatch != null && !state.detailedBatch.isPurchased) {
      // The measured size is passed to the body; it stays IntSize.Zero until this bar is first
      // laid out.
      BottomBar(modifier = Modifier.fillMaxWidth().onGloballyPositioned { bottomBarSize = it.size }, batchDetail = state.detailedBatch.toBatchSummary()) {
        // The total is truncated to an Int, so any total below 1 (for example 0.5) also counts as
        // free and enrolls directly.
        if (state.detailedBatch.feeTotal.toDouble().toInt() == 0) {
          onEvent(DetailedBatchContract.Event.EnrollStudent(state.detailedBatch.batchId))
        } else {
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

  // This sheet is local UI state and shows the list captured at the last homework click;
  // dismissing only hides it.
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

  // Unlike the homework sheet, visibility here is held in state, so dismissal goes through an
  // event.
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
    onEvent(DetailedBatchContract.Event.GetSlots)

    BookSlotsBottomSheet(state.slots, onEvent)
  }
}
