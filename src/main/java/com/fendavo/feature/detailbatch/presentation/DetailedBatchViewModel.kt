/*
 * Drives the batch detail screen by turning each incoming event into a state change, an analytics
 * call, a data load or a one-shot effect such as navigation or opening a player. Most tracking
 * runs in its own coroutine on Dispatchers.IO, separate from the state change or load the same
 * event starts. Loads call a use case, move the flow to Dispatchers.IO and hand every emission to
 * a dedicated collector object built with this view model. The state shared by all of this is
 * uiState: the current batch id, the loaded detailed batch and the selected study-room subject.
 * GetBatchDetails must come first, because the chapter, FAQ, slot and enquiry methods return early
 * until the batch detail and subject they read are present.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.detailbatch.domain.GetAllChaptersUseCase
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.detailbatch.domain.GetDemoVideoUseCase
import com.fendavo.feature.detailbatch.domain.GetFaqUseCase
import com.fendavo.feature.detailbatch.domain.GetTeacherDetailUseCase
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import kotlin.Pair
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.slot.presentation.SlotStatus
import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.util.createZoomUrl
import com.fendavo.util.getVideoUrl
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.platform.encodeUrl
import kotlinx.coroutines.flow.flowOn
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.fendavo.feature.detailbatch.domain.model.Faq
import com.fendavo.feature.home.ui.domain.model.DetailedBatch
import com.fendavo.feature.slot.data.dto.Slot
/**
 * Takes two AppPreferencesDataStore parameters, appStorePreferences and dataStore, and different
 * methods read the user, user status and paid batch type from one or the other, so a change to
 * either source can affect some events and not others.
 */
class DetailedBatchViewModel(
    private val batchDetailUseCase: GetBatchDetailUseCase,
    private val getFaqUseCase: GetFaqUseCase,
    private val getDemoVideoUseCase: GetDemoVideoUseCase,
    private val getTeacherDetailUseCase: GetTeacherDetailUseCase,
    private val getAllChaptersUseCase: GetAllChaptersUseCase,
    private val getTodaysScheduleUseCase: GetTodaysScheduleUseCase,
    private val appStorePreferences: AppPreferencesDataStore,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val enquiryUseCase: GetSlotEnquiryUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    internal val dataStore: AppPreferencesDataStore,
    internal val userRepository: UserRepository,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>() {

    /**
     * Cache of chapter lists keyed by Pair(batchSlug, subjectSlug). getChapters reads it before
     * calling the use case, so selecting subject "physics" of batch "b1" a second time reuses the
     * entry for Pair("b1", "physics") without a request or loading indicator. The shown code only
     * reads this map; it is internal.
     */
    internal val chaptersMap = hashMapOf<Pair<String, String>, AllChapter>()

    override fun getInitialState(): DetailedBatchContract.State = DetailedBatchContract.State()



    /**
     * Each branch returns at once. Work that suspends is launched on screenModelScope, so several
     * coroutines started by one event run with no set order. A tracking coroutine reads uiState
     * when it runs, which can be after the setState in the same branch has applied.
     */
    override fun processEvent(event: DetailedBatchContract.Event) {
        when (event) {
            is DetailedBatchContract.Event.GetBatchDetails -> {
                // The id goes into state first, because teacher details, today's schedule and
                // several tracking calls read currentBatchId from state, not from the event.
                setState { this.copy(currentBatchId = event.batchId) }
                // The homework URL and the batch detail load run in separate coroutines, and
                // neither waits for the other.
                setWebViewUrlForHomeWork(event.batchId)
                getBatchDetails(event.batchId)
            }

            is DetailedBatchContract.Event.ChangeTab -> {

                // Index 0 maps to "description" and 2 to "homework"; 1 and any other index fall to
                // "study_room", so idx 5 is tracked as "study_room".
                val itemSelected = when (event.idx) {
                    0 -> "description"
                    2 -> "homework"
                    else -> "study_room"
                }
                // BatchItemModel is built inside the coroutine, so a batch that has not loaded yet
                // is reported as "free" with empty id, name, type and class.
                screenModelScope.launch(Dispatchers.IO) {
                    hitBatchItemClickEvent(
                        BatchItemModel(
                            item = itemSelected,
                            batchStatus = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                            batchId = uiState.value.detailedBatch?.batchId ?: "",
                            batchName = uiState.value.detailedBatch?.batchName ?: "",
                            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "",
                            batchClass = uiState.value.detailedBatch?.`class` ?: "",
                        ),
                    )
                }
                // The new tab is stored even when no page-visit event follows.
                setState { this.copy(currentSelectedTab = event.idx) }
                // Page visits are tracked only once isLoadedOnce is true, and the event's own
                // index is passed instead of the state value.
                if (uiState.value.isLoadedOnce) {
                    trackBatchPageVisit(uiState.value.detailedBatch, event.idx)
                }
            }

            is DetailedBatchContract.Event.OnFaqClicked -> {
                screenModelScope.launch(Dispatchers.IO) {
                    // Any cjrBatchType other than "booster", null included, is reported as
                    // "master".
                    tracker.trackFaqClicked(
                        faqId = event.faqId,
                        batchId = uiState.value.currentBatchId,
                        batchStatus = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                        batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master",
                        batchName = uiState.value.detailedBatch?.batchName ?: "",
                        batchClass = uiState.value.detailedBatch?.batchClass ?: "",
                        parameters = getUserParameters(),
                    )
                }
                // The expand toggle does not wait for the tracking call.
                updateFaqState(event.faqId)
            }

            is DetailedBatchContract.Event.ChangeOption -> setState { this.copy(currentlySelectedOption = event.option) }
            is DetailedBatchContract.Event.OnTeacherClicked -> {
                screenModelScope.launch(Dispatchers.IO) {
                    // A missing paid batch type becomes an empty string for the event.
                    val paidBatchType = appStorePreferences.paidBatchType.first().orEmpty()
                    val teacherName = event.teacher.name
                    val teacherSubject = event.teacher.subject
                    val batchId = uiState.value.currentBatchId
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    tracker.trackTeacherProfileClick(
                        teacherName = teacherName,
                        teacherSubject = teacherSubject,
                        batchStatus = batchState,
                        batchType = batchType,
                        batchId = batchId,
                        batchName = batchName,
                        batchClass = batchClass,
                        paidBatchType = paidBatchType,
                        parameters = getUserParameters(),
                    )
                }
                // The detail load starts outside the tracking coroutine, so it runs whether or not
                // tracking finishes.
                getTeacherDetails(event.teacher.id)
            }

            DetailedBatchContract.Event.DismissTeacherBottomSheet -> {
                // Both fields reset together, so hiding the sheet also drops the loaded teacher
                // detail.
                setState { this.copy(teacherDetail = null, isTeacherBottomSheetVisible = false) }
            }

            is DetailedBatchContract.Event.DownloadFile -> {
                // Effects are sent from a coroutine, as with every other effect here.
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.DownloadFile(event.fileUrl, event.fileName))
                }
            }

            is DetailedBatchContract.Event.OnSubjectSelected -> {
                // The subject name is read from the event, so a null subject is tracked with an
                // empty name.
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
                        batchStatus = batchState,
                        subjectName = subjectName,
                        parameters = getUserParameters(),
                    )
                }
                // The subject must be in state before getChapters runs, because getChapters reads
                // it from state and returns when it is null.
                setState { this.copy(selectedSubjectInStudyRoom = event.subject) }
                getChapters()
            }

            is DetailedBatchContract.Event.OnChapterClicked -> {
                // The tracking and the navigation below run in separate coroutines; navigation
                // does not wait for tracking.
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
                        batchStatus = batchState,
                        parameters = getUserParameters(),
                    )
                }
                // The effect is built from one read of state. If detailedBatch or its batchId is
                // null, the elvis return exits before the effect is sent, so no navigation
                // happens. Missing slugs and subject name are sent as empty strings.
                screenModelScope.launch {
                    val state = uiState.value
                    sendEffect(
                        DetailedBatchContract.Effect.NavigateToChapterDetails(
                            detailedBatch = state.detailedBatch,
                            batchSlug = state.detailedBatch?.batchSlug ?: "",
                            subjectSlug = state.selectedSubjectInStudyRoom?.subjectSlug ?: "",
                            chapterSlug = event.chapter.chapterSlug,
                            subjectName = state.selectedSubjectInStudyRoom?.subjectName ?: "",
                            chapterName = event.chapter.name,
                            batchId = state.detailedBatch?.batchId ?: return@launch,
                            blpUrl = state.detailedBatch?.config?.blpUrl,
                        ),
                    )
                }
            }

            is DetailedBatchContract.Event.ViewFile -> {
                // The URL from the event is forwarded unchanged.
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.NavigateToPdfViewer(event.url))
                }
            }

            is DetailedBatchContract.Event.BuyNowClickEvent -> {
            }

            is DetailedBatchContract.Event.OnRatingClicked -> setState {
                // The rating and class type id stored here are the values submitRating later
                // sends.
                this.copy(
                    isRatingBottomSheetVisible = true,
                    currentlySelectedClassRating = event.rating,
                    currentlySelectedClassTypeId = event.typeId,
                )
            }

            is DetailedBatchContract.Event.OnChangeRatingBottomSheetState -> {
                // Only hiding is handled here: it clears the stored rating to 0, the type id to ""
                // and the success flag. Showing the sheet is done by OnRatingClicked.
                if (!event.isVisible) {
                    setState {
                        this.copy(
                            currentlySelectedClassRating = 0,
                            currentlySelectedClassTypeId = "",
                            isRatingSuccessFul = false,
                            isRatingBottomSheetVisible = false,
                        )
                    }
                }
            }

            is DetailedBatchContract.Event.RatingSubmitted -> {
                // The free-text reason and the chosen indices are combined inside submitRating.
                submitRating(event.reason, event.selectedReasonsIdx)
            }

            DetailedBatchContract.Event.AvailableSoon -> {
                // The snackbar is shown from a coroutine; no state changes.
                screenModelScope.launch {
                    showSnackbar("Class recording will be available soon")
                }
            }

            DetailedBatchContract.Event.NotAPremiumWebRtc -> {
                // Like AvailableSoon, this only shows a message.
                screenModelScope.launch {
                    showSnackbar("Not a premium-webrtc or secure video schedule!")
                }
            }

            is DetailedBatchContract.Event.OnShareClick -> {
                // Share tracking uses currentBatchId from state, while the share sheet itself only
                // needs the event message.
                screenModelScope.launch(Dispatchers.IO) {
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    tracker.trackBatchShareClick(
                        batchId = uiState.value.currentBatchId,
                        batchName = batchName,
                        batchClass = batchClass,
                        batchType = batchType,
                        parameters = getUserParameters(),
                    )
                }
                // The share chooser effect is sent without waiting for the tracking coroutine.
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.OnShareChooser(event.message))
                }
            }

            // Marks the batch as purchased in local state only, with no reload of the batch
            // detail; if detailedBatch is null it stays null.
            DetailedBatchContract.Event.UpdatePurchaseState -> {
                setState {
                    this.copy(
                        detailedBatch = uiState.value.detailedBatch?.copy(
                            isPurchased = true,
                        ),
                    )
                }
                // Today's schedule is reloaded after the purchase flag is set.
                getTodaysSchedule()
            }

            is DetailedBatchContract.Event.OnNavigateToOrderSummary -> {
                // Three independent coroutines follow, so the navigation effect can be sent before
                // the lead call or the action on Dispatchers.IO has finished.
                Napier.d("buy now event")
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch(Dispatchers.IO) {
                    // NavigateToOrderSummaryAction gets the event and this view model and is
                    // invoked at once on Dispatchers.IO.
                    NavigateToOrderSummaryAction(event, this@DetailedBatchViewModel)()
                }
                screenModelScope.launch {
                    sendEffect(DetailedBatchContract.Effect.NavigateToOrderSummary(event.batchId))
                }
            }

            is DetailedBatchContract.Event.EnrollStudent -> {
                // The lead call and enrollment run in parallel, and enrollment does not depend on
                // its result.
                screenModelScope.launch {
                    buyNowLsqUseCase(event.batchId)
                }
                screenModelScope.launch {
                    enrollStudent(event.batchId)
                }
            }

            is DetailedBatchContract.Event.DemoVideoClicked -> {

                // Tracking, building the link and sending the player effect run in order inside
                // one coroutine, so the player opens only after the tracking call returns.
                screenModelScope.launch(Dispatchers.IO) {
                    val videoName = event.demoVideo.title
                    val batchId = uiState.value.currentBatchId
                    val batchName = uiState.value.detailedBatch?.batchName ?: ""
                    val batchType = if (uiState.value.detailedBatch?.cjrBatchType == "booster") "booster" else "master"
                    val batchClass = uiState.value.detailedBatch?.batchClass ?: ""
                    val batchState = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free"
                    tracker.trackDemoVideoClick(
                        videoName = videoName,
                        batchStatus = batchState,
                        batchId = batchId,
                        batchType = batchType,
                        batchName = batchName,
                        batchClass = batchClass,
                        parameters = getUserParameters(),
                    )
                    // The value from getRandomId is passed as the token argument of getVideoUrl.
                    val jwtToken = dataStore.getRandomId()
                    val link = event.demoVideo.run {
                        // currentBatchId is passed in both batch positions and scheduleId in both
                        // schedule positions of getVideoUrl.
                        getVideoUrl(jwtToken, scheduleId, subjectSlug, uiState.value.currentBatchId, batchSubjectId, urlType, uiState.value.currentBatchId, scheduleId)
                    }

                    sendEffect(
                        DetailedBatchContract.Effect.OpenVideoPlayer(link),
                    )
                }
            }

            is DetailedBatchContract.Event.OnScheduleClickEvent -> {
                // Unlike the batch-screen events, this one takes the batch id, status, type, name
                // and class from the clicked schedule rather than from uiState.
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.paidBatchType.first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        parameters = getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )

                    val jwtToken = dataStore.getRandomId()
                    // The schedule's own id and batchId each fill two argument positions of
                    // getVideoUrl, as in the demo video branch.
                    val link = event.individualSchedule.run {
                        getVideoUrl(jwtToken, id, subjectSlug, batchId, subjectId, urlType, batchId, id)
                    }

                    sendEffect(
                        DetailedBatchContract.Effect.OpenVideoPlayer(link),
                    )
                }
            }

            is DetailedBatchContract.Event.OnJoinLiveClass -> {
                // Tracking is the same as for a schedule click; only the link and effect differ.
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.paidBatchType.first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        parameters = *getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )
                    // The link is WEB_URL plus the event id with webview=true, so a schedule field
                    // change does not alter it.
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
                // Tracking matches the live-class branch; the link comes from the schedule's
                // publicUrl instead.
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.paidBatchType.first().orEmpty()
                    tracker.trackScheduleClick(
                        type = event.type,
                        scheduleId = event.individualSchedule.id,
                        scheduleName = event.individualSchedule.topicName,
                        startTime = event.individualSchedule.startTimeForUpdate,
                        endTime = event.individualSchedule.endTimeInIso.orEmpty(),
                        batchId = event.individualSchedule.batchId.orEmpty(),
                        parameters = *getUserParameters(),
                        fromPage = event.fromPage,
                        batchStatus = event.individualSchedule.batchStatus.orEmpty(),
                        batchType = event.individualSchedule.batchType.orEmpty(),
                        batchName = event.individualSchedule.batchName.orEmpty(),
                        batchClass = event.individualSchedule.batchClass.orEmpty(),
                        paidBatchType = paidBatchType,
                    )
                    // A null publicUrl becomes an empty string, which is still passed to
                    // createZoomUrl.
                    val link = event.individualSchedule.publicUrl.orEmpty()
                    // The user flow is read twice, once for each field; a null user gives empty
                    // strings for both.
                    val name: String = dataStore.user.first()?.name.orEmpty()
                    val pwId = dataStore.user.first()?.pwId.orEmpty()
                    // A fixed email value is passed for every user.
                    val email = "kidsclass.example"
                    val modifiedLink = createZoomUrl(link, name, pwId, email)
                    sendEffect(
                        DetailedBatchContract.Effect.OpenLiveVideoPlayer(
                            modifiedLink,
                            event.id,
                        ),
                    )
                }
            }

            is DetailedBatchContract.Event.OnCheckoutScheduleClickEvent -> {
                // This branch only tracks, and it passes cjrBatchType as stored rather than
                // reducing it to "booster" or "master".
                screenModelScope.launch(Dispatchers.IO) {
                    val paidBatchType = appStorePreferences.paidBatchType.first().orEmpty()
                    tracker.trackCheckoutScheduleClick(
                        parameters = *getUserParameters(),
                        action = event.action,
                        scheduleSubject = event.syllabus.subjectName,
                        batchId = uiState.value.detailedBatch?.batchId ?: "",
                        batchStatus = if (uiState.value.detailedBatch?.isPurchased == true) "paid" else "free",
                        batchType = uiState.value.detailedBatch?.cjrBatchType ?: "",
                        batchName = uiState.value.detailedBatch?.batchName ?: "",
                        batchClass = uiState.value.detailedBatch?.batchClass ?: "",
                        paidBatchType = paidBatchType,
                    )
                }
            }

            is DetailedBatchContract.Event.LoadVideoPlayer -> {
                // The URL is sent to the player as given, without getVideoUrl.
                screenModelScope.launch(Dispatchers.IO) {
                    sendEffect(DetailedBatchContract.Effect.OpenVideoPlayer(event.url))
                }
            }

            is DetailedBatchContract.Event.ChangeSlotsSheetState -> {
                // Only the visibility flag changes; slots are loaded through GetSlots.
                setState { this.copy(isSlotsBottomSheetVisible = event.isVisible) }
            }

            is DetailedBatchContract.Event.GetSlots -> fetchSlots()
            is DetailedBatchContract.Event.RaiseEnquiry -> raiseEnquiry()
            is DetailedBatchContract.Event.OnBookSlot -> enrollSlot(event.selectedSlot)
        }
    }




    // Every parameter is always present; missing values are sent as empty strings.
    private suspend fun getUserParameters(): Array<AnalyticsEventParam<*>> {
        // Eight parameters always come in the same order; user fields come from dataStore and the
        // status from appStorePreferences.
        val parameters = mutableListOf<AnalyticsEventParam<*>>()
        val userStatus = appStorePreferences.userStatus.first() ?: ""
        val user = dataStore.user.first()
        parameters.add(AnalyticsEventParam("user_id", user?.pwId ?: ""))
        parameters.add(AnalyticsEventParam("user_status", userStatus))
        parameters.add(AnalyticsEventParam("user_name", user?.name ?: ""))
        parameters.add(AnalyticsEventParam("user_class", user?.grade ?: ""))
        parameters.add(AnalyticsEventParam("user_country", user?.countryGroup ?: ""))
        parameters.add(AnalyticsEventParam("country_code", user?.countryCode ?: ""))
        parameters.add(AnalyticsEventParam("selected_cohort", user?.lastSelectedCohortId ?: ""))
        parameters.add(AnalyticsEventParam("user_cohort", user?.cohortId ?: ""))
        return parameters.toTypedArray()
    }

    /**
     * Sends the rating stored by OnRatingClicked, so it depends on that event having run and on
     * the sheet not having been hidden, which resets the values to 0 and "".
     */
    private fun submitRating(
        reason: String,
        selectedReasonsIdx: List<Int>
    ) {
        screenModelScope.launch {
            showLoading()
            // Builds the text as the reason, a space, then each selected reason prefixed by "# "
            // and joined with ", ". With reason "Audio", indices [0, 2] and reasons ["Lag",
            // "Noise", "Late"] the text is "Audio # Lag, # Late"; an empty index list leaves
            // "Audio " with a trailing space.
            submitRatingUseCase(
                "$reason ${selectedReasonsIdx.joinToString(separator = ", ") {
                    "# ${uiState.value.reasons[it]}"
                }}",
                uiState.value.currentlySelectedClassRating,
                uiState.value.currentlySelectedClassTypeId
            )
                .flowOn(Dispatchers.IO)
                .collect(SubmitRatingCollector(this@DetailedBatchViewModel))
        }
    }

    /**
     * Shows loading before the request; SubmitRatingCollector and the other collectors here
     * receive every emission of their flow.
     */
    private fun enrollStudent(batchdId: String) {
        screenModelScope.launch {
            showLoading()
            enrollStudentUseCase(batchdId)
                .flowOn(Dispatchers.IO)
                .collect(EnrollStudentCollector(this@DetailedBatchViewModel))
        }
    }

    private fun setWebViewUrlForHomeWork(batchId: String) {
        // The token is read on Dispatchers.IO and the finished URL is written to state from there.
        screenModelScope.launch(Dispatchers.IO) {
            val accessToken = appStorePreferences.accessToken.first()
            // For batch "b1" the redirect is "/batches/b1/tests?type=all".
            val redirectUrl = "/batches/${batchId}/tests?type=all"

            // The redirect is encoded with encodeUrl so its own ? and = stay inside the
            // redirectUrl parameter, while the token is placed in the query as read.
            val url = "${BuildKonfig.WEB_URL}/authenticate?token=$accessToken&from_app=true&version=2&redirectUrl=${
                encodeUrl(redirectUrl)
            }"
            setState { copy(homeWorkWebViewUrl = url) }
        }
    }

    /**
     * The batch id comes from state, so a teacher click before GetBatchDetails uses whatever
     * currentBatchId the initial state holds.
     */
    private fun getTeacherDetails(teacherId: String) {
        screenModelScope.launch {
            showLoading()
            getTeacherDetailUseCase(uiState.value.currentBatchId, teacherId)
                .flowOn(Dispatchers.IO)
                .collect(TeacherDetailCollector(this@DetailedBatchViewModel))
        }
    }

    /**
     * Runs synchronously up to the cache check: a hit sets allChapters at once with no loading
     * indicator, and a miss shows loading and starts the use case.
     */
    internal fun getChapters() {
        val batchSlug = uiState.value.detailedBatch?.batchSlug
        val subjectSlug = uiState.value.selectedSubjectInStudyRoom?.subjectSlug
        // Does nothing until both the batch detail and a subject are in state.
        if (batchSlug == null || subjectSlug == null) return
        val cached = chaptersMap[Pair(batchSlug, subjectSlug)]
        if (cached != null) {
            setState { copy(allChapters = cached) }
        } else {
            screenModelScope.launch {
                showLoading()
                getAllChaptersUseCase.invoke(batchSlug = batchSlug, subjectSlug = subjectSlug)
                    .flowOn(Dispatchers.IO)
                    .collect(ChaptersCollector(this@DetailedBatchViewModel, batchSlug, subjectSlug))
            }
        }
    }

    /**
     * Loads demo videos for the given name with a loading indicator; it is internal and not called
     * inside this class.
     */
    internal fun getDemoVideos(dbName: String) {
        screenModelScope.launch {
            showLoading()
            getDemoVideoUseCase.invoke(dbName)
                .flowOn(Dispatchers.IO)
                .collect(DemoVideosCollector(this@DetailedBatchViewModel))
        }
    }

    private fun updateFaqState(faqId: String) {
        screenModelScope.launch(Dispatchers.IO) {
            // The FAQ list is a snapshot list, so it is toggled in place
            val faqs: SnapshotStateList<Faq> = uiState.value.faqs
            // Every entry whose id matches is flipped, so duplicate ids all toggle and an unknown
            // id changes nothing.
            faqs.forEachIndexed { index, value ->
                if (value.id == faqId) {
                    // The element is replaced by a copy, not mutated, so the list sees a changed
                    // item at that index.
                    faqs[index] = faqs[index].copy(isExpanded = !faqs[index].isExpanded)
                }
            }
        }
    }

    /**
     * Does nothing, not even a loading indicator, when the batch has no FAQ category or it is
     * blank.
     */
    internal fun getFaqs() {
        val categoryImportKey = uiState.value.detailedBatch?.faqCat
        if (categoryImportKey.isNullOrBlank()) return
        screenModelScope.launch {
            showLoading()
            getFaqUseCase.invoke(categoryImportKey)
                .flowOn(Dispatchers.IO)
                .collect(FaqsCollector(this@DetailedBatchViewModel))
        }
    }

    /**
     * Callers can pass showLoader = false to reload without the loading indicator; sendType is
     * always true here.
     */
    internal fun getBatchDetails(batchId: String, showLoader: Boolean = true) {
        screenModelScope.launch {
            if (showLoader) showLoading()
            batchDetailUseCase.invoke(batchId, sendType = true)
                .flowOn(Dispatchers.IO)
                .collect(BatchDetailsCollector(this@DetailedBatchViewModel))
        }
    }

    /**
     * Loads without a loading indicator, using currentBatchId from state.
     */
    internal fun getTodaysSchedule() {
        screenModelScope.launch {
            getTodaysScheduleUseCase(uiState.value.currentBatchId)
                .flowOn(Dispatchers.IO)
                .collect(TodaysScheduleCollector(this@DetailedBatchViewModel))
        }
    }

    // A positive enquiry count means an enquiry was already raised for this batch.
    internal suspend fun checkEnquiries() {
        // The user id is read from uiState here, unlike raiseEnquiry, which reads it from
        // dataStore.
        val pwId = uiState.value.user.pwId
        // Any missing batch field returns silently and leaves slotStatus as it was.
        val cohortId = uiState.value.detailedBatch?.cohortId ?: return
        val batchClass = uiState.value.detailedBatch?.`class` ?: return
        val batchId = uiState.value.detailedBatch?.batchId ?: return
        enquiryUseCase.invoke(cohortId, batchClass, batchId, pwId).flowOn(Dispatchers.IO).collect { res ->
            if (res is Result.Success) {
                val count = res.data
                setState {
                    copy(slotStatus = if (count > 0) SlotStatus.SLOTS_ENQUIRY_RAISED else SlotStatus.SLOTS_NOT_BOOKED)
                }
            }
            if (res is Result.Error) {
                setState { copy(slotStatus = SlotStatus.NOT_APPLICABLE) }
            }
        }
    }

    /**
     * The batch checks run before showLoading, so no loading indicator appears when the request is
     * never sent.
     */
    private fun fetchSlots() {
        screenModelScope.launch {
            val detailedBatch = uiState.value.detailedBatch ?: return@launch
            val batchCategoryId = detailedBatch.batchCategoryId ?: return@launch
            val cohortId = detailedBatch.cohortId ?: return@launch
            showLoading()
            // The slot list goes to FetchSlotsCollector; this method does not change state itself.
            slotsUseCase.invoke(batchCategoryId, cohortId, detailedBatch.`class`)
                .flowOn(Dispatchers.IO).collect(FetchSlotsCollector(this@DetailedBatchViewModel))
        }
    }

    /**
     * Returns without tracking or loading when the batch, its cohort id or the stored user id is
     * missing.
     */
    private fun raiseEnquiry() {
        screenModelScope.launch {
            val batch = uiState.value.detailedBatch ?: return@launch
            val cohortId = batch.cohortId ?: return@launch
            val pwId = dataStore.user.first()?.pwId ?: return@launch
            // The event is tracked before the request is sent, so it is recorded even when posting
            // the enquiry fails.
            trackEnquiryRaisedEvent()
            showLoading()
            postEnquiryUseCase.invoke(cohortId, batch.`class`, batch.batchId, pwId)
                .flowOn(Dispatchers.IO).collect(EnquiryCollector(this@DetailedBatchViewModel, batch))
        }
    }

    /**
     * Needs the batch, its category id and cohort id; any missing one ends the coroutine before
     * loading is shown.
     */
    private fun enrollSlot(selectedSlot: Slot) {
        screenModelScope.launch {
            val detailedBatch = uiState.value.detailedBatch ?: return@launch
            val batchCategoryId = detailedBatch.batchCategoryId ?: return@launch
            val cohortId = detailedBatch.cohortId ?: return@launch
            showLoading()
            enrollSlotUseCase.invoke(
                batchCategoryId,
                selectedSlot.id,
                cohortId,
                detailedBatch.`class`,
                detailedBatch.batchId,
            ).flowOn(Dispatchers.IO).collect(EnrollSlotCollector(this@DetailedBatchViewModel, selectedSlot))
        }
    }

    /**
     * Sends nothing when no user is stored. Arguments are positional, so their order must match
     * buyNowClickEvent; the status and page default to empty strings.
     */
    internal suspend fun hitBuyNowEvent(model: BuyNowEventModel) {
        val userDetail = appStorePreferences.user.first()
        val category = appStorePreferences.userStatus.first() ?: ""
        val page = appStorePreferences.page.first() ?: ""
        if (userDetail != null) {
            tracker.buyNowClickEvent(
                model.batchId,
                model.batchName,
                model.batchType,
                userDetail.cohortId,
                model.batchClass,
                model.subTotal,
                model.discount,
                model.totalAmt,
                userDetail.pwId,
                userDetail.name,
                userDetail.grade,
                category,
                page
            )
        }
    }



    /**
     * Reads the paid batch type and status even when the user is null, but sends the event only
     * when a user exists.
     */
    private suspend fun hitBatchItemClickEvent(model: BatchItemModel) {
        val user = dataStore.user.first()
        val paidBatchType: String = dataStore.paidBatchType.first() ?: ""
        val status: String = dataStore.userStatus.first() ?: ""

        user?.let {
            tracker.batchItemClickedEvent(
                item = model.item,
                batchStatus = model.batchStatus,
                batchId = model.batchId,
                batchName = model.batchName,
                batchType = model.batchType,
                batchClass = model.batchClass,
                paidBatchType = paidBatchType,
                userId = user.pwId,
                userName = user.name,
                userClass = user.grade,
                userCohort = user.cohortId,
                userStatus = status
            )
        }
    }

    /**
     * Index 0 maps to "description", 1 to "study_room", 2 to "test" and any other to an empty
     * string. The label is chosen before the coroutine starts; the user and preferences are read
     * inside it.
     */
    internal fun trackBatchPageVisit(batch: DetailedBatch?, selectedTabIndex: Int) {
        val selectedTab = when(selectedTabIndex) {
            0 -> "description"
            1 -> "study_room"
            2 -> "test"
            else -> ""
        }

        screenModelScope.launch(Dispatchers.IO) {
            val user = appStorePreferences.user.first()
            val status: String = appStorePreferences.userStatus.first() ?: ""
            val paidBatchType: String = appStorePreferences.paidBatchType.first() ?: ""

            // A null batch is tracked with empty strings and status "free"; source is always
            // "app".
            tracker.trackBatchPageVisit(
                batchId = batch?.batchId ?: "",
                batchName = batch?.batchName ?: "",
                userCohort = user?.cohortId ?: "",
                batchType = batch?.cjrBatchType ?: "",
                batchClass = batch?.`class` ?: "",
                batchStatus = if (batch?.isPurchased == true) "paid" else "free",
                item = selectedTab,
                userId = user?.pwId ?: "",
                userName = user?.name ?: "",
                userClass = user?.grade ?: "",
                source = "app",
                userStatus = status,
                paidBatchType = paidBatchType,
                selectedCohort = user?.lastSelectedCohortId ?: "",
                batchImage = batch?.previewImage ?: "",
                totalAmount = batch?.feeAmount ?: "",
                userCountry = user?.countryGroup ?: "",
                countryCode = user?.countryCode ?: ""
            )
        }
    }

    /**
     * Looks up the date the selected slot is listed under. The loop keeps the last matching key,
     * so a slot id under two dates reports the later one in map order, and an unmatched id reports
     * an empty day.
     */
    internal suspend fun trackBookSlotEvent(selectedSlot: Slot) {
        val user = dataStore.user.first()
        val paidBatchType: String = dataStore.paidBatchType.first() ?: ""
        var selectedSlotDate: String?= null

        // Find the date key whose slot list holds the selected slot
        uiState.value.slots.forEach {
            it.value.forEach { slot ->
                if (slot.id == selectedSlot.id) selectedSlotDate = it.key
            }
        }

        tracker.trackBookSlotSuccess(
            batchId = uiState.value.detailedBatch?.batchId ?: "",
            batchName = uiState.value.detailedBatch?.batchName ?: "",
            userCohort = user?.cohortId ?: "",
            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "master",
            paidBatchType = paidBatchType,
            timeSlotValue = selectedSlot.metaText ?: "",
            sectionBatchId = selectedSlot.id,
            dayValue = selectedSlotDate ?: "",
            countryCode = user?.countryCode ?: ""
        )
    }

    /**
     * Reports a raised enquiry through trackMentorSupportClick, using the batch in state and the
     * stored user, with empty strings for missing fields.
     */
    private suspend fun trackEnquiryRaisedEvent(){
        val user = dataStore.user.first()

        tracker.trackMentorSupportClick(
            batchId = uiState.value.detailedBatch?.batchId ?: "",
            batchName = uiState.value.detailedBatch?.batchName ?: "",
            userCohort = user?.cohortId ?: "",
            batchType = uiState.value.detailedBatch?.cjrBatchType ?: "master",
            userClass = user?.grade ?: "",
            countryCode = user?.countryCode ?: ""
        )
    }
}
