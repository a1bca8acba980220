package com.fendavo.feature.detailbatch.presentation

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.util.createZoomUrl
import com.fendavo.util.getVideoUrl

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * View model for the detailed batch screen. Turns each UI event into state
 * changes, analytics calls and effects.
 */
class DetailedBatchViewModel(
    private val appStorePreferences: AppPreferencesDataStore,
    private val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase,
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>(
        DetailedBatchContract.State(),
    ) {

    /**
     * Each branch changes state synchronously, while analytics run in separate coroutines on
     * Dispatchers.IO. Those coroutines read uiState when they run, so they see whatever state
     * exists then, not a snapshot from when the event arrived.
     */
    override fun processEvent(event: DetailedBatchContract.Event) {
        when (event) {
            is DetailedBatchContract.Event.GetBatchDetails -> {
                setState { this.copy(currentBatchId = event.batchId) }
                setWebViewUrlForHomeWork(event.batchId)
                getBatchDetails(event.batchId, sendType = true)
            }

            is DetailedBatchContract.Event.ChangeTab -> {

                // Index 0 maps to "description" and 2 to "homework". Every other value, including
                // 1 and any out-of-range index, is reported as "study_room".
                val itemSelected = when (event.idx) {
                    0 -> "description"
                    2 -> "homework"
                    else -> "study_room"
                }
                // This event reports the raw cjrBatchType and a "paid"/"free" state. If details
                // have not loaded yet, id, name, type and class are all sent as "".
                screenModelScope.launch(Dispatchers.IO) {
                    hitBatchItemClickEvent(
                        BatchItemModel(
                            itemName = itemSelected,
                            batchSate = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                            batchId = uiState.value.detailedBatch?.batchId ?: "",
                            batchName = uiState.value.detailedBatch?.batchName ?: "",
                            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "",
                            classValue = uiState.value.detailedBatch?.class_2 ?: "",
                        ),
                    )
                }
                setState { this.copy(idx = event.idx) }
                // A page-visit event fires only once isLoadedOnce is true. Before that, tab
                // changes update idx without sending a visit event.
                if (uiState.value.isLoadedOnce) {
                    trackBatchPageVisit(uiState.value.detailedBatch, event.idx)
                }
            }

            is DetailedBatchContract.Event.OnFaqClicked -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackFaqClicked(
                        faqId = event.faqId,
                        batchId = uiState.value.currentBatchId,
                        batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                        batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master",
                        batchName = uiState.value.detailedBatch?.batchName ?: "",
                        batchClass = uiState.value.detailedBatch?.batchClass ?: "",
                        userParameters = *getUserParameters(),
                    )
                }
                // The FAQ state updates straight away without waiting for the tracking call to
                // finish.
                updateFaqState(event.faqId)
            }

            is DetailedBatchContract.Event.ChangeOption -> setState { this.copy(schedulePageSelectedOption = event.option) }
            is DetailedBatchContract.Event.OnTeacherClicked -> {
                screenModelScope.launch(Dispatchers.IO) {
                    // first() takes the preference's current value once. A missing value is sent
                    // as "".
                    val paidBatchType = appStorePreferences.getPaidBatchType().first().orEmpty()
                    val teacherName = event.teacher.name
                    val teacherSubject = event.teacher.subject
                    val batchId = uiState.value.currentBatchId
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    tracker.trackTeacherProfileClick(
                        teacherName = teacherName,
                        subject = teacherSubject,
                        batchState = batchState,
                        batchType = batchType,
                        batchId = batchId,
                        batchName = batchName,
                        batchClass = batchClass,
                        paidBatchType = paidBatchType,
                        userParameters = *getUserParameters(),
                    )
                }
                // Teacher details are requested at the same time as the tracking coroutine, not
                // after it.
                getTeacherDetails(event.teacher.id)
            }

            DetailedBatchContract.Event.DismissTeacherBottomSheet -> {
                // Clearing teacherDetails along with the sheet means the next time the sheet opens
                // it does not start with the previous teacher's details.
                setState { this.copy(teacherDetails = null, isTeacherBottomSheetVisible = false) }
            }

            is DetailedBatchContract.Event.DownloadFile -> {
                // Effects are sent from a coroutine, so even one-line events like this one launch
                // in screenModelScope.
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.DownloadFile(event.fileUrl, event.fileName))
                }
            }

            is DetailedBatchContract.Event.OnSubjectSelected -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val batchId = uiState.value.currentBatchId
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    val subjectName = event.subject?.subjectName.orEmpty()
                    tracker.trackSubjectChangeClick(
                        batchId = batchId,
                        batchName = batchName,
                        batchType = batchType,
                        batchClass = batchClass,
                        batchState = batchState,
                        subjectName = subjectName,
                        userParameters = *getUserParameters(),
                    )
                }
                // The new subject is stored in state before getChapters runs.
                setState { this.copy(selectedSubjectInStudyRoom = event.subject) }
                getChapters()
            }

            is DetailedBatchContract.Event.OnChapterClicked -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val topicName = event.chapter.name
                    val batchId = uiState.value.detailedBatch?.batchId ?: ""
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    tracker.trackTopicClick(
                        topicName = topicName,
                        batchId = batchId,
                        batchName = batchName,
                        batchType = batchType,
                        batchClass = batchClass,
                        batchState = batchState,
                        userParameters = *getUserParameters(),
                    )
                }
                // This uses one snapshot of state for the whole effect. Missing slugs and names
                // fall back to "". If detailedBatch or its batchId is null, return@launch skips
                // navigation entirely.
                screenModelScope.launch {
                    val state = uiState.value
                    sendEffect(
                        DetailedBatchContract.Effect.NavigateToChapterDetails(
                            detailedBatch = state.detailedBatch,
                            batchSlug = state.detailedBatch?.batchSlug ?: "",
                            subjectSlug = state.selectedSubjectInStudyRoom?.subjectSlug ?: "",
                            chapterSlug = event.chapter.chapterSlug,
                            subjectName = state.selectedSubjectInStudyRoom?.subjectName ?: "",
                            topicName = event.chapter.name,
                            batchId = state.detailedBatch?.batchId ?: return@launch,
                            blpDetails = state.detailedBatch?.config?.blpUrl,
                        ),
                    )
                }
            }

            is DetailedBatchContract.Event.ViewFile -> {
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.NavigateToPdfViewer(event.url))
                }
            }

            is DetailedBatchContract.Event.BuyNowClickEvent -> {
            }

            is DetailedBatchContract.Event.OnRatingClicked -> setState {
                // Opening the rating sheet records the chosen rating and type. They are reset only
                // when the sheet is hidden.
                this.copy(
                    isBatchRatingBottomSheetVisible = true,
                    rating = event.rating,
                    ratingType = event.typeId,
                )
            }

            is DetailedBatchContract.Event.OnChangeRatingBottomSheetState -> {
                // Only hiding is handled here. A visible=true event changes nothing, because the
                // sheet is opened through OnRatingClicked.
                if (!event.isVisible) {
                    setState {
                        this.copy(
                            rating = 0,
                            ratingType = "",
                            isRatingSubmitted = false,
                            isBatchRatingBottomSheetVisible = false,
                        )
                    }
                }
            }

            is DetailedBatchContract.Event.RatingSubmitted -> {
                submitRating(event.reason, event.selectedReasonsIdx)
            }

            DetailedBatchContract.Event.AvailableSoon -> {
                screenModelScope.launch {
                    // The snackbar is shown from a coroutine, the same way effects are sent.
                    showSnackbar("Class recording will be available soon")
                }
            }

            DetailedBatchContract.Event.NotAPremiumWebRtc -> {
                screenModelScope.launch {
                    showSnackbar("Not a premium-webrtc or secure video schedule!")
                }
            }

            is DetailedBatchContract.Event.OnShareClick -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    tracker.trackBatchShareClick(
                        batchId = uiState.value.currentBatchId,
                        batchName = batchName,
                        batchClass = batchClass,
                        batchType = batchType,
                        userParameters = *getUserParameters(),
                    )
                }
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.OnShareChooser(event.message))
                }
            }

            DetailedBatchContract.Event.UpdatePurchaseState -> {
                // The batch is marked purchased locally without fetching details again. If
                // detailedBatch is null it stays null. Today's schedule is then loaded again.
                setState {
                    this.copy(
                        detailedBatch = uiState.value.detailedBatch?.copy(
                            isPurchased = true,
                        ),
                    )
                }
                getTodaysSchedule()
            }

            is DetailedBatchContract.Event.OnNavigateToOrderSummary -> {
                Napier.d("buy now event")
                // The use case, navigation and the block below run in separate coroutines.
                // Navigation does not wait for buyNowLsqUseCase to finish, and the order they run
                // in is not fixed.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch(Dispatchers.IO) {

                    uiState.value.detailedBatch
                }
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.NavigateToOrderSummary(event.batchId))
                }
            }

            is DetailedBatchContract.Event.EnrollStudent -> {
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                // Enrollment starts at the same time as buyNowLsqUseCase, not after it.
                screenModelScope.launch {
                    enrollStudent(event.batchId)
                }
            }

            is DetailedBatchContract.Event.DemoVideoClicked -> {

                screenModelScope.launch(Dispatchers.IO) {
                    val videoName = event.demoVideo.title
                    val batchId = uiState.value.currentBatchId
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    tracker.trackDemoVideoClick(
                        videoName = videoName,
                        batchState = batchState,
                        batchId = batchId,
                        batchType = batchType,
                        batchName = batchName,
                        batchClass = batchClass,
                        userParameters = *getUserParameters(),
                    )
                    val jwtToken = dataStore.getRandomId()
                    val link = event.demoVideo.run {
                        // Arguments go in the same order as in the schedule handler: schedule id,
                        // subject slug, batch id, subject id, url type, batch id again, schedule
                        // id again. Here currentBatchId fills both batch slots.
                        jwtToken.getVideoUrl(scheduleId, subjectSlug, uiState.value.currentBatchId, batchSubjectId, urlType, uiState.value.currentBatchId, scheduleId)
                    }

                    // The player opens only after the tracking call returns, since both run in the
                    // same coroutine.
                    sendEffect(
                        DetailedBatchContract.Effect.OpenVideoPlayer(link),
                    )
                }
            }

            is DetailedBatchContract.Event.OnScheduleClickEvent -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.getPaidBatchType().first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        id = event.individualSchedule.id,
                        topicName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        userParameters = *getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )

                    val jwtToken = dataStore.getRandomId()
                    val link = event.individualSchedule.run {
                        // Each of id and batchId is passed twice, in the order getVideoUrl takes
                        // them. Keep this order in step with the demo-video handler.
                        jwtToken.getVideoUrl(id, subjectSlug, batchId, subjectId, urlType, batchId, id)
                    }

                    sendEffect(
                        DetailedBatchContract.Effect.OpenVideoPlayer(link),
                    )
                }
            }

            is DetailedBatchContract.Event.OnJoinLiveClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.getPaidBatchType().first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        id = event.individualSchedule.id,
                        topicName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        userParameters = *getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )
                    // The link uses event.id, not individualSchedule.id. webview=true is always
                    // appended.
                    val link = "${BuildKonfig.WEB_URL}/classroom/pw-live-class/${event.id}?webview=true"
                    sendEffect(
                        DetailedBatchContract.Effect.OpenLiveVideoPlayer(
                            link,
                            event.id,
                        ),
                    )
                }
            }

            is DetailedBatchContract.Event.OnJoinZoomClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.getPaidBatchType().first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        id = event.individualSchedule.id,
                        topicName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        userParameters = *getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )
                    // A null publicUrl becomes "", and createZoomUrl is still called on it.
                    val link = event.individualSchedule.publicUrl.orEmpty()
                    // getUser is read twice, once per field. A null user gives "" for both name
                    // and pwId.
                    val name: String = dataStore.getUser().first()?.name.orEmpty()
                    val pwId = dataStore.getUser().first()?.pwId.orEmpty()
                    // The same fixed email string is passed for every user.
                    val email = "kidsclass.example"
                    val modifiedLink = link.createZoomUrl(name, pwId, email)
                    sendEffect(
                        DetailedBatchContract.Effect.OpenLiveVideoPlayer(
                            modifiedLink,
                            event.id,
                        ),
                    )
                }
            }

            is DetailedBatchContract.Event.OnCheckoutScheduleClickEvent -> {
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.getPaidBatchType().first().orEmpty()
                    // This event also sends the raw cjrBatchType rather than the booster/master
                    // value the other handlers use.
                    tracker.trackCheckoutScheduleClick(
                        userParameters = *getUserParameters(),
                        buttonClick = event.action,
                        subjectSlug = event.syllabus.subjectName,
                        batchId = uiState.value.detailedBatch?.batchId ?: "",
                        batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                        batchType = uiState.value.detailedBatch?.cjrBatchType ?: "",
                        batchName = uiState.value.detailedBatch?.batchName ?: "",
                        batchClass = uiState.value.detailedBatch?.batchClass ?: "",
                        paidBatchType = paidBatchType,
                    )
                }
            }

            is DetailedBatchContract.Event.LoadVideoPlayer -> {
                // The URL from the event is passed to the player unchanged.
                screenModelScope.launch(Dispatchers.IO) {
                    sendEffect(DetailedBatchContract.Effect.OpenVideoPlayer(event.url))
                }
            }

            is DetailedBatchContract.Event.ChangeSlotsSheetState -> {
                setState { this.copy(isSlotsBottomSheetVisible = event.isVisible) }
            }

            is DetailedBatchContract.Event.GetSlots -> fetchSlots()
            is DetailedBatchContract.Event.RaiseEnquiry -> raiseEnquiry()
            is DetailedBatchContract.Event.OnBookSlot -> enrollSlot(event.selectedSlot)
        }
    }

}
