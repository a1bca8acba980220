package com.fendavo.feature.home.ui

import androidx.compose.foundation.lazy.LazyListState

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.profile.domain.GetInviteUserDataUseCase
import com.fendavo.util.createZoomUrl
import com.fendavo.util.getVideoUrl

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

internal class HomeViewModel(
    private val getInviteUserDataUseCase: GetInviteUserDataUseCase,
    private val dataStore: AppPreferencesDataStore,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase,
) :
    BaseViewModel<HomeScreenContract.State, HomeScreenContract.Event, HomeScreenContract.Effect>(HomeScreenContract.State()) {
    /**
     * Assigned only by OnListStateChange, so any read before the screen reports its list state
     * must check isInitialized first.
     */
    private lateinit var listState: LazyListState

    /**
     * Some handlers change state synchronously, and others launch coroutines on screenModelScope
     * that may finish after later events have been processed.
     */
    override fun processEvent(event: HomeScreenContract.Event) {
        when (event) {
            HomeScreenContract.Event.RefreshData -> {
                handleRefreshDataEvent()
            }

            is HomeScreenContract.Event.OnProfileIconClicked -> {
                Napier.d("Profile icon clicked")
                // Tracking runs on IO in its own coroutine, so navigation is not held up by it and
                // the two may finish in either order.
                screenModelScope.launch(Dispatchers.IO) {
                    hitProfileClickEvent(event.model)
                }
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToUserProfile)
                }
            }

            is HomeScreenContract.Event.OnCohortSelect -> {
                // The tracking coroutine runs on IO alongside the state update below. Neither
                // coroutine waits for the other, so uiState.value.user may hold the old or the new
                // cohort when this reads it.
                screenModelScope.launch(Dispatchers.IO) {
                    val user = uiState.value.user

                    // Missing status values are tracked as empty strings rather than null.
                    val userStatus =
                        dataStore.userStatus.first() ?: ""
                    val paidBatchType =
                        dataStore.paidBatchType.first() ?: ""

                    // previousCohortId comes from the stored user, not from uiState. The sibling
                    // coroutine saves the new cohort to the data store only after its three
                    // fetches.
                    tracker.trackCohortChange(
                        from = "dropdown",
                        previousCohortId = dataStore.user.first()?.lastSelectedCohortId ?: "",
                        newCohortId = event.cohort.id,
                        user = user,
                        userStatus = userStatus,
                        paidBatchType = paidBatchType,
                        page = getPage()
                    )
                }
                // Scrolling to the top before the cohort's content is swapped in keeps the list
                // from showing a stale offset.
                screenModelScope.launch {
                    // The list state is only set once the screen has reported it
                    if (::listState.isInitialized) {
                        listState.scrollToItem(0)
                    }
                    val user =
                        uiState.value.user.copy(
                            currentCohortId = event.cohort.id,
                        )
                    // Inside copy, this.user still refers to the state's user before the new
                    // cohort id is applied. Only its grade is read, and the copy does not change
                    // the grade.
                    setState {
                        copy(
                            currentCohort = event.cohort,
                            selectedClasses = allOffering[event.cohort.id to this.user.grade] ?: emptyList(),
                            heading = boosterCohortTitles[event.cohort.id]?.heading ?: "",
                            subheading = boosterCohortTitles[event.cohort.id]?.subHeading ?: "",
                            previewUrl = previewVideos[event.cohort.id] ?: "",
                            user = user
                        )
                    }
                    // The cohort id is passed in explicitly, and the grade is unchanged by the
                    // copy above, so these fetches use the new cohort and the same grade.
                    getAllBatchOfferings(event.cohort.id, uiState.value.user.grade)
                    getAllTestimonials(event.cohort.id)
                    getAllDemoSession(event.cohort.id, uiState.value.user.grade)
                    // The user is persisted only after the fetches above return. previousCohortId
                    // for the next change is read from this saved value.
                    val userJsonString =
                        Json.encodeToString(User.serializer(), user)
                    dataStore.saveUser(userJsonString)

                }
            }

            is HomeScreenContract.Event.OnBatchSelect -> {
                screenModelScope.launch {
                    val user = uiState.value.user.copy(
                        currentBatchId = event.batch.batchId
                    )
                    // The schedule is requested with the id from the event, not from state, so it
                    // does not depend on the setState below having run.
                    getTodaysSchedule(event.batch.batchId)
                    setState {
                        copy(
                            currentlySelectedBatch = event.batch,
                            user = user
                        )
                    }
                    // Runs after setState, so it sees the newly selected batch in uiState.
                    refreshSlotVisibility()
                    val userJsonString =
                        Json.encodeToString(User.serializer(), user)
                    dataStore.saveUser(userJsonString)

                }
            }

            is HomeScreenContract.Event.OnRatingClicked -> {
                setState {
                    copy(
                        isRatingClicked = true,
                        homeWorkRating = event.rating,
                        reasonTagEventId = event.typeId
                    )
                }
            }

            is HomeScreenContract.Event.OnChangeRatingBottomSheetState -> {
                // Only the hide transition is handled. Hiding clears the rating, the tag id and
                // the click flag so the next open starts empty. A show event changes nothing here.
                if (!event.isVisible) {
                    setState {
                        copy(
                            isRatingClicked = false,
                            homeWorkRating = 0,
                            reasonTagEventId = "",
                            isRatingBottomSheetVisible = false
                        )
                    }
                }
            }

            is HomeScreenContract.Event.OnBookingClicked -> {
                // Closing resets the success flag, while opening records a book_demo_click. Both
                // paths then store visibility and the session from the event, so on close the
                // selected session becomes whatever the event carries.
                if (!event.isVisible) {
                    setState {
                        copy(
                            isBookingSuccessful = false
                        )
                    }
                } else {
                    trackDemoClick(event.demoSession, eventName = "book_demo_click")
                }
                setState {
                    copy(
                        isBookingBottomSheetVisible = event.isVisible,
                        currentlySelectedDemoSession = event.demoSession
                    )
                }
            }

            HomeScreenContract.Event.OnBookSession -> {
                // Does nothing when no demo session has been selected.
                uiState.value.currentlySelectedDemoSession?.run {
                    bookSessionUserNotify(this)
                }
            }

            is HomeScreenContract.Event.RatingSubmitted -> {
                submitRating(event.reason, event.selectedReasonsIdx)
            }

            HomeScreenContract.Event.OnWeeklyScheduleClicked -> {
                screenModelScope.launch {
                    // Falls back to an empty batch id when no batch is selected.
                    sendEffect(
                        HomeScreenContract.Effect.NavigateToWeeklySchedule(
                            uiState.value.currentlySelectedBatch?.batchId ?: ""
                        )
                    )
                }
            }

            HomeScreenContract.Event.OnViewAllClassesClicked -> {
                screenModelScope.launch {
                    sendEffect(
                        HomeScreenContract.Effect.NavigateToViewAllClass(
                            uiState.value.currentlySelectedBatch?.batchId ?: ""
                        )
                    )
                }
            }

            HomeScreenContract.Event.OnShareClicked -> {
                screenModelScope.launch {
                    showLoading()
                    // Loading is hidden on the first emission and a share effect is sent for every
                    // emission. If the flow never emits, the loader stays on screen.
                    getInviteUserDataUseCase().collectLatest { inviteUserData ->
                        hideLoading()
                        sendEffect(HomeScreenContract.Effect.ShareInviteLink(inviteUserData))
                    }
                }
            }

            HomeScreenContract.Event.AvailableSoon -> {
                screenModelScope.launch {
                    showSnackbar("Class recording will be available soon")
                }
            }

            HomeScreenContract.Event.NotAPremiumWebRtc -> {
                screenModelScope.launch {
                    showSnackbar("Not a premium-webrtc or secure video schedule!")
                }
            }

            is HomeScreenContract.Event.OnAttachmentClick -> {
                setState {
                    copy(isHomeWorkBottomSheetVisible = event.isVisible)
                }
            }

            is HomeScreenContract.Event.DownloadFile -> {
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.DownloadFile(event.homeWork))
                }
            }

            is HomeScreenContract.Event.ViewFile -> {
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToPdfViewer(event.fileUrl))
                }
            }

            is HomeScreenContract.Event.EnrollStudent -> {
                // The purchase use case runs in its own coroutine, and enrollStudent is called
                // without waiting for it, so their order is not guaranteed.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                enrollStudent(event.batchId)
            }

            is HomeScreenContract.Event.OnNavigateToOrderSummaryClick ->{
                // Separate launches let navigation go ahead without waiting on the use case.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch {
                    sendEffect(HomeScreenContract.Effect.NavigateToOrderSummaryScreen(event.batchId))
                }
            }

            is HomeScreenContract.Event.OnNavigateToDetailBatchClick ->{
                screenModelScope.launch {
                    // Tracking finishes before the navigation effect is sent, since both run in
                    // the same coroutine.
                    trackBatchExploreClick(event.individualBatch)
                    sendEffect(HomeScreenContract.Effect.NavigateToDetailBatchClick(event.individualBatch))
                }
            }

            is HomeScreenContract.Event.OnListStateChange-> {
                listState = event.state
            }

            is HomeScreenContract.Event.TrackJoinSession -> {
                trackDemoClick(
                    event.demoSession,
                    "join_demo_click"
                )
            }

            is HomeScreenContract.Event.OnJoinClassClicked -> {
                // Tracking completes before the video URL is built and the player effect is sent.
                // Null schedule fields are sent to the tracker as empty strings.
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        name = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso ?: "",
                        batchId = event.individualSchedule.batchId ?: "",
                        from = event.fromPage,
                        scheduleType = event.individualSchedule.batchStatus ?: "",
                        inclassDoubtStatus = event.individualSchedule.batchType ?: "",
                        subjectName = event.individualSchedule.batchName ?: "",
                        locked = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        additionalParams = *getUserParameters()
                    )
                    val videoUrl = getVideoUrl(
                        dataStore.getRandomId(),
                        event.individualSchedule.id,
                        event.individualSchedule.subjectSlug,
                        event.individualSchedule.batchId,
                        event.individualSchedule.subjectId,
                        event.individualSchedule.urlType,
                        event.individualSchedule.batchId,
                        event.individualSchedule.id
                    )
                    sendEffect(HomeScreenContract.Effect.OpenVideoPlayer(videoUrl))
                }
            }

            is HomeScreenContract.Event.OnJoinLiveClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        name = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso ?: "",
                        batchId = event.individualSchedule.batchId ?: "",
                        from = event.fromPage,
                        scheduleType = event.individualSchedule.batchStatus ?: "",
                        inclassDoubtStatus = event.individualSchedule.batchType ?: "",
                        subjectName = event.individualSchedule.batchName ?: "",
                        locked = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        additionalParams = *getUserParameters()
                    )

                    // Uses the scheduleId carried by the event, not individualSchedule.id, and
                    // adds webview=true to the query.
                    val url = "${BuildKonfig.WEB_URL}/classroom/pw-live-class/${event.scheduleId}?webview=true"
                    sendEffect(HomeScreenContract.Effect.OpenLiveVideoPlayer(url, event.scheduleId,event.batchId))
                }
            }

            is HomeScreenContract.Event.OnJoinZoomClass -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        name = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso,
                        batchId = event.individualSchedule.batchId ?: "",
                        from = event.fromPage,
                        scheduleType = event.individualSchedule.batchStatus ?: "",
                        inclassDoubtStatus = event.individualSchedule.batchType ?: "",
                        subjectName = event.individualSchedule.batchName ?: "",
                        locked = event.individualSchedule.batchClass ?: "",
                        paidBatchType = dataStore.paidBatchType.first() ?: "", // from Data Store
                        additionalParams = *getUserParameters()
                    )

                    // A null public URL is passed on as an empty string rather than stopping the
                    // join.
                    val url = event.individualSchedule.publicUrl ?: ""

                    // The stored user is read once for the name and again for pwId. Each falls
                    // back to an empty string when no user is stored.
                    val fullUrl = createZoomUrl(url, dataStore.user.first()?.name ?: "", dataStore.user.first()?.pwId ?: "", "kidsclasses.example")

                    sendEffect(HomeScreenContract.Effect.OpenLiveVideoPlayer(fullUrl, event.scheduleId, event.batchId))
                }
            }

            is HomeScreenContract.Event.OnAnimatedVideoClick -> {
                screenModelScope.launch(Dispatchers.IO) {
                    tracker.trackAnimatedVideoClick(
                        title = event.individualAnimatedVideo.title,
                        grade = event.individualAnimatedVideo.grade,
                        page = getPage(),
                        additionalParams = *getUserParameters()
                    )
                }
            }

            is HomeScreenContract.Event.ChangeSlotsSheetState -> {
                setState {
                    copy(isSlotsVisible = event.isVisible)
                }
            }

            HomeScreenContract.Event.GetSlots -> {
                fetchSlots()
            }

            HomeScreenContract.Event.RaiseEnquiry -> {
               raiseEnquiry()
            }

            is HomeScreenContract.Event.OnBookSlot -> {
                enrollSlot(event.selectedSlot)
            }

            HomeScreenContract.Event.BookNowClickEvent -> {
                trackBookNowEvent()
            }
        }


    }
}
